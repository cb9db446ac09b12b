/*
 * Tests application resources through the Appres domain, its repository and its query DAO. res
 * creates a resource under a system and a parent with a fresh alias and the given type and sn, and
 * path reads the stored path back. The tests cover how moving, reparenting, sorting and deleting
 * keep paths as dot-joined ids, XML export and import between systems, role and user menus,
 * favorites, and alias and sn checks.
 */
package com.lc.ibps.org.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;

import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.party.PartyFixture;

public class AppresTest extends PartyFixture {

	@Resource
	private Appres appres;
	@Resource
	private AppresRepository appresRepository;
	@Resource
	private AppresQueryDao appresQueryDao;

	/**
	 * The name equals the alias, which lets the import test find a resource's name in the XML by
	 * its alias.
	 */
	private String res(String systemId, String parentId, String type, int sn) {
		AppresPo po = new AppresPo();
		po.setSystemId(systemId);
		po.setParentId(parentId);
		po.setAlias("r" + uid());
		po.setName(po.getAlias());
		po.setType(type);
		po.setSn(sn);
		appres.create(po);
		return po.getId();
	}

	private String path(String id) {
		return appresRepository.get(id).getPath();
	}

	@Test
	public void upkeepKeepsPathsFromTheParent() {
		// Paths are ids joined by dots from the top with no trailing dot, so c's path is a.b.c.
		// Top-level resources take parent "0".
		String sys = uid(), a = res(sys, "0", null, 1), b = res(sys, a, null, 1), c = res(sys, b, null, 1), d = res(sys, "0", null, 2);
		assertEquals(a + "." + b + "." + c, path(c));
		// Moving b under d rebuilds the paths of b's descendants too, so c becomes d.b.c.
		appres.move(d, appresRepository.get(b));
		assertEquals(d + "." + b + "." + c, path(c));
		AppresPo po = appresRepository.get(c);
		// Changing the parent through update also recomputes the path, here to a.c.
		po.setParentId(a);
		appres.update(po);
		assertEquals(a + "." + c, path(c));

		// The listed siblings take the order given, so d now comes before a under the root.
		appres.saveSort(new String[] { d, a });
		assertEquals(Arrays.asList(d, a), ids(appresRepository.findBySystemIdAndParentId(sys, "0")));
		String e = res(sys, c, null, 1);
		// Deleting with false keeps the children, lifting them to the deleted item's parent and
		// fixing their paths. Deleting with true removes the whole subtree, so b goes along with
		// d.
		appres.deleteById(c, false);
		assertEquals(a, appresRepository.get(e).getParentId());
		assertEquals(a + "." + e, path(e));
		appres.deleteById(d, true);
		assertNull(appresRepository.get(b));
		// Returns the resource and everything below it, parent first.
		assertEquals(Arrays.asList(a, e), ids(appresRepository.findByPath(a)));
	}

	@Test
	public void xmlExportImportsIntoAnotherSystem() throws Exception {
		String sys = uid(), a = res(sys, "0", null, 1), b = res(sys, a, null, 1), c = res(sys, b, null, 1);
		res(sys, "0", null, 2);
		// With parent "0" the whole system is exported. With b, only b's subtree is exported,
		// without its ancestor a. An unknown parent gives an empty string.
		String xml = appresRepository.loadXml(sys, "0");
		String sub = appresRepository.loadXml(sys, b);
		assertTrue(sub.contains(appresRepository.get(c).getAlias()));
		assertTrue(!sub.contains(appresRepository.get(a).getAlias()));
		assertEquals("", appresRepository.loadXml(sys, uid()));

		String other = uid();
		appres.importRes(xml, other, "0", false);
		// Importing into a fresh system reproduces identical XML, so the export carries no
		// system-specific ids.
		assertEquals(xml, appresRepository.loadXml(other, "0"));
		String aliasA = appresRepository.get(a).getAlias();
		// A re-import with a changed name leaves the existing resource, matched by alias,
		// untouched unless the last argument is true, which overwrites it.
		appres.importRes(xml.replace("name=\"" + aliasA, "name=\"renamed"), other, "0", false);
		assertEquals(aliasA, appresRepository.findBySystemIdAlias(other, aliasA).getName());
		appres.importRes(xml.replace("name=\"" + aliasA, "name=\"renamed"), other, "0", true);
		assertEquals("renamed", appresRepository.findBySystemIdAlias(other, aliasA).getName());
		// Given the new system's id, all four imported resources are returned.
		assertEquals(4, appresRepository.findCheckedByTenant(other).size());
	}

	@Test
	public void roleResourceTrees() {
		String sys = uid(), a = res(sys, "0", null, 1), b = res(sys, a, null, 2), role = uid();
		// The role holds only a. The checked tree still lists b, marked "false", while
		// findRoleResTreeList returns only held resources.
		insert("ROLE_RES", uid(), role, a, sys);
		List<AppresPo> tree = appresRepository.findRoleResTreeChecked(role, sys);
		assertEquals(Arrays.asList(a, b), ids(tree));
		assertEquals(Arrays.asList("true", "false"), Arrays.asList(tree.get(0).getChecked(), tree.get(1).getChecked()));
		// Lists the children of the given parent with their checked mark: a under the root is
		// checked, and b under a is not.
		assertEquals("true", appresRepository.findRoleResDataChecked(role, sys, "0").get(0).getChecked());
		assertEquals("false", appresRepository.findRoleResDataChecked(role, sys, a).get(0).getChecked());
		assertEquals(Collections.singletonList(a), ids(appresRepository.findRoleResTreeList(role, sys)));
	}

