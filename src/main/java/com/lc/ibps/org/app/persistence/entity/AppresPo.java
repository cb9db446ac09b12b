/*
 * Plain data holder for one APP_RES resource. It carries the tree position (parentId, path,
 * systemId, sn), display data (name, alias, desc, icon fields, defaultUrl), a type, and flags held
 * as strings. Accessors only store and return what they are given, with no checks or conversion.
 */
package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 资源（APP_RES）
 */
public class AppresPo extends AbstractPo<String> {

	private String parentId;
	/**
	 * path is stored as given. Nothing in this class derives it from parentId or keeps the two in
	 * step.
	 */
	private String path;
	private String systemId;
	private String name;
	private String alias;
	private String defaultUrl;
	private String desc;
	private String icon;
	private String iconType;
	private String iconBgColor;
	private String iconFontColor;
	/**
	 * isFolder, displayInMenu and isOpen are strings, not booleans, so tests on them need string
	 * comparison such as equals.
	 */
	private String isFolder;
	private String displayInMenu;
	private String isOpen;
	/**
	 * sn is an Integer, so an unset order is null, and unboxing it to int would throw
	 * NullPointerException.
	 */
	private Integer sn;
	private String type;
	// 以下两项不入库
	private String isCommon;
	private String checked;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconType() {
		return iconType;
	}

	public void setIconType(String iconType) {
		this.iconType = iconType;
	}

	public String getIconBgColor() {
		return iconBgColor;
	}

	public void setIconBgColor(String iconBgColor) {
		this.iconBgColor = iconBgColor;
	}

	public String getIconFontColor() {
		return iconFontColor;
	}

	public void setIconFontColor(String iconFontColor) {
		this.iconFontColor = iconFontColor;
	}

	public String getIsFolder() {
		return isFolder;
	}

	public void setIsFolder(String isFolder) {
		this.isFolder = isFolder;
	}

	public String getDisplayInMenu() {
		return displayInMenu;
	}

	public void setDisplayInMenu(String displayInMenu) {
		this.displayInMenu = displayInMenu;
	}

	public String getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsCommon() {
		return isCommon;
	}

	public void setIsCommon(String isCommon) {
		this.isCommon = isCommon;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

}
