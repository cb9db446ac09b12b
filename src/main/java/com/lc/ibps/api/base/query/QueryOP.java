/*
 * Comparison operators, each carrying the SQL keyword text returned by getValue.
 */
package com.lc.ibps.api.base.query;

/**
 * 查询操作符
 */
public enum QueryOP {
	EQUAL("="), NOT_EQUAL("<>"), LIKE("LIKE"), IN("IN");

	private String value;

	QueryOP(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
