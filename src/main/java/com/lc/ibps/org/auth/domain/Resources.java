/*
 * Domain wrapper for an AUTH_RES resource row. Its overrides give AbstractDomain the resource
 * write and query DAOs, fetched from the bean context through AppUtil each time rather than kept
 * in fields.
 */
package com.lc.ibps.org.auth.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * 资源领域对象
 */
public class Resources extends AbstractDomain<String, ResourcesPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, ResourcesPo> getInternalDao() {
		return AppUtil.getBean(ResourcesDao.class);
	}

	@Override
	protected IQueryDao<String, ResourcesPo> getInternalQueryDao() {
		return AppUtil.getBean(ResourcesQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as the repository.
		return "ibps.res";
	}
}
