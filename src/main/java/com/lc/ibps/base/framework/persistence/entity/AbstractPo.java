/*
 * Base entity holding a generic primary key.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * 实体基类：主键id；相等按id，toString为JSON
 */
public abstract class AbstractPo<PK extends Serializable> implements Serializable {

	private PK id;

	public PK getId() {
		return id;
	}

	public void setId(PK id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only for the same concrete class with equal non-null ids, so an entity without an
		// id never equals another.
		return obj != null && obj.getClass() == getClass() && id != null && id.equals(((AbstractPo<?>) obj).id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		// Serialisation failures surface as BaseException from JacksonUtil.
		return JacksonUtil.toJsonString(this);
	}
}
