/*
 * Immutable paging request holding a page number and page size, stored as given without range
 * checks.
 */
package com.lc.ibps.api.base.page;

/**
 * 分页：页码从1开始，每页条数不大于0时不分页
 */
public class Page {

	private int pageNo;
	private int limit;

	public Page(int pageNo, int limit) {
		this.pageNo = pageNo;
		this.limit = limit;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getLimit() {
		return limit;
	}
}
