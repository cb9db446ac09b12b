/*
 * Plain record for one selectable option of an attribute. attrId links it to its definition, value
 * holds the stored value, and groupName holds the displayed text.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 属性选项：groupName 为显示值
 */
public class PartyAttrOptPo extends AbstractPo<String> {

	/**
	 * Id of the owning PartyAttrPo.
	 */
	private String attrId;
	private String value;
	private String groupName;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

}
