/*
 * Builds TypePo and TypeVo objects: a virtual root standing for a category, a savable type from
 * form input, and form objects prefilled from a category or a parent type.
 */
package com.lc.ibps.common.cat.helper;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

/**
 * 分类类型构建
 */
public final class TypeBuilder {

	/**
	 * 由分类构建根节点，根类型（parentId为分类ID）为其下级
	 */
	public static TypePo buildRoot(CategoryPo category) {
		TypePo type = new TypePo();
		type.setId(category.getId());
		type.setName(category.getName());
		type.setTypeKey(category.getCategoryKey());
		type.setCategoryKey(category.getCategoryKey());
		type.setStruType(category.getType());
		// "c1." is the prefix of root type paths such as "c1.t1." that Type.setPath builds.
		type.setPath(category.getId() + ".");
		type.setParentId("0");
		return type;
	}

	/**
	 * 由表单对象构建待保存的类型；新建时记录创建人
	 */
	public static TypePo buildType(TypeVo typeVo, String curUserId) {
		TypePo type = new TypePo();
		BeanUtils.copyNotNullProperties(type, typeVo);
		// An empty id marks a new type; on edit, createBy holds only what the form carried.
		if (StringUtil.isEmpty(typeVo.getId())) {
			type.setCreateBy(curUserId);
		}
		return type;
	}

	/**
	 * 新建根类型：上级为分类（修改并返回同一对象）
	 */
	public static TypeVo buildTypeVo(CategoryPo category, TypeVo typeVo) {
		// The two overloads differ only in their first parameter type, so a bare null argument is
		// ambiguous at compile time.
		if (category != null) {
			typeVo.setParentId(category.getId());
			typeVo.setCategoryKey(category.getCategoryKey());
		}
		return typeVo;
	}

	/**
	 * 新建下级类型：继承上级的分类和所有者（修改并返回同一对象）
	 */
	public static TypeVo buildTypeVo(TypePo parent, TypeVo typeVo) {
		// A null parent leaves the form object unchanged.
		if (parent != null) {
			typeVo.setParentId(parent.getId());
			typeVo.setCategoryKey(parent.getCategoryKey());
			typeVo.setOwnerId(parent.getOwnerId());
		}
		return typeVo;
	}
}
