/*
 * Repository for rights definitions: reads go through the injected query DAO, new RightsDef domain
 * objects wrap a given entity or an empty one, and grants are listed per entity.
 */
package com.lc.ibps.common.rights.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 权限定义Repository实现
 */
@Repository
public class RightsDefRepositoryImpl extends AbstractRepository<String, RightsDefPo, RightsDef> implements RightsDefRepository {
	@Resource
	private RightsDefQueryDao rightsDefQueryDao;

	@Override
	protected Class<RightsDefPo> getPoClass() {
		return RightsDefPo.class;
	}

	@Override
	public RightsDef newInstance() {
		RightsDefPo po = new RightsDefPo();
		// Built with new, not taken from Spring; RightsDef still works because it fetches its
		// repository and DAOs from the application context when used.
		RightsDef rightsDef = new RightsDef();
		rightsDef.setData(po);
		return rightsDef;
	}

	@Override
	public RightsDef newInstance(RightsDefPo po) {
		RightsDef rightsDef = new RightsDef();
		rightsDef.setData(po);
		return rightsDef;
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getQueryDao() {
		return rightsDefQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.rights";
	}

	@Override
	public List<RightsDefPo> getByTypeId(String entityType, String entityId) {
		// Hands the inherited findByKey two statement names, getByTypeId and getIdsByTypeId, with
		// entityType and entityId as named parameters.
		return findByKey("getByTypeId", "getIdsByTypeId", b().a("entityType", entityType).a("entityId", entityId).p());
	}
}
