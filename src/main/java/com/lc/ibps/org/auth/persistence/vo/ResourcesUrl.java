/*
 * JAXB view of resource request paths. alias, name and url become attributes and the list becomes
 * nested resourcesUrl elements, so loadXml wraps all rows in one container. Fields are read
 * directly, so there are no getters.
 */
package com.lc.ibps.org.auth.persistence.vo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 资源的请求路径；导出时一个容器对象装下全部路径
 */
@XmlRootElement(name = "resourcesUrl")
@XmlAccessorType(XmlAccessType.FIELD)
public class ResourcesUrl {

	@XmlAttribute
	private String alias;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String url;
	@XmlElement(name = "resourcesUrl")
	private List<ResourcesUrl> resourcesUrls;

	public void setResourcesUrls(List<ResourcesUrl> resourcesUrls) {
		this.resourcesUrls = resourcesUrls;
	}
}
