/*
 * Domain object for user-group records. It gives AbstractDomain the PartyGroupDao and
 * PartyGroupQueryDao beans, fetched through AppUtil, and a cache name; it adds no operations.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * 用户组领域对象
 */
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return AppUtil.getBean(PartyGroupDao.class);
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyGroupQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// The same cache name is used by PartyUserGroup for member records.
		return "ibps.group";
	}
}
