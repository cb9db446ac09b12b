/*
 * Base for domain objects that write entities through a subclass DAO and then evict the entity's
 * cache entry. Writes act either on the held data object or on a passed entity. An id missing at
 * creation is filled with a generated identifier before the insert. Eviction runs after the DAO
 * call, using key type:id in the configured cache region, and only when caching is enabled.
 */
package com.lc.ibps.base.framework.domain;

import java.io.Serializable;

import net.oschina.j2cache.J2Cache;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 领域对象基类：写操作后清除缓存 getInternalCacheName() / getInternalType() + ":" + id
 */
public abstract class AbstractDomain<PK extends Serializable, P extends AbstractPo<PK>> {

	public static final String DEFAULT_CACHE_NAME = "ibps";

	private P data;

	/**
	 * init runs from the base constructor before subclass field initialisers, so an override must
	 * not rely on subclass fields.
	 */
	public AbstractDomain() {
		init();
	}

	protected abstract void init();

	protected abstract IDao<PK, P> getInternalDao();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	public String getInternalCacheName() {
		return DEFAULT_CACHE_NAME;
	}

	public String getInternalType() {
		return getClass().getSimpleName();
	}

	protected IDao<PK, P> getDao() {
		return getInternalDao();
	}

	@Deprecated
	public void create() {
		P po = getData();
		setIdIfEmpty(po);
		getDao().create(po);
		evict(po.getId());
	}

	public void create(P po) {
		setIdIfEmpty(po);
		getDao().create(po);
		evict(po.getId());
	}

	public void update() {
		updateInternal();
		evict(getId());
	}

	public void update(P po) {
		updateInternal(po);
		evict(po.getId());
	}

	protected void updateInternal() {
		getDao().update(getData());
	}

	protected void updateInternal(P po) {
		getDao().update(po);
	}

	public void save() {
		// Empty means null or, for string keys, the empty string; this alone decides insert versus
		// update.
		if (BeanUtils.isEmpty(getId())) {
			create();
		} else {
			update();
		}
	}

	public void save(P po) {
		if (BeanUtils.isEmpty(po.getId())) {
			create(po);
		} else {
			update(po);
		}
	}

	public void delete(PK id) {
		deleteInternal(id);
		evict(id);
	}

	protected void deleteInternal(PK id) {
		getDao().delete(id);
	}

	public void deleteByIds(PK[] ids) {
		if (ids == null) {
			// A null array does nothing; each id goes through delete, so every one is evicted.
			return;
		}
		for (PK id : ids) {
			delete(id);
		}
	}

	/**
	 * The caller must pass the id of the affected row, because params are not used for eviction.
	 */
	protected void update(String sqlKey, PK id, Object params) {
		getDao().updateByKey(sqlKey, params);
		evict(id);
	}

	public P getData() {
		return data;
	}

	public void setData(P data) {
		this.data = data;
	}

	public PK getId() {
		return data == null ? null : data.getId();
	}

	protected MapBuilder b() {
		return new MapBuilder();
	}

	@SuppressWarnings("unchecked")
	private void setIdIfEmpty(P po) {
		if (BeanUtils.isEmpty(po.getId())) {
			// The cast assumes a String key type, since UniqueIdUtil returns a String.
			po.setId((PK) UniqueIdUtil.getId());
		}
	}

	private void evict(PK id) {
		if (AppUtil.isCacheEnabled()) {
			// Example: type Dictionary and id 42 evict Dictionary:42 in the region from
			// getInternalCacheName.
			J2Cache.getChannel().evict(getInternalCacheName(), getInternalType() + ":" + id);
		}
	}
}
