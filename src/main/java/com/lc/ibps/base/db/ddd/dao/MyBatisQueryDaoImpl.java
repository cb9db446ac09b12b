/*
 * Base for MyBatis read DAOs: subclasses supply only a namespace, and every lookup maps a short
 * key to a full statement id before calling the shared SqlSessionTemplate.
 */
package com.lc.ibps.base.db.ddd.dao;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * MyBatis查询DAO：语句ID为 getNamespace() + "." + key
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P> {

	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	@Override
	public abstract String getNamespace();

	protected String getStatement(String sqlKey) {
		return getNamespace() + "." + sqlKey;
	}

	@Override
	public P get(PK id) {
		// Requires a statement named get in the namespace, e.g. ns.get.
		return getByKey("get", id);
	}

	@Override
	public P getByKey(String sqlKey, Object params) {
		List<P> list = findByKey(sqlKey, params);
		// Only the first row is kept; further rows are ignored rather than raising an error, and
		// no rows gives null.
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<P> findAll() {
		return findByKey("findAll");
	}

	protected List<P> findByKey(String sqlKey) {
		return findByKey(sqlKey, null);
	}

	protected List<P> findByKey(String sqlKey, Object params) {
		return sqlSessionTemplate.selectList(getStatement(sqlKey), params);
	}

	@Override
	public <T> List<T> findList(String sqlKey, Object params) {
		// The element type is chosen by the caller, so a statement returning ids or maps can be
		// read without a cast at the call site.
		return sqlSessionTemplate.selectList(getStatement(sqlKey), params);
	}

	protected Integer countByKey(String sqlKey, Object params) {
		Number count = sqlSessionTemplate.selectOne(getStatement(sqlKey), params);
		// A null result, as from a statement returning no row, becomes 0.
		return count == null ? 0 : count.intValue();
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}
}
