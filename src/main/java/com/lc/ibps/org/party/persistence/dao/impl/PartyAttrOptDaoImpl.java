/*
 * MyBatis-backed repository bean implementing both the write and the query interface for attribute
 * options. Its statement namespace is the full class name of PartyAttrOptPo.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrOptDaoImpl extends MyBatisDaoImpl<String, PartyAttrOptPo> implements PartyAttrOptDao, PartyAttrOptQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrOptPo.class.getName();
	}
}
