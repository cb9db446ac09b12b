/*
 * JAXB node for exporting types with their dictionaries: each node carries type attributes, nested
 * typeDict children and its own dict entries.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 字典类型导出XML
 */
@XmlRootElement(name = "typeDict")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeDictXml {

	@XmlAttribute
	private String name;
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String struType;
	@XmlAttribute
	private String owner;
	@XmlAttribute
	private Integer sn;
	/**
	 * Children use the same element name as the root, so the tree can nest to any depth.
	 */
	@XmlElement(name = "typeDict")
	private List<TypeDictXml> typeDicts;
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public TypeDictXml() {
	}

	public TypeDictXml(String name, String typeKey, String struType, String owner, Integer sn) {
		this.name = name;
		this.typeKey = typeKey;
		this.struType = struType;
		this.owner = owner;
		this.sn = sn;
	}

	/**
	 * Creates the list on the first add; setTypeDicts replaces the list outright, dropping
	 * anything added earlier.
	 */
	public void addTypeDict(TypeDictXml typeDict) {
		if (typeDicts == null) {
			typeDicts = new ArrayList<TypeDictXml>();
		}
		typeDicts.add(typeDict);
	}

	public void setTypeDicts(List<TypeDictXml> typeDicts) {
		this.typeDicts = typeDicts;
	}

	public void setDicts(List<DictXml> dicts) {
		this.dicts = dicts;
	}
}
