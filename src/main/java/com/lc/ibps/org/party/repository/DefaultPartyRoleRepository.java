package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

/**
 * 角色查询接口
 */
public interface DefaultPartyRoleRepository {

	/**
	 * 用户的角色，没有时为空列表
	 */
	List<DefaultPartyRolePo> findUserRolesByUserId(String userId);
}
