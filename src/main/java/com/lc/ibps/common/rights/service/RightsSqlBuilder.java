/*
 * Turns a list of rights types and a RightsContext into SQL text. buildCrossSqls selects distinct
 * entity ids from RIGHTS_DEF for one entity type, OR-ing one owner test per type, and buildSqls
 * wraps that subquery in an IN condition on the entity table's id column. Every value goes through
 * q as a quoted literal.
 */
package com.lc.ibps.common.rights.service;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.List;

/**
 * 数据权限SQL：用户（未给出时为当前用户）按所拥有的权限类型可见的实体ID。
 * 值以单引号字面量写入，其中的单引号成对转义。
 */
public final class RightsSqlBuilder {

	/**
	 * 供实体表的查询条件使用：ID字段 IN (可见的实体ID)，ID字段默认为 ID_
	 */
	public static String buildSqls(List<RightsType> rightsTypes, RightsContext context) {
		// With no entity id key set, the result reads ID_ IN (SELECT DISTINCT RD.ENTITY_ID_ ...).
		String idKey = StringUtil.isEmpty(context.getEntityIdKey()) ? "ID_" : context.getEntityIdKey();
		return idKey + " IN (" + buildCrossSqls(rightsTypes, context) + ")";
	}

	/**
	 * 查询可见的实体ID（单列 ENTITY_ID_，不重复）
	 */
	public static String buildCrossSqls(List<RightsType> rightsTypes, RightsContext context) {
		// Only a null user id falls back to the current user from the CurrentContext bean; the
		// entity type falls back to the context key when it is empty.
		String userId = context.getUserId() == null ? AppUtil.getBean(CurrentContext.class).getCurrentUserId() : context.getUserId();
		String u = q(userId);
		String entityType = StringUtil.isEmpty(context.getEntityType()) ? context.getKey() : context.getEntityType();
		// The always-false seed lets every type start with OR. An empty type list leaves AND (1 =
		// 0), which matches no rows.
		StringBuilder conds = new StringBuilder("1 = 0");
		for (RightsType type : rightsTypes) {
			conds.append(" OR ");
			String t = "RD.TYPE_ = " + q(type.key());
			switch (type) {
			case ALL:
				conds.append(t);
				break;
			case USER:
				conds.append("(" + t + " AND RD.OWNER_ID_ = " + u + ")");
				break;
			case ORG:
				conds.append("(" + t + " AND RD.OWNER_ID_ IN (SELECT E.GROUP_ID_ FROM PARTY_EMPLOYEE E WHERE E.ID_ = " + u + "))");
				break;
			case POSITION:
				// Wrapping both sides in commas matches whole list items. Positions p1,p2 become
				// ,p1,p2, so owner p2 matches %,p2,% while owner p does not.
				conds.append("(" + t + " AND EXISTS (SELECT 1 FROM PARTY_EMPLOYEE E WHERE E.ID_ = " + u
						+ " AND CONCAT(',', E.POSITIONS_, ',') LIKE CONCAT('%,', RD.OWNER_ID_, ',%')))");
				break;
			case ROLE:
				conds.append("(" + t + " AND RD.OWNER_ID_ IN (SELECT UR.ROLE_ID_ FROM PARTY_USER_ROLE UR WHERE UR.USER_ID_ = " + u + "))");
				break;
			case GROUP:
				conds.append("(" + t + " AND RD.OWNER_ID_ IN (SELECT UG.GROUP_ID_ FROM PARTY_USER_GROUP UG WHERE UG.USER_ID_ = " + u + "))");
				break;
			}
		}
		return "SELECT DISTINCT RD.ENTITY_ID_ FROM RIGHTS_DEF RD WHERE RD.ENTITY_TYPE_ = " + q(entityType) + " AND (" + conds + ")";
	}

	private static String q(String value) {
		// Doubling quotes keeps the literal closed: a'b becomes 'a''b'.
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'";
	}
}
