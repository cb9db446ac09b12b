/*
 * Domain object for attribute-option records. It gives AbstractDomain the PartyAttrOptDao and
 * PartyAttrOptQueryDao beans, fetched through AppUtil, plus a cache name; it adds no operations of
 * its own.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

/**
 * 属性选项领域对象
 */
public class PartyAttrOpt extends AbstractDomain<String, PartyAttrOptPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyAttrOptPo> getInternalDao() {
		return AppUtil.getBean(PartyAttrOptDao.class);
	}

	@Override
	protected IQueryDao<String, PartyAttrOptPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyAttrOptQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Uses the same cache name as PartyAttr and PartyAttrValue rather than a name of its own.
		return "ibps.attr";
	}
}
