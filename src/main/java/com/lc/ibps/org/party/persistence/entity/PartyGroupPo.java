/*
 * User group record holding an alias and, once loaded with its members, the PartyUserGroupPo rows
 * for those members. Its getters and setters are plain and do no checks.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.List;

/**
 * 用户组
 */
public class PartyGroupPo extends AbstractPo<String> {

	private String groupAlias;
	/**
	 * This list is filled when the group is loaded together with its members, as
	 * PartyGroupRepository.loadCascade does.
	 */
	private List<PartyUserGroupPo> partyUserGroupPoList;

	public String getGroupAlias() {
		return groupAlias;
	}

	public void setGroupAlias(String groupAlias) {
		this.groupAlias = groupAlias;
	}

	public List<PartyUserGroupPo> getPartyUserGroupPoList() {
		return partyUserGroupPoList;
	}

	public void setPartyUserGroupPoList(List<PartyUserGroupPo> partyUserGroupPoList) {
		this.partyUserGroupPoList = partyUserGroupPoList;
	}

}
