/*
 * Party relation types; the string code is read through key(), not getValue.
 */
package com.lc.ibps.api.org.constant;

public enum PartyRelType {
	MAIN_POST("mainPost"), PRINCIPAL("principal");

	private String value;

	PartyRelType(String value) {
		this.value = value;
	}

	public String key() {
		return value;
	}
}
