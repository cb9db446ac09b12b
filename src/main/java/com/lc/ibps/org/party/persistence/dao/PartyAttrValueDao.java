package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

/**
 * 属性值 写数据访问接口
 */
public interface PartyAttrValueDao extends IDao<String, PartyAttrValuePo> {
}
