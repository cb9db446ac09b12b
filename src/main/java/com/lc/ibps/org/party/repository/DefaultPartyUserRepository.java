package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;

/**
 * 用户查询接口
 */
public interface DefaultPartyUserRepository {

	/**
	 * 拥有该角色的用户
	 */
	List<PartyUserPo> findByRoleId(String roleId);

	/**
	 * 分页查询用户，参数 roleIds 表示拥有其中任一角色
	 */
	List<PartyUserPo> queryByRoleIds(QueryFilter queryFilter);
}
