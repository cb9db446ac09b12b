/*
 * Runs a SQL query through a JdbcTemplate on the injected DataSource and returns every row as a
 * column-to-value map; the SQL text is executed as given, with no bound parameters.
 */
package com.lc.ibps.base.db.ddd.dao;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.table.ICommonDao;

/**
 * 通用DAO：执行SQL查询，每行一个 列名-值 的Map
 */
@Repository("commonDao")
public class CommonDaoImpl implements ICommonDao<Map<String, Object>> {

	@Resource
	private DataSource dataSource;

	@Override
	public List<Map<String, Object>> query(String sql) {
		return new JdbcTemplate(dataSource).queryForList(sql);
	}
}
