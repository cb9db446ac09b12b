package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

/**
 * 岗位 查询数据访问接口
 */
public interface PartyPositionQueryDao extends IQueryDao<String, PartyPositionPo> {

	/**
	 * 别名是否已被其他记录使用（id为空时不排除）
	 */
	boolean isExistAlias(String id, String alias);
}
