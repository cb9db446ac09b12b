/*
 * Wraps one shared Jackson ObjectMapper for reading and writing JSON, turning any failure into a
 * BaseException that keeps only the original message.
 */
package com.lc.ibps.base.core.util;

import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * Jackson JSON转换，忽略未知属性
 */
public final class JacksonUtil {

	/**
	 * Unknown fields in input are ignored instead of failing, so a payload with extra keys still
	 * maps to the target class.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * 不是JSON对象：空、数组、普通值或格式错误
	 */
	public static boolean isNotJsonObject(String json) {
		if (StringUtil.isBlank(json)) {
			return true;
		}
		try {
			// readTree accepts any JSON value, so text like [1] or 5 parses but is not an object
			// and yields true.
			return !MAPPER.readTree(json).isObject();
		} catch (Exception e) {
			return true;
		}
	}

	public static <T> T getDTO(String json, Class<T> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			throw new BaseException(e.getMessage());
		}
	}

	public static <T> List<T> getDTOList(String json, Class<T> clazz) {
		try {
			// The collection type keeps the element class at runtime; a bare List.class would
			// produce a list of maps.
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (Exception e) {
			throw new BaseException(e.getMessage());
		}
	}

	public static String toJsonString(Object obj) {
		try {
			return MAPPER.writeValueAsString(obj);
		} catch (Exception e) {
			throw new BaseException(e.getMessage());
		}
	}
}
