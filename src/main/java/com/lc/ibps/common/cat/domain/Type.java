/*
 * Manages the persistence of classification types and keeps each type's dotted path in step with
 * its parent. Each DAO, repository and the dictionary domain is fetched from the application
 * context on first use and then kept in a field. Both create and update recompute the path before
 * handing the entity to the inherited persistence steps. Cascade deletion walks the types found by
 * path and removes each type's dictionary entries before the type itself.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.TypeDao;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import org.springframework.stereotype.Service;

/**
 * 分类类型 领域服务；缓存名和类型与 TypeRepositoryImpl 一致。
 * 路径：根类型为 分类ID.类型ID.，下级为 上级路径 + 类型ID.
 */
@Service
public class Type extends AbstractDomain<String, TypePo> {

	/**
	 * Null until the matching accessor below first runs; read these fields only through those
	 * accessors.
	 */
	private TypeDao typeDao;
	private TypeQueryDao typeQueryDao;
	private TypeRepository typeRepository;
	private DictionaryRepository dictionaryRepository;
	private Dictionary dictionaryDomain;

	private TypeDao typeDao() {
		if (typeDao == null) {
			typeDao = AppUtil.getBean(TypeDao.class);
		}
		return typeDao;
	}

	private TypeQueryDao typeQueryDao() {
		if (typeQueryDao == null) {
			typeQueryDao = AppUtil.getBean(TypeQueryDao.class);
		}
		return typeQueryDao;
	}

	private TypeRepository typeRepository() {
		if (typeRepository == null) {
			typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	private DictionaryRepository dictionaryRepository() {
		if (dictionaryRepository == null) {
			dictionaryRepository = AppUtil.getBean(DictionaryRepository.class);
		}
		return dictionaryRepository;
	}

	private Dictionary dictionaryDomain() {
		if (dictionaryDomain == null) {
			dictionaryDomain = AppUtil.getBean(Dictionary.class);
		}
		return dictionaryDomain;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, TypePo> getInternalDao() {
		return typeDao();
	}

	@Override
	protected IQueryDao<String, TypePo> getInternalQueryDao() {
		return typeQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Type";
	}

	@Override
	public void create() {
		create(getData());
	}

	@Override
	public void create(TypePo po) {
		// The id must exist before setPath runs, because the path ends with the type's own id.
		if (BeanUtils.isEmpty(po.getId())) {
			po.setId(UniqueIdUtil.getId());
		}
		setPath(po);
		super.create(po);
	}

	@Override
	protected void updateInternal() {
		updateInternal(getData());
	}

	@Override
	protected void updateInternal(TypePo po) {
		setPath(po);
		super.updateInternal(po);
	}

	/**
	 * Example: a parent "t1" with path "c1.t1." and id "t2" gives "c1.t1.t2."; a root type whose
	 * parentId "c1" matches no type gives "c1." + "t2." = "c1.t2.".
	 */
	private void setPath(TypePo po) {
		TypePo parent = typeRepository().get(po.getParentId());
		String parentPath = BeanUtils.isEmpty(parent) ? po.getParentId() + "." : parent.getPath();
		po.setPath(parentPath + po.getId() + ".");
	}

	/**
	 * 删除类型及其下级类型和字典；已被上级联动删除的类型跳过
	 *
	 * @param id
	 */
	public void delCascadeById(String id) {
		// Read straight from the query DAO; a type already removed while an ancestor was deleted
		// comes back empty, and the call ends quietly.
		TypePo type = typeQueryDao().get(id);
		if (BeanUtils.isEmpty(type)) {
			return;
		}
		for (TypePo subType : typeRepository().getByPath(type.getPath())) {
			// Entries are deleted before their type, so none outlives it.
			for (DictionaryVo dictionary : dictionaryRepository().getByTypeId(subType.getId(), false)) {
				dictionaryDomain().delete(dictionary.getId());
			}
			delete(subType.getId());
		}
	}
}
