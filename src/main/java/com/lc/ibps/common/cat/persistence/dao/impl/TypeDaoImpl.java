/*
 * MyBatis-backed write DAO for types, using the entity's fully qualified class name as its
 * statement namespace; it does not implement TypeQueryDao.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import org.springframework.stereotype.Repository;

@Repository
public class TypeDaoImpl extends MyBatisDaoImpl<String, TypePo> implements TypeDao {

	@Override
	public String getNamespace() {
		return TypePo.class.getName();
	}
}
