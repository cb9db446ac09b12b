/*
 * MyBatis-backed repository bean implementing both the write and the query interface for party
 * entities. Statements such as updateSn are resolved under PartyEntityPo's class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityDaoImpl extends MyBatisDaoImpl<String, PartyEntityPo> implements PartyEntityDao, PartyEntityQueryDao {

	@Override
	public String getNamespace() {
		return PartyEntityPo.class.getName();
	}
}
