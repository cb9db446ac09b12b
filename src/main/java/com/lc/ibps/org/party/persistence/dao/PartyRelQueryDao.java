package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系 查询数据访问接口
 */
public interface PartyRelQueryDao extends IQueryDao<String, PartyRelPo> {
}
