/*
 * Spring repository for party relations. AbstractRepository does the generic work from the
 * relation PO class, the query DAO and the ibps.party cache name. One finder matches relations by
 * either end.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelRepositoryImpl extends AbstractRepository<String, PartyRelPo, PartyRel> implements PartyRelRepository {

	@Resource
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	protected Class<PartyRelPo> getPoClass() {
		return PartyRelPo.class;
	}

	@Override
	public PartyRel newInstance() {
		return newInstance(new PartyRelPo());
	}

	@Override
	public PartyRel newInstance(PartyRelPo po) {
		// Wraps the given relation row in a new PartyRel domain object.
		PartyRel partyRel = new PartyRel();
		partyRel.setData(po);
		return partyRel;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getQueryDao() {
		return partyRelQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid) {
		// mainPid and subPid are separate parameters, so a caller can give the same id for both to
		// match a party on either side of a relation.
		return findByKey("findByMainPidOrSubPid", "findIdsByMainPidOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}
}
