package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

/**
 * 用户组 写数据访问接口
 */
public interface PartyGroupDao extends IDao<String, PartyGroupPo> {
}
