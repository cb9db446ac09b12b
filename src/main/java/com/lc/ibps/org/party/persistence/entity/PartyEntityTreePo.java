package com.lc.ibps.org.party.persistence.entity;

/**
 * 参与者树节点
 */
public class PartyEntityTreePo extends PartyEntityPo {
}
