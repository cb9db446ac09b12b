/*
 * Null-tolerant string checks and joining.
 */
package com.lc.ibps.base.core.util.string;

import java.util.Collection;

/**
 * 字符串工具
 */
public final class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		// Whitespace-only text also counts, so " " is blank but not empty.
		return str == null || str.trim().isEmpty();
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static String join(Collection<String> items, String separator) {
		// An empty collection yields an empty string; a null collection throws
		// NullPointerException.
		return String.join(separator, items);
	}
}
