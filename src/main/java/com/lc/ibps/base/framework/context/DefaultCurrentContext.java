/*
 * Keeps the current user id in a static ThreadLocal, so each thread sees only the id it set; the
 * value stays with the thread until it is set again.
 */
package com.lc.ibps.base.framework.context;

import org.springframework.stereotype.Component;

import com.lc.ibps.api.base.context.CurrentContext;

/**
 * 当前上下文：按线程保存当前用户，由调用方设置
 */
@Component
public class DefaultCurrentContext implements CurrentContext {

	private static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<String>();

	@Override
	public String getCurrentUserId() {
		return CURRENT_USER_ID.get();
	}

	@Override
	public void setCurrentUserId(String userId) {
		CURRENT_USER_ID.set(userId);
	}
}
