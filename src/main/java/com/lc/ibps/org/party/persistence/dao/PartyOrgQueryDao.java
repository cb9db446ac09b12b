package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

/**
 * 组织 查询数据访问接口
 */
public interface PartyOrgQueryDao extends IQueryDao<String, PartyOrgPo> {

	/**
	 * 别名是否已被其他记录使用（id为空时不排除）
	 */
	boolean isExistAlias(String id, String alias);
}
