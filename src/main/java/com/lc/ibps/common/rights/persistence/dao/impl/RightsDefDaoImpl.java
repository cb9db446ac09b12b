/*
 * MyBatis-backed write and query DAO for rights definitions, namespaced by the entity class name.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsDefDaoImpl extends MyBatisDaoImpl<String, RightsDefPo> implements RightsDefDao, RightsDefQueryDao {

	@Override
	public String getNamespace() {
		return RightsDefPo.class.getName();
	}

	@Override
	public void delByTypeId(String entityType, String entityId) {
		// Removes every grant of one entity in a single statement keyed by entityType and
		// entityId.
		deleteByKey("delByTypeId", b().a("entityType", entityType).a("entityId", entityId).p());
	}
}
