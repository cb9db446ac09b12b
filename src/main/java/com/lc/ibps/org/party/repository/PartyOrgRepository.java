/*
 * Repository contract for organizations. It lists organizations by parent, role, user, account and
 * level, offers alias checks that return a boolean, and has a delete check that throws plus a role
 * lookup that walks upward.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.List;

/**
 * 组织 仓库接口
 */
public interface PartyOrgRepository extends IRepository<String, PartyOrgPo, PartyOrg> {

	List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter);

	/**
	 * The first overload also takes an orgId, while the second checks the alias alone. Both return
	 * a boolean rather than throwing, unlike the alias checks in PartyGroupRepository and
	 * PartyEntityRepository.
	 */
	boolean isExistAlias(String orgId, String alias);

	boolean isExistAlias(String alias);

	PartyOrgPo getByAlias(String alias);

	List<PartyOrgPo> findAll();

	List<PartyOrgPo> queryByParentId(String parentId, Page page);

	List<PartyOrgPo> findByParentId(String parentId);

	List<PartyOrgPo> findByRoleId(String roleId);

	/**
	 * 员工所属的组织
	 */
	List<PartyOrgPo> findByUserId(String userId);

	List<PartyOrgPo> findByUserAccount(String account);

	/**
	 * 组织下有子组织、人员、岗位或关系时抛出异常
	 */
	void canDelete(String[] aryIds);

	List<PartyOrgPo> findByLevelIds(List<String> levelIdArray);

	/**
	 * 拥有该角色的组织：从 orgId 起向上级查找，没有时返回null
	 */
	PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId);
}
