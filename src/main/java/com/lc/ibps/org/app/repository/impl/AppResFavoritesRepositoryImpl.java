/*
 * Repository for favourites. It wraps POs in AppResFavorites domain objects and serves reads
 * through the injected query DAO, which getQueryDao hands to the base class.
 */
package com.lc.ibps.org.app.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

/**
 * 常用资源Repository实现
 */
@Repository
public class AppResFavoritesRepositoryImpl extends AbstractRepository<String, AppResFavoritesPo, AppResFavorites> implements AppResFavoritesRepository {
	@Resource
	private AppResFavoritesQueryDao appResFavoritesQueryDao;

	@Override
	protected Class<AppResFavoritesPo> getPoClass() {
		return AppResFavoritesPo.class;
	}

	@Override
	public AppResFavorites newInstance() {
		// The no-argument form starts from an empty PO, so every field is unset.
		AppResFavoritesPo po = new AppResFavoritesPo();
		AppResFavorites appResFavorites = new AppResFavorites();
		appResFavorites.setData(po);
		return appResFavorites;
	}

	@Override
	public AppResFavorites newInstance(AppResFavoritesPo po) {
		AppResFavorites appResFavorites = new AppResFavorites();
		appResFavorites.setData(po);
		return appResFavorites;
	}

	@Override
	protected IQueryDao<String, AppResFavoritesPo> getQueryDao() {
		return appResFavoritesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	@Override
	public AppResFavoritesPo getByResIdCreateBy(Map<String, Object> params) {
		// findByKey gets both a statement key and an id-statement key. Only element 0 of its
		// result is kept: two favourites for the same resource and user give the first, and an
		// empty result gives null.
		List<AppResFavoritesPo> list = findByKey("getByResIdCreateBy", "findIdsByResIdCreateBy", params);
		return BeanUtils.isEmpty(list) ? null : list.get(0);
	}
}
