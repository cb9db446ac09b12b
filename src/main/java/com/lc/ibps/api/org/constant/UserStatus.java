/*
 * User status codes; getValue returns the stored string for deletion.
 */
package com.lc.ibps.api.org.constant;

public enum UserStatus {
	DELETED("deleted");

	private String value;

	UserStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
