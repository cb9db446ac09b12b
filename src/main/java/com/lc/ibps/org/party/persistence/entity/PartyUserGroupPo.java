/*
 * Membership row that joins one user to one user group by id. These are the rows that
 * PartyUserGroupRepository.findByGroupId returns and that a PartyGroupPo member list holds.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户组成员：userName 由 PartyUserGroupBuilder 填写
 */
public class PartyUserGroupPo extends AbstractPo<String> {

	private String groupId;
	private String userId;
	private String userName;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
