/*
 * Plain record for a party attribute definition. It holds the name, key, partyType and
 * type/dataType strings, plus two optional child lists: the selectable options and the values
 * stored for this attribute. The domain classes pass it through to the DAO unchanged; nothing
 * shown fills the child lists.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.List;

/**
 * 参与者属性定义
 */
public class PartyAttrPo extends AbstractPo<String> {

	private String name;
	private String key;
	private String partyType;
	private String type;
	private String dataType;
	/**
	 * Option rows belonging to this attribute; may be null when not loaded.
	 */
	private List<PartyAttrOptPo> options;
	/**
	 * Stored values of this attribute across parties; may be null when not loaded.
	 */
	private List<PartyAttrValuePo> values;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public List<PartyAttrOptPo> getOptions() {
		return options;
	}

	public void setOptions(List<PartyAttrOptPo> options) {
		this.options = options;
	}

	public List<PartyAttrValuePo> getValues() {
		return values;
	}

	public void setValues(List<PartyAttrValuePo> values) {
		this.values = values;
	}

}
