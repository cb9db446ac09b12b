/*
 * Minimal contract for running a SQL query and returning rows of type T.
 */
package com.lc.ibps.base.framework.table;

import java.util.List;

/**
 * 通用DAO：执行SQL查询
 */
public interface ICommonDao<T> {

	List<T> query(String sql);
}
