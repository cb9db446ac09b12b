package com.lc.ibps.org.auth.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import java.util.List;
import java.util.Set;

/**
 * 资源 资源库接口
 */
public interface ResourcesRepository extends IRepository<String,ResourcesPo,Resources> {

	/**
	 * 资源别名在同一个应用系统中是否存在。
	 * @param resources
	 * @return 存在的记录数
	 */
	Integer isAliasExists(ResourcesPo resources);
	
	/**
	 * 资源序号是否存在。
	 * @param resources
	 * @return 存在的记录数
	 */
	Integer isSnExists(ResourcesPo resources);
	
	/**
	 * 根据ID获取父资源信息
	 * @param id
	 * @param menuType
	 * @return
	 */
	ResourcesPo getParentResourcesByParentId(String id, String menuType);
	
	/**
	 * With isAdmin set the role filter may be skipped; otherwise resources come from the user's
	 * roles in the given system.
	 */
	List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId);
	
	/**
	 * Same as the three-argument form, with the login id also passed to the lookup.
	 */
	List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId, String loginId);
	
	List<ResourcesPo> queryByFavorites(QueryFilter queryFilter);

	/**
	 * Checked resources are those the user holds, as used to pre-select a tree.
	 */
	List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin);
	
	List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin, String systemId); 
	
	List<ResourcesPo> findByUserId(String userId, boolean isAdmin); 
	
	/**
	 * 根据用户ID查询资源ID集合
	 * @param userId
	 * @param isAdmin
	 * @return
	 */
	Set<String> findIDSetByUserId(String userId, boolean isAdmin);
	
	/**
	 * 根据用户ID查询URL列表
	 * @param userId
	 * @param isAdmin
	 * @return
	 */
	Set<String> findUrlSetByUserId(String userId, boolean isAdmin);
	
	/**
	 * get and find variants both filter by parent and system; keep both, as callers may rely on
	 * their differing results.
	 */
	List<ResourcesPo> getByParentIdAndSystemId(String parentId, String systemId);
	
	List<ResourcesPo> findByParentIdAndSystemId(String parentId, String systemId);
	
	/**
	 * 根据URL获取资源
	 * @param url
	 * @return
	 */
	ResourcesPo getByUrl(String url);
	
	/**
	 * 根据URL查找
	 * @param url
	 * @return
	 */
	List<ResourcesPo> findByUrl(String url);
	
	/**
	 * Builds an XML string of resource request paths for the system and resource aliases; lookup
	 * or build failures are thrown.
	 */
	String loadXml(String systemAlias, String resAlias) throws Exception ;
	
	List<ResourcesPo> findNullTypeBySystemId(String systemId);
	
	List<ResourcesPo> getMaxSnResources(String systemId, String parentId);
	
	/**
	 * 根据父Id获取资源列表
	 * @param parentId
	 * @return
	 */
	List<ResourcesPo> findByParentId(String parentId);
	
	/**
	 * 通过路径匹配
	 * @param path
	 * @return
	 */
	List<ResourcesPo> findByPath(String path);

	/**
	 * Expects at most one resource per system and alias, matching the alias uniqueness check
	 * above.
	 */
	ResourcesPo getBySystemIdAlias(String systemId, String alias);
	
	List<ResourcesPo> findCheckedByTenant(String tenantId);

	List<ResourcesPo> findByTenantType(String tenantType);
}
