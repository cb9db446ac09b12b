/*
 * Spring repository for roles, typed on DefaultPartyRolePo and PartyRole. It provides the generic
 * AbstractRepository operations plus the user-role lookup declared in DefaultPartyRoleRepository.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleRepositoryImpl extends AbstractRepository<String, DefaultPartyRolePo, PartyRole> implements PartyRoleRepository {

	@Resource
	private PartyRoleQueryDao partyRoleQueryDao;

	@Override
	protected Class<DefaultPartyRolePo> getPoClass() {
		return DefaultPartyRolePo.class;
	}

	@Override
	public PartyRole newInstance() {
		// The no-argument factory starts from an empty DefaultPartyRolePo.
		return newInstance(new DefaultPartyRolePo());
	}

	@Override
	public PartyRole newInstance(DefaultPartyRolePo po) {
		PartyRole partyRole = new PartyRole();
		partyRole.setData(po);
		return partyRole;
	}

	@Override
	protected IQueryDao<String, DefaultPartyRolePo> getQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<DefaultPartyRolePo> findUserRolesByUserId(String userId) {
		// The list statement is findUserRolesByUserId, but its ids counterpart is named
		// findIdsByUserId. Both names have to match the DAO statements exactly as written here.
		return findByKey("findUserRolesByUserId", "findIdsByUserId", b().a("userId", userId).p());
	}
}
