package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

/**
 * 分类类型 写数据访问接口
 */
public interface TypeDao extends IDao<String, TypePo> {
}
