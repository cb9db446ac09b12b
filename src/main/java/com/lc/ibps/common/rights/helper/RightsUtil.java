/*
 * Parses a comma-separated rights setting, such as RightsConfigPo.ownRights, into RightsType
 * values.
 */
package com.lc.ibps.common.rights.helper;

import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限工具
 */
public final class RightsUtil {

	/**
	 * 逗号分隔的权限类型键（不分大小写）转为权限类型列表，按原顺序，未知的和重复的略过
	 */
	public static List<RightsType> getOweRights(String ownRights) {
		List<RightsType> rights = new ArrayList<RightsType>();
		if (StringUtil.isBlank(ownRights)) {
			return rights;
		}
		// Order follows the input, and each piece is trimmed before the case-insensitive match:
		// for " ROLE ,all,role" the type keyed role comes first, then all, and the repeat is
		// dropped.
		for (String key : ownRights.split(",")) {
			for (RightsType type : RightsType.values()) {
				if (type.key().equalsIgnoreCase(key.trim()) && !rights.contains(type)) {
					rights.add(type);
				}
			}
		}
		return rights;
	}
}
