/*
 * Serves application resources, the per-system menu tree whose nodes link to parents by parentId,
 * and decorates them for callers. Role screens mark resources with the string flags "true"/"false"
 * in checked, based on the role-resource links for a role and system. User screens resolve the
 * user's role ids and use them to filter visible or favorited resources. Super users skip role
 * lookup entirely. loadXml exports a subtree as XML through createAppresXml and loadSubXml, which
 * call each other once per tree level. isAliasExists and isSnExists pass uniqueness checks through
 * to the query DAO.
 */
package com.lc.ibps.org.app.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.persistence.vo.AppresXml;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class AppresRepositoryImpl extends AbstractRepository<String,AppresPo,Appres> implements AppresRepository {
	
	@Resource
	private AppresQueryDao appresQueryDao;
	@Resource
	private RoleResourceQueryDao commonRoleResourceQueryDao;
	@Resource
	private RoleResourceRepository commonRoleResourceRepository;
	@Resource
	@Lazy
	private DefaultPartyRoleRepository roleRepository;
	@Resource
	@Lazy
	private AppResFavoritesRepository appResFavoritesRepository;
	
	@Override
	protected Class<AppresPo> getPoClass() {
		return AppresPo.class;
	}
	@Override
	public Appres newInstance() {
		AppresPo po=new AppresPo();
		Appres appres=new Appres();
		// The returned domain object wraps a fresh, empty AppresPo rather than null data.
		appres.setData(po);
		return appres;
	}
	@Override
	public Appres newInstance(AppresPo po) {
		Appres appres=new Appres();
		appres.setData(po);
		return appres;
	}
	
	@Override
	protected IQueryDao<String, AppresPo> getQueryDao() {
		return appresQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	@Override
	public void getInternal(AppresPo appresPo) {
		if(BeanUtils.isNotEmpty(appresPo)){
			// The lookup passes "-1" as the current user, so isCommon becomes "Y" only when a
			// favorites row matches this resource id together with that user value; otherwise it
			// is "N". Nothing happens for an empty po.
			AppResFavoritesPo resourcesFavoritesPo = appResFavoritesRepository.getByResIdCreateBy(b().a("resId", appresPo.getId()).a("currentUserId", "-1").p());//-1 不存在
			if(BeanUtils.isNotEmpty(resourcesFavoritesPo)){
				appresPo.setIsCommon("Y");
			}else{
				appresPo.setIsCommon("N");
			}
		}
	}
	
	
	
	@Override
	public AppresPo getParentResourcesByParentId(String systemId,String parentId) {
		// When no resource has parentId, a root placeholder is built instead: id "0", parentId
		// "-1", sn 0, folder and open but hidden from the menu. Id "0" is the same value loadXml
		// treats as the tree root.
		AppresPo parent = get(parentId);
		if (parent != null) {
			return parent;
		}
		parent = new AppresPo();
		parent.setId("0");
		parent.setParentId("-1");
		parent.setSn(0);
		parent.setSystemId(systemId);
		parent.setAlias("rootNode");
		parent.setDisplayInMenu("N");
		parent.setIsFolder("Y");
		parent.setIsOpen("Y");
		parent.setName("菜单资源");
		return parent;
	}
	@Override
	public List<AppresPo> findRoleResTreeChecked(String roleId,String systemId) {
		// The role's resource ids go into a set so that each resource is checked with one lookup.
		// The loop assumes the DAO returns a list, not null.
		List<RoleResourcePo> roleResourcesList = commonRoleResourceQueryDao.getByRoleSystem(roleId,systemId);
		Set<String> set = new HashSet<String>();
		for (RoleResourcePo rolRes : roleResourcesList) {
			set.add(rolRes.getResId());
		}
		// Every resource of the system is returned, each flagged "true" or "false". A null result
		// is returned unchanged.
		List<AppresPo> resourcesList = findByKey("findBySystemId","findIdsBySystemId", systemId);
		if (resourcesList != null) {
			for (AppresPo res : resourcesList) {
				if (set.contains(res.getId())) {
					res.setChecked("true");
				} else {
					res.setChecked("false");
				}
			}
		}
		return resourcesList;
	}
	@Override
	public List<AppresPo> findRoleResDataChecked(String roleId,String systemId,String parentResourceId) {
		// Only the direct children of parentResourceId are considered. An empty result yields a
		// new mutable list before any role query runs.
		List<AppresPo> resourcesList = findByKey("findBySystemIdAndParentId","findIdsBySystemIdAndParentId", b().a("systemId", systemId).a("parentId", parentResourceId).p());
		if(BeanUtils.isEmpty(resourcesList)){
			return new ArrayList<AppresPo>();
		}
		Set<String> resset = new HashSet<String>();
		for (AppresPo appResPo : resourcesList) {
			resset.add(appResPo.getId());
		}
		
		// The role-resource query is limited to the child ids gathered above, so only links
		// relevant to this level are loaded.
		List<RoleResourcePo> roleResourcesList = commonRoleResourceRepository.findByKey("findByRoleSystemRes","findByRoleSystemRes",b().a("roleId", roleId).a("systemId", systemId).a("resIds", resset).p());
		Set<String> set = new HashSet<String>();
		for (RoleResourcePo rolRes : roleResourcesList) {
			set.add(rolRes.getResId());
		}
		for (AppresPo res : resourcesList) {
			if (set.contains(res.getId())) {
				res.setChecked("true");
			} else {
				res.setChecked("false");
			}
		}
		return resourcesList;
	}
	@Override
	public List<AppresPo> findRoleResTreeList(String roleId, String systemId) {
		List<RoleResourcePo> roleResourcesList = commonRoleResourceQueryDao.getByRoleSystem(roleId,systemId);
		Set<String> set = new HashSet<String>();
		for (RoleResourcePo rolRes : roleResourcesList) {
			set.add(rolRes.getResId());
		}
		// Unlike findRoleResTreeChecked, this keeps only the resources linked to the role, so the
		// result may be empty but is never null.
		List<AppresPo> rtnList = new ArrayList<AppresPo>();
		List<AppresPo> resourcesList = findByKey("findBySystemId","findIdsBySystemId", systemId);
		if (resourcesList != null) {
			for (AppresPo res : resourcesList) {
				if (set.contains(res.getId())) {
					rtnList.add(res);
				}
			}
		}
		return rtnList;
	}
	@Override
	public String loadXml(String subSysId, String id) throws Exception {
		// A blank system id or resource id yields "" without any query.
		if (StringUtil.isEmpty(subSysId) || StringUtil.isEmpty(id)) {
			return "";
		}
		AppresXml appresXml = null;
		// For id "0", each top-level resource becomes a child of one container AppresXml. For
		// example, roots A, whose child is A1, and B give container{A{A1}, B}. Any other id
		// exports that single resource with its subtree.
		if ("0".equals(id)) {
			List<AppresPo> resList = findByKey("findBySystemIdAndParentId","findIdsBySystemIdAndParentId", b().a("parentId", id).a("systemId", subSysId).p());
			if (BeanUtils.isNotEmpty(resList)) {
				appresXml = new AppresXml();
				for (AppresPo res : resList) {
					appresXml.addAppres(createAppresXml(res));
				}
			}
		} else {
			AppresPo res = get(id);
			if (BeanUtils.isNotEmpty(res)) {
				appresXml = createAppresXml(res);
			}

		}
		// A missing resource or a root with no children leaves appresXml null, and the method
		// returns "" instead of marshalling.
		if (BeanUtils.isEmpty(appresXml)) {
			return "";
		}
		return JAXBUtil.marshall(appresXml, AppresXml.class);
	}
	
	private AppresXml createAppresXml(AppresPo res) {
		// Copies only the descriptive fields. Ids, parent links and system id are not passed to
		// the XML object.
		AppresXml result = new AppresXml(res.getName(), res.getAlias(), res.getIconType(), res.getIcon(), res.getIconBgColor(), res.getIconFontColor(), res.getDefaultUrl(), res.getIsFolder(), res.getDisplayInMenu(), res.getIsOpen(), res.getSn(), res.getDesc());
		List<AppresXml> resList = loadSubXml(res);
		if (BeanUtils.isNotEmpty(resList)) {
			result.setAppres(resList);
		}
		return result;
	}
	
	private List<AppresXml> loadSubXml(AppresPo res) {
		// 加载所有子数据资源
		List<AppresPo> resList = findByKey("findBySystemIdAndParentId","findIdsBySystemIdAndParentId", b().a("parentId", res.getId()).a("systemId", res.getSystemId()).p());
		if (BeanUtils.isEmpty(resList)) {
			// A leaf returns null instead of an empty list, so createAppresXml leaves its child
			// list unset.
			return null;
		}
		List<AppresXml> subXmls = new ArrayList<AppresXml>();
		for (AppresPo subRes : resList) {
			subXmls.add(createAppresXml(subRes));
		}
		return subXmls;
	}
	
	@Override
	public List<AppresPo> findBySystemIdAndParentId(String systemId,
			String parentId) {
		return findByKey("findBySystemIdAndParentId","findIdsBySystemIdAndParentId", b().a("parentId", parentId).a("systemId", systemId).p());
	}
	
	@Override
	public List<AppresPo> findNullType() {
		return findByKey("findNullType","findIdsNullType", null);
	}
	
	@Override
	public AppresPo findBySystemIdAlias(String subSysId, String alias) {
		// The query key only resolves the id. The full record is then loaded through get, and null
		// comes back when the alias is unknown.
		AppresPo appresPo = appresQueryDao.getByKey("findIdsBySystemIdAlias", b().a("systemId", subSysId).a("alias", alias).p());
		return BeanUtils.isEmpty(appresPo) ? null : get(appresPo.getId());
	}
	
	@Override
	public List<AppresPo> findByPath(String id) {
		// The id is wrapped in % wildcards: id "12" becomes "%12%", which matches every resource
		// whose path contains that text.
		return findByKey("findByPath","findIdsByPath", "%"+id+"%");
	}
	
	@Override
	public List<AppresPo> queryByFavorites(QueryFilter queryFilter) {
		String userId=(String) queryFilter.getParams().get("favoritesUserId");
		boolean isSuper=(Boolean) queryFilter.getParams().get("isSuper");
		// Super users and the user id "-1" query favorites without a role filter.
		if(isSuper || "-1".equals(userId)) {
			//不需要查询角色
			return queryByKey("queryByFavorites","queryIdsByFavorites", queryFilter);
		}
		//查出拥有的角色ID列表
		List<DefaultPartyRolePo> userRoles= roleRepository.findUserRolesByUserId(userId);
		if (BeanUtils.isEmpty(userRoles)) {
			// A non-super user with no roles sees no favorites at all, and no query runs.
			return Collections.emptyList();
		}else {
			List<String> roleIds =new ArrayList<String>();
			for (DefaultPartyRolePo userRole : userRoles) {
				roleIds.add(userRole.getId());
			}
			// The role ids are added to the caller's filter object, so that filter now carries
			// them after the call.
			queryFilter.addParamsFilter("roleIds",roleIds);
			return queryByKey("queryByFavorites","queryIdsByFavorites", queryFilter);
		}
	}
	
	
	@Override
	public List<AppresPo> findCheckedByUserId(String userId,boolean isSuper) {
		List<AppresPo> allResourcesList;
		List<String> roleIds =new ArrayList<String>();
		if(isSuper){
			//查出所有非REQUEST类型的菜单资源
			allResourcesList=findByKey("findAllNotRequest","findIdsAllNotRequest", null);
		}else {
			//查出拥有的角色ID列表
			List<DefaultPartyRolePo> userRoles= roleRepository.findUserRolesByUserId(userId);
			if (BeanUtils.isEmpty(userRoles)) {
				return Collections.emptyList();
			}else {
				for (DefaultPartyRolePo userRole : userRoles) {
					roleIds.add(userRole.getId());
				}
				// systemId is passed as null, so the lookup is made across systems.
				allResourcesList=findByKey("findNotRequestByRoleIdsSystemId","findIdsNotRequestByRoleIdsSystemId", b().a("roleIds",roleIds).a("systemId",null).p());
			}
		}
		
		if (BeanUtils.isEmpty(allResourcesList)) {
			return Collections.emptyList();
		}
		
		//找出所有收藏夹中的菜单
		List<AppresPo> appresPos=findByKey("queryByFavorites","queryIdsByFavorites", b().a("favoritesUserId", userId).a("roleIds", roleIds).p());
		
		if(BeanUtils.isEmpty(appresPos)) {
			return allResourcesList;
		}
		
		// Resources found among the user's favorites are flagged "true". Others keep whatever
		// checked value they already had, because nothing sets "false" here.
		Set<String> ids=new HashSet<>();
		for (AppresPo po : appresPos) {
			ids.add(po.getId());
		}
		
		for (AppresPo po : allResourcesList) {
			if(ids.contains(po.getId())) {
				po.setChecked("true");
			}
		}
		
		return allResourcesList;
	}
	
	@Override
	public List<AppresPo> findByUserId(String userId,boolean isSuper) {

		if(StringUtil.isEmpty(userId)){
			return Collections.emptyList();
		}
		
		if(isSuper){
			// Super users get every resource with no system or role filter.
			return findByKey("findAll","findAllIds", null);
		}
		//查出拥有的角色ID列表
		List<DefaultPartyRolePo> userRoles= roleRepository.findUserRolesByUserId(userId);
		if (BeanUtils.isEmpty(userRoles)) {
			return Collections.emptyList();
		}
		List<String> roleIds =new ArrayList<String>();
		for (DefaultPartyRolePo userRole : userRoles) {
			roleIds.add(userRole.getId());
		}
		// Only role ids are supplied here, with no system id, unlike the other role queries in
		// this class.
		return findByKey("getByRoleIdsSystemId","getIdByRoleIdsSystemId", b().a("roleIds", roleIds).p());
	}
	
	@Override
	public List<AppresPo> findCheckedByTenant(String systemId) {
		// Goes straight to the DAO instead of through findByKey, unlike most lookups here.
		return appresQueryDao.findBySystemId(systemId);
	}
	
	@Override
	public Integer isAliasExists(AppresPo appresPo) {
		String systemId=appresPo.getSystemId();
		String alias=appresPo.getAlias();
		String resId=appresPo.getId();
		// An empty id, such as that of a resource not yet saved, is passed as null. Otherwise the
		// resource's own id goes to the DAO together with system and alias.
		if(StringUtil.isEmpty(resId)) {
			return appresQueryDao.isAliasExists(systemId, alias, null);
		}
		return appresQueryDao.isAliasExists(systemId, alias, resId);
	}
	
	@Override
	public Integer isSnExists(AppresPo appresPo) {
		String systemId=appresPo.getSystemId();
		String parentId=appresPo.getParentId();
		Integer sn=appresPo.getSn();
		String resId=appresPo.getId();
		// The sn check is scoped by system and parent, so the same sn may repeat under different
		// parents. The id is normalized to null the same way as in isAliasExists.
		if(StringUtil.isEmpty(resId)) {
			return appresQueryDao.isSnExists(systemId, parentId, sn,null);
		}
		return appresQueryDao.isSnExists(systemId, parentId, sn,resId);
	}
	
	@Override
	public List<AppresPo> getMaxSnResources(String systemId, String parentId) {
		// Returns whatever list the max-sn query key yields for this parent within the system.
		return findByKey("getMaxSnAppResources","getMaxSnAppResourcesIds", b().a("parentId", parentId).a("systemId", systemId).p());
	}
	


}
