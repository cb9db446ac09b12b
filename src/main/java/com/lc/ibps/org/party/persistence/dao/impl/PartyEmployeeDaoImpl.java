/*
 * MyBatis-backed repository bean implementing both the write and the query interface for employee
 * records. Its statement namespace is the fully qualified class name of PartyEmployeePo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao, PartyEmployeeQueryDao {

	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
