/*
 * Party kinds, each mapped to a lowercase code by getValue.
 */
package com.lc.ibps.api.org.constant;

public enum PartyType {
	ORG("org"), POSITION("position");

	private String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
