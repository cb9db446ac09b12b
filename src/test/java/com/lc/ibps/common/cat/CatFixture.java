/*
 * Test helpers that create category, type and dictionary records by saving POs through the
 * injected domain beans. Types and dictionary entries get unique keys from uid(), so tests do not
 * collide on keys.
 */
package com.lc.ibps.common.cat;

import com.lc.ibps.BaseTest;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.CategoryRepository;

import javax.annotation.Resource;

/**
 * Seeds categories, types and dictionary entries through the domains.
 */
public abstract class CatFixture extends BaseTest {

	@Resource
	protected Category category;
	@Resource
	protected Type type;
	@Resource
	protected Dictionary dictionary;
	@Resource
	protected CategoryRepository categoryRepository;

	protected CategoryPo category(String key, int flag) {
		// An existing category with this key is reused, and the flag argument is then ignored. For
		// example, category("a", 1) followed by category("a", 2) returns a category whose flag is
		// still 1.
		CategoryPo po = categoryRepository.getByCateKey(key);
		if (po == null) {
			po = new CategoryPo();
			po.setCategoryKey(key);
			po.setName("cat " + key);
			po.setType("1");
			po.setFlag(flag);
			category.save(po);
		}
		return po;
	}

	protected TypePo type(String categoryKey, String parentId, String struType, String ownerId, int sn) {
		TypePo po = new TypePo();
		po.setCategoryKey(categoryKey);
		// A fresh key is made on each call, so repeated calls with the same arguments do not reuse
		// a type key.
		po.setTypeKey("t" + uid());
		po.setName("type " + sn);
		po.setParentId(parentId);
		po.setStruType(struType);
		po.setOwnerId(ownerId);
		po.setSn(sn);
		type.save(po);
		return po;
	}

	protected DictionaryPo dict(String typeId, String parentId, String name, int sn) {
		DictionaryPo po = new DictionaryPo();
		po.setTypeId(typeId);
		po.setParentId(parentId);
		// Unique key per entry, built the same way as the type keys.
		po.setKey("k" + uid());
		po.setName(name);
		po.setSn(sn);
		dictionary.save(po);
		return po;
	}
}
