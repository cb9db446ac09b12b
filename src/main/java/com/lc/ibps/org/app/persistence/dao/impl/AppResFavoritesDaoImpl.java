/*
 * One MyBatis-based bean implements both the write and the query favourites DAO interfaces, so
 * injecting either interface yields this class.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesDao;
import com.lc.ibps.org.app.persistence.dao.AppResFavoritesQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

import org.springframework.stereotype.Repository;

@Repository
public class AppResFavoritesDaoImpl extends MyBatisDaoImpl<String, AppResFavoritesPo> implements AppResFavoritesDao, AppResFavoritesQueryDao {

	@Override
	public String getNamespace() {
		// The namespace is the entity class's full name, so moving or renaming AppResFavoritesPo
		// changes it.
		return AppResFavoritesPo.class.getName();
	}
}
