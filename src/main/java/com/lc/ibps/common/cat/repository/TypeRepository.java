/*
 * Repository contract for types: lookups by category, key, parent and path, tree building, form
 * preparation and XML export.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.List;

/**
 * 分类类型 仓库接口
 */
public interface TypeRepository extends IRepository<String, TypePo, Type> {

	/** 由分类构建的虚拟根节点 */
	TypePo getRootByCategoryKey(String categoryKey);

	boolean isKeyExist(String id, String typeKey, String categoryKey);

	/** 当前用户拥有的下级类型 */
	List<TypePo> getOwnerByParentId(String id);

	List<TypePo> findByCategoryKey(String categoryKey);

	/** 公共类型及该用户的私有类型 */
	List<TypePo> findByCategoryKey(String categoryKey, String userId);

	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	/** 路径下的节点及其所有下级 */
	List<TypePo> getByPath(String path);

	TypePo initFromTypeVo(TypeVo typeVo);

	/**
	 * Returns TreeType, the node interface that TypePo implements, rather than TypePo.
	 */
	List<TreeType> findTree(String categoryKey);

	/**
	 * Declares throws Exception, so callers must handle any checked exception.
	 */
	String exportXml(String id) throws Exception;

	boolean isKeyExistByVo(TypeVo typeVo);

	void dealTypeVo(TypeVo typeVo);

	/** 分类下pid的直接下级 */
	List<TypePo> findByCategoryKeyPid(String catKey, String pid);
}
