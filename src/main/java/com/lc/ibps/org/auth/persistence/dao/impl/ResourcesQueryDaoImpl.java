/*
 * Implements the resource query interface as a Spring repository on top of MyBatisQueryDaoImpl,
 * each method forwarding to an inherited helper under a fixed statement key. Lists come from
 * findByKey or findList, a single row from getByKey, and the existence checks from countByKey,
 * which hand back a count rather than a boolean. Most methods pass a keyed parameter map, while a
 * few pass one bare value or nothing. The class holds no state of its own.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 资源 Query 持久化实现类
 */
@Repository
public class ResourcesQueryDaoImpl extends MyBatisQueryDaoImpl<String, ResourcesPo> implements ResourcesQueryDao {

	@Override
	public String getNamespace() {
		// The namespace is the fully qualified class name,
		// com.lc.ibps.org.auth.persistence.entity.ResourcesPo.
		return ResourcesPo.class.getName();
	}

	@Override
	public List<ResourcesPo> getBySystemId(String systemId) {
		return findByKey("getBySystemId", b().a("systemId", systemId).p());
	}

	@Override
	public Integer isAliasExists(String systemId, String alias) {
		return countByKey("isAliasExists", b().a("alias", alias)//
				.a("systemId", systemId).p());
	}

	@Override
	public Integer isAliasExists(String systemId, String alias, String id) {
		// Shares the statement key with the two-argument overload; the only difference is the
		// extra id entry in the parameter map.
		Map<String, Object> params = b().a("alias", alias)//
				.a("systemId", systemId)//
				.a("id", id).p();
		return countByKey("isAliasExists", params);
	}

	@Override
	public List<ResourcesPo> getResourceByUrl(String url) {
		return findByKey("getResourceByUrl", b().a("url", url).p());
	}

	@Override
	public List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId) {
		return findByKey("getByRoleIdsSystemId", b().a("roleIds", roleIds)//
				.a("systemId", systemId).p());
	}

	@Override
	public List<ResourcesPo> getBySystemIdAndParentId(String systemId, String parentId) {
		return findByKey("getBySystemIdAndParentId", b().a("parentId", parentId)//
				.a("systemId", systemId).p());
	}

	@Override
	public List<ResourcesPo> findByParentId(String parentId) {
		// Passes the bare parentId rather than a map, as findNullTypeBySystemId does with
		// systemId.
		return findByKey("findByParentId", parentId);
	}

	@Override
	public List<ResourcesPo> findByPath(String path) {
		// Appends a wildcard to build a prefix pattern: "a.b" becomes "a.b%", and a null path
		// becomes the string "null%".
		return findByKey("findByPath", path + "%");
	}

	@Override
	public List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias) {
		// Uses findList because the rows are ResourcesUrl values, not ResourcesPo entities.
		return findList("findBySystemAliasResAlias", b().a("systemAlias", systemAlias)//
				.a("resAlias", resAlias).p());
	}

	@Override
	public ResourcesPo getBySystemIdAlias(String subSysId, String alias) {
		// The subSysId argument is stored under the key "systemId".
		return getByKey("getBySystemIdAlias", b().a("systemId", subSysId)//
				.a("alias", alias).p());
	}

	@Override
	public List<ResourcesPo> findNotRequestByRoleIdsSystemId(List<String> roleIds, String systemId) {
		return findByKey("findNotRequestByRoleIdsSystemId", b().a("roleIds", roleIds)//
				.a("systemId", systemId).p());
	}

	@Override
	public List<ResourcesPo> findAllNotRequest() {
		// Runs the statement with no parameter at all.
		return findByKey("findAllNotRequest");
	}

	@Override
	public List<ResourcesPo> findNullTypeBySystemId(String systemId) {
		return findByKey("findNullTypeBySystemId", systemId);
	}

	@Override
	public Integer isSnExists(String systemId, String parentId, Integer sn, String id) {
		Map<String, Object> params = b().a("sn", sn)//
				.a("systemId", systemId)//
				.a("parentId", parentId)//
				.a("id", id).p();
		return countByKey("isSnExists", params);
	}

	@Override
	public List<ResourcesPo> getMaxSnResources(String systemId, String parentId) {
		return findByKey("getMaxSnResources", b().a("parentId", parentId)//
				.a("systemId", systemId).p());
	}

}
