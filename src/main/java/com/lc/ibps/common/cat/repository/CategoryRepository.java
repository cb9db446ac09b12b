package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

/**
 * 分类 仓库接口
 */
public interface CategoryRepository extends IRepository<String, CategoryPo, Category> {

	/**
	 * 根据分类key获取分类，不存在时返回null
	 */
	CategoryPo getByCateKey(String categoryKey);
}
