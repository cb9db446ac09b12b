/*
 * Spring repository for party entities, which organizations and positions both build on. Besides
 * the AbstractRepository plumbing, it reads the largest sort number, rejects a reused alias by
 * throwing OrgException, and builds lists of tree nodes either from a parent's path or from its
 * direct children.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {

	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;

	@Override
	protected Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	public PartyEntity newInstance() {
		return newInstance(new PartyEntityPo());
	}

	@Override
	public PartyEntity newInstance(PartyEntityPo po) {
		PartyEntity partyEntity = new PartyEntity();
		partyEntity.setData(po);
		return partyEntity;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getQueryDao() {
		return partyEntityQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public long getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId) {
		// Reads the sn from the single row that the statement returns for the given type, depth
		// and parent.
		return partyEntityQueryDao.getByKey("getMaxSNByPartyTypeAndDepth", b().a("partyType", partyType).a("depth", depth).a("parentId", parentId).p()).getSn();
	}

	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		return findByKey("findByPathPartyType", "findIdsByPathPartyType", b().a("path", path).a("partyType", partyType).p());
	}

	@Override
	public void isAliasExist(String id, String alias, String partyType) {
		// Sends id, alias and partyType to the statement together; any row that comes back counts
		// as a clash.
		List<PartyEntityPo> list = findByKey("findByAlias", "findIdsByAlias", b().a("id", id).a("alias", alias).a("partyType", partyType).p());
		if (BeanUtils.isNotEmpty(list)) {
			// For the alias hr, the message reads 别名【hr】已存在.
			throw new OrgException("别名【" + alias + "】已存在");
		}
	}

	@Override
	public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType) {
		return findByKey("findByParentIdPartyType", "findIdsByParentIdPartyType", b().a("parentId", parentId).a("partyType", partyType).p());
	}

	@Override
	public List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType, String pid, boolean includeSub) {
		List<PartyEntityPo> list;
		// When includeSub is true, the parent is loaded only to get its path. An unknown pid gives
		// a null path rather than an exception.
		if (includeSub) {
			PartyEntityPo parent = get(pid);
			list = findByPathPartyType(parent == null ? null : parent.getPath(), partyType);
		} else {
			list = findByParentIdPartyType(pid, partyType);
		}
		List<PartyEntityTreePo> tree = new ArrayList<PartyEntityTreePo>();
		// Each row becomes a new PartyEntityTreePo filled by BeanUtils.copyNotNullProperties, and
		// query order is kept. An empty result gives an empty list, never null.
		for (PartyEntityPo po : list) {
			PartyEntityTreePo node = new PartyEntityTreePo();
			BeanUtils.copyNotNullProperties(node, po);
			tree.add(node);
		}
		return tree;
	}

	@Override
	public List<PartyEntityPo> findIdsByPath(List<String> paths, String partyType) {
		// Despite the method's name, it returns whole entities, using the findByPath statement
		// with the list of path patterns.
		return findByKey("findByPath", "findIdsByPath", b().a("paths", paths).a("partyType", partyType).p());
	}
}
