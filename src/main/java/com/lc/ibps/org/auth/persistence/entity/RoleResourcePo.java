/*
 * Link row between a role and a resource; only the resource id is mapped as a field here.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色资源（ROLE_RES：ROLE_ID_ 角色，RES_ID_ 资源，SYSTEM_ID_ 系统）
 */
public class RoleResourcePo extends AbstractPo<String> {

	private String resId;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

}
