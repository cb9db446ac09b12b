package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * 资源 写数据访问接口
 */
public interface ResourcesDao extends IDao<String, ResourcesPo> {
}
