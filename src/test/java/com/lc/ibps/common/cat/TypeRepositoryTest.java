/*
 * Tests the type repository and query DAO on a public root type and a private child type, both
 * created before each test the way the edit form does. dealTypeVo fills a fresh value object from
 * its parent, the test sets the key and name, initFromTypeVo turns it into an entity, and the
 * domain saves it. The tests then check the owner and path set on save, key uniqueness within a
 * category, tree and category lookups, filtering by the current user, and XML export.
 */
package com.lc.ibps.common.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;

import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.TypeRepository;

public class TypeRepositoryTest extends CatFixture {

	@Resource
	private TypeRepository typeRepository;
	@Resource
	private TypeQueryDao typeQueryDao;

	private CategoryPo cat;
	private TypePo root;
	private TypePo child;

	/** A public root type and a private child type, made as the edit form does. */
	@Before
	public void seed() {
		cat = category(uid(), 0);
		TypeVo rootVo = new TypeVo();
		// The root flag, with the category's id as parent, makes dealTypeVo copy the category key
		// and leave the type public, as the next two assertions show.
		rootVo.setIsRoot(true);
		rootVo.setParentId(cat.getId());
		typeRepository.dealTypeVo(rootVo);
		assertEquals(cat.getCategoryKey(), rootVo.getCategoryKey());
		assertFalse(rootVo.getIsPrivate());
		rootVo.setTypeKey("r" + uid());
		rootVo.setName("root");
		root = typeRepository.initFromTypeVo(rootVo);
		type.save(root);

		TypeVo childVo = new TypeVo();
		childVo.setParentId(root.getId());
		typeRepository.dealTypeVo(childVo);
		// Privacy is set after dealTypeVo because dealTypeVo sets the flag from the parent, and
		// the parent here is public.
		childVo.setIsPrivate(true);
		childVo.setTypeKey("c" + uid());
		childVo.setName("child");
		child = typeRepository.initFromTypeVo(childVo);
		type.save(child);
	}

	@Test
	public void savingThroughTheDomainSetsOwnerIdAndPath() {
		// A public type is owned by "0". A private one is owned by the current user, who is also
		// recorded as its creator.
		assertEquals("0", root.getOwnerId());
		assertEquals(USER_ID, child.getOwnerId());
		assertEquals(USER_ID, child.getCreateBy());
		// The path is the chain of ids from the category down to the type, each followed by a dot:
		// catId.rootId. for the root and catId.rootId.childId. for the child.
		assertEquals(cat.getId() + "." + root.getId() + ".", typeRepository.get(root.getId()).getPath());
		assertEquals(root.getPath() + child.getId() + ".", typeRepository.get(child.getId()).getPath());
		TypePo plain = new TypePo();
		plain.setParentId(root.getId());
		// A save through a domain object from newInstance builds the path as well. After plain is
		// moved under child and saved again, its path is rebuilt from the new parent rather than
		// kept.
		typeRepository.newInstance(plain).save();
		assertEquals(root.getPath() + plain.getId() + ".", typeRepository.get(plain.getId()).getPath());
		plain.setParentId(child.getId());
		typeRepository.newInstance(plain).save();
		assertEquals(root.getPath() + child.getId() + "." + plain.getId() + ".", typeRepository.get(plain.getId()).getPath());

		// a child of a private type starts private; an existing type is filled from its row
		TypeVo vo = new TypeVo();
		vo.setParentId(child.getId());
		// A new object under a private parent becomes private and takes the current user as its
		// owner.
		typeRepository.dealTypeVo(vo);
		assertTrue(vo.getIsPrivate());
		assertEquals(USER_ID, vo.getOwnerId());
		vo = new TypeVo();
		// With an id set, dealTypeVo loads the stored row instead, so the name and flags come from
		// the database.
		vo.setId(child.getId());
		typeRepository.dealTypeVo(vo);
		assertEquals("child", vo.getName());
		assertTrue(vo.getIsPrivate());
		assertFalse(vo.getIsDict());
	}

