/*
 * Reads AUTH_RES resources for users and systems. Per-user methods first turn the user into role
 * ids through the lazily injected role repository, then ask the query DAO for the resources of
 * those roles. Admins skip the role step. An empty user id or an empty role list ends with an
 * immutable empty list. findCheckedByUserId also marks the user's favourites, and loadXml exports
 * request paths through JAXB.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.dao.ResourcesQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 资源Repository实现
 */
@Repository
public class ResourcesRepositoryImpl extends AbstractRepository<String, ResourcesPo, Resources> implements ResourcesRepository {
	@Resource
	private ResourcesQueryDao resourcesQueryDao;
	@Resource
	@Lazy
	private DefaultPartyRoleRepository roleRepository;

	@Override
	protected Class<ResourcesPo> getPoClass() {
		return ResourcesPo.class;
	}

	@Override
	public Resources newInstance() {
		ResourcesPo po = new ResourcesPo();
		Resources resources = new Resources();
		resources.setData(po);
		return resources;
	}

	@Override
	public Resources newInstance(ResourcesPo po) {
		Resources resources = new Resources();
		resources.setData(po);
		return resources;
	}

	@Override
	protected IQueryDao<String, ResourcesPo> getQueryDao() {
		return resourcesQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/**
	 * 用户的角色ID列表
	 */
	private List<String> getRoleIds(String userId) {
		List<String> roleIds = new ArrayList<String>();
		// Result order follows findUserRolesByUserId. A user with no roles gives an empty list,
		// and callers then return empty instead of running a role query.
		for (DefaultPartyRolePo userRole : roleRepository.findUserRolesByUserId(userId)) {
			roleIds.add(userRole.getId());
		}
		return roleIds;
	}

	@Override
	public Integer isAliasExists(ResourcesPo resources) {
		// An empty id is sent as null, so a missing id and a blank id reach the DAO the same way.
		// The system id and the alias go with it.
		String id = StringUtil.isEmpty(resources.getId()) ? null : resources.getId();
		return resourcesQueryDao.isAliasExists(resources.getSystemId(), resources.getAlias(), id);
	}

	@Override
	public Integer isSnExists(ResourcesPo resources) {
		// Same id rule as isAliasExists; the system id, parent id and sn are all passed to the
		// check.
		String id = StringUtil.isEmpty(resources.getId()) ? null : resources.getId();
		return resourcesQueryDao.isSnExists(resources.getSystemId(), resources.getParentId(), resources.getSn(), id);
	}

	/**
	 * 找不到时返回不入库的根节点，其类型为 menuType
	 */
	@Override
	public ResourcesPo getParentResourcesByParentId(String id, String menuType) {
		ResourcesPo parent = get(id);
		if (parent != null) {
			return parent;
		}
		parent = new ResourcesPo();
		// The fallback is never saved. If get returns null, the caller receives id 0, parentId -1,
		// sn 0, an open folder hidden from the menu, with type equal to menuType.
		parent.setId("0");
		parent.setParentId("-1");
		parent.setSn(0);
		parent.setType(menuType);
		parent.setAlias("rootNode");
		parent.setDisplayInMenu("N");
		parent.setIsFolder("Y");
		parent.setIsOpen("Y");
		parent.setName("菜单资源");
		return parent;
	}

	@Override
	public List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId) {
		// The empty-user check runs first, so an admin flag with an empty user id still yields
		// nothing.
		if (StringUtil.isEmpty(userId)) {
			return Collections.emptyList();
		}
		// Admins get every resource of the system, with no role lookup.
		if (isAdmin) {
			return resourcesQueryDao.getBySystemId(systemId);
		}
		List<String> roleIds = getRoleIds(userId);
		if (roleIds.isEmpty()) {
			return Collections.emptyList();
		}
		return resourcesQueryDao.getByRoleIdsSystemId(roleIds, systemId);
	}

