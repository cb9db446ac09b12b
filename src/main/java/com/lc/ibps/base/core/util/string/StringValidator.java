/*
 * One check that treats null, empty or the text "0" as an unset value.
 */
package com.lc.ibps.base.core.util.string;

/**
 * 字符串校验
 */
public final class StringValidator {

	/**
	 * null、空字符串或"0"
	 */
	public static boolean isZeroEmpty(String str) {
		return StringUtil.isEmpty(str) || "0".equals(str);
	}
}
