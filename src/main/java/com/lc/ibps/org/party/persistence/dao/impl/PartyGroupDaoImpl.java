/*
 * MyBatis-backed repository bean implementing both the write and the query interface for user
 * groups. Its statement namespace is the fully qualified class name of PartyGroupPo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupDaoImpl extends MyBatisDaoImpl<String, PartyGroupPo> implements PartyGroupDao, PartyGroupQueryDao {

	@Override
	public String getNamespace() {
		return PartyGroupPo.class.getName();
	}
}
