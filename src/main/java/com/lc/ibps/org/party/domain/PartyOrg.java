/*
 * Keeps each organization (department) row and its matching party entity row in step. Creating
 * assigns an id when one is missing, a dot-separated path built from the parent entity's path, the
 * ORG party type and a sibling sort number, then writes the org row and then the entity. Updating
 * copies name and alias onto the stored entity, or creates the entity if none exists; deleting
 * also removes relations and attribute values keyed by the org id. Role ids live in one
 * comma-separated string that is merged or pruned after the stored row is read again. Moving
 * rebuilds the entity under a new parent and rewrites the paths and depths of the ORG entities
 * returned for the old path. Several operations come in pairs: a deprecated form that works on the
 * data from getData, and a form that takes a po.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.GroupStatus;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 部门机构表领域对象
 */

@Service
public class PartyOrg extends AbstractDomain<String, PartyOrgPo> {

    /**
     * Null until the matching accessor below first fetches the bean from AppUtil; the code reads
     * these fields only through those accessors.
     */
    private PartyOrgDao partyOrgDao;
    private PartyOrgQueryDao partyOrgQueryDao;
    private PartyOrgRepository partyOrgRepository;
    private PartyEntityRepository partyEntityRepository;

    @Resource
    @Lazy
    private PartyEntity partyEntity;

    @Resource
    @Lazy
    private PartyRel partyRel;

    @Resource
    @Lazy
    private PartyAttrValue partyAttrValue;

    /**
     * Looks up the bean on the first call and keeps it in the field; the other three accessors
     * follow the same pattern.
     */
    private PartyOrgDao partyOrgDao() {
        if (partyOrgDao == null) {
            partyOrgDao = AppUtil.getBean(PartyOrgDao.class);
        }
        return partyOrgDao;
    }

    private PartyOrgQueryDao partyOrgQueryDao() {
        if (partyOrgQueryDao == null) {
            partyOrgQueryDao = AppUtil.getBean(PartyOrgQueryDao.class);
        }
        return partyOrgQueryDao;
    }

    private PartyOrgRepository partyOrgRepository() {
        if (partyOrgRepository == null) {
            partyOrgRepository = AppUtil.getBean(PartyOrgRepository.class);
        }
        return partyOrgRepository;
    }

    private PartyEntityRepository partyEntityRepository() {
        if (partyEntityRepository == null) {
            partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
        }
        return partyEntityRepository;
    }

    @Override
    protected void init() {

    }

    /**
     * The base class reaches its DAOs through these lazy accessors rather than through injected
     * fields.
     */
    @Override
    protected IDao<String, PartyOrgPo> getInternalDao() {
        return partyOrgDao();
    }

    @Override
    protected IQueryDao<String, PartyOrgPo> getInternalQueryDao() {
        return partyOrgQueryDao();
    }

    /**
     * Cache name that the base class uses for this domain's data.
     */
    @Override
    public String getInternalCacheName() {
        return "ibps.party";
    }

