/*
 * Exercises the dictionary repository on a small tree that is seeded before each test. It holds
 * one tree-structured type with A, A1 under A, and B, plus one flat type with X. Results are
 * reduced to id lists by the ids helper, so each lookup is checked for the order it returns as
 * well as for membership. The tests cover reads by type id and by key, paging across types, parent
 * and full-name navigation, and XML export.
 */
package com.lc.ibps.common.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;

public class DictionaryRepositoryTest extends CatFixture {

	@Resource
	private DictionaryRepository dictionaryRepository;

	private CategoryPo dic;
	/** tree type: a (a1 below it), b */
	private TypePo tree;
	/** flat type below the tree type: x */
	private TypePo flat;
	private DictionaryPo a, a1, b, x;

	@Before
	public void seed() {
		dic = category(CategoryConstants.CAT_DIC.key(), 0);
		tree = type(dic.getCategoryKey(), dic.getId(), "1", "0", 1);
		// The flat type's parent is the tree type, not the category, which is why loadXml nests
		// its element inside the tree type's element.
		flat = type(dic.getCategoryKey(), tree.getId(), "0", "0", 2);
		// Top-level entries take the type id as their parent, and A1 takes A's id. The last
		// argument is the sn.
		a = dict(tree.getId(), tree.getId(), "A", 1);
		a1 = dict(tree.getId(), a.getId(), "A1", 2);
		b = dict(tree.getId(), tree.getId(), "B", 3);
		x = dict(flat.getId(), flat.getId(), "X", 4);
	}

	/**
	 * Keeps the list's order, so assertions compare order as well as content. It reads the size
	 * first, so a null list throws.
	 */
	private static List<String> ids(List<? extends DictionaryPo> list) {
		String[] ids = new String[list.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = list.get(i).getId();
		}
		return Arrays.asList(ids);
	}

	@Test
	public void getByTypeIdWithAndWithoutRoot() {
		// Without the flag, the result starts with an entry standing for the type itself: its id,
		// and, as the line after next shows, its type key. The entries then follow depth-first: A,
		// A1, B. Passing false drops that first entry. An unknown type id gives null rather than
		// an empty list.
		assertEquals(Arrays.asList(tree.getId(), a.getId(), a1.getId(), b.getId()), ids(dictionaryRepository.getByTypeId(tree.getId())));
		assertEquals(Arrays.asList(a.getId(), a1.getId(), b.getId()), ids(dictionaryRepository.getByTypeId(tree.getId(), false)));
		assertEquals(tree.getTypeKey(), dictionaryRepository.getByTypeId(tree.getId(), true).get(0).getKey());
		assertNull(dictionaryRepository.getByTypeId("none"));
	}

	@Test
	public void queryStruTypeFlatAndTreeWithAPage() {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		// With the tree type id as the second argument, the page of size 2 comes back as a single
		// top-level row, A, with A1 among its children. The total of 3 counts A, A1 and B, so it
		// is taken before the rows are nested.
		filter.addFilterWithRealValue("TYPE_ID_", flat.getId(), flat.getId(), QueryOP.EQUAL);
		filter.addFilterWithRealValue("TYPE_ID_", tree.getId(), tree.getId(), QueryOP.EQUAL);
		filter.setPage(new Page(1, 2));
		PageList<DictionaryVo> page = (PageList<DictionaryVo>) dictionaryRepository.queryStruType(filter, tree.getId());
		assertEquals(Arrays.asList(a.getId()), ids(page));
		assertEquals(a1.getId(), page.get(0).getChildren().get(0).getId());
		assertEquals(3, page.getPageResult().getTotalCount());

		filter = new DefaultQueryFilter();
		// IN takes the ids as one comma-joined string. Page 2 of size 2 holds B then X, and an
		// unknown struct type id gives null.
		filter.addFilterWithRealValue("TYPE_ID_", tree.getId() + "," + flat.getId(), null, QueryOP.IN);
		filter.setPage(new Page(2, 2));
		assertEquals(Arrays.asList(b.getId(), x.getId()), ids(dictionaryRepository.queryStruType(filter, flat.getId())));
		assertNull(dictionaryRepository.queryStruType(filter, "none"));
	}

	@Test
	public void lookUpsByKey() {
		// Key lookups are scoped to the type, so X's key under the tree type gives null.
		// getDictionaryByKey and findAllDict see the tree type's entries but not the flat type's.
		assertEquals(a, dictionaryRepository.getByTypeKey(tree.getTypeKey(), a.getKey()));
		assertNull(dictionaryRepository.getByTypeKey(tree.getTypeKey(), x.getKey()));
		assertEquals(Arrays.asList(a.getId(), a1.getId(), b.getId()), ids(dictionaryRepository.findByTypeKey(tree.getTypeKey())));
		assertNull(dictionaryRepository.findByTypeKey("none"));
		assertEquals(a1, dictionaryRepository.getDictionaryByKey(a1.getKey()));
		assertNull(dictionaryRepository.getDictionaryByKey(x.getKey()));
		List<DictionaryPo> all = dictionaryRepository.findAllDict();
		assertTrue(all.contains(b) && !all.contains(x));
		assertEquals(b, dictionaryRepository.getByTypeIdKey(tree.getId(), b.getKey()));
		// The first argument is the id to leave out. With null, A's key counts as taken; with A's
		// own id, A is excluded, so A re-saved unchanged is not a clash.
		assertTrue(dictionaryRepository.isKeyExist(null, tree.getId(), a.getKey()));
		assertFalse(dictionaryRepository.isKeyExist(a.getId(), tree.getId(), a.getKey()));
	}

	@Test
	public void navigation() {
		// The expected order is A, B, then A1, which differs from the depth-first order of
		// getByTypeId.
		assertEquals(Arrays.asList(a.getId(), b.getId(), a1.getId()), ids(dictionaryRepository.findChilds(tree.getId())));
		// Names are joined from the top-level entry down with the given separator, and the type's
		// own name is not part of them.
		assertEquals("A/A1", dictionaryRepository.getFullName(a1.getId(), "/"));
		// The parent id may be an entry or the type itself. An unknown id gives an empty string,
		// not null.
		assertEquals("A", dictionaryRepository.getParentName(a1.getParentId()));
		assertEquals(tree.getName(), dictionaryRepository.getParentName(a.getParentId()));
		assertEquals("", dictionaryRepository.getParentName("none"));
	}

	@Test
	public void loadXmlOfOneTypeAndOfEveryTypeUnderAParent() throws Exception {
		// With false, only this type is exported. Its element holds, in order, the nested flat
		// type's element with X, then A with A1 inside it, then B.
		String xml = dictionaryRepository.loadXml(tree.getId(), false);
		assertTrue(xml, xml.matches("(?s).*<typeDict name=\"" + tree.getName() + "\".*"
				+ "<typeDict name=\"" + flat.getName() + "\".*<dict key=\"" + x.getKey() + "\".*</typeDict>.*"
				+ "<dict key=\"" + a.getKey() + "\" name=\"A\" sn=\"1\">.*<dict key=\"" + a1.getKey() + "\".*</dict>.*"
				+ "<dict key=\"" + b.getKey() + "\".*"));
		// With true, the id is taken as a parent and every type beneath it is exported with its
		// typeKey. An unknown id gives an empty string.
		xml = dictionaryRepository.loadXml(dic.getId(), true);
		assertTrue(xml, xml.contains("typeKey=\"" + tree.getTypeKey() + "\"") && xml.contains("typeKey=\"" + flat.getTypeKey() + "\""));
		assertEquals("", dictionaryRepository.loadXml("none", true));
	}
}
