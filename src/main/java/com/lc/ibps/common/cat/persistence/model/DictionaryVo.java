/*
 * Dictionary entry with a child list, used by DictionaryBuilder as a tree node.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

/**
 * 数据字典视图对象：树状时带下级
 */
public class DictionaryVo extends DictionaryPo {

	/**
	 * Starts empty and has no setter, so builders append to it without a null check.
	 */
	private List<DictionaryVo> children = new ArrayList<DictionaryVo>();

	public List<DictionaryVo> getChildren() {
		return children;
	}
}
