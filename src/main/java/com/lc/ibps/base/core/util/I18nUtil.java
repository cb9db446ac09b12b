/*
 * Looks up a message in the i18n/messages bundle for the default locale and fills {0}-style
 * placeholders with the arguments; a missing bundle also falls back to the key, since getBundle
 * throws the same exception.
 */
package com.lc.ibps.base.core.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 国际化消息：资源文件i18n/messages，找不到时返回key
 */
public final class I18nUtil {

	public static String getMessage(String key, Object... args) {
		try {
			return MessageFormat.format(ResourceBundle.getBundle("i18n/messages").getString(key), args);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
