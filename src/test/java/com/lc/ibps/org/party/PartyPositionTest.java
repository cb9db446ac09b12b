/*
 * Tests that the PartyPosition domain keeps each position's party entity row (path, depth, sn,
 * name, alias) in step as positions are created, updated, deleted, moved and reordered. It also
 * tests how role ids and org ids are added, merged and removed on a position. Results are read
 * back through the repositories after each domain call.
 */
package com.lc.ibps.org.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

public class PartyPositionTest extends PartyFixture {

	@Test
	public void createUpdateAndDeleteKeepTheEntityInStep() {
		// With a null parent, the parent's path is its id plus a dot; the child's path appends the
		// child id, so it has depth 2 and sn 1 as the first child.
		String parent = position(null, null), child = position(parent, null);
		PartyEntityPo entity = partyEntityRepository.get(child);
		assertEquals(parent + "." + child + ".", entity.getPath());
		assertEquals(Integer.valueOf(2), entity.getDepth());
		assertEquals(Long.valueOf(1), entity.getSn());
		assertEquals("position", entity.getPartyType());

		PartyPositionPo po = partyPositionRepository.get(child);
		po.setName("renamed");
		po.setPosAlias("q" + child);
		// The update is expected to copy the new name and alias into the entity row.
		partyPosition.update(po);
		entity = partyEntityRepository.get(child);
		assertEquals("renamed", entity.getName());
		assertEquals("q" + child, entity.getAlias());

		// A relation row exists for the pair, but delete still goes through, removing both the
		// position and the entity row, and afterwards parent passes canDelete.
		insert("PARTY_REL", uid(), parent, child, "mainPost");
		partyPosition.delete(child);
		assertNull(partyPositionRepository.get(child));
		assertNull(partyEntityRepository.get(child));
		assertEquals(0, partyPositionRepository.findByParentId(parent).size());
		partyPositionRepository.canDelete(parent);
	}

	@Test
	public void moveKeepsTheSubPathsOfAllDescendants() {
		String target = position("0", null), moved = position("0", null);
		String child = position(moved, null), grandchild = position(child, null);
		// Moving a subtree rewrites the path of every descendant under target, so the grandchild
		// ends at depth 4.
		partyPosition.move(target, partyPositionRepository.get(moved));
		assertEquals(target + "." + moved + "." + child + ".", partyEntityRepository.get(child).getPath());
		assertEquals(target + "." + moved + "." + child + "." + grandchild + ".", partyEntityRepository.get(grandchild).getPath());
		assertEquals(Integer.valueOf(4), partyEntityRepository.get(grandchild).getDepth());
		String bare = uid();
		// This position row is inserted directly, without an entity row, and move still gives it
		// the path "target.bare.".
		insert("PARTY_POSITION", bare, "p" + bare, null, null, null);
		partyPosition.move(target, partyPositionRepository.get(bare));
		assertEquals(target + "." + bare + ".", partyEntityRepository.get(bare).getPath());
	}

	@Test
	public void sortSaveAndMoveAscReorderSiblings() {
		String parent = position("0", null);
		String a = position(parent, null), b = position(parent, null), c = position(parent, null);
		// sortSave orders siblings as given; moveAsc swaps a sibling with the one before it, and
		// leaves the first sibling unchanged.
		partyPosition.sortSave(new String[] { c, a, b });
		assertEquals(Arrays.asList(c, a, b), ids(partyPositionRepository.findByParentId(parent)));
		partyPosition.moveAsc(b);
		assertEquals(Arrays.asList(c, b, a), ids(partyPositionRepository.findByParentId(parent)));
		partyPosition.moveAsc(c);
		assertEquals(Arrays.asList(c, b, a), ids(partyPositionRepository.findByParentId(parent)));
	}

	@Test
	public void addRoleIdsKeepsOnlyExistingRolesNotHeldByTheOrg() {
		String orgRole = role(), oldRole = role(), newRole = role();
		String orgId = org("0");
		orgMgrService.addRole2Org(orgId, orgRole);
		String id = position("0", orgId);
		PartyPositionPo po = new PartyPositionPo();
		po.setId(id);
		po.setRelRoles(oldRole + ",missing");
		// The first call keeps oldRole and drops "missing", which is no existing role.
		partyPosition.addRoleIds(po);
		po.setRelRoles(newRole + "," + orgRole + "," + oldRole);
		partyPosition.addRoleIds(po);
		// The merge drops orgRole, because the org already holds it, and keeps oldRole once, so
		// the result is newRole then oldRole.
		assertEquals(newRole + "," + oldRole, partyPositionRepository.get(id).getRelRoles());
		po.setRelRoles(newRole);
		partyPosition.modifyRoleIds(po);
		// modifyRoleIds removes the given role, which leaves oldRole.
		assertEquals(oldRole, partyPositionRepository.get(id).getRelRoles());
	}

	@Test
	public void orgIdIsSetClearedAndChecked() {
		String id = position("0", null), orgId = org("0");
		PartyPositionPo po = new PartyPositionPo();
		po.setId(id);
		po.setOrgID(orgId);
		partyPosition.addOrgId(po);
		assertEquals(orgId, partyPositionRepository.get(id).getOrgID());
		partyPosition.removeOrgId(po);
		// After removal the org id is an empty string, not null.
		assertEquals("", partyPositionRepository.get(id).getOrgID());
		partyPosition.addOrgInfo(orgId, new String[] { id });
		partyPosition.modifyOrgId(po);
		assertEquals("", partyPositionRepository.get(id).getOrgID());

		po.setId("missing");
		// An unknown position is refused, and removeOrgInfo is refused when any of its ids is
		// unknown.
		assertRefused(() -> partyPosition.modifyOrgId(po), "岗位数据不存在");
		assertRefused(() -> partyPosition.removeOrgInfo(new String[] { id, "missing" }), "岗位数据不存在");
	}
}
