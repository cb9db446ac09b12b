/*
 * Contract for reading and setting the id of the user a call acts for.
 */
package com.lc.ibps.api.base.context;

/**
 * 当前上下文：调用方（Web层）设置当前用户
 */
public interface CurrentContext {

	String getCurrentUserId();

	void setCurrentUserId(String userId);
}
