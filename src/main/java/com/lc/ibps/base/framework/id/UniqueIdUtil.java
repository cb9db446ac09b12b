/*
 * Generates random UUID-based identifiers with the hyphens removed.
 */
package com.lc.ibps.base.framework.id;

import java.util.UUID;

/**
 * 唯一ID：32位十六进制，不含"."
 */
public final class UniqueIdUtil {

	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
