/*
 * MyBatis-based write DAO for APP_RES rows. Unlike the favourites DAO it implements only the write
 * interface, and its namespace follows AppresPo's full class name.
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import org.springframework.stereotype.Repository;

@Repository
public class AppresDaoImpl extends MyBatisDaoImpl<String, AppresPo> implements AppresDao {

	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}
}
