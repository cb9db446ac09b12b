/*
 * Fluent builder over a HashMap: a adds or replaces an entry and p returns that same live map.
 */
package com.lc.ibps.base.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数构建：b().a(key, value).p()
 */
public class MapBuilder {

	private Map<String, Object> map = new HashMap<String, Object>();

	public MapBuilder a(String key, Object value) {
		map.put(key, value);
		return this;
	}

	public Map<String, Object> p() {
		return map;
	}
}
