/*
 * Domain service for dictionary entries: it inherits create, update, save and delete from
 * AbstractDomain and supplies the DAOs and cache identity. The DAOs are fetched from the Spring
 * context on first use rather than injected, and are then held in fields of this bean.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import org.springframework.stereotype.Service;

/**
 * 数据字典 领域服务；缓存名和类型与 DictionaryRepositoryImpl 一致
 */
@Service
public class Dictionary extends AbstractDomain<String, DictionaryPo> {

	private DictionaryDao dictionaryDao;
	private DictionaryQueryDao dictionaryQueryDao;

	private DictionaryDao dictionaryDao() {
		if (dictionaryDao == null) {
			// The lookup through AppUtil needs the Spring context to be set before the first
			// write.
			dictionaryDao = AppUtil.getBean(DictionaryDao.class);
		}
		return dictionaryDao;
	}

	private DictionaryQueryDao dictionaryQueryDao() {
		if (dictionaryQueryDao == null) {
			dictionaryQueryDao = AppUtil.getBean(DictionaryQueryDao.class);
		}
		return dictionaryQueryDao;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, DictionaryPo> getInternalDao() {
		return dictionaryDao();
	}

	@Override
	protected IQueryDao<String, DictionaryPo> getInternalQueryDao() {
		return dictionaryQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// Evictions target ibps.category with keys Dictionary:id, so a reader caching under other
		// names would keep stale entries.
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Dictionary";
	}
}
