/*
 * Spring-managed domain service for relation rows linking a main party (mainPid) to a sub party
 * (subPid) with a type. Besides generic CRUD from AbstractDomain, it offers two bulk deletes keyed
 * by named mapped statements. PartyEmployee uses them to keep organisation-principal links unique.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.stereotype.Service;

/**
 * 参与者关系领域对象
 */
@Service
public class PartyRel extends AbstractDomain<String, PartyRelPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyRelPo> getInternalDao() {
		return AppUtil.getBean(PartyRelDao.class);
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyRelQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 删除主方或从方为该参与者的关系
	 */
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		// Passes both ids as named parameters to the deleteByMainOrSubPid statement, which can
		// remove several rows in one call.
		getDao().deleteByKey("deleteByMainOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	/**
	 * 删除指定主方、从方和类型的关系
	 */
	public void deleteByMainPidSubPidType(String mainPid, String subPid, String type) {
		// PartyEmployee.addManager and removeManager call this with the PRINCIPAL type key; all
		// three values must match for a row to be removed.
		getDao().deleteByKey("deleteByMainPidSubPidType", b().a("mainPid", mainPid).a("subPid", subPid).a("type", type).p());
	}
}