	@Test
	public void keyExistsOnlyForAnotherRowOfTheCategory() {
		// The arguments are the id to exclude, the type key and the category key. The root's key
		// counts as taken for a new row, but not when the root itself is checked, and not in
		// another category.
		assertTrue(typeRepository.isKeyExist(null, root.getTypeKey(), cat.getCategoryKey()));
		assertFalse(typeRepository.isKeyExist(root.getId(), root.getTypeKey(), cat.getCategoryKey()));
		assertFalse(typeRepository.isKeyExist(null, root.getTypeKey(), "other"));
		TypeVo vo = new TypeVo();
		vo.setTypeKey(child.getTypeKey());
		vo.setCategoryKey(cat.getCategoryKey());
		// With no id set, the child's key counts as taken.
		assertTrue(typeRepository.isKeyExistByVo(vo));
	}

	@Test
	public void lookUps() {
		// Only the root sits at the top level, with the child nested under it. A second call still
		// gives one child, so repeated calls do not pile children up.
		List<TreeType> tree = typeRepository.findTree(cat.getCategoryKey());
		assertEquals(1, tree.size());
		assertEquals(root.getId(), tree.get(0).getId());
		assertEquals(child.getId(), tree.get(0).getChildren().get(0).getId());
		assertEquals(1, typeRepository.findTree(cat.getCategoryKey()).get(0).getChildren().size());

		// The root for a category key carries the category's own id and parent "0". An unknown key
		// gives null.
		TypePo virtualRoot = typeRepository.getRootByCategoryKey(cat.getCategoryKey());
		assertEquals(cat.getId(), virtualRoot.getId());
		assertEquals("0", virtualRoot.getParentId());
		assertNull(typeRepository.getRootByCategoryKey("none"));

		// With a user id, the result also holds the private types that user owns: both types for
		// USER_ID, and only the public root for any other user.
		assertEquals(2, typeRepository.findByCategoryKey(cat.getCategoryKey()).size());
		assertEquals(2, typeRepository.findByCategoryKey(cat.getCategoryKey(), USER_ID).size());
		assertEquals(1, typeRepository.findByCategoryKey(cat.getCategoryKey(), "other").size());
		assertEquals(root, typeRepository.getByCategoryKeyAndTypeKey(cat.getCategoryKey(), root.getTypeKey()));
		assertNull(typeRepository.getByCategoryKeyAndTypeKey(cat.getCategoryKey(), "none"));
		// Both root and child are found from the root's path, so the path is matched as a prefix.
		// An empty path gives null.
		assertEquals(2, typeRepository.getByPath(root.getPath()).size());
		assertNull(typeRepository.getByPath(""));
		assertEquals(child, typeRepository.findByCategoryKeyPid(cat.getCategoryKey(), root.getId()).get(0));
		// The owner is taken from the current context, so after switching to another user the
		// private child is no longer returned.
		assertEquals(child, typeRepository.getOwnerByParentId(root.getId()).get(0));
		currentContext.setCurrentUserId("other");
		assertTrue(typeRepository.getOwnerByParentId(root.getId()).isEmpty());
	}

	@Test
	public void queryDao() {
		// The DAO gives the same answers as the repository lookups above, with the user passed in
		// explicitly.
		assertEquals(child, typeQueryDao.getOwnerByParentIdAndUserId(root.getId(), USER_ID).get(0));
		assertEquals(2, typeQueryDao.findByCategoryKey(cat.getCategoryKey()).size());
		assertEquals(1, typeQueryDao.findByCategoryKey(cat.getCategoryKey(), "other").size());
		assertEquals(child, typeQueryDao.findByCategoryKeyPid(cat.getCategoryKey(), root.getId()).get(0));
		assertEquals(2, typeQueryDao.getByPath(root.getPath()).size());
	}

	@Test
	public void exportXmlOfATypeAndOfACategory() throws Exception {
		// A type's export includes its descendants as type elements carrying name and key, and
		// ownerId for the private child.
		String xml = typeRepository.exportXml(root.getId());
		assertTrue(xml, xml.contains("<type name=\"root\" key=\"" + root.getTypeKey() + "\""));
		assertTrue(xml, xml.contains("<type name=\"child\" key=\"" + child.getTypeKey() + "\"") && xml.contains("ownerId=\"" + USER_ID + "\""));

		// Given a category id, the export is marked isCate="Y" and lists parents before children.
		// An unknown id gives an empty string.
		xml = typeRepository.exportXml(cat.getId());
		assertTrue(xml, xml.contains("isCate=\"Y\""));
		assertTrue(xml, xml.indexOf("name=\"root\"") < xml.indexOf("name=\"child\""));
		assertEquals("", typeRepository.exportXml("none"));
	}
}
