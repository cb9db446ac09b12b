/*
 * Immutable serialisable paging summary with page number, page size and total row count, as filled
 * by the repository query.
 */
package com.lc.ibps.base.framework.page;

import java.io.Serializable;

/**
 * 分页结果：页码、每页条数、总条数
 */
public class PageResult implements Serializable {

	private int page;
	private int limit;
	private int totalCount;

	public PageResult(int page, int limit, int totalCount) {
		this.page = page;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getLimit() {
		return limit;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
