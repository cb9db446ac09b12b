/*
 * Tests the party user repository's lookups and its user-picker queries by org, position, role,
 * group and combined range sections. The seed method builds a fresh two-level org tree, a
 * two-level position tree and three users before each test. A deleted user shares org1 and pos1
 * with an active one, so each query shows whether it leaves out the deleted status. Sets are
 * compared where a query's order is not asserted.
 */
package com.lc.ibps.org.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.junit.Before;
import org.junit.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

public class PartyUserRepositoryTest extends PartyFixture {

	@Resource
	private PartyUserRepository partyUserRepository;
	@Resource
	private IPartyUserService partyUserService;

	/**
	 * These are refilled with fresh ids by seed before each test.
	 */
	private String org1, org2, pos1, pos2, inOrg1, inOrg2, deleted;

	/** Orgs org1 > org2 and positions pos1 > pos2; a user in each, and a deleted user on pos1. */
	@Before
	public void seed() {
		org1 = org("0");
		org2 = org(org1);
		pos1 = position("0", null);
		pos2 = position(pos1, null);
		inOrg1 = user(org1, pos1, "actived");
		inOrg2 = user(org2, pos2, "actived");
		// deleted shares org1 and pos1 with inOrg1, so queries that drop deleted users can be told
		// apart.
		deleted = user(org1, pos1, "deleted");
	}

	private static Set<String> set(List<PartyUserPo> users) {
		return new HashSet<String>(ids(users));
	}

	private static Set<String> set(String... ids) {
		return new HashSet<String>(Arrays.asList(ids));
	}

	private static JSONObject section(JSONObject filter, String name, String descVal, String partyId) {
		JSONObject section = new JSONObject();
		section.put("descVal", descVal);
		// A "sub:" prefix turns on includeSub and is stripped from partyId, but scriptContent
		// keeps the raw value; for example, "sub:X" gives includeSub true and partyId "X". The
		// filter is returned so that calls can nest, adding several sections.
		section.put("includeSub", partyId.startsWith("sub:"));
		section.put("partyId", partyId.replace("sub:", ""));
		section.put("scriptContent", "return '[{\"id\":\"" + partyId + "\"}]'");
		filter.put(name, section);
		return filter;
	}

	@Test
	public void getFillsNamesFromTheEmployeeAndTheServiceGivesTheAccount() {
		PartyUserPo po = partyUserRepository.get(inOrg1);
		// Both the full name and the name come from the employee row ("n"+id), and wcAccount comes
		// from its "w"+id column.
		assertEquals("n" + inOrg1, po.getFullname());
		assertEquals("n" + inOrg1, po.getName());
		assertEquals("w" + inOrg1, po.getWcAccount());
		assertEquals(inOrg1, partyUserRepository.getByAccount("a" + inOrg1).getId());
		assertNull(partyUserRepository.getByAccount(uid()));
		// The account "a"+id is read through the service, and an unknown id gives null.
		assertEquals("a" + inOrg1, partyUserService.getById(inOrg1).getAccount());
		assertNull(partyUserService.getById(uid()));
		assertEquals(Arrays.asList(inOrg2), ids(partyUserRepository.findDialogUserByParam(
				Collections.<String, Object> singletonMap("account", inOrg2), null)));
	}

	@Test
	public void dialogByOrgWithAndWithoutSubOrgs() {
		// With sub-orgs included, org2's user appears; this query keeps deleted users, and a comma
		// list of both orgs without sub-orgs gives the same set.
		assertEquals(set(inOrg1, inOrg2, deleted), set(partyUserRepository.queryDialogUserByParam2(new DefaultQueryFilter(), org1, true)));
		assertEquals(set(inOrg1, deleted), set(partyUserRepository.queryDialogUserByParam2(new DefaultQueryFilter(), org1, false)));
		assertEquals(set(inOrg1, inOrg2, deleted), set(partyUserRepository.queryDialogUserByParam2(new DefaultQueryFilter(), org1 + "," + org2, false)));
		// An unknown org is refused with a message containing "entity".
		assertRefused(() -> partyUserRepository.queryDialogUserByParam2(new DefaultQueryFilter(), uid(), true), "entity");

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("GROUP_ID_", org2, org2, QueryOP.EQUAL);
		assertEquals(Arrays.asList(inOrg2), ids(partyUserRepository.queryDialogUserByParam4Group(filter)));
	}

	@Test
	public void dialogByPositionLeavesDeletedUsersOut() {
		// The find variant drops deleted users, while the query variant below keeps them.
		assertEquals(set(inOrg1), set(partyUserRepository.findDialogUserByParam4Post(new DefaultQueryFilter(), pos1, false)));
		// gone is added on pos2, so the sub-position result shows that inOrg2 comes in and gone
		// stays out.
		String gone = user(org2, pos2, "deleted");
		assertEquals(set(inOrg1, inOrg2), set(partyUserRepository.findDialogUserByParam4Post(new DefaultQueryFilter(), pos1, true)));
		assertEquals(set(inOrg1, inOrg2, deleted, gone), set(partyUserRepository.queryDialogUserByParam4Post(new DefaultQueryFilter(), pos1, true)));
		assertEquals(set(inOrg1, deleted), set(partyUserRepository.queryDialogUserByParam4Post(new DefaultQueryFilter(), pos1, false)));
	}

	@Test
	public void dialogByRole() {
		String role1 = role(inOrg1), role2 = role(inOrg2, deleted);
		// Unlike the position lookup, the role lookup keeps deleted.
		assertEquals(set(inOrg2, deleted), set(partyUserRepository.findDialogUserByParam4Role(new DefaultQueryFilter(), role2, false)));
		// A comma list of roles gives the union of their holders.
		assertEquals(set(inOrg1, inOrg2, deleted), set(partyUserRepository.queryDialogUserByParam4Role(new DefaultQueryFilter(), role1 + "," + role2)));
	}

	@Test
	public void rangeSectionsAreJoined() {
		String group = uid();
		// The group exists only as this membership row, with inOrg2 as its one member.
		insert("PARTY_USER_GROUP", uid(), group, inOrg2);
		String role = role(inOrg1, inOrg2);
		// With descVal "3", the sub-prefixed org section reaches org2's user, and the plain one
		// gives only org1's users.
		assertEquals(set(inOrg1, inOrg2, deleted), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "org", "3", "sub:" + org1), USER_ID)));
		assertEquals(set(inOrg1, deleted), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "org", "3", org1), USER_ID)));
		assertEquals(set(inOrg1, inOrg2, deleted), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "position", "3", "sub:" + pos1), USER_ID)));
		// With descVal "script", the result comes from scriptContent, which names pos2, so only
		// inOrg2 is returned.
		assertEquals(set(inOrg2), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "position", "script", pos2), USER_ID)));
		// Two sections are intersected: the role holds inOrg1 and inOrg2, org1 holds inOrg1 and
		// deleted, so only inOrg1 is left.
		assertEquals(set(inOrg1), set(partyUserRepository.findRangeAllUser(
				section(section(new JSONObject(), "role", "3", role), "org", "3", org1), USER_ID)));
		assertEquals(set(inOrg2), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "group", "3", group), USER_ID)));
		// With descVal "1", the test expects only the user passed as the second argument, although
		// inOrg1 is not in the group, and an empty set for an unknown id.
		assertEquals(set(inOrg1), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "group", "1", group), inOrg1)));
		assertEquals(set(), set(partyUserRepository.findRangeAllUser(section(new JSONObject(), "group", "1", group), uid())));
	}
}
