package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

/**
 * 角色 写数据访问接口
 */
public interface PartyRoleDao extends IDao<String, DefaultPartyRolePo> {
}