	/**
	 * 登录账号不参与查询
	 */
	@Override
	public List<ResourcesPo> getByUserIdSystemId(String userId, boolean isAdmin, String systemId, String loginId) {
		return getByUserIdSystemId(userId, isAdmin, systemId);
	}

	@Override
	public List<ResourcesPo> queryByFavorites(QueryFilter queryFilter) {
		String userId = (String) queryFilter.getParams().get("favoritesUserId");
		// isSuper must be present in the params. A missing value casts to a null Boolean, and
		// unboxing it throws NullPointerException.
		boolean isSuper = (Boolean) queryFilter.getParams().get("isSuper");
		// A super user, or favoritesUserId -1, runs the favourites query with no roleIds filter.
		// Anyone else is limited to their own roles, or gets nothing if they have none.
		if (isSuper || "-1".equals(userId)) {
			return queryByKey("queryByFavorites", "queryIdsByFavorites", queryFilter);
		}
		List<String> roleIds = getRoleIds(userId);
		if (roleIds.isEmpty()) {
			return Collections.emptyList();
		}
		queryFilter.addParamsFilter("roleIds", roleIds);
		return queryByKey("queryByFavorites", "queryIdsByFavorites", queryFilter);
	}

	@Override
	public List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin) {
		// Through this overload, admins see the non-REQUEST resources of every system, and
		// non-admins go through the role branch with a null system id.
		return findCheckedByUserId(userId, isAdmin, null, false);
	}

	@Override
	public List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin, String systemId) {
		return findCheckedByUserId(userId, isAdmin, systemId, true);
	}

	/**
	 * 用户可用的非REQUEST资源，其中收藏的标为选中；bySystem 为 false 时不分系统
	 */
	private List<ResourcesPo> findCheckedByUserId(String userId, boolean isAdmin, String systemId, boolean bySystem) {
		List<ResourcesPo> allResourcesList;
		List<String> roleIds = new ArrayList<String>();
		// Three sources: admins across systems use findAllNotRequest, admins in one system filter
		// getBySystemId in memory, and other users query by role and system.
		if (isAdmin && !bySystem) {
			allResourcesList = resourcesQueryDao.findAllNotRequest();
		} else if (isAdmin) {
			allResourcesList = new ArrayList<ResourcesPo>();
			for (ResourcesPo po : resourcesQueryDao.getBySystemId(systemId)) {
				// Comparing from the constant keeps resources whose type is null instead of
				// throwing.
				if (!"REQUEST".equals(po.getType())) {
					allResourcesList.add(po);
				}
			}
		} else {
			roleIds = getRoleIds(userId);
			if (roleIds.isEmpty()) {
				return Collections.emptyList();
			}
			allResourcesList = resourcesQueryDao.findNotRequestByRoleIdsSystemId(roleIds, systemId);
		}
		if (BeanUtils.isEmpty(allResourcesList)) {
			return Collections.emptyList();
		}
		// 收藏的只需ID，不逐条读取
		Set<String> ids = new HashSet<String>(resourcesQueryDao.<String> findList("queryIdsByFavorites", b().a("favoritesUserId", userId).a("roleIds", roleIds).p()));
		// Matching POs are changed in place. Favourite ids {r1} over the list r1, r2 set checked
		// to true on r1 only. For admins, roleIds stays the empty list built above.
		for (ResourcesPo po : allResourcesList) {
			if (ids.contains(po.getId())) {
				po.setChecked("true");
			}
		}
		return allResourcesList;
	}

	@Override
	public List<ResourcesPo> findByUserId(String userId, boolean isAdmin) {
		if (StringUtil.isEmpty(userId)) {
			return Collections.emptyList();
		}
		if (isAdmin) {
			// Admins read every resource through the findAll and findAllIds statement pair.
			return findByKey("findAll", "findAllIds", null);
		}
		List<String> roleIds = getRoleIds(userId);
		if (roleIds.isEmpty()) {
			return Collections.emptyList();
		}
		// A null system id is passed here, to the same role query that getByUserIdSystemId uses
		// for one system.
		return resourcesQueryDao.getByRoleIdsSystemId(roleIds, null);
	}

	@Override
	public Set<String> findIDSetByUserId(String userId, boolean isAdmin) {
		// LinkedHashSet keeps first-seen order and drops repeats: ids r1, r2, r1 give {r1, r2}.
		Set<String> set = new LinkedHashSet<String>();
		for (ResourcesPo po : findByUserId(userId, isAdmin)) {
			set.add(po.getId());
		}
		return set;
	}

	@Override
	public Set<String> findUrlSetByUserId(String userId, boolean isAdmin) {
		Set<String> set = new LinkedHashSet<String>();
		for (ResourcesPo po : findByUserId(userId, isAdmin)) {
			// Blank URLs are skipped, and equal URLs collapse into one entry.
			if (StringUtil.isNotBlank(po.getDefaultUrl())) {
				set.add(po.getDefaultUrl());
			}
		}
		return set;
	}

	/**
	 * 直接从数据库读取
	 */
	@Override
	public List<ResourcesPo> getByParentIdAndSystemId(String parentId, String systemId) {
		return resourcesQueryDao.getBySystemIdAndParentId(systemId, parentId);
	}

	/**
	 * 逐个经 get 读取（可走缓存）
	 */
	@Override
	public List<ResourcesPo> findByParentIdAndSystemId(String parentId, String systemId) {
		return findByKey("getBySystemIdAndParentId", "findIdsBySystemIdAndParentId", b().a("parentId", parentId).a("systemId", systemId).p());
	}

	@Override
	public ResourcesPo getByUrl(String url) {
		List<ResourcesPo> list = resourcesQueryDao.getResourceByUrl(url);
		// Several resources may share a URL. Only the first in the DAO's order is returned, and no
		// match gives null; findByUrl returns them all.
		return BeanUtils.isEmpty(list) ? null : list.get(0);
	}

	@Override
	public List<ResourcesPo> findByUrl(String url) {
		return resourcesQueryDao.getResourceByUrl(url);
	}

	@Override
	public String loadXml(String systemAlias, String resAlias) throws Exception {
		if (StringUtil.isEmpty(systemAlias)) {
			// An empty system alias returns an empty string without querying; resAlias is passed
			// on as given.
			return "";
		}
		List<ResourcesUrl> list = resourcesQueryDao.findBySystemAliasResAlias(systemAlias, resAlias);
		if (BeanUtils.isEmpty(list)) {
			return "";
		}
		// Wrapping the rows in one container gives a single resourcesUrl root element with one
		// nested element per row.
		ResourcesUrl resourcesUrl = new ResourcesUrl();
		resourcesUrl.setResourcesUrls(list);
		return JAXBUtil.marshall(resourcesUrl, ResourcesUrl.class);
	}

	@Override
	public List<ResourcesPo> findNullTypeBySystemId(String systemId) {
		return resourcesQueryDao.findNullTypeBySystemId(systemId);
	}

	@Override
	public List<ResourcesPo> getMaxSnResources(String systemId, String parentId) {
		return resourcesQueryDao.getMaxSnResources(systemId, parentId);
	}

	@Override
	public List<ResourcesPo> findByParentId(String parentId) {
		return resourcesQueryDao.findByParentId(parentId);
	}

	@Override
	public List<ResourcesPo> findByPath(String path) {
		return resourcesQueryDao.findByPath(path);
	}

	@Override
	public ResourcesPo getBySystemIdAlias(String systemId, String alias) {
		return resourcesQueryDao.getBySystemIdAlias(systemId, alias);
	}

	/**
	 * 租户ID即系统ID
	 */
	@Override
	public List<ResourcesPo> findCheckedByTenant(String tenantId) {
		return resourcesQueryDao.getBySystemId(tenantId);
	}

	@Override
	public List<ResourcesPo> findByTenantType(String tenantType) {
		// The tenant type alone is the parameter for the findByTenantType and findIdsByTenantType
		// statements.
		return findByKey("findByTenantType", "findIdsByTenantType", tenantType);
	}
}
