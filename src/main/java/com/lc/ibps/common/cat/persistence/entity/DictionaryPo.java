/*
 * Dictionary entry entity holding its type, parent, key, name and order.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据字典：parentId 为上级字典ID，顶层为所属类型ID
 */
public class DictionaryPo extends AbstractPo<String> {

	private String typeId;
	/**
	 * Because top-level entries point at the type id, DictionaryBuilder.buildTree called with the
	 * type id as rootId places them at the top.
	 */
	private String parentId;
	private String key;
	private String name;
	/**
	 * Boxed, so an entry may have no order at all.
	 */
	private Integer sn;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

}
