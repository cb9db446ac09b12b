/*
 * Spring-managed domain service for employee records and for the principal relation between an
 * organisation and its users. Moving users into or out of an organisation edits groupId on each
 * PartyEmployeePo, read through getForUpdate and written back with update. Setting or clearing a
 * manager touches only PartyRel rows of type PRINCIPAL. Each batch method walks userIds in order,
 * so an exception on one id stops the loop after earlier ids are already handled.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 员工领域对象
 */
@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {

	/**
	 * Not injected; filled on first use by partyEmployeeRepository().
	 */
	private PartyEmployeeRepository partyEmployeeRepository;

	@Resource
	@Lazy
	private PartyRel partyRel;

	private PartyEmployeeRepository partyEmployeeRepository() {
		// Lazy lookup through AppUtil; after the first call the stored bean is reused.
		if (partyEmployeeRepository == null) {
			partyEmployeeRepository = AppUtil.getBean(PartyEmployeeRepository.class);
		}
		return partyEmployeeRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return AppUtil.getBean(PartyEmployeeDao.class);
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyEmployeeQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 员工加入组织（替换原组织）
	 */
	public void addOrgInfo(String orgId, String[] userIds) {
		// A null userIds array throws NullPointerException, and an unknown user id throws
		// OrgException from getForUpdate.
		for (String userId : userIds) {
			PartyEmployeePo po = getForUpdate(userId);
			po.setGroupId(orgId);
			update(po);
		}
	}

	/**
	 * 员工移出组织，只移出属于该组织的员工
	 */
	public void removeOrgInfo(String orgId, String[] userIds) {
		for (String userId : userIds) {
			PartyEmployeePo po = getForUpdate(userId);
			// orgId is on the left, so an employee whose groupId is null just fails the match and
			// is skipped.
			if (orgId.equals(po.getGroupId())) {
				// Cleared to an empty string, not null.
				po.setGroupId("");
				update(po);
			}
		}
	}

	/**
	 * 设为组织负责人，同一组织和用户只保留一条关系
	 */
	public void addManager(String orgId, String[] userIds) {
		for (String userId : userIds) {
			// Delete-then-create makes a repeated call for the same organisation and user replace
			// the row instead of adding a second one.
			partyRel.deleteByMainPidSubPidType(orgId, userId, PartyRelType.PRINCIPAL.key());
			PartyRelPo rel = new PartyRelPo();
			rel.setMainPid(orgId);
			rel.setSubPid(userId);
			rel.setType(PartyRelType.PRINCIPAL.key());
			partyRel.create(rel);
		}
	}

	/**
	 * 取消组织负责人
	 */
	public void removeManager(String orgId, String[] userIds) {
		for (String userId : userIds) {
			// Deleting a pair that has no PRINCIPAL row is not an error.
			partyRel.deleteByMainPidSubPidType(orgId, userId, PartyRelType.PRINCIPAL.key());
		}
	}

	private PartyEmployeePo getForUpdate(String userId) {
		// The for-update mode is switched on only around this single get and switched off straight
		// after, so later reads through the same repository are unaffected.
		partyEmployeeRepository().setForUpdate();
		PartyEmployeePo po = partyEmployeeRepository().get(userId);
		partyEmployeeRepository().removeForUpdate();
		// Throws instead of returning null, so the callers use the result directly.
		if (po == null) {
			throw new OrgException("员工数据不存在");
		}
		return po;
	}
}
