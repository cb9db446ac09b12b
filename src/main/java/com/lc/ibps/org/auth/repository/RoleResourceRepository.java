package com.lc.ibps.org.auth.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.RoleResource;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

/**
 * 角色资源 仓库接口
 */
public interface RoleResourceRepository extends IRepository<String, RoleResourcePo, RoleResource> {
}
