/*
 * Domain wrapper for a favourite-resource row. Its overrides hand AbstractDomain the write and
 * query DAOs, and it looks each one up as a bean through AppUtil on every call rather than holding
 * it in a field.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

/**
 * 常用资源领域对象
 */
public class AppResFavorites extends AbstractDomain<String, AppResFavoritesPo> {

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, AppResFavoritesPo> getInternalDao() {
		return AppUtil.getBean(AppResFavoritesDao.class);
	}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getInternalQueryDao() {
		return AppUtil.getBean(AppResFavoritesQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		// Uses the same ibps.res cache name as the other resource classes here.
		return "ibps.res";
	}
}
