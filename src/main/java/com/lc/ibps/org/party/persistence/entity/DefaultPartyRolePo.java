package com.lc.ibps.org.party.persistence.entity;

/**
 * 角色（角色DAO的类型）
 */
public class DefaultPartyRolePo extends PartyRolePo {
}
