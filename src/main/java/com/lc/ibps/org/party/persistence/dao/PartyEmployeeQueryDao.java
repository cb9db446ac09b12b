package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/**
 * 员工 查询数据访问接口
 */
public interface PartyEmployeeQueryDao extends IQueryDao<String, PartyEmployeePo> {
}
