/*
 * Kinds of subject a rights grant can target, each mapped by key() to a lowercase string code.
 */
package com.lc.ibps.api.common.rights.constants;

/**
 * 权限类型
 */
public enum RightsType {
	ALL("all"), USER("user"), ORG("org"), POSITION("position"), ROLE("role"), GROUP("group");

	private String key;

	RightsType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
