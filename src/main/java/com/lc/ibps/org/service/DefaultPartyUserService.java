/*
 * User service that answers getById straight from PartyUserRepository. It returns the stored
 * PartyUserPo as a User, since that class implements User.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 用户服务
 */
@Service
public class DefaultPartyUserService implements IPartyUserService {

	@Resource
	private PartyUserRepository partyUserRepository;

	@Override
	public User getById(String userId) {
		return partyUserRepository.get(userId);
	}
}
