/*
 * MyBatis-backed repository bean implementing both the write and the query interface for attribute
 * values. Statements such as deleteByEntityId are looked up under PartyAttrValuePo's class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrValueDaoImpl extends MyBatisDaoImpl<String, PartyAttrValuePo> implements PartyAttrValueDao, PartyAttrValueQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrValuePo.class.getName();
	}
}
