/*
 * Plain record for an employee, keyed by the same id as the user. groupId holds the current
 * organisation, written by PartyEmployee.addOrgInfo and removeOrgInfo. positions lists position
 * ids in one comma-separated string.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 员工：ID与用户相同，groupId 为组织ID，positions 为逗号分隔的岗位ID
 */
public class PartyEmployeePo extends AbstractPo<String> {

	private String name;
	private String wcAccount;
	/**
	 * Set to "" (not null) when the employee leaves the organisation.
	 */
	private String groupId;
	private String positions;
	private String status;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getPositions() {
		return positions;
	}

	public void setPositions(String positions) {
		this.positions = positions;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
