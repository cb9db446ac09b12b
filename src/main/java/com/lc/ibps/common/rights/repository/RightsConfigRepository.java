package com.lc.ibps.common.rights.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

/**
 * 权限配置 仓库接口
 */
public interface RightsConfigRepository extends IRepository<String, RightsConfigPo, RightsConfig> {

	/**
	 * 按业务主键取配置，没有时为null
	 */
	RightsConfigPo getByKey(String key);
}
