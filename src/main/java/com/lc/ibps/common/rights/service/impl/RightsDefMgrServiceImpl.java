/*
 * Forwards rights definition changes to the lazily injected RightsDef domain object after basic
 * input checks, and deletes definitions per entity straight through the DAO.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.common.rights.service.IRightsDefMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.common.rights.domain.RightsDef;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.vo.RightsVo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class RightsDefMgrServiceImpl implements IRightsDefMgrService{
	@Resource
	private RightsDefRepository rightsDefRepository;
	
	@Resource
	private RightsDefDao rightsDefDao;

	@Resource
	@Lazy
	private RightsDef rightDef;
	
	@Override
	public void save(String entityType, String entityId, String rights) {
		// Arguments go to the domain object with no checks here.
		rightDef.save(entityType, entityId, rights);
	}
	
	@Override
	public void removeRights(String json) {
		// The JSON must be an object; it is mapped onto a RightsVo before removal.
		if (JacksonUtil.isNotJsonObject(json)) {
			throw new BaseException("组织数据不完整！");
		}
		RightsVo vo = JacksonUtil.getDTO(json, RightsVo.class);
		rightDef.removeRights(vo);
	}

	@Override
	public void deleteByIds(String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("ID数据不完整！");
		}
		rightDef.deleteByIds(ids);
	}


	@Override
	public void delByIdType(String entityType, String... entityIds) {
		// Issues one DAO delete per entity id, all with the same entity type; passing no ids
		// deletes nothing.
		for(String entityId:entityIds){
			rightsDefDao.delByTypeId(entityType, entityId);
		}
	}
}
