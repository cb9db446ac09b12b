package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

/**
 * 属性选项 写数据访问接口
 */
public interface PartyAttrOptDao extends IDao<String, PartyAttrOptPo> {
}
