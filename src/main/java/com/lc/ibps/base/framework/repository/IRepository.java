/*
 * Repository contract: entity reads by id and by id lists, creation of domain objects, and
 * per-thread switches that change how reads behave; a set flag stays on the thread until its
 * matching remove call.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;

/**
 * 仓库：按ID取实体（可走缓存），创建领域对象
 */
public interface IRepository<PK extends Serializable, P, D> {

	/**
	 * 空ID返回null
	 */
	P get(PK id);

	D newInstance();

	D newInstance(P po);

	/**
	 * 以 idsKey 语句查出ID，再逐个 get
	 */
	List<P> findByKey(String sqlKey, String idsKey, Object params);

	List<P> findByIds(List<PK> ids);

	List<P> query(QueryFilter filter);

	/**
	 * 为更新读取：当前线程不走缓存
	 */
	void setForUpdate();

	void removeForUpdate();

	/**
	 * 当前线程读取时不执行 getInternal
	 */
	void setSkipInternal();

	void removeSkipInternal();
}
