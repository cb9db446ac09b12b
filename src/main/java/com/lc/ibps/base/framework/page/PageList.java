/*
 * ArrayList copy of the given items that also carries a paging result; a null collection gives an
 * empty list, and the result stays null until set.
 */
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * 带分页结果的列表
 */
public class PageList<T> extends ArrayList<T> {

	private PageResult pageResult;

	public PageList(Collection<? extends T> c) {
		super(c == null ? Collections.<T> emptyList() : c);
	}

	public PageResult getPageResult() {
		return pageResult;
	}

	public void setPageResult(PageResult pageResult) {
		this.pageResult = pageResult;
	}
}
