package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

/**
 * 员工 写数据访问接口
 */
public interface PartyEmployeeDao extends IDao<String, PartyEmployeePo> {
}
