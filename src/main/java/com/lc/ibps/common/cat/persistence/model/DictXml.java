/*
 * JAXB node for one exported dictionary entry; it has no root element annotation, so it is written
 * only as a child element, for example inside TypeDictXml.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 字典项导出XML
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DictXml {

	@XmlAttribute
	private String key;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private Integer sn;
	/**
	 * Child entries nest under the same dict element name.
	 */
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public DictXml() {
	}

	public DictXml(String key, String name, Integer sn) {
		this.key = key;
		this.name = name;
		this.sn = sn;
	}

	public void setDicts(List<DictXml> dicts) {
		this.dicts = dicts;
	}
}