    /**
     * 新建-建立部门
     */
    @Deprecated
    @Override
    public void create() {
        // Works on the data held by this domain object; the completed po from the integrity step
        // is stored back with setData, so the DAO writes the filled-in id, path and type.
        PartyOrgPo po = getData();
        po.setAlias(po.getOrgAlias());
        po = ensureDataIntegrityAtCreate(po);
        this.setData(po);

        this.getDao().create(getData());
        // sn is one past the largest ORG sn among siblings. For roots (parent "0" or none) this is
        // depth 1 under "0"; otherwise it is parent depth + 1 under the parent. A max of 4 gives 5.
        // sn is set after the org row is written.
        if (StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())) {
            long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), 1, "0");
            po.setSn(sn + 1);
        } else {
            // The parent entity is non-null here because ensureDataIntegrityAtCreate already threw
            // OrgException when it was missing; the same holds in create(po).
            PartyEntityPo entity = partyEntityRepository().get(po.getParentId());
            long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), entity.getDepth() + 1, po.getParentId());
            po.setSn(sn + 1);
        }
        // Built only after sn is assigned, so the builder sees the new value on po.
        PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
        partyEntityRepository().newInstance(partyEntityPo).create();
    }

    /**
     * 新建-建立部门
     */
    @Override
    public void create(PartyOrgPo po) {
        // Unlike create(), takes the po directly and hands the entity to the PartyEntity service
        // rather than to a repository instance.
        po.setAlias(po.getOrgAlias());
        po = ensureDataIntegrityAtCreate(po);

        this.getDao().create(po);
        // sn is one past the largest sibling ORG sn at that depth under the parent ("0" for a root
        // with parent "0" or none). A max of 4 gives 5.
        if (StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())) {
            long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), 1, "0");
            po.setSn(sn + 1);
        } else {
            PartyEntityPo entity = partyEntityRepository().get(po.getParentId());
            long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.ORG.getValue(), entity.getDepth() + 1, po.getParentId());
            po.setSn(sn + 1);
        }
        PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
        partyEntity.create(partyEntityPo);
    }

    @Deprecated
    @Override
    protected void updateInternal() {
        // Alias mirrors orgAlias on every update, as it does on create.
        getData().setAlias(getData().getOrgAlias());
        super.updateInternal();
        // The entity read is bracketed by setForUpdate and removeForUpdate, so that repository
        // mode is on only for this one get.
        partyEntityRepository().setForUpdate();
        PartyEntityPo partyEntity = partyEntityRepository().get(getId());
        partyEntityRepository().removeForUpdate();
        // An org without an entity gets one now, built with the same id, path and ORG type rules
        // as a create; no sn is assigned on this path.
        if (BeanUtils.isEmpty(partyEntity)) {
            PartyOrgPo po = getData();
            po = ensureDataIntegrityAtCreate(po);
            partyEntity = PartyEntityBuilder.buildPartyEntity(po);
            partyEntityRepository().newInstance(partyEntity).create();
        } else {
            // Only name and alias are copied onto the stored entity; its path, parent and sn stay
            // as stored.
            partyEntity.setName(getData().getName());
            partyEntity.setAlias(getData().getOrgAlias());
            partyEntityRepository().newInstance(partyEntity).update();
        }
    }

    @Override
    protected void updateInternal(PartyOrgPo po) {
        po.setAlias(po.getOrgAlias());
        super.updateInternal(po);
        partyEntityRepository().setForUpdate();
        PartyEntityPo partyEntityPo = partyEntityRepository().get(po.getId());
        partyEntityRepository().removeForUpdate();
        // Same fallback as the deprecated form, but the entity is written through the PartyEntity
        // service.
        if (BeanUtils.isEmpty(partyEntityPo)) {
            po = ensureDataIntegrityAtCreate(po);
            partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
            partyEntity.create(partyEntityPo);
        } else {
            partyEntityPo.setName(po.getName());
            partyEntityPo.setAlias(po.getOrgAlias());
            partyEntity.update(partyEntityPo);
        }
    }

    @Override
    protected void deleteInternal(String id) {
        // Removes the org row first, then relations where the id is on either side, then attribute
        // values and finally the entity, all keyed by the same id.
        super.deleteInternal(id);
        partyRel.deleteByMainOrSubPid(id, id);
        partyAttrValue.deleteByEntityId(id);
        partyEntity.delete(id);
    }

    @Deprecated
    public void addRoleIds() {
        // Only the id and roleIDs of the held data are used; everything else is replaced by the
        // stored row that is read again below.
        PartyOrgPo po = getData();
        String id = po.getId();
        String roleIds = po.getRoleIDs();
        partyOrgRepository().setForUpdate();
        po = partyOrgRepository().get(id);
        partyOrgRepository().removeForUpdate();
        if (BeanUtils.isEmpty(po)) {
            return;
        }
        // With no stored ids, the incoming string is taken as is, without splitting.
        if (BeanUtils.isEmpty(po.getRoleIDs())) {
            po.setRoleIDs(roleIds);
        } else {
            // Keeps stored ids that are not in the request in their order, then appends the
            // requested ids; e.g. stored a,b,c and new b,d give a,c,b,d, so an id found in both
            // lists appears once.
            List<String> storedIds = new ArrayList<String>(Arrays.asList(po
                    .getRoleIDs().split(",")));
            List<String> newIds = new ArrayList<String>(Arrays.asList(roleIds
                    .split(",")));
            storedIds.removeAll(newIds);
            storedIds.addAll(newIds);
            roleIds = StringUtil.join(storedIds, ",");
            po.setRoleIDs(roleIds);
        }

        setData(po);
        update();

    }

    /**
     * Same merge as addRoleIds(), but on a passed po; returns without writing when no stored row
     * has that id.
     */
    public void addRoleIds(PartyOrgPo po) {
        String id = po.getId();
        String roleIds = po.getRoleIDs();
        partyOrgRepository().setForUpdate();
        po = partyOrgRepository().get(id);
        partyOrgRepository().removeForUpdate();
        if (BeanUtils.isEmpty(po)) {
            return;
        }
        if (BeanUtils.isEmpty(po.getRoleIDs())) {
            po.setRoleIDs(roleIds);
        } else {
            List<String> storedIds = new ArrayList<String>(Arrays.asList(po
                    .getRoleIDs().split(",")));
            List<String> newIds = new ArrayList<String>(Arrays.asList(roleIds
                    .split(",")));
            storedIds.removeAll(newIds);
            storedIds.addAll(newIds);
            roleIds = StringUtil.join(storedIds, ",");
            po.setRoleIDs(roleIds);
        }
        // Writes the row that was read again, now holding the merged ids, not the caller's po.
        this.update(po);
    }

    @Deprecated
    public void modifyRoleIds() {
        PartyOrgPo po = getData();
        String pid = po.getId();
        String roleIds = po.getRoleIDs();
        partyOrgRepository().setForUpdate();
        po = partyOrgRepository().get(pid);
        partyOrgRepository().removeForUpdate();
        if (BeanUtils.isEmpty(po)) {
            return;
        }
        // There is nothing to remove from, so no update is written.
        if (StringUtil.isBlank(po.getRoleIDs())) {
            return;
        }
        // removeAll drops every occurrence of each given id; e.g. stored a,b,c,b with request b
        // gives a,c.
        List<String> remainingIds = new ArrayList<String>(Arrays.asList(po
                .getRoleIDs().split(",")));
        remainingIds.removeAll(new ArrayList<String>(Arrays
                .asList(roleIds.split(","))));
        roleIds = StringUtil.join(remainingIds, ",");
        po.setRoleIDs(roleIds);
        this.setData(po);
        this.update();
    }

    /**
     * Same removal as modifyRoleIds() on a passed po; the argument supplies only the id and the
     * ids to remove.
     */
    public void modifyRoleIds(PartyOrgPo po) {
        String pid = po.getId();
        String roleIds = po.getRoleIDs();
        partyOrgRepository().setForUpdate();
        po = partyOrgRepository().get(pid);
        partyOrgRepository().removeForUpdate();
        if (BeanUtils.isEmpty(po)) {
            return;
        }
        if (StringUtil.isBlank(po.getRoleIDs())) {
            return;
        }
        List<String> remainingIds = new ArrayList<String>(Arrays.asList(po
                .getRoleIDs().split(",")));
        remainingIds.removeAll(new ArrayList<String>(Arrays
                .asList(roleIds.split(","))));
        roleIds = StringUtil.join(remainingIds, ",");
        po.setRoleIDs(roleIds);
        this.update(po);
    }

    // 确保新增的数据符合完整性(增加,将path等关键字补齐...)
    private PartyOrgPo ensureDataIntegrityAtCreate(PartyOrgPo po) {
        // Path stays empty for a root (parent empty or "0"), so a root's path is just its own id
        // followed by a dot.
        String path = "";
        String parentId = po.getParentId();
        if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
            PartyOrgPo parentPo = partyOrgRepository().get(parentId);
            // The path is taken from the parent's party entity, not from the parent org row.
            PartyEntityPo parentEntity = partyEntityRepository().get(parentId);
            // Refuses a parent that has no org row, no party entity or whose org status is DELETED.
            if (BeanUtils.isEmpty(parentPo) || BeanUtils.isEmpty(parentEntity) || GroupStatus.DELETED.getValue().equals(parentPo.getStatus())) {
                throw new OrgException("父节点参与者不存在或已删除!");
            }
            path = parentEntity.getPath();
        }
        // A caller-supplied id is kept; one is generated only when it is missing, before the path
        // uses it.
        String id = po.getId();
        if (StringUtil.isEmpty(id)) {
            id = UniqueIdUtil.getId();
            po.setId(id);
            po.setName(po.getName());
        }
        po.setPartyType(PartyType.ORG.getValue());
        // e.g. parent path r.a. and id m give r.a.m.; a root with id m gets m.
        path = path + po.getId() + ".";
        po.setPath(path);
        return po;
    }

    @Deprecated
    public void move(String targetId) {
        // Reads the stored entity before po is changed, to keep its creator and its old path.
        partyEntityRepository().setForUpdate();
        PartyEntityPo partyEntity = partyEntityRepository().get(getId());
        partyEntityRepository().removeForUpdate();

        PartyOrgPo po = getData();
        po.setCreateBy(BeanUtils.isEmpty(partyEntity) ? po.getCreateBy() : partyEntity.getCreateBy());
        po.setParentId(targetId);
        po.setAlias(po.getOrgAlias());

        // Recomputes the path under targetId and throws OrgException if that parent is missing or
        // deleted; this method writes only entity rows.
        po = ensureDataIntegrityAtCreate(po);

        String oldPath = BeanUtils.isEmpty(partyEntity) ? null : partyEntity.getPath();
        String newPath = po.getPath();

        partyEntity = PartyEntityBuilder.buildPartyEntity(po);

        // With no stored entity (no old path), one is created.
        if (BeanUtils.isEmpty(oldPath)) {
            partyEntityRepository().newInstance(partyEntity).create();
        } else {
            partyEntityRepository().newInstance(partyEntity).update();
            partyEntityRepository().setForUpdate();
            // Fetches the ORG entities returned for the old path; each one is rewritten from the
            // segments that follow this org's id.
            List<PartyEntityPo> children = partyEntityRepository().findByPathPartyType(oldPath, PartyType.ORG.getValue());
            partyEntityRepository().removeForUpdate();
            if (BeanUtils.isEmpty(children)) {
                return;
            }
            // x is the index of this org's id in the old path; e.g. old path r.a.m. splits to
            // r,a,m, so for id m x is 2. If the id is absent x stays 0; if it repeats, the last
            // match wins.
            int x = 0;
            String[] ophs = oldPath.split("[.]");
            for (int i = 0; i < ophs.length; i++) {
                if (ophs[i].equals(partyEntity.getId())) {
                    x = i;
                }
            }
            for (PartyEntityPo child : children) {
                String[] pths = child.getPath().split("[.]");
                String tmp = "";
                if (BeanUtils.isNotEmpty(pths)) {
                    // Collects the segments after index x in reverse order; e.g. child path
                    // r.a.m.c1.c2. with x 2 gives c2.c1.
                    for (int idx = pths.length - 1; idx > x; idx--) {
                        tmp += pths[idx] + ".";
                    }
                }
                // Reverses the collected segments back into order, giving c1.c2.; split drops the
                // trailing empty string, so the final dot adds no segment.
                String[] t = tmp.split("[.]");
                if (BeanUtils.isNotEmpty(t)) {
                    tmp = "";
                    for (int y = t.length - 1; y >= 0; y--) {
                        tmp += t[y] + ".";
                    }
                }
                // e.g. new path t.m. plus c1.c2. gives t.m.c1.c2.
                child.setPath(newPath + tmp);
                // Depth is the segment count of the new path: t.m.c1.c2. has 4.
                child.setDepth(child.getPath().split("[.]").length);
                partyEntityRepository().newInstance(child).update();
            }
        }
    }

    /**
     * Same move as the deprecated form, but on the passed po, writing the entity and each child
     * through the PartyEntity service.
     */
    public void move(String targetId, PartyOrgPo po) {
        partyEntityRepository().setForUpdate();
        PartyEntityPo partyEntityPo = partyEntityRepository().get(po.getId());
        partyEntityRepository().removeForUpdate();

        // Keeps the creator from the stored entity, if any, since the entity is rebuilt from po.
        po.setCreateBy(BeanUtils.isEmpty(partyEntityPo) ? po.getCreateBy() : partyEntityPo.getCreateBy());
        po.setParentId(targetId);
        po.setAlias(po.getOrgAlias());

        po = ensureDataIntegrityAtCreate(po);
        // A null old path sends the flow to the create branch below, and no children are
        // rewritten.
        String oldPath = BeanUtils.isEmpty(partyEntityPo) ? null : partyEntityPo.getPath();
        String newPath = po.getPath();

        partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);

        // With no stored entity (no old path), one is created.
        if (BeanUtils.isEmpty(oldPath)) {
            partyEntity.create(partyEntityPo);
        } else {
            partyEntity.update(partyEntityPo);
            partyEntityRepository().setForUpdate();
            List<PartyEntityPo> children = partyEntityRepository().findByPathPartyType(oldPath, PartyType.ORG.getValue());
            partyEntityRepository().removeForUpdate();
            if (BeanUtils.isEmpty(children)) {
                return;
            }
            // Same segment arithmetic as the deprecated move: x is where this org's id sits in the
            // old path.
            int x = 0;
            String[] ophs = oldPath.split("[.]");
            for (int i = 0; i < ophs.length; i++) {
                if (ophs[i].equals(partyEntityPo.getId())) {
                    x = i;
                }
            }
            for (PartyEntityPo child : children) {
                String[] pths = child.getPath().split("[.]");
                String tmp = "";
                if (BeanUtils.isNotEmpty(pths)) {
                    for (int idx = pths.length - 1; idx > x; idx--) {
                        tmp += pths[idx] + ".";
                    }
                }
                String[] t = tmp.split("[.]");
                if (BeanUtils.isNotEmpty(t)) {
                    tmp = "";
                    for (int y = t.length - 1; y >= 0; y--) {
                        tmp += t[y] + ".";
                    }
                }
                child.setPath(newPath + tmp);
                child.setDepth(child.getPath().split("[.]").length);
                partyEntity.update(child);
            }
        }
    }

    /**
     * Assigns sort numbers 1 to n in array order; e.g. [a,b,c] sets a=1, b=2, c=3. An empty array
     * writes nothing.
     */
    public void sortSave(String[] partyOrgIds) {
        int i = 0;
        for (String partyOrgId : partyOrgIds) {
            i++;
            partyEntity.updateSn(partyOrgId, i);
        }
    }

    /**
     * Delegates to the PartyEntity service with the same id.
     */
    public void moveAsc(String partyOrgId) {
        partyEntity.moveAsc(partyOrgId);
    }

    /**
     * Calls the inherited update with the name updateTenantId, the org id and the full po.
     */
    public void updateTenantId(PartyOrgPo orgData) {
        update("updateTenantId", orgData.getId(), orgData);
    }

}
