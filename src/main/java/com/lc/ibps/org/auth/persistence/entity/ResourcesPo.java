/*
 * Data holder for one AUTH_RES resource. ResourcesRepositoryImpl uses it both for stored rows and
 * for the unsaved root node it builds.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 资源（AUTH_RES），路径以点结尾，如 a.b.
 */
public class ResourcesPo extends AbstractPo<String> {

	private String parentId;
	private String systemId;
	private String name;
	/**
	 * isAliasExists checks the alias together with the system id.
	 */
	private String alias;
	/**
	 * Sibling order. isSnExists checks it together with the system id and the parent id.
	 */
	private Integer sn;
	/**
	 * The repository drops type REQUEST from checked lists and gives the synthetic root the
	 * caller's menu type.
	 */
	private String type;
	private String defaultUrl;
	/**
	 * These flags are strings; the synthetic root sets them to Y and N.
	 */
	private String isFolder;
	private String displayInMenu;
	private String isOpen;
	// 不入库
	private String checked;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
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

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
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

	/**
	 * findCheckedByUserId sets this to true for favourites; otherwise it keeps whatever the caller
	 * set.
	 */
	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

}
