package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 参与者实体 写数据访问接口
 */
public interface PartyEntityDao extends IDao<String, PartyEntityPo> {
}
