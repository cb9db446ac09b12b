package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;

/**
 * 资源 Query 持久化接口
 */
public interface ResourcesQueryDao extends IQueryDao<String,ResourcesPo> {
	
	/**
	 * 通过系统标识获取资源列表。
	 * @param systemId
	 * @return 资源列表
	 */
	List<ResourcesPo> getBySystemId(String systemId);
	
	/**
	 * 别名是否存在
	 * @param systemId
	 * @param alias
	 * @return
	 */
	Integer isAliasExists(String systemId, String alias);
	
	/**
	 * 判断存在
	 * @param systemId
	 * @param alias
	 * @param id
	 * @return
	 */
	Integer isAliasExists(String systemId, String alias, String id);
	
	/**
	 * Matches resources whose stored url equals the given value; several rows may share one url,
	 * so a list is returned.
	 */
	List<ResourcesPo>  getResourceByUrl(String url);
	
	/**
	 * Role ids are passed as one list parameter; an empty or null list is handed to the mapped
	 * statement as is.
	 */
	List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId) ;
	
	List<ResourcesPo> getBySystemIdAndParentId(String systemId, String parentId);
	
	/**
	 * Returns direct children only; the parent id is passed as the sole statement parameter.
	 */
	List<ResourcesPo> findByParentId(String parentId);
	
	/**
	 * The path is used as a prefix, so all resources under that path are returned, the given node
	 * included.
	 */
	List<ResourcesPo> findByPath(String path);
	
	/**
	 * 通过系统标识查询相应资源的请求路径
	 * @param systemAlias
	 * @param resAlias
	 * @return List<ResourcesUrl>
	 */
	List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias);
	
	/**
	 * Expects at most one row per system id and alias pair.
	 */
	ResourcesPo getBySystemIdAlias(String subSysId, String alias);
	
	/**
	 * 通过角色ID和系统标识查询获得菜单
	 * @param roleIds
	 * @param systemId
	 * @return List<ResourcesPo>
	 */
	public List<ResourcesPo> findNotRequestByRoleIdsSystemId(List<String> roleIds, String systemId) ;
	
	public List<ResourcesPo> findAllNotRequest();
	
	List<ResourcesPo> findNullTypeBySystemId(String systemId);
	

	/**
	 * 资源序号是否存在。
	 * @param systemId 
	 * @param parentId
	 * @param sn　序号
	 * @param id
	 * @return
	 */
	public Integer isSnExists(String systemId, String parentId, Integer sn, String id);
	
	/**
	 * Returns a list rather than a number, since several siblings may share the highest sn.
	 */
	List<ResourcesPo> getMaxSnResources(String systemId, String parentId);
}
