/*
 * Rights definition domain: stores the grants an entity has, replaces all of an entity's grants
 * from JSON, and removes the grants that match a filter. The repository is fetched lazily and
 * kept, while the DAOs are looked up on each call.
 */
package com.lc.ibps.common.rights.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 权限定义领域对象
 */
@Service
public class RightsDef extends AbstractDomain<String, RightsDefPo> {

	private RightsDefRepository rightsDefRepository;

	private RightsDefRepository rightsDefRepository() {
		if (rightsDefRepository == null) {
			rightsDefRepository = AppUtil.getBean(RightsDefRepository.class);
		}
		return rightsDefRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, RightsDefPo> getInternalDao() {
		return AppUtil.getBean(RightsDefDao.class);
	}

	@Override
	protected IQueryDao<String, RightsDefPo> getInternalQueryDao() {
		return AppUtil.getBean(RightsDefQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.rights";
	}

	/**
	 * 以 rights（JSON数组，如 [{"type":"user","ownerId":"u1"},{"type":"all"}]）替换实体的全部权限定义
	 */
	public void save(String entityType, String entityId, String rights) {
		// Parsed before anything is deleted, so if parsing throws, the existing grants stay
		// untouched.
		List<RightsDefPo> pos = JacksonUtil.getDTOList(rights, RightsDefPo.class);
		for (RightsDefPo old : rightsDefRepository().getByTypeId(entityType, entityId)) {
			delete(old.getId());
		}
		for (RightsDefPo po : pos) {
			// Ids from the JSON are cleared and the entity fields are overwritten, so the input
			// cannot target another entity or reuse a record; an empty array deletes every grant
			// and creates none.
			po.setId(null);
			po.setEntityType(entityType);
			po.setEntityId(entityId);
			create(po);
		}
	}

	/**
	 * 移除实体的权限定义中与 type、ownerId（给出时）相符的
	 */
	public void removeRights(RightsVo vo) {
		for (RightsDefPo po : rightsDefRepository().getByTypeId(vo.getEntityType(), vo.getEntityId())) {
			// An empty type or ownerId matches anything: type "user" with no ownerId removes all
			// user grants, and both empty remove every grant of the entity.
			if ((StringUtil.isEmpty(vo.getType()) || vo.getType().equals(po.getType()))
					&& (StringUtil.isEmpty(vo.getOwnerId()) || vo.getOwnerId().equals(po.getOwnerId()))) {
				delete(po.getId());
			}
		}
	}
}
