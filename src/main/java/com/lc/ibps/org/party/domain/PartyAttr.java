/*
 * Domain object for attribute-definition records. It gives the framework base class the
 * PartyAttrDao and PartyAttrQueryDao beans, fetched through AppUtil when asked, and a cache name;
 * all CRUD behaviour comes from AbstractDomain.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

/**
 * 属性定义领域对象
 */
public class PartyAttr extends AbstractDomain<String, PartyAttrPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyAttrPo> getInternalDao() {
		return AppUtil.getBean(PartyAttrDao.class);
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyAttrQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// The same cache name is returned by PartyAttrOpt and PartyAttrValue.
		return "ibps.attr";
	}
}
