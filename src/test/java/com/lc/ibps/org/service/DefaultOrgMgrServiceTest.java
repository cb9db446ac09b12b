/*
 * Integration tests for the organisation management service, run against repositories injected
 * into the shared party fixture. Each test builds its own orgs, users and positions through
 * fixture helpers, using fresh ids from uid() so tests do not collide. It then calls the service
 * and reads rows back through the repositories to check paths, depth, sort numbers, ownership and
 * relations. Refusals are checked with assertRefused, passing the call and a fragment of the
 * expected message.
 */
package com.lc.ibps.org.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.annotation.Resource;

import org.junit.Test;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.org.party.PartyFixture;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;

public class DefaultOrgMgrServiceTest extends PartyFixture {

	@Resource
	private PartyOrg partyOrg;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyRelRepository partyRelRepository;
	@Resource
	private PartyAttrValueRepository partyAttrValueRepository;

	@Test
	public void createOrgWritesOrgAndEntityUnderTheParent() {
		String alias = "o" + uid();
		orgMgrService.createOrg("{\"name\":\"root\",\"orgAlias\":\"" + alias + "\"}");
		PartyOrgPo root = partyOrgRepository.getByAlias(alias);
		assertEquals("0", root.getParentId());
		assertEquals(root.getId() + ".", root.getPath());
		assertEquals(alias, root.getAlias());
		assertEquals("org", root.getPartyType());

		// A first child is created so that the next one is the second under root, which gives sn
		// 2.
		org(root.getId());
		String second = org(root.getId());
		PartyEntityPo entity = partyEntityRepository.get(second);
		// Child paths extend the parent path with the child's id and a dot, so the second child's
		// path is "rootId.secondId." and its depth is 2.
		assertEquals(root.getPath() + second + ".", entity.getPath());
		assertEquals(Integer.valueOf(2), entity.getDepth());
		assertEquals(Long.valueOf(2), entity.getSn());

		// Reusing an existing alias is refused, and the message names the alias.
		assertRefused(() -> orgMgrService.createOrg("{\"name\":\"x\",\"orgAlias\":\"" + alias + "\"}"), alias);
	}

	@Test
	public void updateOrgAndSaveKeepTheOrgsOwnAlias() {
		String id = org("0");
		PartyOrgPo tenant = new PartyOrgPo();
		tenant.setId(id);
		tenant.setTenantId("t1");
		// The tenant is set before the update so the test can show that updateOrg leaves it as
		// "t1".
		partyOrg.updateTenantId(tenant);
		orgMgrService.updateOrg("{\"id\":\"" + id + "\",\"name\":\"renamed\",\"orgAlias\":\"o" + id + "\"}");
		PartyOrgPo po = partyOrgRepository.get(id);
		assertEquals("renamed", po.getName());
		assertEquals(id + ".", po.getPath());
		assertEquals("t1", po.getTenantId());

		orgMgrService.save("{\"name\":\"saved\",\"orgAlias\":\"s" + id + "\"}");
		PartyOrgPo saved = partyOrgRepository.getByAlias("s" + id);
		assertEquals(saved.getId() + ".", saved.getPath());
		// Passing the saved id makes save update the existing row, and the new alias reaches the
		// entity row too.
		orgMgrService.save("{\"id\":\"" + saved.getId() + "\",\"name\":\"again\",\"orgAlias\":\"t" + id + "\"}");
		assertEquals("again", partyOrgRepository.get(saved.getId()).getName());
		assertEquals("t" + id, partyEntityRepository.get(saved.getId()).getAlias());
		try {
			// A JSON array instead of an object counts as incomplete org data ("组织数据不完整！").
			orgMgrService.save("[1]");
			fail();
		} catch (BaseException e) {
			assertEquals("组织数据不完整！", e.getMessage());
		}
	}

	@Test
	public void deleteOrgIsRefusedWhileTheOrgIsInUse() {
		// Each block checks one thing that prevents deletion: a child org, an employee, a
		// position, or a manager relation. The expected messages mention 子节点, 人员, 岗位 and 关系.
		String parent = org("0");
		org(parent);
		assertRefused(() -> orgMgrService.deleteOrg(parent), "子节点");
		String withEmployee = org("0");
		user(withEmployee, "", "actived");
		assertRefused(() -> orgMgrService.deleteOrg(withEmployee), "人员");
		String withPosition = org("0");
		position("0", withPosition);
		assertRefused(() -> orgMgrService.deleteOrg(withPosition), "岗位");
		String withManager = org("0");
		orgMgrService.addManager4Org(withManager, user(null, "", "actived"));
		assertRefused(() -> orgMgrService.deleteOrg(withManager), "关系");

		String free = org("0");
		orgMgrService.deleteOrg(free);
		assertNull(partyOrgRepository.get(free));
		assertNull(partyEntityRepository.get(free));
	}

