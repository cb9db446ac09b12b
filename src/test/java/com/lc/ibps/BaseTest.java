package com.lc.ibps;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.base.framework.id.UniqueIdUtil;

/**
 * Tests run on the project's own context and its in-memory database; keys are made unique per test.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class BaseTest {

	protected static final String USER_ID = "u1";

	@Resource
	protected CurrentContext currentContext;

	/**
	 * Runs before each test, so code that reads the current user sees USER_ID.
	 */
	@Before
	public void setCurrentUser() {
		currentContext.setCurrentUserId(USER_ID);
	}

	/**
	 * Returns a fresh ID on each call, used to keep keys unique across tests that share one
	 * database.
	 */
	protected static String uid() {
		return UniqueIdUtil.getId();
	}
}
