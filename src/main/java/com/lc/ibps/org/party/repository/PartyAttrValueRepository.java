package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;

import java.util.List;

/**
 * 属性值 仓库接口
 */
public interface PartyAttrValueRepository extends IRepository<String, PartyAttrValuePo, PartyAttrValue> {

	/**
	 * 参与者在该属性下的值
	 */
	List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId);

	/**
	 * 属性的全部值
	 */
	List<PartyAttrValuePo> findByAttrId(String attrId);
}
