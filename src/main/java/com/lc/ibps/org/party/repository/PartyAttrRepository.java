/*
 * Repository contract for attribute definitions. It offers lookups by party type, with or without
 * a user's values, by key and by type, plus checks that throw an exception instead of returning a
 * result.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import java.util.List;

/**
 * 属性定义 仓库接口
 */
public interface PartyAttrRepository extends IRepository<String, PartyAttrPo, PartyAttr> {

	/**
	 * 该参与者类型的全部属性，带用户的值（编辑用）
	 */
	List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId);

	/**
	 * 用户有值的属性，选项值显示为选项名（查看用）
	 */
	List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId);

	/**
	 * Looks up an attribute by its business key, the same key that verify checks for reuse.
	 */
	PartyAttrPo getByAttrKey(String key);

	/**
	 * 属性下存在参与者的值时抛出异常
	 */
	void canDelete(String[] aryIds);

	/**
	 * 业务主键已被其他属性使用时抛出异常
	 */
	void verify(String id, String key);

	List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType);
}
