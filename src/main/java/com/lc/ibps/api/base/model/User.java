/*
 * Minimal user view that exposes only the login account string.
 */
package com.lc.ibps.api.base.model;

/**
 * 用户
 */
public interface User {

	String getAccount();
}
