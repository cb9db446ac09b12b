/*
 * Rights configuration entity: which entity type a rights setting governs and which rights types
 * it allows, readable from JSON.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 权限配置：key 业务主键，entityType 权限定义的实体类型，entityIdKey 实体表的ID字段（空为ID_），
 * ownRights 可用的权限类型（逗号分隔，如 all,user,role）
 */
public class RightsConfigPo extends AbstractPo<String> {

	private String key;
	private String entityType;
	private String entityIdKey;
	/**
	 * Parsed into RightsType values by RightsUtil.getOweRights, which skips unknown keys and
	 * repeats.
	 */
	private String ownRights;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityIdKey() {
		return entityIdKey;
	}

	public void setEntityIdKey(String entityIdKey) {
		this.entityIdKey = entityIdKey;
	}

	public String getOwnRights() {
		return ownRights;
	}

	public void setOwnRights(String ownRights) {
		this.ownRights = ownRights;
	}


	/**
	 * 由JSON对象文本构造
	 */
	public static RightsConfigPo fromJsonString(String json) {
		// Field names in the JSON map to the properties above through Jackson.
		return JacksonUtil.getDTO(json, RightsConfigPo.class);
	}
}
