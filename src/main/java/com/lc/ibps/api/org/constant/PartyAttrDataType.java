/*
 * Party attribute data types; getValue returns the stored code string.
 */
package com.lc.ibps.api.org.constant;

public enum PartyAttrDataType {
	OPTION("option");

	private String value;

	PartyAttrDataType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
