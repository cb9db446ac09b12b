/*
 * Tests the resources repository's read queries against rows inserted directly into AUTH_RES,
 * ROLE_RES and APP_RES_FAVORITES through the fixture's insert helper. Every resource, system and
 * tenant type gets a fresh id from uid(), so system-scoped queries see only one test's rows, and
 * exact id lists can be asserted. The res helper keeps the path rule that a child's path is its
 * parent's path followed by its own id and a dot.
 */
package com.lc.ibps.org.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;

import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.party.PartyFixture;

/**
 * Auth resources have no write in this module: they are inserted as rows, paths ending with a dot.
 */
public class ResourcesRepositoryTest extends PartyFixture {

	@Resource
	private ResourcesRepository resourcesRepository;

	/** A resource with alias "r" + id and url "/u" + id, below parentPath ("" for a top one). */
	private String res(String systemId, String parentId, String parentPath, String type, int sn, String tenantType) {
		String id = uid();
		// The insert has no column list, so the values must follow the table's column order: id,
		// parent, path, system, name "n"+id, alias "r"+id, sn, type, url "/u"+id, three flags,
		// then tenant type. For example, parentPath "A." and id "B" store the path "A.B.".
		insert("AUTH_RES", id, parentId, parentPath + id + ".", systemId, "n" + id, "r" + id, sn, type, "/u" + id, "N", "Y", "N", tenantType);
		return id;
	}

	private String path(String id) {
		// This is the stored path of a top-level resource, because res with parentPath "" stores
		// the id plus a dot.
		return id + ".";
	}

	@Test
	public void treeUrlAndTenantLookups() {
		// a is top-level under "0" and is the only row with the tenant type; b and q below are its
		// children, and q is the only typed row, REQUEST, with the highest sn of 3.
		String sys = uid(), tenantType = uid(), a = res(sys, "0", "", null, 1, tenantType);
		String b = res(sys, a, path(a), null, 2, null), q = res(sys, a, path(a), "REQUEST", 3, null);
		ResourcesPo po = resourcesRepository.get(b);
		// While b keeps its own id, the alias and sn checks return 0 because the only matching row
		// is b itself; once the id is blanked, the same row counts as a clash and both return 1.
		assertEquals(Integer.valueOf(0), resourcesRepository.isAliasExists(po));
		assertEquals(Integer.valueOf(0), resourcesRepository.isSnExists(po));
		po.setId("");
		assertEquals(Integer.valueOf(1), resourcesRepository.isAliasExists(po));
		assertEquals(Integer.valueOf(1), resourcesRepository.isSnExists(po));
		assertEquals(b, resourcesRepository.getParentResourcesByParentId(b, "menu").getId());
		// An unknown id is expected to give a root placeholder with id "0" and the requested type
		// rather than null.
		ResourcesPo root = resourcesRepository.getParentResourcesByParentId(uid(), "menu");
		assertEquals(Arrays.asList("0", "menu"), Arrays.asList(root.getId(), root.getType()));

		// Children come back in sn order, so b (sn 2) is listed before q (sn 3).
		assertEquals(Arrays.asList(b, q), ids(resourcesRepository.getByParentIdAndSystemId(a, sys)));
		assertEquals(Arrays.asList(b, q), ids(resourcesRepository.findByParentIdAndSystemId(a, sys)));
		assertEquals(Arrays.asList(b, q), ids(resourcesRepository.findByParentId(a)));
		// A path prefix matches the resource and all of its descendants, and this result is
		// compared as a set; the longer prefix "a.b." matches only b.
		assertEquals(new HashSet<String>(Arrays.asList(a, b, q)), new HashSet<String>(ids(resourcesRepository.findByPath(path(a)))));
		assertEquals(Collections.singletonList(b), ids(resourcesRepository.findByPath(path(a) + path(b))));
		assertEquals(Collections.singletonList(q), ids(resourcesRepository.getMaxSnResources(sys, a)));
		// q is left out because it is the only row with a type.
		assertEquals(Arrays.asList(a, b), ids(resourcesRepository.findNullTypeBySystemId(sys)));
		assertEquals(b, resourcesRepository.getBySystemIdAlias(sys, "r" + b).getId());
		assertEquals(q, resourcesRepository.getByUrl("/u" + q).getId());
		// getByUrl gives null for an unknown url, while findByUrl returns a list.
		assertNull(resourcesRepository.getByUrl(uid()));
		assertEquals(Collections.singletonList(q), ids(resourcesRepository.findByUrl("/u" + q)));
		assertEquals(Arrays.asList(a, b, q), ids(resourcesRepository.findCheckedByTenant(sys)));
		assertEquals(Collections.singletonList(a), ids(resourcesRepository.findByTenantType(tenantType)));
	}

