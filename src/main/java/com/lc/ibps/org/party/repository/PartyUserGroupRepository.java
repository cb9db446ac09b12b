package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import java.util.List;

/**
 * 用户组成员 仓库接口
 */
public interface PartyUserGroupRepository extends IRepository<String, PartyUserGroupPo, PartyUserGroup> {

	/**
	 * 用户组的成员
	 */
	List<PartyUserGroupPo> findByGroupId(String groupId);
}
