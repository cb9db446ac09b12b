/*
 * Holds the Spring context in a static field once Spring injects it, so code outside the container
 * can look beans up by type, and loads app.properties on the first property read. getBean works
 * only after Spring has called setApplicationContext. A load failure is rethrown as BaseException
 * carrying only the message.
 */
package com.lc.ibps.base.core.util;

import java.io.IOException;
import java.util.Properties;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Component;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 应用上下文工具：按类型取Bean，读取app.properties
 */
@Component
public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;
	private static Properties properties;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}

	/**
	 * 读取app.properties中的配置项（占位符配置不进入Spring Environment）
	 */
	public static String getProperty(String key, String defaultValue) {
		if (properties == null) {
			try {
				// loadAllProperties merges every app.properties resource found on the classpath.
				properties = PropertiesLoaderUtils.loadAllProperties("app.properties");
			} catch (IOException e) {
				throw new BaseException(e.getMessage());
			}
		}
		return properties.getProperty(key, defaultValue);
	}

	/**
	 * 缓存开关
	 */
	public static boolean isCacheEnabled() {
		// Any value other than true in any letter case, including a missing key, disables caching.
		return Boolean.parseBoolean(getProperty("cache.enabled", "false"));
	}
}
