/*
 * Tests the org repository's lookups by alias, level, parent, role and user against orgs created
 * through orgMgrService.createOrg. Users are placed in orgs through the fixture's employee rows,
 * which carry the org id.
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
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

public class PartyOrgRepositoryTest extends PartyFixture {

	@Test
	public void aliasLevelAndFilterLookups() {
		String id = uid(), level = uid();
		// The level is set in the JSON so that findByLevelIds can find this org; no parentId is
		// given.
		orgMgrService.createOrg("{\"id\":\"" + id + "\",\"name\":\"n" + id + "\",\"orgAlias\":\"o" + id + "\",\"level\":\"" + level + "\"}");
		assertTrue(partyOrgRepository.isExistAlias("o" + id));
		// The two-argument form leaves out the org with the given id, so an org's own alias does
		// not count as taken, while for any other id it does.
		assertFalse(partyOrgRepository.isExistAlias(id, "o" + id));
		assertTrue(partyOrgRepository.isExistAlias(uid(), "o" + id));
		assertEquals(id, partyOrgRepository.getByAlias("o" + id).getId());
		assertTrue(ids(partyOrgRepository.findAll()).contains(id));
		assertEquals(Arrays.asList(id), ids(partyOrgRepository.findByLevelIds(Arrays.asList(level))));
		assertTrue(partyOrgRepository.findByLevelIds(Collections.<String> emptyList()).isEmpty());

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("NAME_", "n" + id, "n" + id, QueryOP.EQUAL);
		assertEquals(Arrays.asList(id), ids(partyOrgRepository.queryWithLevel(filter)));
	}

	@Test
	public void childrenArePagedInSequenceOrder() {
		String parent = org("0"), a = org(parent), b = org(parent), c = org(parent);
		assertEquals(Arrays.asList(a, b, c), ids(partyOrgRepository.findByParentId(parent)));
		// The second page of two holds only c, the third child, while the total still counts all
		// three.
		List<PartyOrgPo> page = partyOrgRepository.queryByParentId(parent, new Page(2, 2));
		assertEquals(Arrays.asList(c), ids(page));
		assertEquals(3, ((PageList<PartyOrgPo>) page).getPageResult().getTotalCount());
	}

	@Test
	public void roleLookupsClimbToTheParentAndUserLookupsFollowTheEmployee() {
		String role = uid(), parent = org("0"), child = org(parent);
		// Roles are passed as a comma-separated list.
		orgMgrService.addRole2Org(parent, "x" + role + "," + role);
		assertEquals(Arrays.asList(parent), ids(partyOrgRepository.findByRoleId(role)));
		// child holds no role itself, so the lookup climbs to parent; an unknown role gives null.
		assertEquals(parent, partyOrgRepository.getByRoleIdAndOrgId(role, child).getId());
		assertNull(partyOrgRepository.getByRoleIdAndOrgId(uid(), child));

		// The employee row puts this user in child, which the user lookups read.
		String userId = user(child, "", "actived");
		assertEquals(Arrays.asList(child), ids(partyOrgRepository.findByUserId(userId)));
		assertEquals(Arrays.asList(child), ids(partyOrgRepository.findByUserAccount("a" + userId)));
	}
}
