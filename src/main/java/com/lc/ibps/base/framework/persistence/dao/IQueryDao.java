/*
 * Read contract for one entity type; the namespace names the statement group that keyed lookups
 * resolve against.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.List;

/**
 * 查询DAO
 */
public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	/**
	 * 按语句取一条，没有时返回null
	 */
	P getByKey(String sqlKey, Object params);

	List<P> findAll();

	<T> List<T> findList(String sqlKey, Object params);

	String getNamespace();
}
