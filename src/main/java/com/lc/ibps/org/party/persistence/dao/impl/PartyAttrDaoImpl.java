/*
 * MyBatis-backed repository bean serving both the write and the query interface for attribute
 * definitions. Its statement namespace is PartyAttrPo's fully qualified class name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrDaoImpl extends MyBatisDaoImpl<String, PartyAttrPo> implements PartyAttrDao, PartyAttrQueryDao {

	@Override
	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}
}
