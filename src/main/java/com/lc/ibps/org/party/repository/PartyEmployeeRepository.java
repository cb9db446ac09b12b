package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.List;

/**
 * 员工 仓库接口
 */
public interface PartyEmployeeRepository extends IRepository<String, PartyEmployeePo, PartyEmployee> {

	/**
	 * 组织下的员工
	 */
	List<PartyEmployeePo> findByOrgId(String orgId);

	/**
	 * 岗位下的员工
	 */
	List<PartyEmployeePo> findByPosId(String posId);
}
