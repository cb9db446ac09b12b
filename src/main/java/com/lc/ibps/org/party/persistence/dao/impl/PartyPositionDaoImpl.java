/*
 * MyBatis-backed repository bean implementing both the write and the query interface for
 * positions, including the alias-uniqueness check. Statements are looked up under
 * PartyPositionPo's class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionDaoImpl extends MyBatisDaoImpl<String, PartyPositionPo> implements PartyPositionDao, PartyPositionQueryDao {

	@Override
	public String getNamespace() {
		return PartyPositionPo.class.getName();
	}

	@Override
	public boolean isExistAlias(String id, String alias) {
		// A count from the isExistAlias statement greater than zero means the alias is taken; zero
		// gives false.
		return countByKey("isExistAlias", b().a("id", id).a("alias", alias).p()) > 0;
	}
}
