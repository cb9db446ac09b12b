package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

/**
 * 参与者关系 写数据访问接口
 */
public interface PartyRelDao extends IDao<String, PartyRelPo> {
}
