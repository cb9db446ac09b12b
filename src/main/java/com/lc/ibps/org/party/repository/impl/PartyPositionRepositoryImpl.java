/*
 * Serves position records for the organisation model. Most reads build a query filter and give the
 * inherited query helpers a pair of named statements: one for full rows, and one whose name marks
 * it as returning ids. Domain objects are made by wrapping a position record in a PartyPosition.
 * The deletion checks, the lookup of a user's positions and the role search that climbs the
 * position tree all consult the entity, employee and relation repositories. The role search and
 * its private helper call each other, so the climb goes on until a match is found or a parent
 * lookup comes back empty.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 〈岗位管理的dao实现〉
 */
@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {

    /**
     * DAO behind every named statement and the alias checks. It is also what getQueryDao hands to
     * the inherited helpers.
     */
    @Resource
    private PartyPositionQueryDao partyPositionQueryDao;
    @Resource
    @Lazy
    private PartyRelRepository partyRelRepository;
    @Resource
    @Lazy
    private PartyEmployeeRepository partyEmployeeRepository;
    @Lazy
    @Resource
    private PartyEntityRepository partyEntityRepository;

    @Override
    protected Class<PartyPositionPo> getPoClass() {
        return PartyPositionPo.class;
    }

    @Override
    public PartyPosition newInstance() {
        // A fresh empty record is attached, so the returned domain object always carries data.
        PartyPositionPo partyPositionPo = new PartyPositionPo();
        PartyPosition partyPosition = new PartyPosition();
        partyPosition.setData(partyPositionPo);
        return partyPosition;
    }

    @Override
    public PartyPosition newInstance(PartyPositionPo partyPositionPo) {
        PartyPosition partyPosition = new PartyPosition();
        partyPosition.setData(partyPositionPo);
        return partyPosition;
    }

    @Override
    protected IQueryDao<String, PartyPositionPo> getQueryDao() {
        return partyPositionQueryDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.party";
    }

    @Override
    public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter) {
        // Paging and conditions come entirely from the caller's filter.
        return this.queryByKey("queryWithLevelByOrgId", "queryIdsWithLevelByOrgId", queryFilter);
    }

    @Override
    public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page) {
        // The page may be null; it is set on the filter exactly as given.
        DefaultQueryFilter queryFilter = new DefaultQueryFilter();
        queryFilter.setPage(page);
        queryFilter.addParamsFilter("ids", ids);
        return this.findByKey("queryWithOrgByIds", "queryIdsWithOrgByIds", queryFilter);
    }

    @Override
    public List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter) {
        return this.queryByKey("queryWithOrg", "queryIdsWithOrg", queryFilter);
    }

    @Override
    public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType partyRelTypeMainPost, PartyRelType partyRelType, Page page) {
        DefaultQueryFilter queryFilter = new DefaultQueryFilter();
        queryFilter.setPage(page);
        queryFilter.addParamsFilter("ids", ids);
        queryFilter.addParamsFilter("subPid", subPid);
        // The two relation types are stored by their keys under "mainPost" and "principal" for the
        // statement to compare against.
        queryFilter.addParamsFilter("mainPost", partyRelTypeMainPost.key());
        queryFilter.addParamsFilter("principal", partyRelType.key());
        return this.queryByKey("queryWithOrgByIdsNew", "queryIdsWithOrgByIdsNew", queryFilter);
    }

    @Override
    public List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType partyRelTypeMainPost, PartyRelType partyRelType) {
        // Runs the same query with a null page.
        return this.queryWithOrgByIds(ids, subPid, partyRelTypeMainPost, partyRelType, null);
    }


    @Override
    public List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter) {
        return this.queryByKey("queryOrgIsNull", "queryIdsOrgIsNull", queryFilter);
    }

    @Override
    public boolean isExistAlias(String id, String alias) {
        return this.partyPositionQueryDao.isExistAlias(id, alias);
    }

    @Override
    public boolean isExistAlias(String alias) {
        // Passes a null id, so this is the two-argument DAO check with no id supplied.
        return this.partyPositionQueryDao.isExistAlias(null, alias);
    }

    @Override
    public PartyPositionPo getByAlias(String alias) {
        PartyPositionPo po = partyPositionQueryDao.getByKey("getIdByAlias", alias);
        return transferPo(po);
    }

    @Override
    public List<PartyPositionPo> findAll() {
        return this.partyPositionQueryDao.findAll();
    }

    @Override
    public List<PartyPositionPo> queryByParentId(String parentId, Page page) {
        DefaultQueryFilter queryFilter = new DefaultQueryFilter();
        queryFilter.setPage(page);
        queryFilter.addParamsFilter("parentId", parentId);
        return queryByKey("queryByParentId", "queryIdsByParentId", queryFilter);
    }


    @Override
    public List<PartyPositionPo> findByParentId(String parentId) {
        // Uses the same statement pair as queryByParentId, but builds the parameters without a
        // page and calls through findByKey.
        return this.findByKey("queryByParentId", "queryIdsByParentId", b().a("parentId", parentId).p());
    }

    @Override
    public List<PartyPositionPo> findByRoleId(String roleId) {
        // The role id is wrapped in percent signs, so "r1" becomes "%r1%" and the statement
        // receives a pattern rather than the bare id. getByRoleIdAndPositionId does the same.
        return this.findByKey("findByRoleId", "findIdsByRoleId", b().a("roleId", "%" + roleId + "%").p());
    }

    /**
     * Checks each id in order and stops at the first failure by throwing OrgException with the
     * position's name. Ids with no stored position are skipped silently, so an unknown id never
     * blocks deletion.
     */
    @Override
    public void canDelete(String... aryIds) {
        for (String posId : aryIds) {
            PartyPositionPo po = this.get(posId);
            if (!BeanUtils.isEmpty(po)) {
                // The order of the checks decides which message is raised: child entities of
                // position type first, then linked employees, then relations where the position is
                // on either side.
                List<PartyEntityPo> entityPo = partyEntityRepository.findByParentIdPartyType(posId, PartyType.POSITION.getValue());
                if (BeanUtils.isNotEmpty(entityPo)) {
                    throw new OrgException("岗位【" + po.getName() + "】下存在子节点，请先删除子节点");
                }
                List<PartyEmployeePo> employees = partyEmployeeRepository.findByPosId(posId);
                if (BeanUtils.isNotEmpty(employees)) {
                    throw new OrgException("岗位【" + po.getName() + "】下存在人员关联不能删除");
                }
                // The same id is given for both ends, so relations are found whether the position
                // is the main or the sub party.
                List<PartyRelPo> rels = this.partyRelRepository.findByMainPidOrSubPid(posId, posId);
                if (BeanUtils.isNotEmpty(rels)) {
                    throw new OrgException("岗位【" + po.getName() + "】存在与其他参与者关系不能删除");
                }
            }
        }
    }

    @Override
    public List<PartyPositionPo> findByUserId(String userId) {
        // The user id is used directly as the employee key.
        PartyEmployeePo employee = this.partyEmployeeRepository.get(userId);
        if (!BeanUtils.isEmpty(employee) && !StringUtil.isEmpty(employee.getPositions())) {
            // Positions are kept as one comma-separated string; for example, "p1,p2" gives the ids
            // p1 and p2.
            List<String> posIds = Arrays.asList(employee.getPositions().split(","));
            return this.findByIds(posIds);
        }
        // Returns null, not an empty list, when the employee is missing or has no positions.
        return null;
    }

    @Override
    public PartyPositionPo findMainPostByUserId(String userId) {
        // Only the relation type MAIN_POST is asked for, so the user's other positions are not
        // returned.
        PartyPositionPo partyPositionPo = this.partyPositionQueryDao.getByKey("findIdsByUserId", b().a("userId", userId).a("mainPost", PartyRelType.MAIN_POST.key()).p());
        return this.transferPo(partyPositionPo);
    }

    @Override
    public List<PartyPositionPo> findByOrgId(String orgId) {
        return this.findByKey("findByOrgId", "findIdsByOrgId", b().a("orgId", orgId).p());
    }

    @Override
    public List<PartyPositionPo> findByLevelIds(List<String> levelIdArray) {
        return this.findByKey("findByLevelIds", "findIdsByLevelIds", b().a("levelIds", levelIdArray).p());
    }

    @Override
    public PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId) {
        // Looks for the role on this position first. When nothing matches, getDataByParentId moves
        // one level up and calls back here with the parent id.
        PartyPositionPo partyPositionPo = this.partyPositionQueryDao.getByKey("getIdsByRoleIdAndPositionId", b().a("roleId", "%" + roleId + "%").a("positionId", positionId).p());
        if (BeanUtils.isEmpty(partyPositionPo)) {
            // 当前岗位未找到时，沿上级节点继续查找
            partyPositionPo = this.getDataByParentId(roleId, positionId);
        }

        return this.transferPo(partyPositionPo);
    }


    private PartyPositionPo getDataByParentId(String roleId, String positionId) {
        // Loads the position as a party entity to read its parent id. If the entity is missing,
        // the null return ends the climb, and the public method then passes null to transferPo.
        PartyEntityPo partyEntityPo = this.partyEntityRepository.get(positionId);
        if (BeanUtils.isNotEmpty(partyEntityPo)) {
            String parentId = partyEntityPo.getParentId();
            return this.getByRoleIdAndPositionId(roleId, parentId);
        }
        return null;
    }
}
