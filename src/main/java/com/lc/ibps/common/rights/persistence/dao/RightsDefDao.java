package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * 权限定义 写数据访问接口
 */
public interface RightsDefDao extends IDao<String, RightsDefPo> {

	/**
	 * 删除实体的全部权限定义
	 */
	void delByTypeId(String entityType, String entityId);
}
