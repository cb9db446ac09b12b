package com.lc.ibps.org.app.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

import java.util.Map;

/**
 * 常用资源 仓库接口
 */
public interface AppResFavoritesRepository extends IRepository<String, AppResFavoritesPo, AppResFavorites> {

	/**
	 * 参数 resId、currentUserId（"-1" 为任一用户）；有多条时取第一条，没有时为null
	 */
	AppResFavoritesPo getByResIdCreateBy(Map<String, Object> params);
}
