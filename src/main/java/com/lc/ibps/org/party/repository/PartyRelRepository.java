package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

/**
 * 参与者关系 仓库接口
 */
public interface PartyRelRepository extends IRepository<String, PartyRelPo, PartyRel> {

	/**
	 * 主方或从方为该参与者的关系
	 */
	List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid);
}
