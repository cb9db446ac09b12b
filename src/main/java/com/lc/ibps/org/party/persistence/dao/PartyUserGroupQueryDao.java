package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;

/**
 * 用户组成员 查询数据访问接口
 */
public interface PartyUserGroupQueryDao extends IQueryDao<String, PartyUserGroupPo> {
}
