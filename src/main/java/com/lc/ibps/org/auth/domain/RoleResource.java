/*
 * Domain wrapper for a role-to-resource link. Like Resources, it supplies its write and query DAOs
 * to AbstractDomain by a bean lookup on each call, and its init does nothing.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * 角色资源领域对象
 */
public class RoleResource extends AbstractDomain<String, RoleResourcePo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, RoleResourcePo> getInternalDao() {
		return AppUtil.getBean(RoleResourceDao.class);
	}

	@Override
	protected IQueryDao<String, RoleResourcePo> getInternalQueryDao() {
		return AppUtil.getBean(RoleResourceQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Uses the ibps.res cache shared with the resource classes, not a cache of its own.
		return "ibps.res";
	}
}
