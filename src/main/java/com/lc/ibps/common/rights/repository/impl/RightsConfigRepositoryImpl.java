/*
 * Repository for rights configurations: reads go through the injected query DAO, and new
 * RightsConfig domain objects are built around a given entity or an empty one.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 权限配置Repository实现
 */
@Repository
public class RightsConfigRepositoryImpl extends AbstractRepository<String, RightsConfigPo, RightsConfig> implements RightsConfigRepository {
	@Resource
	private RightsConfigQueryDao rightsConfigQueryDao;

	@Override
	protected Class<RightsConfigPo> getPoClass() {
		return RightsConfigPo.class;
	}

	@Override
	public RightsConfig newInstance() {
		RightsConfigPo po = new RightsConfigPo();
		// Created with new rather than taken from Spring, which works because RightsConfig fetches
		// its DAOs from the application context itself.
		RightsConfig rightsConfig = new RightsConfig();
		rightsConfig.setData(po);
		return rightsConfig;
	}

	@Override
	public RightsConfig newInstance(RightsConfigPo po) {
		RightsConfig rightsConfig = new RightsConfig();
		rightsConfig.setData(po);
		return rightsConfig;
	}

	@Override
	protected IQueryDao<String, RightsConfigPo> getQueryDao() {
		return rightsConfigQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.rights";
	}

	@Override
	public RightsConfigPo getByKey(String key) {
		// Runs the getIdByKey statement with the key and passes the result through the inherited
		// transferPo; an unknown key yields null, as the interface states.
		return transferPo(rightsConfigQueryDao.getByKey("getIdByKey", key));
	}
}
