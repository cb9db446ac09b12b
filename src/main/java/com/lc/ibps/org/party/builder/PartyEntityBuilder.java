/*
 * Builds a fresh PartyEntityPo from an organisation or position record via copyNotNullProperties,
 * then sets its depth from the record's path.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

/**
 * 参与者实体构造
 */
public class PartyEntityBuilder {

	/**
	 * 由组织或岗位构造新的参与者实体，层级为路径中的ID个数（"a.b.c." 为3）
	 */
	public static PartyEntityPo buildPartyEntity(PartyEntityPo po) {
		PartyEntityPo entity = new PartyEntityPo();
		BeanUtils.copyNotNullProperties(entity, po);
		// split drops trailing empty strings, so a.b. and a.b both give 2; a null path throws
		// NullPointerException.
		entity.setDepth(po.getPath().split("[.]").length);
		return entity;
	}
}
