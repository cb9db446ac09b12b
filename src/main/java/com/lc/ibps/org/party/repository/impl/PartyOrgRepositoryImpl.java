/*
 * Stores organizations through PartyOrgQueryDao and caches them under "ibps.party". Finders select
 * organizations by parent, role, user, account or level ids, mostly through paired list and id
 * statements. canDelete refuses removal while an organization still has child nodes, employees,
 * positions or relations. getByRoleIdAndOrgId walks up the entity tree until some ancestor matches
 * the role.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：组织 处理实现
 * </pre>
 */
@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository{
    @Resource
    private PartyOrgQueryDao partyOrgQueryDao;
    /**
     * The two lazy entity and relation fields use the concrete implementation classes, whereas the
     * other two use interfaces.
     */
    @Resource
	@Lazy
    private PartyEntityRepositoryImpl partyEntityRepository;
    @Resource
    @Lazy
	private PartyRelRepositoryImpl partyRelRepository;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	@Lazy
	private PartyPositionRepository partyPositionRepository;
	
	@Override
	protected Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	public PartyOrg newInstance() {
		PartyOrgPo partyOrgPo = new PartyOrgPo();
		PartyOrg partyOrg = new PartyOrg();
		partyOrg.setData(partyOrgPo);
		return partyOrg;
	}

	@Override
	public PartyOrg newInstance(PartyOrgPo po) {
		PartyOrg partyOrg = new PartyOrg();
		partyOrg.setData(po);
		return partyOrg;
	}

    @Override
    protected IQueryDao<String, PartyOrgPo> getQueryDao() {
        return partyOrgQueryDao;
    }

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

    @Override
    public List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter) {
        return queryByKey("queryWithLevel", "queryIdsWithLevel", queryFilter);
    }

    @Override
    public boolean isExistAlias(String orgId, String alias) {
        return partyOrgQueryDao.isExistAlias(orgId, alias);
    }
	@Override
	public boolean isExistAlias(String alias) {
		// Delegates with a null organization id.
		return partyOrgQueryDao.isExistAlias(null,alias);
	}

	@Override
	public PartyOrgPo getByAlias(String alias) {
		PartyOrgPo po = partyOrgQueryDao.getByKey("getIdByAlias", alias);
		return transferPo(po);
	}
	@Override
	public List<PartyOrgPo> findAll() {
		return partyOrgQueryDao.findAll();
	}

	@Override
	public List<PartyOrgPo> queryByParentId(String parentId, Page page) {
		 // The page passed in goes into the filter, so the paged query applies it together with
		 // the parentId parameter.
		 DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		 queryFilter.setPage(page);
		 queryFilter.addParamsFilter("parentId", parentId);
		return  queryByKey("queryByParentId","queryIdsByParentId", queryFilter);
	}

	@Override
	public List<PartyOrgPo> findByParentId(String parentId) {
		return findByKey("findByParentId","findIdsByParentId", b().a("parentId", parentId).p());
	}

	@Override
	public List<PartyOrgPo> findByRoleId(String roleId) {
		// The role id is sent wrapped in percent signs, e.g. "r1" becomes "%r1%".
		return findByKey("findByRoleId","findIdsByRoleId", b().a("roleId", "%"+roleId+"%").p());
	}

	@Override
	public List<PartyOrgPo> findByUserId(String userId) {
		return findByKey("findByUserId","findIdsByUserId", b().a("userId", userId).p());
	}

	@Override
	public List<PartyOrgPo> findByUserAccount(String account) {
		return findByKey("findByUserAccount","findIdsByUserAccount", b().a("account", account).p());
	}

	/**
	 * Each organization is checked in a fixed order (child nodes, employees, positions,
	 * relations), and the first failing check throws a message naming it. Ids that are not found
	 * are skipped.
	 */
	@Override
	public void canDelete(String[] aryIds) {
		for(String orgId:aryIds){
			PartyOrgPo po = get(orgId);
			if(BeanUtils.isEmpty(po)){
				continue;
			}
			//判断是否存在子节点是否可以删除
			List<PartyEntityPo> entityPo = partyEntityRepository.findByParentIdPartyType(orgId, PartyType.ORG.getValue());
			if(BeanUtils.isNotEmpty(entityPo)){
				throw new OrgException("组织【"+po.getName()+"】下存在子节点，请先删除子节点");
			}
			//判断组织下是否存在人员关联不能删除
			List<PartyEmployeePo> employees = partyEmployeeRepository.findByOrgId(orgId);
			if(BeanUtils.isNotEmpty(employees)){
				throw new OrgException("组织【"+po.getName()+"】下存在人员关联不能删除");
			}
			//判断组织下是否存在岗位关联不能删除
			List<PartyPositionPo> positions = partyPositionRepository.findByOrgId(orgId);
			if(BeanUtils.isNotEmpty(positions)){
				throw new OrgException("组织【"+po.getName()+"】下存在岗位关联不能删除");
			}
			//判断组织存不存在与其他关系
			List<PartyRelPo> rels =  partyRelRepository.findByMainPidOrSubPid(orgId,orgId);
			if(BeanUtils.isNotEmpty(rels)){
				throw new OrgException("组织【"+po.getName()+"】存在与其他参与者关系不能删除");
			}
		}
		
	}

	@Override
	public List<PartyOrgPo> findByLevelIds(List<String> levelIdArray) {
		// The whole list goes in as one parameter named levelIds.
		return findByKey("findByLevelIds", "findIdsByLevelIds",b().a("levelIds", levelIdArray).p());
	}

	@Override
	public PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId) {
		 // The role id gets the same percent-sign wrapping as in findByRoleId.
		 PartyOrgPo p = partyOrgQueryDao.getByKey("getIdsByRoleIdAndOrgId",b().a("roleId", "%"+roleId+"%").a("orgId", orgId).p());
		 if(BeanUtils.isEmpty(p)){//没有从子节点向父节点查询
			 // On a miss, the search moves to the parent entity. Example: org C under B under A,
			 // with the role matching only at A, goes C miss, B miss, A hit. The found record then
			 // passes through transferPo once per level as the calls return.
			 p = getDataByParentId(roleId,orgId);
		 }
		return transferPo(p);
	}
	/**
	 * Recursion ends when the entity lookup for the id comes back empty, and null is returned
	 * then.
	 */
	private PartyOrgPo getDataByParentId(String roleId, String orgId) {
		 PartyEntityPo  partyEntityPo  = partyEntityRepository.get(orgId);
		 if(BeanUtils.isNotEmpty(partyEntityPo)){
			 String parentId = partyEntityPo.getParentId();
			 return getByRoleIdAndOrgId(roleId,parentId);
		 }
		 return null;
	}
	
}
