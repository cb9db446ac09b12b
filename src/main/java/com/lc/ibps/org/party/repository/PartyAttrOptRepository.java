package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;

import java.util.List;

/**
 * 属性选项 仓库接口
 */
public interface PartyAttrOptRepository extends IRepository<String, PartyAttrOptPo, PartyAttrOpt> {

	/**
	 * 属性的选项
	 */
	List<PartyAttrOptPo> findByAttrId(String attrId);

	/**
	 * 属性中值为 value 的选项，不存在时返回null
	 */
	PartyAttrOptPo getByAttrIdValue(String attrId, String value);
}
