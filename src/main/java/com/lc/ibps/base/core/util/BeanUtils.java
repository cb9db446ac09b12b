/*
 * Static helpers for emptiness checks and for copying non-null bean properties between objects
 * through Spring bean wrappers.
 */
package com.lc.ibps.base.core.util;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.ClassUtils;
import org.springframework.util.ObjectUtils;

/**
 * 对象工具
 */
public final class BeanUtils {

	/**
	 * 空：null、空字符串、空数组、空集合或空Map
	 */
	public static boolean isEmpty(Object obj) {
		return ObjectUtils.isEmpty(obj);
	}

	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}

	/**
	 * 将源对象的非空属性复制到目标对象的同名属性（目标在前）
	 */
	public static void copyNotNullProperties(Object target, Object source) {
		BeanWrapper src = new BeanWrapperImpl(source);
		BeanWrapper dest = new BeanWrapperImpl(target);
		for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
			String name = pd.getName();
			// Properties without a getter on the source or a setter on the target are skipped;
			// this also skips class, which has no setter.
			if (!src.isReadableProperty(name) || !dest.isWritableProperty(name)) {
				continue;
			}
			Object value = src.getPropertyValue(name);
			// Nulls never overwrite, and a value the target property type cannot accept is skipped
			// rather than converted.
			if (value != null && ClassUtils.isAssignableValue(dest.getPropertyType(name), value)) {
				dest.setPropertyValue(name, value);
			}
		}
	}
}
