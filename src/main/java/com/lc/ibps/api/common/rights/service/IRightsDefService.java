/*
 * Read contract for rights definitions, keyed by entity type and optionally a user id; query, get
 * and getByTypeId return strings, while buildCrossIds returns a list.
 */
package com.lc.ibps.api.common.rights.service;

import com.lc.ibps.api.base.query.QueryFilter;

import java.util.List;

/**
 * 权限定义服务：权限SQL和权限数据查询
 */
public interface IRightsDefService {

	String buildSqls(String entityType);

	String buildSqls(String entityType, String userId);

	String buildCrossSqls(String entityType, String userId);

	List<Object> buildCrossIds(String entityType, String userId);

	String query(QueryFilter queryFilter);

	String get(String id);

	String getByTypeId(String entityType, String entityId);
}
