/*
 * MyBatis-backed repository bean implementing both the write and the query interface for roles.
 * Its statement namespace comes from DefaultPartyRolePo, not from its parent PartyRolePo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRoleDaoImpl extends MyBatisDaoImpl<String, DefaultPartyRolePo> implements PartyRoleDao, PartyRoleQueryDao {

	@Override
	public String getNamespace() {
		return DefaultPartyRolePo.class.getName();
	}
}
