/*
 * Turns types and dictionary entries into DictionaryVo nodes, links flat entry lists into trees,
 * and supplies the cache key and cache switch for per-type dictionary lists.
 */
package com.lc.ibps.common.cat.helper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

/**
 * 数据字典构建
 */
public final class DictionaryBuilder {

	/**
	 * 以类型为根节点
	 */
	public static DictionaryVo buildRoot(TypePo type) {
		DictionaryVo vo = new DictionaryVo();
		// The type id serves as both node id and typeId, because top-level entries use the type id
		// as their parentId.
		vo.setId(type.getId());
		vo.setName(type.getName());
		vo.setKey(type.getTypeKey());
		vo.setTypeId(type.getId());
		vo.setParentId(type.getParentId());
		vo.setSn(type.getSn());
		return vo;
	}

	public static DictionaryVo buildVo(DictionaryPo dictionary) {
		DictionaryVo vo = new DictionaryVo();
		BeanUtils.copyNotNullProperties(vo, dictionary);
		return vo;
	}

	/**
	 * 构建树：上级为rootId或不在列表中的为顶层，按原顺序
	 */
	public static List<DictionaryVo> buildTree(List<DictionaryPo> list, String rootId) {
		// Every entry is mapped before any linking, so a child listed before its parent still
		// finds it; the LinkedHashMap keeps input order, and a repeated id keeps its first
		// position but holds the later entry.
		Map<String, DictionaryVo> voMap = new LinkedHashMap<String, DictionaryVo>();
		for (DictionaryPo dictionary : list) {
			voMap.put(dictionary.getId(), buildVo(dictionary));
		}
		List<DictionaryVo> tree = new ArrayList<DictionaryVo>();
		for (DictionaryVo vo : voMap.values()) {
			DictionaryVo parent = voMap.get(vo.getParentId());
			// Example with rootId "T": A (parent T), B (parent A) and C (parent X, absent) give
			// top level [A, C], with B under A.
			if (parent == null || rootId.equals(vo.getParentId())) {
				tree.add(vo);
			} else {
				parent.getChildren().add(vo);
			}
		}
		return tree;
	}

	/**
	 * 类型下字典列表的缓存主键
	 */
	public static String createPkString(String typeId) {
		// Example: "t1" gives "type.t1".
		return "type." + typeId;
	}

	public static boolean isDictionaryCacheEnabled() {
		return AppUtil.isCacheEnabled();
	}
}
