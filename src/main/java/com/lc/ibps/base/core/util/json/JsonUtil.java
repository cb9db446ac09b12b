/*
 * Delegates JSON-to-object conversion to JacksonUtil, with the same settings and exceptions.
 */
package com.lc.ibps.base.core.util.json;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * JSON转换
 */
public final class JsonUtil {

	public static <T> T getDTO(String json, Class<T> clazz) {
		return JacksonUtil.getDTO(json, clazz);
	}
}
