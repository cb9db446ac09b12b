package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户组成员 写数据访问接口
 */
public interface PartyUserGroupDao extends IDao<String, PartyUserGroupPo> {
}