	@Test
	public void deleteByIdsRemovesRelationsAttributeValuesAndEntity() {
		String id = org("0");
		orgMgrService.addManager4Org(id, user(null, "", "actived"));
		String attrId = uid();
		// Writes an attribute value row for the org, so the test can show that deleteByIds clears
		// attribute values found by attrId.
		insert("PARTY_ATTR_VALUE", uid(), id, attrId, "v");
		orgMgrService.deleteByIds(new String[] { id });
		assertNull(partyOrgRepository.get(id));
		assertNull(partyEntityRepository.get(id));
		assertTrue(partyRelRepository.findByMainPidOrSubPid(id, id).isEmpty());
		assertTrue(partyAttrValueRepository.findByAttrId(attrId).isEmpty());
	}

	@Test
	public void moveCarriesDescendantsAndMoveAscPlacesTheOrgBeforeItsPredecessor() {
		String from = org("0"), to = org(from);
		// Extra siblings ensure the moved org is not its parent's only child.
		org(from);
		org(from);
		String moved = org(from), child = org(moved), grandchild = org(child);
		orgMgrService.move(moved, to);
		String toPath = partyEntityRepository.get(to).getPath();
		assertEquals(toPath + moved + "." + child + "." + grandchild + ".", partyEntityRepository.get(grandchild).getPath());
		assertEquals(to, partyOrgRepository.get(moved).getParentId());
		// Splitting "from.to." on dots gives 2 segments, and moved, child and grandchild add 3, so
		// the grandchild's depth is 5.
		assertEquals(Integer.valueOf(toPath.split("[.]").length + 3), partyEntityRepository.get(grandchild).getDepth());

		String target = org("0"), first = org(target), second = org(target);
		String third = org(from);
		// third is appended after second under target, then placed before its predecessor, which
		// gives the order first, third, second.
		orgMgrService.moveAndMoveAsc(third, target);
		assertEquals(Arrays.asList(first, third, second), ids(partyOrgRepository.findByParentId(target)));

		partyOrg.sortSave(new String[] { second, third, first });
		assertEquals(Arrays.asList(second, third, first), ids(partyOrgRepository.findByParentId(target)));
	}

	@Test
	public void rolesAreMergedWithoutRepeatsAndRemoved() {
		String id = org("0");
		orgMgrService.addRole2Org(id, "r1,r2");
		orgMgrService.addRoleIds("{\"id\":\"" + id + "\",\"roleIDs\":\"r2,r3\"}");
		// Merging "r1,r2" with "r2,r3" keeps r2 only once.
		assertEquals("r1,r2,r3", partyOrgRepository.get(id).getRoleIDs());
		orgMgrService.removeRole4Org(id, "r2");
		orgMgrService.modifyRoleIds("{\"id\":\"" + id + "\",\"roleIDs\":\"r1\"}");
		// After r2 is removed, modifyRoleIds with "r1" leaves only r3, as this assertion expects.
		assertEquals("r3", partyOrgRepository.get(id).getRoleIDs());
	}

	@Test
	public void employeesAndManagersJoinAndLeaveTheOrg() {
		String id = org("0"), other = org("0"), userId = user(other, "", "actived");
		orgMgrService.addEmployee2Org(id, userId);
		assertEquals(id, partyEmployeeRepository.get(userId).getGroupId());
		// Removing the user from an org it does not belong to leaves groupId unchanged. Only
		// removal from its own org clears it to "".
		orgMgrService.removeEmployee4Org(other, userId);
		assertEquals(id, partyEmployeeRepository.get(userId).getGroupId());
		orgMgrService.removeEmployee4Org(id, userId);
		assertEquals("", partyEmployeeRepository.get(userId).getGroupId());
		assertRefused(() -> orgMgrService.addEmployee2Org(id, "missing"), "员工数据不存在");

		orgMgrService.addManager4Org(id, userId);
		// Adding the same manager twice still stores one relation.
		orgMgrService.addManager4Org(id, userId);
		assertEquals(1, partyRelRepository.findByMainPidOrSubPid(id, null).size());
		orgMgrService.removeManager4Org(id, userId);
		assertTrue(partyRelRepository.findByMainPidOrSubPid(id, null).isEmpty());
	}

	@Test
	public void positionsAreBoundOnceAndReleased() {
		String id = org("0"), posId = position("0", null);
		orgMgrService.addPosition2Org(id, posId);
		assertEquals(id, partyPositionRepository.get(posId).getOrgID());
		// A position already bound to an org cannot be bound to another. The message quotes the
		// name "n" followed by the position id.
		assertRefused(() -> orgMgrService.addPosition2Org(org("0"), posId), "岗位【n" + posId + "】已属于其他组织");
		orgMgrService.removePosition4Org(posId);
		assertEquals("", partyPositionRepository.get(posId).getOrgID());
	}

	@Test
	public void emptyParametersAndMissingOrgsAreRefused() {
		// An empty org id and an unknown org id are each refused with their own message.
		assertRefused(() -> orgMgrService.deleteOrg(""), "组织ID为空");
		assertRefused(() -> orgMgrService.addManager4Org("missing", "u"), "组织不存在");
	}
}
