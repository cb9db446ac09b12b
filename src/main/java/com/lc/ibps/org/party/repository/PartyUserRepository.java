/*
 * Repository contract for users. It adds lookup by account and dialog queries scoped by
 * organization, position, role or group, on top of the role queries inherited from
 * DefaultPartyUserRepository.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 用户 仓库接口
 */
public interface PartyUserRepository extends DefaultPartyUserRepository, IRepository<String, PartyUserPo, PartyUser> {

	PartyUserPo getByAccount(String account);

	/**
	 * 按参数 name、account（模糊）查询用户
	 */
	List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page);

	/**
	 * 组织下的用户，includeChild 为真时含下级组织
	 */
	List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter, String orgId, boolean includeChild);

	/**
	 * 岗位下的用户，includeChild 为真时含下级岗位
	 */
	List<PartyUserPo> findDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean includeChild);

	/**
	 * The two role-scoped variants differ only in the flag: the find form takes includeChild, the
	 * query form does not.
	 */
	List<PartyUserPo> findDialogUserByParam4Role(QueryFilter queryFilter, String roleId, boolean includeChild);

	List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter queryFilter, String roleId);

	/**
	 * Query counterpart of findDialogUserByParam4Post, with the same includeChild flag.
	 */
	List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean includeChild);

	/**
	 * Takes no group id parameter, so any group scoping has to come through the QueryFilter.
	 */
	List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter queryFilter);

	/**
	 * 按组织、岗位、角色、用户组范围查询用户
	 */
	List<PartyUserPo> findRangeAllUser(JSONObject filter, String userId);
}
