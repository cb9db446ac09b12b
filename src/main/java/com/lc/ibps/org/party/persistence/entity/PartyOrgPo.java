/*
 * Organization record that adds alias, status, role ids, level and tenant fields to the shared
 * party entity fields. It can also be built from JSON text through JsonUtil.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.json.JsonUtil;

/**
 * 组织：实体字段来自 PARTY_ENTITY
 */
public class PartyOrgPo extends PartyEntityPo {

	private String orgAlias;
	private String status;
	/**
	 * Held as a single string; nothing in this class splits or checks it.
	 */
	private String roleIDs;
	private String level;
	private String tenantId;

	public String getOrgAlias() {
		return orgAlias;
	}

	public void setOrgAlias(String orgAlias) {
		this.orgAlias = orgAlias;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRoleIDs() {
		return roleIDs;
	}

	public void setRoleIDs(String roleIDs) {
		this.roleIDs = roleIDs;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * 由JSON对象文本构造
	 */
	public static PartyOrgPo fromJsonString(String json) {
		// The whole mapping is handed to JsonUtil.getDTO, so JsonUtil decides how missing or extra
		// properties and malformed text are handled.
		return JsonUtil.getDTO(json, PartyOrgPo.class);
	}
}
