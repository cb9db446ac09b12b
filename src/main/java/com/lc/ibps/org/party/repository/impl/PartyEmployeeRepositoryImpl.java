/*
 * Spring repository for employees. It supplies the employee PO class, its query DAO and the
 * ibps.party cache name to AbstractRepository, and adds finders by organization and by position.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements PartyEmployeeRepository {

	@Resource
	private PartyEmployeeQueryDao partyEmployeeQueryDao;

	@Override
	protected Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	@Override
	public PartyEmployee newInstance() {
		return newInstance(new PartyEmployeePo());
	}

	@Override
	public PartyEmployee newInstance(PartyEmployeePo po) {
		PartyEmployee partyEmployee = new PartyEmployee();
		partyEmployee.setData(po);
		return partyEmployee;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// The entity, relation and role repositories return this same cache name.
		return "ibps.party";
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		// Passes the list statement and its ids counterpart by name, so both names have to match
		// the DAO's statements. The filter value goes in under the name orgId.
		return findByKey("findByOrgId", "findIdsByOrgId", b().a("orgId", orgId).p());
	}

	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		// Same pattern as above, with the filter under the name posId.
		return findByKey("findByPosId", "findIdsByPosId", b().a("posId", posId).p());
	}
}
