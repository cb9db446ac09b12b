/*
 * JAXB export node for a category or type tree: fields map straight to attributes, and nested
 * types repeat as child elements named type.
 */
package com.lc.ibps.common.cat.persistence.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 分类类型导出XML
 */
@XmlRootElement(name = "type")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeXml {

	/** 导出的是分类 */
	public static final String IS_CATE_YES = "Y";

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String key;
	@XmlAttribute
	private String type;
	/**
	 * "Y" (IS_CATE_YES) marks the node as a category; the three-argument constructor leaves this
	 * null, and JAXB then leaves the attribute out.
	 */
	@XmlAttribute
	private String isCate;
	@XmlAttribute
	private String ownerId;
	/**
	 * Null when no children were set, and then no child elements are written.
	 */
	@XmlElement(name = "type")
	private List<TypeXml> types;

	public TypeXml() {
	}

	public TypeXml(String name, String key, String type) {
		this.name = name;
		this.key = key;
		this.type = type;
	}

	public TypeXml(String name, String key, String type, String isCate) {
		this(name, key, type);
		this.isCate = isCate;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setTypes(List<TypeXml> types) {
		this.types = types;
	}
}
