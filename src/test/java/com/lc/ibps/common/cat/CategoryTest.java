/*
 * Checks that a category's key stays unique when it is saved. Also checks that deleting categories
 * by id removes each category together with its types and dictionary entries, while it passes over
 * flagged categories and ids that match no row. Each test seeds rows with the fixture's helpers
 * and reads them back through the injected repositories.
 */
package com.lc.ibps.common.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import javax.annotation.Resource;

public class CategoryTest extends CatFixture {

	@Resource
	private TypeRepository typeRepository;
	@Resource
	private DictionaryRepository dictionaryRepository;

	@Test
	public void saveRefusesAKeyHeldByAnotherCategory() {
		String key = uid();
		CategoryPo saved = category(key, CategoryPo.FLAG_Y);
		assertNotNull(saved.getId());
		saved.setName("renamed");
		// Saving the row again under its own key is an update, not a clash, and the read-back by
		// key shows the new name.
		category.save(saved);
		assertEquals("renamed", categoryRepository.getByCateKey(key).getName());

		CategoryPo other = new CategoryPo();
		other.setCategoryKey(key);
		try {
			// A new category that reuses a taken key must throw a BaseException before an id is
			// assigned, which is why getId is still null afterwards.
			category.save(other);
			fail();
		} catch (BaseException e) {
			assertNull(other.getId());
		}
		try {
			// The domain object built by the repository must refuse the same key as well, so the
			// check does not depend on which bean does the save.
			categoryRepository.newInstance(other).save();
			fail();
		} catch (BaseException expected) {
		}
	}

	@Test
	public void delCascadeByIdsRemovesTypesAndEntriesAndSkipsFlaggedOrUnknown() {
		CategoryPo cat = category(uid(), 0);
		TypePo root = type(cat.getCategoryKey(), cat.getId(), "1", "0", 1);
		TypePo child = type(cat.getCategoryKey(), root.getId(), "1", "0", 2);
		DictionaryPo entry = dict(child.getId(), child.getId(), "d", 1);
		CategoryPo flagged = category(uid(), CategoryPo.FLAG_Y);

		// The array mixes an id with no row, a category created with FLAG_Y and the plain one. The
		// call must pass over the first two without throwing and remove the plain category, both
		// of its types and the entry under the child type.
		category.delCascadeByIds(new String[] { "unknown", flagged.getId(), cat.getId() });

		assertNull(categoryRepository.get(cat.getId()));
		assertNull(typeRepository.get(root.getId()));
		assertNull(typeRepository.get(child.getId()));
		assertNull(dictionaryRepository.get(entry.getId()));
		assertNotNull(categoryRepository.get(flagged.getId()));
	}
}
