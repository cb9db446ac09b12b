package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import java.util.List;

/**
 *
 * <pre>
 * 描述：分类类型 数据访问接口
 * </pre>
 */
public interface TypeQueryDao extends IQueryDao<String, TypePo> {
	
	/**
	 * 判断唯一键是否存在
	 * @param id
	 * @param typeKey
	 * @param categoryKey
	 * @return
	 */
	int isKeyExist(String id, String typeKey, String categoryKey);

	/**
	 * 根据parentId和用户ID查询类型树
	 * @param id
	 * @param userId
	 * @return
	 */
	List<TypePo> getOwnerByParentIdAndUserId(String id, String userId);
	
	/**
	 * Both overloads run the same "findByCategoryKey" statement; the second also passes ownerId.
	 */
	List<TypePo> findByCategoryKey(String categoryKey);
	List<TypePo> findByCategoryKey(String categoryKey, String ownerId);
	/**
	 * Returns the direct children of pid within the given category.
	 */
	List<TypePo> findByCategoryKeyPid(
			String categoryKey, String pid);

	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	List<TypePo> getByPath(String path);
}
