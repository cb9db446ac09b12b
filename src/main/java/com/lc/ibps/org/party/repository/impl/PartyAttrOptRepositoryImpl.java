/*
 * Spring repository for attribute options. It gives AbstractRepository the option PO class, the
 * query DAO and a cache name, wraps each PO in a PartyAttrOpt domain object, and runs two named
 * queries keyed by attribute.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrOptRepositoryImpl extends AbstractRepository<String, PartyAttrOptPo, PartyAttrOpt> implements PartyAttrOptRepository {

	@Resource
	private PartyAttrOptQueryDao partyAttrOptQueryDao;

	@Override
	protected Class<PartyAttrOptPo> getPoClass() {
		return PartyAttrOptPo.class;
	}

	@Override
	public PartyAttrOpt newInstance() {
		// Starts from an empty PO, so the domain object built by this path has data attached from
		// the start.
		return newInstance(new PartyAttrOptPo());
	}

	@Override
	public PartyAttrOpt newInstance(PartyAttrOptPo po) {
		PartyAttrOpt partyAttrOpt = new PartyAttrOpt();
		partyAttrOpt.setData(po);
		return partyAttrOpt;
	}

	@Override
	protected IQueryDao<String, PartyAttrOptPo> getQueryDao() {
		return partyAttrOptQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Returns the same cache name as PartyAttrValueRepositoryImpl, so the two repositories
		// share it.
		return "ibps.attr";
	}

	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		return findByKey("findByAttrId", "findIdsByAttrId", b().a("attrId", attrId).p());
	}

	@Override
	public PartyAttrOptPo getByAttrIdValue(String attrId, String value) {
		// Calls the query DAO directly with a single-row statement instead of going through
		// findByKey, then passes the row through transferPo.
		return transferPo(partyAttrOptQueryDao.getByKey("getIdByAttrIdValue", b().a("attrId", attrId).a("value", value).p()));
	}
}
