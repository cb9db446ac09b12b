/*
 * Value holder describing one rights lookup: the user, the rights configuration key, and the
 * entity type and id field the rights apply to. The three-argument constructor leaves userId null,
 * and every field is set only at construction.
 */
package com.lc.ibps.api.common.rights.entity;

/**
 * 权限上下文：用户、权限配置标识、实体类型和实体ID字段
 */
public class RightsContext {

	private String userId;
	private String key;
	private String entityType;
	private String entityIdKey;

	public RightsContext(String key, String entityType, String entityIdKey) {
		this(null, key, entityType, entityIdKey);
	}

	public RightsContext(String userId, String key, String entityType, String entityIdKey) {
		this.userId = userId;
		this.key = key;
		this.entityType = entityType;
		this.entityIdKey = entityIdKey;
	}

	public String getUserId() {
		return userId;
	}

	public String getKey() {
		return key;
	}

	public String getEntityType() {
		return entityType;
	}

	public String getEntityIdKey() {
		return entityIdKey;
	}
}
