/*
 * MyBatis query DAO for type records. Each method packs its arguments into a parameter map with
 * the b().a(...).p() builder and runs the mapped statement of the same name under the TypePo
 * namespace.
 */
package com.lc.ibps.common.cat.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class TypeQueryDaoImpl extends MyBatisQueryDaoImpl<String, TypePo> implements TypeQueryDao {
    
	@Override
    public String getNamespace() {
        // Statement ids are resolved under the fully qualified TypePo class name, so mapper
        // statements must use that namespace.
        return TypePo.class.getName();
    }

	@Override
	public int isKeyExist(String id, String typeKey, String categoryKey) {
		Map<String, Object> params = b().a("id", id).a("typeKey", typeKey).a("categoryKey", categoryKey).p();
        // Returns the raw row count of matching records, not a boolean.
        return countByKey("isKeyExist", params);
	}

	@Override
	public List<TypePo> getOwnerByParentIdAndUserId(String id, String currentUserId) {
		return this.findByKey("getOwnerByParentIdAndUserId", b().a("parentId", id)
				.a("userId", currentUserId).p());
	}

	@Override
	public List<TypePo> findByCategoryKey(String categoryKey) {
		return findByKey("findByCategoryKey", b().a("categoryKey", categoryKey).p());
	}

	@Override
	public List<TypePo> findByCategoryKey(String categoryKey, String ownerId) {
		// Shares the findByCategoryKey statement with the one-argument overload and only adds
		// ownerId to the map. The mapped statement decides how an absent ownerId is handled.
		return findByKey("findByCategoryKey", b().a("categoryKey", categoryKey).a("ownerId", ownerId).p());
	}

	@Override
	public List<TypePo> findByCategoryKeyPid(String categoryKey,
			String pid) {
		return findByKey("findByCategoryKeyPid", b().a("categoryKey", categoryKey).a("pid", pid).p());
	}

	@Override
	public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
		return getByKey("getByCategoryKeyAndTypeKey", b().a("categoryKey", categoryKey).a("typeKey", typeKey).p());
	}

	@Override
	public List<TypePo> getByPath(String path) {
		// The path is passed as a bare string rather than a map, unlike the other lookups here.
		return this.findByKey("getByPath", path);
	}
		
}
