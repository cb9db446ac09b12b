/*
 * Base repository that reads entities one id at a time through the subclass query DAO, with an
 * optional J2Cache read-through layer keyed by type and id. List queries first fetch ids with a
 * separate statement and then resolve each id through get, so every returned entity passes the
 * cache and the getInternal hook. Two per-thread flags change reads: forUpdate bypasses the cache
 * for both lookup and write-back, and skipInternal suppresses the hook. Callers set and remove
 * them around their own work.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.J2Cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.page.PageResult;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 仓库基类：缓存区域 getInternalCacheName()，缓存键 getInternalType() + ":" + id
 */
public abstract class AbstractRepository<PK extends Serializable, P extends AbstractPo<PK>, D> implements IRepository<PK, P, D> {

	/**
	 * These ThreadLocals belong to each repository instance, so a flag set on one repository
	 * leaves others alone and stays on the thread until removed.
	 */
	private ThreadLocal<Boolean> forUpdate = new ThreadLocal<Boolean>();
	private ThreadLocal<Boolean> skipInternal = new ThreadLocal<Boolean>();

	protected abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	@Override
	public abstract D newInstance();

	@Override
	public abstract D newInstance(P po);

	public String getInternalCacheName() {
		return AbstractDomain.DEFAULT_CACHE_NAME;
	}

	public String getInternalType() {
		// Builds a new domain object just to read its class name, e.g. Dictionary gives keys like
		// Dictionary:42.
		return newInstance().getClass().getSimpleName();
	}

	/**
	 * 读取后的补充处理，默认不做
	 */
	public void getInternal(P po) {
	}

	@Override
	public P get(PK id) {
		if (BeanUtils.isEmpty(id)) {
			return null;
		}
		String key = getPKString(id);
		// The cache is used only when enabled in app.properties and the thread has not called
		// setForUpdate.
		boolean cached = isCacheOpenning() && !isSkipCache();
		P po = null;
		if (cached) {
			Object value = getCache().get(getCacheName(), key, isCacheNullObject()).getValue();
			// isInstance also rejects a null or differently typed cached value, which then falls
			// back to the database.
			if (getPoClass().isInstance(value)) {
				po = getPoClass().cast(value);
			}
		}
		if (po == null) {
			po = getQueryDao().get(id);
			// A miss is stored only when the entity was found, unless isCacheNullObject is
			// overridden to return true.
			if (cached && (po != null || isCacheNullObject())) {
				getCache().set(getCacheName(), key, po);
			}
		}
		if (po != null && !Boolean.TRUE.equals(skipInternal.get())) {
			getInternal(po);
		}
		return po;
	}

	@Override
	public List<P> findByKey(String sqlKey, String idsKey, Object params) {
		if (params instanceof QueryFilter) {
			return queryByKey(sqlKey, idsKey, (QueryFilter) params);
		}
		return findByIds(findIds(idsKey, params));
	}

	/**
	 * 分页查询：总数为ID个数，按分页截取后逐个 get
	 */
	protected List<P> queryByKey(String sqlKey, String idsKey, QueryFilter filter) {
		List<PK> ids = findIds(idsKey, filter.getParams());
		int total = ids.size();
		int pageNo = 1;
		// Without paging, page 1 is reported and limit equals the total count.
		int limit = total;
		Page page = filter.getPage();
		if (page != null && page.getLimit() > 0) {
			pageNo = page.getPageNo();
			limit = page.getLimit();
			// Example: 25 ids, page 3, limit 10 gives from 20 and the sublist 20 to 25; a page
			// past the end gives an empty list with the full total.
			int from = Math.min((pageNo - 1) * limit, total);
			ids = ids.subList(from, Math.min(from + limit, total));
		}
		// Ids whose get returns null are dropped, so a page can hold fewer rows than ids.
		PageList<P> list = new PageList<P>(findByIds(ids));
		list.setPageResult(new PageResult(pageNo, limit, total));
		return list;
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return queryByKey("query", "queryIds", filter);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		List<P> list = new ArrayList<P>();
		if (ids == null) {
			return list;
		}
		for (PK id : ids) {
			P po = get(id);
			if (po != null) {
				list.add(po);
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private List<PK> findIds(String idsKey, Object params) {
		List<PK> ids = new ArrayList<PK>();
		for (Object row : getQueryDao().findList(idsKey, params)) {
			// The ids statement may return bare keys or whole entities; entities are reduced to
			// their id.
			ids.add(row instanceof AbstractPo ? ((AbstractPo<PK>) row).getId() : (PK) row);
		}
		return ids;
	}

	protected P transferPo(P po) {
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// Reloads by id so the result comes through the cache and getInternal.
		return get(po.getId());
	}

	protected Logger getLogger() {
		return LoggerFactory.getLogger(getClass());
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	protected String getPKString(Object id) {
		return getInternalType() + ":" + id;
	}

	protected boolean isSkipCache() {
		return Boolean.TRUE.equals(forUpdate.get());
	}

	protected boolean isCacheOpenning() {
		return AppUtil.isCacheEnabled();
	}

	protected CacheChannel getCache() {
		return J2Cache.getChannel();
	}

	protected String getCacheName() {
		return getInternalCacheName();
	}

	protected boolean isCacheNullObject() {
		return false;
	}

	@Override
	public void setForUpdate() {
		forUpdate.set(Boolean.TRUE);
	}

	@Override
	public void removeForUpdate() {
		forUpdate.remove();
	}

	@Override
	public void setSkipInternal() {
		skipInternal.set(Boolean.TRUE);
	}

	@Override
	public void removeSkipInternal() {
		skipInternal.remove();
	}
}
