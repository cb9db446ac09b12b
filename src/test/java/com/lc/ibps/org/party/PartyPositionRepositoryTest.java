/*
 * Tests the position repository's queries by org, level, id list, parent, role and user, and its
 * delete checks, on positions made through the fixture. The id filter from byIds keeps
 * shared-table queries to each test's own rows. The delete checks are expected to throw messages
 * that name the blocking reason: child nodes, staff or relations.
 */
package com.lc.ibps.org.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

public class PartyPositionRepositoryTest extends PartyFixture {

	private DefaultQueryFilter byIds(String... ids) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		// An IN filter on ID_ limits a query to the given positions, so rows from other tests do
		// not count.
		filter.addFilterWithRealValue("ID_", Arrays.asList(ids), null, QueryOP.IN);
		return filter;
	}

	@Test
	public void orgLevelAndIdQueries() {
		// bound is tied to an org and free has none; the level is then set through the domain
		// update.
		String orgId = org("0"), bound = position("0", orgId), free = position("0", null), level = uid();
		PartyPositionPo po = partyPositionRepository.get(bound);
		po.setLevel(level);
		partyPosition.update(po);

		// roots are ordered by path, that is by id
		List<String> both = Arrays.asList(bound, free);
		// Sorting fixes the expected order of the two root positions.
		Collections.sort(both);
		DefaultQueryFilter filter = byIds(bound, free);
		// The orgId parameter narrows the id-filtered result to bound.
		filter.addParamsFilter("orgId", orgId);
		assertEquals(Arrays.asList(bound), ids(partyPositionRepository.queryWithLevelByOrgId(filter)));
		assertEquals(both, ids(partyPositionRepository.queryWithOrg(byIds(bound, free))));
		assertEquals(Arrays.asList(free), ids(partyPositionRepository.queryOrgIsNull(byIds(bound, free))));
		assertEquals(Arrays.asList(bound), ids(partyPositionRepository.findByOrgId(orgId)));
		assertEquals(Arrays.asList(bound), ids(partyPositionRepository.findByLevelIds(Arrays.asList(level))));

		// The second page with one row per page holds the second sorted id, and the total is 2.
		List<PartyPositionPo> page = partyPositionRepository.queryWithOrgByIds(both, new Page(2, 1));
		assertEquals(both.subList(1, 2), ids(page));
		assertEquals(2, ((PageList<PartyPositionPo>) page).getPageResult().getTotalCount());
		assertEquals(both, ids(partyPositionRepository.queryWithOrgByIds(both, "u",
				PartyRelType.MAIN_POST, PartyRelType.PRINCIPAL)));
	}

	@Test
	public void aliasAndChildLookups() {
		String parent = position("0", null), a = position(parent, null), b = position(parent, null);
		assertTrue(partyPositionRepository.isExistAlias("p" + a));
		// A position's own alias does not count as taken when its own id is passed.
		assertFalse(partyPositionRepository.isExistAlias(a, "p" + a));
		assertEquals(a, partyPositionRepository.getByAlias("p" + a).getId());
		assertTrue(ids(partyPositionRepository.findAll()).containsAll(Arrays.asList(parent, a, b)));
		assertEquals(Arrays.asList(a, b), ids(partyPositionRepository.findByParentId(parent)));
		// The second page with one row per page holds b, the second child.
		assertEquals(Arrays.asList(b), ids(partyPositionRepository.queryByParentId(parent, new Page(2, 1))));
	}

	@Test
	public void roleLookupsClimbAndUserLookupsFollowEmployeeAndMainPost() {
		String role = role(), parent = position("0", null), child = position(parent, null);
		PartyPositionPo po = new PartyPositionPo();
		po.setId(parent);
		po.setRelRoles(role);
		// Only parent is given the role, so lookups from child have to climb to it.
		partyPosition.addRoleIds(po);
		assertEquals(Arrays.asList(parent), ids(partyPositionRepository.findByRoleId(role)));
		assertEquals(parent, partyPositionRepository.getByRoleIdAndPositionId(role, child).getId());
		assertNull(partyPositionRepository.getByRoleIdAndPositionId(uid(), child));

		// The employee's positions column holds "parent,child", and the user lookup returns both
		// in that order.
		String userId = user(null, parent + "," + child, "actived");
		assertEquals(Arrays.asList(parent, child), ids(partyPositionRepository.findByUserId(userId)));
		// A user with no positions gives null rather than an empty list.
		assertNull(partyPositionRepository.findByUserId(user(null, "", "actived")));
		// A PARTY_REL row with the MAIN_POST key marks child as the user's main post.
		insert("PARTY_REL", uid(), child, userId, PartyRelType.MAIN_POST.key());
		assertEquals(child, partyPositionRepository.findMainPostByUserId(userId).getId());
	}

	@Test
	public void canDeleteChecksChildrenEmployeesAndRelations() {
		String parent = position("0", null);
		position(parent, null);
		// A position with a child is refused.
		assertRefused(() -> partyPositionRepository.canDelete(parent), "子节点");
		String staffed = position("0", null);
		user(null, staffed, "actived");
		// A position named in an employee's positions is refused.
		assertRefused(() -> partyPositionRepository.canDelete(staffed), "人员");
		String related = position("0", null);
		insert("PARTY_REL", uid(), related, uid(), PartyRelType.MAIN_POST.key());
		// A position with a PARTY_REL row is refused.
		assertRefused(() -> partyPositionRepository.canDelete(related), "关系");
		// A position with no children, staff or relations passes, and so does the unknown
		// "missing" id.
		partyPositionRepository.canDelete(position("0", null), "missing");
	}
}
