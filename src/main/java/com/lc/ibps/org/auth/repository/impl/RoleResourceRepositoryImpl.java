/*
 * Repository for role-resource links. It wraps RoleResourcePo rows in RoleResource domain objects
 * and lends the base class the injected query DAO for reads, under the shared ibps.res cache.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 角色资源Repository实现
 */
@Repository
public class RoleResourceRepositoryImpl extends AbstractRepository<String, RoleResourcePo, RoleResource> implements RoleResourceRepository {
	@Resource
	private RoleResourceQueryDao roleResourceQueryDao;

	@Override
	protected Class<RoleResourcePo> getPoClass() {
		return RoleResourcePo.class;
	}

	@Override
	public RoleResource newInstance() {
		// Starts from an empty PO; the one-argument form wraps a PO the caller already has.
		RoleResourcePo po = new RoleResourcePo();
		RoleResource roleResource = new RoleResource();
		roleResource.setData(po);
		return roleResource;
	}

	@Override
	public RoleResource newInstance(RoleResourcePo po) {
		RoleResource roleResource = new RoleResource();
		roleResource.setData(po);
		return roleResource;
	}

	@Override
	protected IQueryDao<String, RoleResourcePo> getQueryDao() {
		return roleResourceQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
}
