package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

/**
 * 属性值 查询数据访问接口
 */
public interface PartyAttrValueQueryDao extends IQueryDao<String, PartyAttrValuePo> {
}
