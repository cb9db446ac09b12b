package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

/**
 * 属性定义 写数据访问接口
 */
public interface PartyAttrDao extends IDao<String, PartyAttrPo> {
}
