/*
 * Domain object for categories that keeps category keys unique on save and deletes categories
 * together with their types. Its DAO and repository getters fetch beans from the application
 * context on first use and keep them, so instances built with new, as CategoryRepositoryImpl does,
 * still reach them. Cascade deletion finds types by the category key and hands each one to the
 * Type domain before it deletes the category itself.
 */
package com.lc.ibps.common.cat.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class Category extends AbstractDomain<String, CategoryPo>{
	
	private CategoryDao categoryDao;
	private CategoryQueryDao categoryQueryDao;
	private CategoryRepository categoryRepository;
	private TypeRepository typeRepository;
	
	@Resource
	@Lazy
	private Type typeDomain;
	
	private CategoryDao categoryDao(){
		if (categoryDao == null){
			categoryDao=AppUtil.getBean(CategoryDao.class);
		}
		return categoryDao;
	}
	
	private CategoryQueryDao categoryQueryDao(){
		if (categoryQueryDao == null){
			categoryQueryDao=AppUtil.getBean(CategoryQueryDao.class);
		}
		return categoryQueryDao;
	}
	
	private CategoryRepository categoryRepository(){
		if(categoryRepository == null){
			categoryRepository = AppUtil.getBean(CategoryRepository.class);
		}
		return categoryRepository;
	}
	
	private TypeRepository typeRepository(){
		if(typeRepository == null){
			typeRepository = AppUtil.getBean(TypeRepository.class);
		}
		return typeRepository;
	}

	@Override
	protected void init() {
		
	}

	@Override
	protected IDao<String, CategoryPo> getInternalDao() {
		return categoryDao();
	}

	@Override
	protected IQueryDao<String, CategoryPo> getInternalQueryDao() {
		return categoryQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// The category and dictionary repositories use this same cache name.
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Category";
	}
	
	/**
	 * 联动删除
	 *
	 * @param aryIds
	 */
	public void delCascadeByIds(String[] aryIds) {
		// Ids with no stored category are skipped. Categories whose flag equals FLAG_Y are also
		// skipped, so they and their types stay in place.
		for(String id : aryIds){
			CategoryPo category = categoryQueryDao().get(id);
			if(BeanUtils.isEmpty(category)){
				continue;
			}
			if(category.getFlag() == CategoryPo.FLAG_Y){
				continue;
			}
			// Types are found by category key, not by category id, and each is removed through the
			// Type domain's cascade delete before the category row is deleted.
			List<TypePo> typeList = this.typeRepository().findByCategoryKey(category.getCategoryKey());
			for(TypePo type : typeList){
				typeDomain.delCascadeById(type.getId());
			}
			delete(id);
		}
	}
	
	/**
	 * 根据分类key判断是否存在，如果存在 且不是当前对象，则不能保存
	 */
	@Override
	@Deprecated
	public void save(){
		// A stored category with the same key passes only if it is this very record. Example: key
		// X is stored under id a; saving id a with key X updates it, while saving id b with key X
		// throws BaseException.
		CategoryPo cat = categoryRepository().getByCateKey(this.getData().getCategoryKey());
		if(BeanUtils.isNotEmpty(cat) && !cat.getId().equals(this.getData().getId())){
			throw new BaseException("标识【" + cat.getCategoryKey()+"】已经存在");
		}
		super.save();
	}
	
	@Override
	public void save(CategoryPo categoryPo){
		// The same uniqueness rule as save(), applied to the record passed in instead of the one
		// this domain holds.
		CategoryPo cat = categoryRepository().getByCateKey(categoryPo.getCategoryKey());
		if(BeanUtils.isNotEmpty(cat) && !cat.getId().equals(categoryPo.getId())){
			throw new BaseException("标识【" + cat.getCategoryKey()+"】已经存在");
		}
		super.save(categoryPo);
	}
}
