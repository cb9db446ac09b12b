package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * 角色资源 写数据访问接口
 */
public interface RoleResourceDao extends IDao<String, RoleResourcePo> {
}
