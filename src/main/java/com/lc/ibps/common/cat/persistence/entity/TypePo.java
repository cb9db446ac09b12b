/*
 * Classification type entity, also used as the tree node type for category trees. It stores the
 * dotted path that Type keeps as the parent path plus its own id and a dot, the category key it
 * shares with its parent, and an owner.
 */
package com.lc.ibps.common.cat.persistence.entity;

import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.persistence.entity.TreeType;

/**
 * 分类类型：根类型的 parentId 为分类ID；struType "0" 为平铺，其它为树；ownerId "0" 为公共
 */
public class TypePo extends AbstractPo<String> implements TreeType {

	private String name;
	private String typeKey;
	private String categoryKey;
	private String struType;
	private String parentId;
	/**
	 * Format "c1.t1.t2.": the ancestor ids each followed by a dot, ending with this type's own id
	 * and a dot; the trailing dot means "c1.t1." is not a string prefix of "c1.t10.".
	 */
	private String path;
	private String ownerId;
	private Integer sn;
	private String createBy;
	/**
	 * No initializer, so this stays null until set.
	 */
	private List<TreeType> children;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public List<TreeType> getChildren() {
		return children;
	}

	public void setChildren(List<TreeType> children) {
		this.children = children;
	}

}
