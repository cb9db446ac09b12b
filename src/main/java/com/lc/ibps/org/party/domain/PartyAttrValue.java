/*
 * Spring-managed domain service for attribute values stored per party. Generic CRUD comes from
 * AbstractDomain with the PartyAttrValueDao and PartyAttrValueQueryDao beans. It adds one bulk
 * delete that removes every value held by a given party.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Service;

/**
 * 属性值领域对象
 */
@Service
public class PartyAttrValue extends AbstractDomain<String, PartyAttrValuePo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyAttrValuePo> getInternalDao() {
		return AppUtil.getBean(PartyAttrValueDao.class);
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyAttrValueQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Shares this cache name with PartyAttr and PartyAttrOpt.
		return "ibps.attr";
	}

	/**
	 * 删除参与者的全部属性值
	 */
	public void deleteByEntityId(String entityId) {
		// Runs the mapped statement deleteByEntityId with entityId as its only named parameter, so
		// one call clears all of a party's values instead of one delete per value id.
		getDao().deleteByKey("deleteByEntityId", b().a("entityId", entityId).p());
	}
}
