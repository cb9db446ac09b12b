/*
 * Keeps each position (party type POSITION) in step with its party entity row, which holds the
 * tree data: id, path, depth and sequence number. Creation gives a new position an id if it has
 * none, a dot-ended path built from the parent entity's path, and the next sequence number among
 * its siblings, then builds the entity from it. Updates refresh or recreate the entity, and
 * deletion also removes relations and attribute values for the id. Role and organization methods
 * reload the stored row with the repository's for-update flag set, change relRoles or orgID, and
 * write it back. Deprecated methods act on the object held through getData, and their overloads
 * act on the object passed in.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 岗位领域模型
 */
@Service
public class PartyPosition extends AbstractDomain<String, PartyPositionPo> {

	/**
	 * Filled on first use by the accessor methods below through AppUtil.getBean, so code should
	 * call the accessors, not read these fields.
	 */
	private PartyPositionDao partyPositionDao;
	private PartyPositionQueryDao partyPositionQueryDao;
	private PartyOrgRepository partyOrgRepository;
	private PartyPositionRepository partyPositionRepository;
	private PartyEntityRepository partyEntityRepository;
	private PartyRoleRepository partyRoleRepository;

	/**
	 * Injected as lazy references. The non-deprecated methods write entities through these domain
	 * services, and the deprecated ones go through the repository's newInstance instead.
	 */
	@Resource
	@Lazy
	private PartyEntity partyEntity;

	@Resource
	@Lazy
	private PartyRel partyRel;

	@Resource
	@Lazy
	private PartyAttrValue partyAttrValue;

	// 初始化获取需要的数据库访问接口
	private PartyPositionDao partyPositionDao() {
		if (partyPositionDao == null) {
			partyPositionDao = AppUtil.getBean(PartyPositionDao.class);
		}
		return partyPositionDao;
	}

	private PartyPositionQueryDao partyPositionQueryDao() {
		if (partyPositionQueryDao == null) {
			partyPositionQueryDao = AppUtil.getBean(PartyPositionQueryDao.class);
		}
		return partyPositionQueryDao;
	}

	private PartyOrgRepository partyOrgRepository() {
		if (partyOrgRepository == null) {
			partyOrgRepository = AppUtil.getBean(PartyOrgRepository.class);
		}
		return partyOrgRepository;
	}

	private PartyPositionRepository partyPositionRepository() {
		if (partyPositionRepository == null) {
			partyPositionRepository = AppUtil.getBean(PartyPositionRepository.class);
		}
		return partyPositionRepository;
	}

	private PartyEntityRepository partyEntityRepository() {
		if (partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		return partyEntityRepository;
	}

	private PartyRoleRepository partyRoleRepository() {
		if (partyRoleRepository == null) {
			partyRoleRepository = AppUtil.getBean(PartyRoleRepository.class);
		}
		return partyRoleRepository;
	}

	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyPositionPo> getInternalDao() {
		return partyPositionDao();
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getInternalQueryDao() {
		return partyPositionQueryDao();

	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * Does the same steps as create(po) below, sequence number included, but works on getData and
	 * creates the entity through the repository.
	 */
	@Override
	@Deprecated
	public void create() {
		PartyPositionPo po = getData();
		po.setAlias(po.getPosAlias());
		// This must run before super.create so that the stored row already has its id, party type
		// and path.
		po = ensureDataIntegrityAtCreate(po);
		super.create();

		if (StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())) {
			long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(), 1, "0");
			po.setSn(sn + 1);
		} else {
			// ensureDataIntegrityAtCreate has already thrown if this parent entity is missing, so
			// its depth can be read here without a check.
			PartyEntityPo entity = partyEntityRepository().get(po.getParentId());
			long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(),
					entity.getDepth() + 1, po.getParentId());
			po.setSn(sn + 1);
		}

		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		partyEntityRepository().newInstance(partyEntityPo).create();
	}
	
