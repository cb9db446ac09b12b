/*
 * One MyBatis-based bean serves both the write and the query DAO interfaces for role-resource
 * links, and adds one named query by role and system.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RoleResourceDaoImpl extends MyBatisDaoImpl<String, RoleResourcePo> implements RoleResourceDao, RoleResourceQueryDao {

	@Override
	public String getNamespace() {
		return RoleResourcePo.class.getName();
	}

	@Override
	public List<RoleResourcePo> getByRoleSystem(String roleId, String systemId) {
		// The keys roleId and systemId and the statement name must match the mapper's
		// getByRoleSystem statement.
		return findByKey("getByRoleSystem", b().a("roleId", roleId).a("systemId", systemId).p());
	}
}
