/*
 * Write contract for rights definitions attached to entities by type and id, with several removal
 * forms.
 */
package com.lc.ibps.api.common.rights.service;

/**
 * 权限定义管理服务
 */
public interface IRightsDefMgrService {

	void save(String entityType, String entityId, String rights);

	void removeRights(String json);

	void deleteByIds(String[] ids);

	void delByIdType(String entityType, String... entityIds);
}
