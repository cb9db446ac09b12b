package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

/**
 * 角色 仓库接口
 */
public interface PartyRoleRepository extends DefaultPartyRoleRepository, IRepository<String, DefaultPartyRolePo, PartyRole> {
}
