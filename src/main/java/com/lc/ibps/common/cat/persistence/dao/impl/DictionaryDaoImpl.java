/*
 * MyBatis-backed write and query DAO for dictionary entries, namespaced by the entity class name,
 * adding a key count and a full listing.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.DictionaryDao;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class DictionaryDaoImpl extends MyBatisDaoImpl<String, DictionaryPo> implements DictionaryDao, DictionaryQueryDao {

	@Override
	public String getNamespace() {
		return DictionaryPo.class.getName();
	}

	@Override
	public int isKeyExist(String id, String typeId, String key) {
		// Returns a count, not a flag: zero means that no other entry of the type uses the key.
		return countByKey("isKeyExist", b().a("id", id).a("typeId", typeId).a("key", key).p());
	}

	@Override
	public List<DictionaryPo> findAllDict() {
		return findByKey("findAllDict");
	}
}
