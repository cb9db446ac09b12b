/*
 * Group status codes; getValue returns the stored string for deletion.
 */
package com.lc.ibps.api.org.constant;

public enum GroupStatus {
	DELETED("deleted");

	private String value;

	GroupStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
