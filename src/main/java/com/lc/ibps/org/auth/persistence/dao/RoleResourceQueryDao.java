package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

import java.util.List;

/**
 * 角色资源 查询数据访问接口
 */
public interface RoleResourceQueryDao extends IQueryDao<String, RoleResourcePo> {

	/**
	 * 角色在系统下的资源
	 */
	List<RoleResourcePo> getByRoleSystem(String roleId, String systemId);
}
