/*
 * Rights definition entity with JSON output; RightsDef.save reads lists of these from a JSON
 * array.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 权限定义：实体（entityType、entityId）授予的一项权限，type 为权限类型，ownerId 为对应的用户、组织、岗位、角色或用户组（all 时为空）
 */
public class RightsDefPo extends AbstractPo<String> {

	private String entityType;
	private String entityId;
	private String type;
	/**
	 * RightsDef.removeRights compares this with equals, so case and spacing must match exactly.
	 */
	private String ownerId;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}


	public String toJsonString() {
		// Serializes this object through Jackson, the counterpart of the JSON that RightsDef.save
		// reads.
		return JacksonUtil.toJsonString(this);
	}
}