	@Test
	public void resourcesFollowTheUsersRolesAndFavorites() {
		// a, q and free are in sys and elsewhere is in another system; free will be in no role,
		// and loner will hold no role at all.
		String sys = uid(), other = uid(), a = res(sys, "0", "", null, 1, null), q = res(sys, "0", "", "REQUEST", 2, null);
		String free = res(sys, "0", "", null, 3, null), elsewhere = res(other, "0", "", null, 4, null);
		String user = user(null, null, null), loner = user(null, null, null), role = role(user);
		for (String id : new String[] { a, q, elsewhere }) {
			insert("ROLE_RES", uid(), role, id, sys);
		}
		insert("APP_RES_FAVORITES", uid(), a, user);

		// With the flag false, only role-granted rows in sys are returned: elsewhere is excluded
		// by its system and free because no role grants it.
		assertEquals(Arrays.asList(a, q), ids(resourcesRepository.getByUserIdSystemId(user, false, sys)));
		// With the flag true, loner gets every resource of sys even though loner holds no role;
		// with false, loner gets nothing.
		assertEquals(Arrays.asList(a, q, free), ids(resourcesRepository.getByUserIdSystemId(loner, true, sys, "login")));
		assertTrue(resourcesRepository.getByUserIdSystemId(loner, false, sys).isEmpty());
		// findByUserId has no system argument, so elsewhere is included.
		assertEquals(Arrays.asList(a, q, elsewhere), ids(resourcesRepository.findByUserId(user, false)));
		assertTrue(ids(resourcesRepository.findByUserId(loner, true)).containsAll(Arrays.asList(a, q, free, elsewhere)));
		assertTrue(resourcesRepository.findByUserId(loner, false).isEmpty());
		assertEquals(new HashSet<String>(Arrays.asList(a, q, elsewhere)), resourcesRepository.findIDSetByUserId(user, false));
		assertEquals(new HashSet<String>(Arrays.asList("/u" + a, "/u" + q, "/u" + elsewhere)), resourcesRepository.findUrlSetByUserId(user, false));

		List<ResourcesPo> checked = resourcesRepository.findCheckedByUserId(user, false);
		// q, the REQUEST row, is left out; only a, which user has as a favorite, is marked "true",
		// and elsewhere is marked null.
		assertEquals(Arrays.asList(a, elsewhere), ids(checked));
		assertEquals(Arrays.asList("true", null), Arrays.asList(checked.get(0).getChecked(), checked.get(1).getChecked()));
		assertEquals(Collections.singletonList(a), ids(resourcesRepository.findCheckedByUserId(user, false, sys)));
		// With the flag true and sys, free joins a, but q is still excluded.
		assertEquals(Arrays.asList(a, free), ids(resourcesRepository.findCheckedByUserId(user, true, sys)));
		assertTrue(ids(resourcesRepository.findCheckedByUserId(user, true)).containsAll(Arrays.asList(a, free, elsewhere)));
		assertTrue(resourcesRepository.findCheckedByUserId(loner, false).isEmpty());

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addParamsFilter("favoritesUserId", user);
		filter.addParamsFilter("isSuper", false);
		assertEquals(Collections.singletonList(a), ids(resourcesRepository.queryByFavorites(filter)));
		// The second value under the same key is expected to take effect: loner has no favorites,
		// so the result is empty.
		filter.addParamsFilter("favoritesUserId", loner);
		assertTrue(resourcesRepository.queryByFavorites(filter).isEmpty());
	}

	@Test
	public void xmlOfRequestUrls() throws Exception {
		// a has the child b, and c is a separate top-level resource, so c tests that the alias
		// filter excludes rows outside a's subtree.
		String sys = uid(), a = res(sys, "0", "", null, 1, null), b = res(sys, a, path(a), null, 1, null), c = res(sys, "0", "", null, 2, null);
		String all = resourcesRepository.loadXml(sys, null);
		assertTrue(all.contains("/u" + a) && all.contains("/u" + b) && all.contains("/u" + c));
		String below = resourcesRepository.loadXml(sys, "r" + a);
		assertTrue(below.contains("url=\"/u" + b + "\"") && !below.contains("/u" + c));
		// A blank system id, and a system with no rows, both give an empty string rather than an
		// empty document.
		assertEquals("", resourcesRepository.loadXml("", null));
		assertEquals("", resourcesRepository.loadXml(uid(), null));
	}
}
