package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

/**
 * 角色 查询数据访问接口
 */
public interface PartyRoleQueryDao extends IQueryDao<String, DefaultPartyRolePo> {
}
