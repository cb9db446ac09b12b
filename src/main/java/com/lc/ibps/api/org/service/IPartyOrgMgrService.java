/*
 * Write contract for organisations: saving, creating, updating, moving and deleting them, and
 * adding or removing employees, roles, positions and managers. Inputs are plain strings whose
 * format the implementation defines; only deleteByIds takes an array.
 */
package com.lc.ibps.api.org.service;

/**
 * 组织管理服务
 */
public interface IPartyOrgMgrService {

	void save(String json);

	void deleteByIds(String[] ids);

	void modifyRoleIds(String data);

	void addRoleIds(String data);

	void move(String id, String destinationId);

	void createOrg(String json);

	void updateOrg(String json);

	void deleteOrg(String orgIds);

	void addEmployee2Org(String orgId, String users);

	void addRole2Org(String orgId, String roles);

	void addPosition2Org(String orgId, String posIds);

	void addManager4Org(String orgId, String users);

	void removeEmployee4Org(String orgId, String users);

	void removeRole4Org(String orgId, String roles);

	void removePosition4Org(String positions);

	void removeManager4Org(String orgId, String users);

	void moveAndMoveAsc(String id, String destinationId);
}
