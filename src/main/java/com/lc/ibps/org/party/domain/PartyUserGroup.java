/*
 * Domain object for user-group membership records. It gives AbstractDomain the PartyUserGroupDao
 * and PartyUserGroupQueryDao beans through AppUtil, and a cache name shared with PartyGroup.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户组成员领域对象
 */
public class PartyUserGroup extends AbstractDomain<String, PartyUserGroupPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyUserGroupPo> getInternalDao() {
		return AppUtil.getBean(PartyUserGroupDao.class);
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserGroupQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.group";
	}
}
