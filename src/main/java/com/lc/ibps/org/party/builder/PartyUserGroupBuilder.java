/*
 * Fills in the display name of group-member records in place. Each record gets the full name of
 * the user whose id it holds, found through the PartyUserRepository bean.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.List;

/**
 * 用户组成员构造
 */
public class PartyUserGroupBuilder {

	/**
	 * 填写成员的用户名，找不到的用户不变
	 */
	public static void build(List<PartyUserGroupPo> list) {
		// A null list is a no-op, and an empty list simply skips the loop.
		if (list == null) {
			return;
		}
		PartyUserRepository partyUserRepository = AppUtil.getBean(PartyUserRepository.class);
		for (PartyUserGroupPo po : list) {
			// Makes one repository lookup per member; a member whose user is not found keeps its
			// current userName.
			PartyUserPo user = partyUserRepository.get(po.getUserId());
			if (user != null) {
				po.setUserName(user.getFullname());
			}
		}
	}
}
