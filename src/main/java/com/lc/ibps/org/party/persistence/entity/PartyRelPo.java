/*
 * Relation row that links a main party to a sub party under a type key. It holds only these three
 * strings, and PartyRelRepository reads it by matching either end of the relation.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者关系：mainPid 到 subPid，type 为 PartyRelType 的 key
 */
public class PartyRelPo extends AbstractPo<String> {

	private String mainPid;
	private String subPid;
	private String type;

	public String getMainPid() {
		return mainPid;
	}

	public void setMainPid(String mainPid) {
		this.mainPid = mainPid;
	}

	public String getSubPid() {
		return subPid;
	}

	public void setSubPid(String subPid) {
		this.subPid = subPid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
