package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

/**
 * 属性定义 查询数据访问接口
 */
public interface PartyAttrQueryDao extends IQueryDao<String, PartyAttrPo> {
}
