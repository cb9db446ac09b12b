/*
 * Node contract used by TreeUtil: string id, parent id and a settable child list.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.util.List;

/**
 * 树节点
 */
public interface TreeType {

	String getId();

	String getParentId();

	List<TreeType> getChildren();

	void setChildren(List<TreeType> children);
}
