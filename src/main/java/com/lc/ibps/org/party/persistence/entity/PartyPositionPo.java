/*
 * Position record that adds an alias, the owning organization id, related roles and a level to the
 * shared party entity fields. All four are plain strings whose setters do no checks.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 岗位：实体字段来自 PARTY_ENTITY
 */
public class PartyPositionPo extends PartyEntityPo {

	private String posAlias;
	private String orgID;
	private String relRoles;
	private String level;

	public String getPosAlias() {
		return posAlias;
	}

	public void setPosAlias(String posAlias) {
		this.posAlias = posAlias;
	}

	public String getOrgID() {
		return orgID;
	}

	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}

	public String getRelRoles() {
		return relRoles;
	}

	public void setRelRoles(String relRoles) {
		this.relRoles = relRoles;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

}
