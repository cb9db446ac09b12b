package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

/**
 * 用户 写数据访问接口
 */
public interface PartyUserDao extends IDao<String, PartyUserPo> {
}
