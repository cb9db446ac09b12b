/*
 * Adds write operations to the MyBatis query DAO, each resolving a statement id in the subclass
 * namespace: create, update and delete use fixed keys, while updateByKey and deleteByKey take the
 * key from the caller. Row counts returned by MyBatis are discarded.
 */
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;

import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * MyBatis写DAO：语句create、update、delete
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	@Override
	public void create(P po) {
		sqlSessionTemplate.insert(getStatement("create"), po);
	}

	@Override
	public void update(P po) {
		sqlSessionTemplate.update(getStatement("update"), po);
	}

	@Override
	public void delete(PK id) {
		sqlSessionTemplate.delete(getStatement("delete"), id);
	}

	@Override
	public void updateByKey(String sqlKey, Object params) {
		sqlSessionTemplate.update(getStatement(sqlKey), params);
	}

	@Override
	public void deleteByKey(String sqlKey, Object params) {
		sqlSessionTemplate.delete(getStatement(sqlKey), params);
	}
}
