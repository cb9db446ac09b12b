package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.model.User;

/**
 * 用户服务
 */
public interface IPartyUserService {

	/**
	 * 根据用户ID获取用户，不存在时返回null
	 */
	User getById(String userId);
}
