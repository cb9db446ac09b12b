/*
 * Category type keys; key() yields the stored string, such as DIC for dictionaries.
 */
package com.lc.ibps.api.common.cat.constants;

/**
 * 分类常量
 */
public enum CategoryConstants {
	/** 数据字典分类 */
	CAT_DIC("DIC");

	private String key;

	CategoryConstants(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
