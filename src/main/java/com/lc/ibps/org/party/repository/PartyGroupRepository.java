/*
 * Repository contract for user groups. It adds a cascade load that brings the members, an alias
 * check that throws, and a lookup by alias.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * 用户组 仓库接口
 */
public interface PartyGroupRepository extends IRepository<String, PartyGroupPo, PartyGroup> {

	/**
	 * 用户组及其成员
	 */
	PartyGroupPo loadCascade(String id);

	/**
	 * 别名已被其他用户组使用时抛出异常
	 */
	void isAliasExist(PartyGroupPo partyGroupPo);

	PartyGroupPo getByAlias(String alias);
}
