/*
 * Contract that collects named parameters, per-column conditions and an optional page for one
 * query; the implementation decides how conditions are rendered.
 */
package com.lc.ibps.api.base.query;

import com.lc.ibps.api.base.page.Page;

import java.util.Map;

/**
 * 查询过滤器：参数、字段条件和分页
 */
public interface QueryFilter {

	Map<String, Object> getParams();

	void addParamsFilter(String key, Object value);

	/**
	 * 字段条件；同一字段再次添加时替换原条件
	 */
	void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op);

	Page getPage();
}
