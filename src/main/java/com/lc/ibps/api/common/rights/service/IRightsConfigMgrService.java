/*
 * Write contract for rights configurations: save from text, delete by ids.
 */
package com.lc.ibps.api.common.rights.service;

/**
 * 权限配置管理服务
 */
public interface IRightsConfigMgrService {

	void save(String jsonData);

	void deleteByIds(String[] ids);
}
