/*
 * Form object for types: the TypePo fields plus three boolean flags.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型表单对象
 */
public class TypeVo extends TypePo {

	private boolean isPrivate;
	private boolean isRoot;
	private boolean isDict;

	/**
	 * The getIs/setIs names make the bean property names isPrivate, isRoot and isDict.
	 */
	public boolean getIsPrivate() {
		return isPrivate;
	}

	public void setIsPrivate(boolean isPrivate) {
		this.isPrivate = isPrivate;
	}

	public boolean getIsRoot() {
		return isRoot;
	}

	public void setIsRoot(boolean isRoot) {
		this.isRoot = isRoot;
	}

	public boolean getIsDict() {
		return isDict;
	}

	public void setIsDict(boolean isDict) {
		this.isDict = isDict;
	}
}
