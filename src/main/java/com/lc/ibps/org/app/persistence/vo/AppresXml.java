/*
 * JAXB maps one resource and, recursively, its children. With field access, each annotated scalar
 * becomes an attribute of an appres element and the list becomes nested appres elements, so a tree
 * of any depth round-trips through this one class.
 */
package com.lc.ibps.org.app.persistence.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 资源导入导出的xml对象；没有别名的节点是容器，其子节点为系统下的第一层资源
 */
@XmlRootElement(name = "appres")
@XmlAccessorType(XmlAccessType.FIELD)
public class AppresXml {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String alias;
	@XmlAttribute
	private String iconType;
	@XmlAttribute
	private String icon;
	@XmlAttribute
	private String iconBgColor;
	@XmlAttribute
	private String iconFontColor;
	@XmlAttribute
	private String defaultUrl;
	@XmlAttribute
	private String isFolder;
	@XmlAttribute
	private String displayInMenu;
	@XmlAttribute
	private String isOpen;
	/**
	 * JAXB writes no attribute for a null sn or any other null field, and reads an absent
	 * attribute back as null.
	 */
	@XmlAttribute
	private Integer sn;
	@XmlAttribute
	private String desc;
	@XmlElement(name = "appres")
	private List<AppresXml> appres;

	/**
	 * JAXB needs this no-argument constructor to create instances while unmarshalling. It then
	 * fills the fields directly, so the attributes need no setters.
	 */
	public AppresXml() {
	}

	/**
	 * Sets every attribute but leaves the child list null until addAppres or setAppres is called.
	 */
	public AppresXml(String name, String alias, String iconType, String icon, String iconBgColor, String iconFontColor,
			String defaultUrl, String isFolder, String displayInMenu, String isOpen, Integer sn, String desc) {
		this.name = name;
		this.alias = alias;
		this.iconType = iconType;
		this.icon = icon;
		this.iconBgColor = iconBgColor;
		this.iconFontColor = iconFontColor;
		this.defaultUrl = defaultUrl;
		this.isFolder = isFolder;
		this.displayInMenu = displayInMenu;
		this.isOpen = isOpen;
		this.sn = sn;
		this.desc = desc;
	}

	public void addAppres(AppresXml appresXml) {
		// The list is created lazily, so a leaf keeps a null list, writes no child elements, and
		// returns null from getAppres.
		if (appres == null) {
			appres = new ArrayList<AppresXml>();
		}
		appres.add(appresXml);
	}

	public List<AppresXml> getAppres() {
		return appres;
	}

	public void setAppres(List<AppresXml> appres) {
		this.appres = appres;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public String getIconType() {
		return iconType;
	}

	public String getIcon() {
		return icon;
	}

	public String getIconBgColor() {
		return iconBgColor;
	}

	public String getIconFontColor() {
		return iconFontColor;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public String getIsFolder() {
		return isFolder;
	}

	public String getDisplayInMenu() {
		return displayInMenu;
	}

	public String getIsOpen() {
		return isOpen;
	}

	public String getDesc() {
		return desc;
	}

	public Integer getSn() {
		return sn;
	}
}
