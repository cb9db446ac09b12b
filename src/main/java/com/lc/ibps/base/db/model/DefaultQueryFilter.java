/*
 * Accumulates query parameters and column conditions for MyBatis: each condition is stored under
 * its column, and the whole set is rejoined into the whereSql parameter after every addition.
 */
package com.lc.ibps.base.db.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 查询过滤器：字段条件拼成 whereSql（值以 #{} 参数绑定）放入参数中，映射文件用 ${whereSql} 引用
 */
public class DefaultQueryFilter implements QueryFilter {

	private Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * Insertion order keeps conditions in the order columns were first added; re-adding a column
	 * replaces its text in place.
	 */
	private Map<String, String> filters = new LinkedHashMap<String, String>();
	private Page page;

	@Override
	public Map<String, Object> getParams() {
		return params;
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		params.put(key, value);
	}

	public void addParamsFilter(Map<String, Object> map) {
		if (map != null) {
			params.putAll(map);
		}
	}

	@Override
	public void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op) {
		// Values bind under qf_ plus the column name, e.g. column NAME binds as #{qf_NAME}.
		String key = "qf_" + column;
		String condition;
		if (op == QueryOP.IN) {
			// A non-collection is split on commas, e.g. "a,b" becomes two items bound as qf_col_0
			// and qf_col_1, giving col IN (#{qf_col_0},#{qf_col_1}).
			Collection<?> items = value instanceof Collection ? (Collection<?>) value : Arrays.asList(String.valueOf(value).split(","));
			List<String> holders = new ArrayList<String>();
			for (Object item : items) {
				String itemKey = key + "_" + holders.size();
				params.put(itemKey, item);
				holders.add("#{" + itemKey + "}");
			}
			condition = column + " IN (" + StringUtil.join(holders, ",") + ")";
		} else {
			params.put(key, value);
			condition = column + " " + op.getValue() + " #{" + key + "}";
		}
		filters.put(column, condition);
		// whereSql is rebuilt from all stored conditions on each call, so it always matches the
		// latest set, joined with AND.
		params.put("whereSql", StringUtil.join(filters.values(), " AND "));
	}

	@Override
	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