	@Test
	public void userMenusFollowRolesAndFavorites() {
		// q has type REQUEST, free is held by no role, and loner has no role at all.
		String sys = uid(), a = res(sys, "0", null, 1), q = res(sys, "0", "REQUEST", 2), free = res(sys, "0", null, 3);
		String user = user(null, null, null), loner = user(null, null, null), role = role(user);
		insert("ROLE_RES", uid(), role, a, sys);
		insert("ROLE_RES", uid(), role, q, sys);
		insert("APP_RES_FAVORITES", uid(), a, user);

		// With false, only resources from the user's roles come back. With true, resources no role
		// holds, such as free, are added.
		assertEquals(Arrays.asList(a, q), ids(appresRepository.findByUserId(user, false)));
		assertTrue(appresRepository.findByUserId(loner, false).isEmpty());
		assertTrue(ids(appresRepository.findByUserId(user, true)).containsAll(Arrays.asList(a, q, free)));
		// The checked lists leave out REQUEST resources, so q is missing even with true, while
		// free appears once true is passed.
		List<AppresPo> checked = appresRepository.findCheckedByUserId(user, false);
		assertEquals(Collections.singletonList(a), ids(checked));
		assertEquals("true", checked.get(0).getChecked());
		assertTrue(appresRepository.findCheckedByUserId(loner, false).isEmpty());
		List<String> all = ids(appresRepository.findCheckedByUserId(user, true));
		assertTrue(all.contains(free) && !all.contains(q));

		// Favorites are queried through params, and for this user only a is found.
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addParamsFilter("favoritesUserId", user);
		filter.addParamsFilter("isSuper", false);
		assertEquals(Collections.singletonList(a), ids(appresRepository.queryByFavorites(filter)));
		// Adding the param again replaces the earlier user, as the empty result for loner shows.
		filter.addParamsFilter("favoritesUserId", loner);
		assertTrue(appresRepository.queryByFavorites(filter).isEmpty());
		assertEquals("Y", appresRepository.get(a).getIsCommon());
		assertEquals("N", appresRepository.get(free).getIsCommon());
	}

	@Test
	public void checksAndLookups() {
		String sys = uid(), a = res(sys, "0", null, 1), b = res(sys, a, null, 2), q = res(sys, a, "REQUEST", 3);
		AppresPo po = appresRepository.get(b);
		// Both checks count rows with the same alias or sn. b's own id excludes it, giving 0, and
		// once the id is cleared b itself counts, giving 1.
		assertEquals(Integer.valueOf(0), appresRepository.isAliasExists(po));
		assertEquals(Integer.valueOf(0), appresRepository.isSnExists(po));
		po.setId(null);
		assertEquals(Integer.valueOf(1), appresRepository.isAliasExists(po));
		assertEquals(Integer.valueOf(1), appresRepository.isSnExists(po));
		// Gives the child of a with the highest sn, which is q with 3.
		assertEquals(Collections.singletonList(q), ids(appresRepository.getMaxSnResources(sys, a)));
		// An existing id returns that resource. An unknown one returns a root entry with id "0"
		// that carries the given system id.
		assertEquals(b, appresRepository.getParentResourcesByParentId(sys, b).getId());
		AppresPo root = appresRepository.getParentResourcesByParentId(sys, uid());
		assertEquals(Arrays.asList("0", sys), Arrays.asList(root.getId(), root.getSystemId()));

		assertEquals(Arrays.asList(b, q), ids(appresRepository.findBySystemIdAndParentId(sys, a)));
		assertEquals(b, appresRepository.findBySystemIdAlias(sys, po.getAlias()).getId());
		// Only resources with no type are listed, so a and b appear but the REQUEST item q does
		// not.
		assertTrue(ids(appresRepository.findNullType()).containsAll(Arrays.asList(a, b)));
		assertTrue(!ids(appresRepository.findNullType()).contains(q));

		// The DAO lists the system's resources in the order a, b, q. findByPath on b, which has no
		// children, gives just b.
		assertEquals(Arrays.asList(a, b, q), ids(appresQueryDao.findBySystemId(sys)));
		assertEquals(Arrays.asList(b, q), ids(appresQueryDao.findBySystemIdAndParentId(sys, a)));
		assertEquals(b, appresQueryDao.findBySystemIdAlias(sys, po.getAlias()).getId());
		assertEquals(Arrays.asList(b, q), ids(appresQueryDao.findByParentId(a)));
		assertEquals(Collections.singletonList(b), ids(appresQueryDao.findByPath(b)));
		assertTrue(!ids(appresQueryDao.findNullType()).contains(q));
	}
}
