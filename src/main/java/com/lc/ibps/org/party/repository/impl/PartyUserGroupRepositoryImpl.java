/*
 * Spring repository for user-group membership rows. It supplies the membership PO class, its query
 * DAO and the ibps.group cache name to AbstractRepository, and adds a finder by group id.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupRepositoryImpl extends AbstractRepository<String, PartyUserGroupPo, PartyUserGroup> implements PartyUserGroupRepository {

	@Resource
	private PartyUserGroupQueryDao partyUserGroupQueryDao;

	@Override
	protected Class<PartyUserGroupPo> getPoClass() {
		return PartyUserGroupPo.class;
	}

	@Override
	public PartyUserGroup newInstance() {
		return newInstance(new PartyUserGroupPo());
	}

	@Override
	public PartyUserGroup newInstance(PartyUserGroupPo po) {
		PartyUserGroup partyUserGroup = new PartyUserGroup();
		partyUserGroup.setData(po);
		return partyUserGroup;
	}

	@Override
	protected IQueryDao<String, PartyUserGroupPo> getQueryDao() {
		return partyUserGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Differs from the ibps.party cache name that the entity, relation, role and employee
		// repositories return.
		return "ibps.group";
	}

	@Override
	public List<PartyUserGroupPo> findByGroupId(String groupId) {
		// Lists a group's member rows, which are the same kind of rows a PartyGroupPo member list
		// holds.
		return findByKey("findByGroupId", "findIdsByGroupId", b().a("groupId", groupId).p());
	}
}
