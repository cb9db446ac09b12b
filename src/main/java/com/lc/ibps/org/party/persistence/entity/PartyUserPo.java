/*
 * User record with account, full name, name and wcAccount fields. Because it implements User,
 * DefaultPartyUserService.getById can return a row from PartyUserRepository as a User without any
 * conversion.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户：姓名等来自员工
 */
public class PartyUserPo extends AbstractPo<String> implements User {

	/**
	 * PartyUserRepository.getByAccount looks users up by this field.
	 */
	private String account;
	private String fullname;
	private String name;
	private String wcAccount;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}

}
