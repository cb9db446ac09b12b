/*
 * Checks a required argument: when BeanUtils.isEmpty judges it empty, throws OrgException with the
 * caller's message; otherwise returns without effect.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;

/**
 * 参数校验
 */
public class PartyParamsValidator {

	/**
	 * 参数为空时抛出 OrgException(message)
	 */
	public static void paramValidateObject(Object param, String message) {
		if (BeanUtils.isEmpty(param)) {
			throw new OrgException(message);
		}
	}
}