	/**
	 * Writes the position row through the base class, then the party entity through the
	 * PartyEntity service.
	 */
	@Override
	public void create(PartyPositionPo po) {
		// Alias is taken from posAlias before the row is written, so the row and the entity built
		// from it share the same alias.
		po.setAlias(po.getPosAlias());
		po = ensureDataIntegrityAtCreate(po);
		super.create(po);

		// The sequence number is one more than the highest POSITION sequence number among
		// siblings. At root (parent "0" or none) that means depth 1 under parent "0"; otherwise
		// the parent's depth plus one under that parent. A maximum of 4 gives 5. It is set after
		// the position row is written, so it reaches only the party entity built below.
		if (StringUtil.isEmpty(po.getParentId()) || "0".equals(po.getParentId())) {
			long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(), 1, "0");
			po.setSn(sn + 1);
		} else {
			PartyEntityPo entity = partyEntityRepository().get(po.getParentId());
			long sn = partyEntityRepository().getMaxSNByPartyTypeAndDepth(PartyType.POSITION.getValue(),
					entity.getDepth() + 1, po.getParentId());
			po.setSn(sn + 1);
		}

		PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		partyEntity.create(partyEntityPo);
	}

	@Override
	@Deprecated
	protected void updateInternal() {
		// Reads the entity with the for-update flag set. If no entity exists, one is built with a
		// path. If it does exist, only its name and alias change, and its path and parent stay as
		// they are.
		getData().setAlias(getData().getPosAlias());
		super.updateInternal();

		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntity = partyEntityRepository().get(getId());
		partyEntityRepository().removeForUpdate();
		if (BeanUtils.isEmpty(partyEntity)) {
			PartyPositionPo po = getData();
			po = ensureDataIntegrityAtCreate(po);
			PartyEntityPo partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
			partyEntityRepository().newInstance(partyEntityPo).create();
		} else {
			partyEntity.setName(getData().getName());
			partyEntity.setAlias(getData().getPosAlias());
			partyEntityRepository().newInstance(partyEntity).update();
		}

	}
	
	@Override
	protected void updateInternal(PartyPositionPo po) {
		// Same steps as the deprecated version above, with entity writes going through the
		// PartyEntity service.
		po.setAlias(po.getPosAlias());
		super.updateInternal(po);

		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntityPo = partyEntityRepository().get(po.getId());
		partyEntityRepository().removeForUpdate();
		if (BeanUtils.isEmpty(partyEntityPo)) {
			// The id is already set, so no new id is made here; only the party type and path are
			// filled in before the entity is built. No sequence number is set on this path.
			po = ensureDataIntegrityAtCreate(po);
			partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
			partyEntity.create(partyEntityPo);
		} else {
			partyEntityPo.setName(po.getName());
			partyEntityPo.setAlias(po.getPosAlias());
			partyEntity.update(partyEntityPo);
		}
		
	}

	@Override
	protected void deleteInternal(String id) {
		super.deleteInternal(id);
		partyRel.deleteByMainOrSubPid(id, id);
		partyAttrValue.deleteByEntityId(id);
		partyEntity.delete(id);
	}

	@Deprecated
	public void addRoleIds() {
		PartyPositionPo po = getData();
		String posId = po.getId();
		String roleIds = po.getRelRoles();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(posId);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		String orgRole = "";
		String currentOrgId = po.getOrgID();
		if (StringUtil.isNotEmpty(currentOrgId)) {
			PartyOrgPo org = partyOrgRepository().get(currentOrgId);
			if (BeanUtils.isNotEmpty(org)) {
				if (StringUtil.isNotEmpty(org.getRoleIDs())) {
					orgRole = org.getRoleIDs();
				}
			}
		}
		String posRole = "";
		String currentRoleIds = po.getRelRoles();
		if (StringUtil.isNotEmpty(currentRoleIds)) {
			posRole = currentRoleIds;
		}

		List<String> rids = new ArrayList<String>(Arrays.asList(roleIds.split(",")));

		Iterator<String> it = rids.iterator();
		while (it.hasNext()) {
			String roleId = it.next();
			PartyRolePo role = partyRoleRepository().get(roleId);
			if (BeanUtils.isEmpty(role)) {
				it.remove();
			}
		}

		// 不包括组织中涉及的角色
		rids.removeAll(new ArrayList<String>(Arrays.asList(orgRole.split(","))));
		// 不包括岗位中已关联的角色
		rids.removeAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		if (StringUtil.isNotEmpty(posRole)) {
			rids.addAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		}
		po.setRelRoles("");
		if (rids.size() != 0) {
			po.setRelRoles(StringUtil.join(rids, ","));
		}

		setData(po);
		super.update();
	}
	
	/**
	 * Merges the comma-separated role ids in po.relRoles into the stored position's roles. Only
	 * the id and relRoles of the argument are used, and a missing position returns without
	 * writing. Ids with no role row are dropped, as are ids the position's organization already
	 * grants and ids the position already holds. For example, a request of "r1,r2,r3" where r3 has
	 * no role, org roles "r1" and stored roles "r4" gives "r2,r4".
	 */
	public void addRoleIds(PartyPositionPo po) {
		String posId = po.getId();
		String roleIds = po.getRelRoles();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(posId);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		String orgRole = "";
		String currentOrgId = po.getOrgID();
		if (StringUtil.isNotEmpty(currentOrgId)) {
			PartyOrgPo org = partyOrgRepository().get(currentOrgId);
			if (BeanUtils.isNotEmpty(org)) {
				if (StringUtil.isNotEmpty(org.getRoleIDs())) {
					orgRole = org.getRoleIDs();
				}
			}
		}
		String posRole = "";
		String currentRoleIds = po.getRelRoles();
		if (StringUtil.isNotEmpty(currentRoleIds)) {
			posRole = currentRoleIds;
		}

		// The list is a copy, because Arrays.asList is fixed-size and the iterator removal below
		// needs a resizable list.
		List<String> rids = new ArrayList<String>(Arrays.asList(roleIds.split(",")));

		Iterator<String> it = rids.iterator();
		while (it.hasNext()) {
			String roleId = it.next();
			PartyRolePo role = partyRoleRepository().get(roleId);
			if (BeanUtils.isEmpty(role)) {
				it.remove();
			}
		}

		// 不包括组织中涉及的角色
		rids.removeAll(new ArrayList<String>(Arrays.asList(orgRole.split(","))));
		// 不包括岗位中已关联的角色
		rids.removeAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		// Stored roles are appended after the new ones, so each stored id appears once and new ids
		// come first.
		if (StringUtil.isNotEmpty(posRole)) {
			rids.addAll(new ArrayList<String>(Arrays.asList(posRole.split(","))));
		}
		// Cleared first, so an empty merge result stores the empty string.
		po.setRelRoles("");
		if (rids.size() != 0) {
			po.setRelRoles(StringUtil.join(rids, ","));
		}

		super.update(po);
	}

	@Deprecated
	public void modifyRoleIds() {
		PartyPositionPo po = getData();
		String pid = po.getId();
		String roleIds = po.getRelRoles();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(pid);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		if (StringUtil.isBlank(po.getRelRoles())) {
			return;
		}
		List<String> remainingIds = new ArrayList<String>(Arrays.asList(po.getRelRoles().split(",")));
		remainingIds.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		roleIds = StringUtil.join(remainingIds, ",");

		po.setRelRoles(roleIds);
		setData(po);
		super.update();
	}
	
	/**
	 * Removes the comma-separated ids in po.relRoles from the stored position's roles. For
	 * example, stored "r1,r2,r3" minus "r2" gives "r1,r3". Nothing is written if the position is
	 * missing or its stored roles are blank.
	 */
	public void modifyRoleIds(PartyPositionPo po) {
		String pid = po.getId();
		String roleIds = po.getRelRoles();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(pid);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		if (StringUtil.isBlank(po.getRelRoles())) {
			return;
		}
		List<String> remainingIds = new ArrayList<String>(Arrays.asList(po.getRelRoles().split(",")));
		remainingIds.removeAll(new ArrayList<String>(Arrays.asList(roleIds.split(","))));
		roleIds = StringUtil.join(remainingIds, ",");

		po.setRelRoles(roleIds);
		super.update(po);
	}

	@Deprecated
	public void addOrgId() {
		PartyPositionPo po = getData();
		String id = po.getId();
		String orgId = po.getOrgID();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}

		po.setOrgID(orgId);

		setData(po);
		super.update();
	}
	
	/**
	 * Sets the stored position's orgID to the one given, replacing any existing value without a
	 * check. addOrgInfo refuses a position that already has an organization. A missing position
	 * returns without writing.
	 */
	public void addOrgId(PartyPositionPo po) {
		String id = po.getId();
		String orgId = po.getOrgID();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}

		po.setOrgID(orgId);

		super.update(po);
	}

	@Deprecated
	public void removeOrgId() {
		PartyPositionPo po = getData();
		String id = po.getId();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setOrgID("");

		setData(po);
		super.update();
	}
	
	/**
	 * Clears orgID on the stored position and returns without error if it is missing.
	 */
	public void removeOrgId(PartyPositionPo po) {
		String id = po.getId();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			return;
		}
		po.setOrgID("");

		super.update(po);
	}

	@Deprecated
	public void modifyOrgId() {
		PartyPositionPo po = getData();
		String id = po.getId();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("岗位数据不存在");
		}

		po.setOrgID("");

		setData(po);
		super.update();
	}
	
	/**
	 * Clears orgID just as removeOrgId does; the orgID of the argument is not read. It differs
	 * only in throwing OrgException when the position is missing.
	 */
	public void modifyOrgId(PartyPositionPo po) {
		String id = po.getId();

		partyPositionRepository().setForUpdate();
		po = partyPositionRepository().get(id);
		partyPositionRepository().removeForUpdate();

		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("岗位数据不存在");
		}

		po.setOrgID("");

		super.update(po);
	}

	/**
	 * Assigns orgId to each listed position in array order. It throws if a position is missing or
	 * already has an organization, with the message taken from I18nUtil and the position name.
	 * Positions before the failing one have already been passed to update.
	 */
	public void addOrgInfo(String orgId, String[] posIds) {
		PartyPositionPo po = null;
		for (String posId : posIds) {
			partyPositionRepository().setForUpdate();
			po = partyPositionRepository().get(posId);
			partyPositionRepository().removeForUpdate();

			if (BeanUtils.isEmpty(po)) {
				throw new OrgException("岗位数据不存在");
			}
			if (StringUtil.isNotBlank(po.getOrgID())) {
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.domain.PartyPosition.addOrgInfo",
						new Object[] { po.getName() }));
			}
			po.setOrgID(orgId);

			super.update(po);
		}

	}

	/**
	 * Clears the organization of each position id in turn; the private overload throws on the
	 * first missing one.
	 */
	public void removeOrgInfo(String[] aryIds) {
		for (int i = 0; i < aryIds.length; i++) {
			removeOrgInfo(aryIds[i]);
		}
	}

	private void removeOrgInfo(String posId) {
		partyPositionRepository().setForUpdate();
		PartyPositionPo po = partyPositionRepository().get(posId);
		partyPositionRepository().removeForUpdate();
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("岗位数据不存在");
		}

		po.setOrgID("");

		super.update(po);
	}


	/**
	 * Both the parent position row and the parent entity must exist, otherwise OrgException is
	 * thrown. A parent of "0" or empty counts as root. The path is the parent entity's path plus
	 * this id and a dot, so parent path "a.p." and id "c" give "a.p.c.", and a root position gives
	 * "c.". A new id is generated only when none is set, so updates and moves keep their id.
	 */
	private PartyPositionPo ensureDataIntegrityAtCreate(PartyPositionPo po) {
		String path = "";
		String parentId = po.getParentId();
		if (StringUtil.isNotEmpty(parentId) && !"0".equals(parentId)) {
			PartyPositionPo parentPo = partyPositionRepository().get(parentId);
			PartyEntityPo parentEntity = partyEntityRepository().get(parentId);
			if (!BeanUtils.isEmpty(parentPo) && !BeanUtils.isEmpty(parentEntity))
				path = parentEntity.getPath();
			else
				throw new OrgException("父节点参与者不存在或已删除!");
		}

		String id = po.getId();
		if (StringUtil.isEmpty(id)) {
			id = UniqueIdUtil.getId();
			po.setId(id);
			po.setName(po.getName());
		}

		po.setPartyType(PartyType.POSITION.getValue());
		path = path + po.getId() + ".";
		po.setPath(path);
		return po;
	}

	@Deprecated
	public void move(String targetId) {
		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntity = partyEntityRepository().get(getId());
		partyEntityRepository().removeForUpdate();
		PartyPositionPo po = getData();
		po.setParentId(targetId);
		po.setAlias(po.getPosAlias());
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
			List<PartyEntityPo> children = partyEntityRepository().findByPathPartyType(oldPath,
					PartyType.POSITION.getValue());
			partyEntityRepository().removeForUpdate();
			// With no entities under the old path there is nothing to rewrite, and the moved
			// position's own entity has already been updated.
			if (BeanUtils.isEmpty(children))
				return;
			for (PartyEntityPo child : children) {
				child.setPath(newPath + child.getPath().substring(oldPath.length()));
				child.setDepth(child.getPath().split("[.]").length);
				partyEntityRepository().newInstance(child).update();
			}
		}

	}
	
	/**
	 * Re-parents the position under targetId by rebuilding its path, then rewrites the path and
	 * depth of each POSITION entity found under the old path.
	 */
	public void move(String targetId, PartyPositionPo po) {
		partyEntityRepository().setForUpdate();
		PartyEntityPo partyEntityPo = partyEntityRepository().get(po.getId());
		partyEntityRepository().removeForUpdate();
		po.setParentId(targetId);
		po.setAlias(po.getPosAlias());
		po = ensureDataIntegrityAtCreate(po);
		// The old path must be read from the stored entity before the rebuild replaces it. Each
		// entity found under that path keeps its part after the old path, under newPath. For
		// example, old path "a.p.", newPath "x.p." and "a.p.c.d." give "x.p.c.d.".
		String oldPath = BeanUtils.isEmpty(partyEntityPo) ? null : partyEntityPo.getPath();
		String newPath = po.getPath();

		partyEntityPo = PartyEntityBuilder.buildPartyEntity(po);
		// With no stored entity (no old path), one is created.
		if (BeanUtils.isEmpty(oldPath)) {
			partyEntity.create(partyEntityPo);
		} else {
			partyEntity.update(partyEntityPo);
			partyEntityRepository().setForUpdate();
			List<PartyEntityPo> children = partyEntityRepository().findByPathPartyType(oldPath,
					PartyType.POSITION.getValue());
			partyEntityRepository().removeForUpdate();
			if (BeanUtils.isEmpty(children))
				return;
			for (PartyEntityPo child : children) {
				child.setPath(newPath + child.getPath().substring(oldPath.length()));
				// Depth counts the path's segments, because split drops the trailing empty string,
				// so "x.p.c.d." gives 4.
				child.setDepth(child.getPath().split("[.]").length);
				partyEntity.update(child);
			}
		}
	}

	/**
	 * 保存岗位排序。
	 * 
	 * @param partyPositionIds
	 *            岗位ID集合。
	 */
	public void sortSave(String[] partyPositionIds) {
		// The sequence number is the 1-based index in the array, so ["a","b","c"] gives a=1, b=2,
		// c=3, whatever the earlier values were.
		for (int i = 0; i < partyPositionIds.length; i++) {
			String partyPositionId = partyPositionIds[i];
			int sn = i + 1;
			partyEntity.updateSn(partyPositionId, sn);
		}
	}

	/**
	 * 升序操作
	 * @param id
	 */
	public void moveAsc(String id) {
		// Entirely handled by the PartyEntity service on the entity with this id.
		partyEntity.moveAsc(id);
	}
}
