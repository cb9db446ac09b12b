/*
 * MyBatis-backed repository bean implementing both the write and the query interface for users.
 * Its statement namespace is the fully qualified class name of PartyUserPo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserDaoImpl extends MyBatisDaoImpl<String, PartyUserPo> implements PartyUserDao, PartyUserQueryDao {

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}
}
