/*
 * One MyBatis-backed class serves as both the write and the query DAO for categories, with the
 * entity's fully qualified class name as its statement namespace.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.CategoryDao;
import com.lc.ibps.common.cat.persistence.dao.CategoryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

import org.springframework.stereotype.Repository;

@Repository
public class CategoryDaoImpl extends MyBatisDaoImpl<String, CategoryPo> implements CategoryDao, CategoryQueryDao {

	@Override
	public String getNamespace() {
		return CategoryPo.class.getName();
	}
}
