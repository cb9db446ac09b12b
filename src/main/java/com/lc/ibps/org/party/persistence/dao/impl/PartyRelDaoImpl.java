/*
 * MyBatis-backed repository bean implementing both the write and the query interface for party
 * relations. Its statement namespace is PartyRelPo's fully qualified class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelDaoImpl extends MyBatisDaoImpl<String, PartyRelPo> implements PartyRelDao, PartyRelQueryDao {

	@Override
	public String getNamespace() {
		return PartyRelPo.class.getName();
	}
}
