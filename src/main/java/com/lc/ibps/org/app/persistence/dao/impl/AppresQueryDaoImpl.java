/*
 * Runs resource queries through MyBatis, using the entity class name as the statement namespace,
 * so each method maps to a named statement such as findBySystemId. Parameters are passed either as
 * keyed maps or as a single value.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre>
 *  描述：APP_RES 持久层接口实现类
 * </pre>
 */
@Repository
public class AppresQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppresPo> implements AppresQueryDao{
	
	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
	
	/**
	 * 根据系统id查找该系统下所有的资源
	 * 
	 * @param systemId：系统id
	 * @return 该系统下的所有资源列表
	 */
	@Override
	public List<AppresPo> findBySystemId(String systemId) {
		return this.findByKey("findBySystemId", b().a("systemId", systemId).p());
	}
	
	@Override
	public List<AppresPo> findBySystemIdAndParentId(String systemId, String parentId) {
		return this.findByKey("findBySystemIdAndParentId", b().a("parentId", parentId).a("systemId", systemId).p());
	}
	
	/**
	 * 根据别名和系统ID获取资源
	 * @param subSysId 系统ID
	 * @param alias 别名
	 */
	@Override
	public AppresPo findBySystemIdAlias(String subSysId, String alias) {
		return getByKey("findBySystemIdAlias", b().a("systemId", subSysId).a("alias", alias).p());
	}
	
	@Override
	public List<AppresPo> findByParentId(String id) {
		return findByKey("findByParentId",id);
	}
	
	@Override
	public List<AppresPo> findByPath(String id) {
		// The id is wrapped in % wildcards, so a LIKE-style statement matches the id at any
		// position in a path, not only at its start.
		return findByKey("findByPath","%" + id + "%");
	}

	@Override
	public List<AppresPo> findNullType() {
		return findByKey("findNullType");
	}

	@Override
	public Integer isAliasExists(String systemId, String alias, String id) {
		Map<String, Object> params = b().a("alias", alias).a("systemId", systemId).a("id", id).p();
		// Returns the count from the isAliasExists statement, with alias, systemId and id as
		// parameters. isSnExists below follows the same pattern and adds sn and parentId.
		return countByKey("isAliasExists", params);
	}

	@Override
	public Integer isSnExists(String systemId, String parentId, Integer sn, String id) {
		Map<String, Object> params = b().a("sn", sn).a("systemId", systemId).a("parentId", parentId).a("id", id).p();
		return countByKey("isSnExists", params);
	}
	
}
