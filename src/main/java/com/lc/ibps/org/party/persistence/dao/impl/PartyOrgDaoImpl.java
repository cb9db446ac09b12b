/*
 * MyBatis-backed repository bean implementing both the write and the query interface for
 * organisations, including the alias-uniqueness check. Statements are looked up under PartyOrgPo's
 * class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgDaoImpl extends MyBatisDaoImpl<String, PartyOrgPo> implements PartyOrgDao, PartyOrgQueryDao {

	@Override
	public String getNamespace() {
		return PartyOrgPo.class.getName();
	}

	@Override
	public boolean isExistAlias(String id, String alias) {
		// countByKey runs the isExistAlias statement with id and alias; any count above zero
		// yields true.
		return countByKey("isExistAlias", b().a("id", id).a("alias", alias).p()) > 0;
	}
}
