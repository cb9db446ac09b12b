/*
 * MyBatis-backed repository bean implementing both the write and the query interface for
 * group-member records. Its statement namespace is the full class name of PartyUserGroupPo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyUserGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserGroupDaoImpl extends MyBatisDaoImpl<String, PartyUserGroupPo> implements PartyUserGroupDao, PartyUserGroupQueryDao {

	@Override
	public String getNamespace() {
		return PartyUserGroupPo.class.getName();
	}
}
