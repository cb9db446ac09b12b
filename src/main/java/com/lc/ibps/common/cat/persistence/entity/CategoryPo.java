/*
 * Category entity holding its key, name, structure type and built-in flag; TypeBuilder.buildRoot
 * copies the key and name into a virtual root type and the type into that root's struType.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类
 */
public class CategoryPo extends AbstractPo<String> {

	/** 内置分类，不能删除 */
	public static final int FLAG_Y = 1;

	private String categoryKey;
	private String name;
	private String type;
	/**
	 * An unset int reads as 0, so only an explicit 1 marks a category as built-in.
	 */
	private int flag;

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

}
