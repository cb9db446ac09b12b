/*
 * Domain object for role records, typed on DefaultPartyRolePo, the entity the role DAOs work with.
 * It gives AbstractDomain the PartyRoleDao and PartyRoleQueryDao beans through AppUtil and a cache
 * name.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

/**
 * 角色领域对象
 */
public class PartyRole extends AbstractDomain<String, DefaultPartyRolePo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, DefaultPartyRolePo> getInternalDao() {
		return AppUtil.getBean(PartyRoleDao.class);
	}

	@Override
	protected IQueryDao<String, DefaultPartyRolePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyRoleQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Uses the same cache name as the user, employee, entity and relation domains.
		return "ibps.party";
	}
}
