/*
 * Plain record for the fields that organisation and position rows share. These are the party type,
 * display name and alias, the tree link (parentId, depth, path), a sort number and the creator.
 * PartyEntity reads it to find siblings and rewrites sn when reordering.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者实体：组织和岗位的公共部分，路径如 a.b.c.
 */
public class PartyEntityPo extends AbstractPo<String> {

	private String partyType;
	private String name;
	private String alias;
	/**
	 * Siblings are rows with the same parentId and partyType.
	 */
	private String parentId;
	private Integer depth;
	private String path;
	/**
	 * Renumbered 1..n across a sibling set by PartyEntity.moveAsc through updateSn.
	 */
	private Long sn;
	private String createBy;

	public String getPartyType() {
		return partyType;
	}

	public void setPartyType(String partyType) {
		this.partyType = partyType;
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Long getSn() {
		return sn;
	}

	public void setSn(Long sn) {
		this.sn = sn;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

}
