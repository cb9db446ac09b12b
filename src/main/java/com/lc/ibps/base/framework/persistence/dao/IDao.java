/*
 * Write contract for one entity type: insert, update, delete by id and keyed statements.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

/**
 * 写DAO
 */
public interface IDao<PK extends Serializable, P> {

	void create(P po);

	void update(P po);

	void delete(PK id);

	void updateByKey(String sqlKey, Object params);

	void deleteByKey(String sqlKey, Object params);
}
