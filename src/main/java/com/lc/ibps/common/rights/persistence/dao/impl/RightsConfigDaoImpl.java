/*
 * One MyBatis-backed class acts as both the write and the query DAO for rights configurations,
 * with the entity's fully qualified class name as its statement namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigDao;
import com.lc.ibps.common.rights.persistence.dao.RightsConfigQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsConfigDaoImpl extends MyBatisDaoImpl<String, RightsConfigPo> implements RightsConfigDao, RightsConfigQueryDao {

	@Override
	public String getNamespace() {
		return RightsConfigPo.class.getName();
	}
}
