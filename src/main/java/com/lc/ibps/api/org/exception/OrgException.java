/*
 * Unchecked exception for organisation errors, carrying only a message.
 */
package com.lc.ibps.api.org.exception;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 组织异常
 */
public class OrgException extends BaseException {

	public OrgException(String message) {
		super(message);
	}
}
