package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

/**
 * 属性选项 查询数据访问接口
 */
public interface PartyAttrOptQueryDao extends IQueryDao<String, PartyAttrOptPo> {
}
