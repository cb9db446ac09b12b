/*
 * MyBatis-based write DAO for AUTH_RES rows. It adds nothing beyond the namespace, which is
 * ResourcesPo's full class name.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.ResourcesDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

import org.springframework.stereotype.Repository;

@Repository
public class ResourcesDaoImpl extends MyBatisDaoImpl<String, ResourcesPo> implements ResourcesDao {

	@Override
	public String getNamespace() {
		return ResourcesPo.class.getName();
	}
}
