package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 参与者实体 查询数据访问接口
 */
public interface PartyEntityQueryDao extends IQueryDao<String, PartyEntityPo> {
}
