/*
 * Repository contract for positions that mirrors PartyOrgRepository. It has alias checks and
 * lookups by parent, role, user and level, plus several queries that return positions joined with
 * their organization.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

/**
 * 岗位 仓库接口
 */
public interface PartyPositionRepository extends IRepository<String, PartyPositionPo, PartyPosition> {

	/**
	 * 分页查询岗位，参数 orgId 限定组织
	 */
	List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter);

	/**
	 * queryWithOrgByIds has three overloads. One takes ids with a Page; the other two take ids
	 * plus a subPid and two PartyRelType values, with or without a Page.
	 */
	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page);

	List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter);

	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType partyRelTypeMainPost, PartyRelType partyRelType, Page page);

	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType partyRelTypeMainPost, PartyRelType partyRelType);

	/**
	 * 分页查询未分配组织的岗位
	 */
	List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter);

	/**
	 * Boolean alias checks, one with an id and one without; getByAlias returns the position
	 * itself.
	 */
	boolean isExistAlias(String id, String alias);

	boolean isExistAlias(String alias);

	PartyPositionPo getByAlias(String alias);

	List<PartyPositionPo> findAll();

	List<PartyPositionPo> queryByParentId(String parentId, Page page);

	List<PartyPositionPo> findByParentId(String parentId);

	List<PartyPositionPo> findByRoleId(String roleId);

	/**
	 * 岗位下有子岗位、人员或关系时抛出异常
	 */
	void canDelete(String... aryIds);

	/**
	 * 员工的岗位，没有时返回null
	 */
	List<PartyPositionPo> findByUserId(String userId);

	/**
	 * 用户的主岗位
	 */
	PartyPositionPo findMainPostByUserId(String userId);

	List<PartyPositionPo> findByOrgId(String orgId);

	/**
	 * Same shape as PartyOrgRepository.findByLevelIds: it takes a list of level ids and returns
	 * positions.
	 */
	List<PartyPositionPo> findByLevelIds(List<String> levelIdArray);

	/**
	 * 拥有该角色的岗位：从 positionId 起向上级查找，没有时返回null
	 */
	PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId);
}
