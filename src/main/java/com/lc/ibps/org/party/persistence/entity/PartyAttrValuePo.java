/*
 * Plain record for one attribute value held by one party. entityId is the party id that
 * PartyAttrValue.deleteByEntityId matches on, and attrID points at the definition.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 属性值：entityId 为参与者ID
 */
public class PartyAttrValuePo extends AbstractPo<String> {

	private String entityId;
	private String attrID;
	private String value;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getAttrID() {
		return attrID;
	}

	public void setAttrID(String attrID) {
		this.attrID = attrID;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
