/*
 * Rights configuration domain. Its write and query DAOs are looked up from the application context
 * on every call rather than held in fields, and it shares the "ibps.rights" cache name with the
 * other rights classes.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Service;

/**
 * 权限配置领域对象
 */
@Service
public class RightsConfig extends AbstractDomain<String, RightsConfigPo> {

	/**
	 * Nothing to prepare, since dependencies are looked up on demand.
	 */
	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, RightsConfigPo> getInternalDao() {
		return AppUtil.getBean(RightsConfigDao.class);
	}

	@Override
	protected IQueryDao<String, RightsConfigPo> getInternalQueryDao() {
		return AppUtil.getBean(RightsConfigQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.rights";
	}
}
