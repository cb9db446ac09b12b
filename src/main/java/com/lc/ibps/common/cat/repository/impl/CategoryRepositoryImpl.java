/*
 * Repository for categories that wraps category records in Category domain objects and resolves a
 * category by its key.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryRepositoryImpl extends AbstractRepository<String,CategoryPo,Category> implements CategoryRepository{
	
	@Resource
	private CategoryQueryDao categoryQueryDao;

	@Override
	protected Class<CategoryPo> getPoClass() {
		return CategoryPo.class;
	}

	@Override
	public Category newInstance() {
		// The domain object is created with new rather than taken from the context, so it reaches
		// its DAOs through its own lazy lookups.
		CategoryPo categoryPo = new CategoryPo();
		Category category = new Category();
		category.setData(categoryPo);
		return category;
	}
	
	@Override
	public Category newInstance(CategoryPo po) {
		Category category = new Category();
		category.setData(po);
		return category;
	}

	@Override
	protected IQueryDao<String, CategoryPo> getQueryDao() {
		return categoryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Category";
	}
	
	@Override
	public CategoryPo getByCateKey(String categoryKey) {
		// Two steps: the getIdByCateKey statement yields a record holding the id, then get(id)
		// loads the full record through the base repository. The result is null when no category
		// has that key.
		CategoryPo po = categoryQueryDao.getByKey("getIdByCateKey", categoryKey);
		if(BeanUtils.isEmpty(po)) return null;
		return get(po.getId());
	}

}
