/*
 * Spring repository for attribute values. AbstractRepository does the generic work once given the
 * value PO class, the query DAO and the cache name. Two finders run named statements, one by user
 * and attribute and one by attribute alone.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {

	@Resource
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

	@Override
	protected Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	public PartyAttrValue newInstance() {
		return newInstance(new PartyAttrValuePo());
	}

	@Override
	public PartyAttrValue newInstance(PartyAttrValuePo po) {
		PartyAttrValue partyAttrValue = new PartyAttrValue();
		partyAttrValue.setData(po);
		return partyAttrValue;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getQueryDao() {
		return partyAttrValueQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Shares the ibps.attr cache name with PartyAttrOptRepositoryImpl.
		return "ibps.attr";
	}

	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId) {
		// Each finder passes findByKey the name of a list statement and the name of its matching
		// ids statement, plus filter values named the way the statement expects: here userId and
		// attrId.
		return findByKey("findByUserIdAttrId", "findIdsByUserIdAttrId", b().a("userId", userId).a("attrId", attrId).p());
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		return findByKey("findByAttrId", "findIdsByAttrId", b().a("attrId", attrId).p());
	}
}
