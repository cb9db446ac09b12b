/*
 * Links a flat node list into a forest in two passes: first reset every node's children and index
 * nodes by id, then attach each node under its parent or to the root list.
 */
package com.lc.ibps.base.framework.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lc.ibps.base.framework.persistence.entity.TreeType;

/**
 * 树构建：父ID不在列表中的节点为根，子节点保持原顺序
 */
public final class TreeUtil {

	public static List<TreeType> toTree(List<? extends TreeType> nodes) {
		List<TreeType> roots = new ArrayList<TreeType>();
		if (nodes == null) {
			return roots;
		}
		Map<String, TreeType> nodeMap = new HashMap<String, TreeType>();
		for (TreeType node : nodes) {
			// Children are replaced, so any earlier tree built on these nodes is discarded.
			node.setChildren(new ArrayList<TreeType>());
			// With duplicate ids the later node wins the index, so children attach to it.
			nodeMap.put(node.getId(), node);
		}
		for (TreeType node : nodes) {
			TreeType parent = nodeMap.get(node.getParentId());
			if (parent == null) {
				roots.add(node);
			} else {
				parent.getChildren().add(node);
			}
		}
		return roots;
	}
}
