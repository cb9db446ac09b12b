package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色
 */
public class PartyRolePo extends AbstractPo<String> {
}
