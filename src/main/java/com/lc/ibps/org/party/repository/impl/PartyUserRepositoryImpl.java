/*
 * Looks up party users and wraps each PartyUserPo row in a PartyUser domain object, reading
 * through PartyUserQueryDao. Most lookups go through the inherited findByKey or queryByKey
 * helpers, which take two mapper keys: one for full rows and one for ids. getInternal copies the
 * name and wcAccount from the employee record with the same id onto a loaded user. The dialog
 * queries add organisation, position, role or status conditions to the caller's QueryFilter before
 * running a query. findRangeAllUser turns a JSON range config into lists of ids, taken either from
 * the config or from a Groovy script run by runScript.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.constant.UserStatus;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.engine.script.GroovyScriptEngine;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：partyUser 处理实现类
 * </pre>
 */
@Repository
public class PartyUserRepositoryImpl extends AbstractRepository<String, PartyUserPo, PartyUser> implements PartyUserRepository {

	/**
	 * DAO handed to the base class through getQueryDao, so every inherited lookup reads through
	 * it.
	 */
	@Resource
	private PartyUserQueryDao partyUserQueryDao;
	/**
	 * Lazy injection means Spring supplies a proxy here, and the real repository is resolved on
	 * first use.
	 */
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	/**
	 * Role-based queries (findDialogUserByParam4Role, queryDialogUserByParam4Role) are handed to
	 * this repository.
	 */
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultPartyUserRepository;

	@Override
	protected Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	public PartyUser newInstance() {
		// Each call builds a new empty PO and attaches it, so the domain object never starts
		// without data.
		PartyUserPo partyUserPo = new PartyUserPo();
		PartyUser partyUser = new PartyUser();
		partyUser.setData(partyUserPo);
		return partyUser;
	}

	@Override
	public PartyUser newInstance(PartyUserPo po) {
		PartyUser partyUser = new PartyUser();
		partyUser.setData(po);
		return partyUser;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public String getInternalType() {
		return "PartyUser";
	}
	
	/**
	 * Called with a loaded user; leaves it unchanged when it is empty or has no matching employee.
	 */
	@Override
	public void getInternal(PartyUserPo p) {
		
		if (BeanUtils.isEmpty(p)) {
			return;
		}
		// The employee get is wrapped between setSkipInternal and removeSkipInternal so that
		// setting applies to this one call only; leaving out the remove would keep it set on that
		// repository afterwards.
		partyEmployeeRepository.setSkipInternal();
		// Users and employees share ids, so the user's own id finds its employee row.
		PartyEmployeePo employeePo = partyEmployeeRepository.get(p.getId());
		partyEmployeeRepository.removeSkipInternal();
		
		if (BeanUtils.isEmpty(employeePo)) {
			return; 
		}
		// Both fullname and name take the employee name.
		p.setFullname(employeePo.getName());
		p.setName(employeePo.getName());
		p.setWcAccount((employeePo.getWcAccount()));
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		// The getIdByAccount query is used only for its id; the full record is then loaded by get,
		// and null is returned when no account matches.
		PartyUserPo partyUserPo = partyUserQueryDao.getByKey("getIdByAccount", account);
		
		if (BeanUtils.isEmpty(partyUserPo)) {
			return null;
		}
		return get(partyUserPo.getId());
		
	}

	@Override
	public List<PartyUserPo> findByRoleId(String roleId) {
		// Passes roleId under the parameter key "roleId", with the full-row key and the id-only
		// key.
		return findByKey("findByRoleId", "findIdsByRoleId", b().a("roleId", roleId).p());
	}

	@Override
	public List<PartyUserPo> queryByRoleIds(QueryFilter queryFilter) {
		return queryByKey("queryByRoleIds", "queryIdsByRoleIds", queryFilter);
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		// Builds a fresh filter from the page and the raw parameter map, so the caller needs no
		// QueryFilter.
		DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		queryFilter.setPage(page);
		queryFilter.addParamsFilter(param);
		return queryByKey("findDialogUserByParam","findIdsByParam", queryFilter);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter, String orgId, boolean includeChild) {
		// With includeChild, a comma list becomes an IN filter on GROUP_ID_, for example "a,b"
		// gives [a, b]. A single id is matched by path prefix instead: an org with path "p.a."
		// gives the parameter "p.a.%".
		if (includeChild && BeanUtils.isNotEmpty(orgId)) {
			List<String> ids = new ArrayList<>();
			if (orgId.contains(",")) {
				ids = Arrays.asList(orgId.split(","));
				queryFilter.addFilterWithRealValue("GROUP_ID_", ids, ids, QueryOP.IN);
			} else {
				PartyEntityPo orgEntity = partyEntityRepository.get(orgId);
				if (BeanUtils.isEmpty(orgEntity)) {
					// A single org id with no entity row stops the query with an OrgException.
					throw new OrgException("\u7ec4\u7ec7\u6570\u636e\u4e0d\u5b8c\u6574\uff0centity\u8868\u6570\u636e\u7f3a\u5931\uff01");
				}
				queryFilter.addParamsFilter("path", orgEntity.getPath() + "%");
			}
			return queryByKey("queryDialogUserByParamOrg","queryIdsByParamOrg", queryFilter);
		} else {
			// Without includeChild, an empty orgId or "0" adds no org condition, so only the
			// caller's other filters apply.
			if (BeanUtils.isNotEmpty(orgId) && !"0".equals(orgId)) {
				if (orgId.contains(",")) {
					queryFilter.addFilterWithRealValue("GROUP_ID_", orgId, orgId, QueryOP.IN);
				} else {
					queryFilter.addFilterWithRealValue("GROUP_ID_", orgId, orgId, QueryOP.EQUAL);
				}
			}
		}
			return queryByKey("queryDialogUserByParamOrg","queryIdsByParamOrg", queryFilter);
	}

	/**
	 * With includeChild, one query is run per child position and one for posId itself, and the
	 * results are merged into result.
	 */
	@Override //(岗位对话框查询)
	public List<PartyUserPo> findDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean includeChild) {
		if (includeChild && BeanUtils.isNotEmpty(posId)) {
			List<PartyUserPo> result = new ArrayList<>();
			List<PartyEntityTreePo> poList = partyEntityRepository.getTreeByTypeAndPid(PartyType.POSITION.getValue(), posId, true);
			List<String> ids = new ArrayList<>();
			ids.add(posId);
			// The deleted-status exclusion is added once, before the loop, so every query below
			// carries it.
			queryFilter.addFilterWithRealValue("STATUS_", UserStatus.DELETED.getValue(), UserStatus.DELETED.getValue(), QueryOP.NOT_EQUAL);
			if (BeanUtils.isNotEmpty(poList)) {
				for (PartyEntityTreePo po : poList) {
					// A tree node whose id is "0" is skipped.
					if ("0".equals(po.getId())) {
						continue;
					}
					// The %id% pattern matches the id anywhere inside the POSITIONS_ column value.
					queryFilter.addFilterWithRealValue("POSITIONS_", "%" + po.getId() + "%", po.getId(), QueryOP.LIKE);
					List<PartyUserPo> partyUserPoList = queryByKey("queryDialogUserByParamOrg","queryIdsByParamOrg", queryFilter);
					if (BeanUtils.isNotEmpty(partyUserPoList)) {
						// Entries equal to the new results are removed before the results are
						// appended.
						result.removeAll(partyUserPoList);
						result.addAll(partyUserPoList);
					}
				}
			}
			queryFilter.addFilterWithRealValue("POSITIONS_", "%" + posId + "%", posId, QueryOP.LIKE);
			
			List<PartyUserPo> partyUserPoList = queryByKey("queryDialogUserByParamOrg","queryIdsByParamOrg", queryFilter);
			if (BeanUtils.isNotEmpty(partyUserPoList)) {
				result.removeAll(partyUserPoList);
				result.addAll(partyUserPoList);
			}
			return result;
		} else {
			// Without includeChild, a single LIKE on posId plus the deleted exclusion drives one
			// query.
			if (BeanUtils.isNotEmpty(posId)) {
				queryFilter.addFilterWithRealValue("POSITIONS_", "%" + posId + "%", posId, QueryOP.LIKE);
			}
			queryFilter.addFilterWithRealValue("STATUS_", UserStatus.DELETED.getValue(), UserStatus.DELETED.getValue(), QueryOP.NOT_EQUAL);
		}
		
		return queryByKey("queryDialogUserByParamOrg","queryIdsByParamOrg", queryFilter);
	}

	@Override//(角色对话框查询)
	public List<PartyUserPo> findDialogUserByParam4Role(QueryFilter queryFilter, String roleId, boolean includeChild) {
		return defaultPartyUserRepository.findByRoleId(roleId);
	}
	
	@Override
	public List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter queryFilter, String roleId) {
		// An empty roleId or "0" adds no roleIds parameter. Otherwise "r1,r2" becomes [r1, r2],
		// and a single "r1" becomes [r1].
		if (BeanUtils.isNotEmpty(roleId) && !"0".equals(roleId)) {
			List<String> roleIds = new ArrayList<>();
			roleIds.add(roleId);
			if (roleId.contains(",")) {
				List<String> idList = new ArrayList<>();
				for (String id : Arrays.asList(roleId.split(","))) {
					idList.add(id);
				}
				roleIds = idList;
			}
			queryFilter.addParamsFilter("roleIds", roleIds);
		}
		return defaultPartyUserRepository.queryByRoleIds(queryFilter);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter queryFilter, String posId, boolean includeChild) {
		// An empty posId or "0" leaves the filter unchanged. Otherwise every id is wrapped as %id%
		// for LIKE matching.
		if (BeanUtils.isNotEmpty(posId) && !"0".equals(posId)) {
			List<String> posIds = new ArrayList<>();
			posIds.add("%" + posId + "%");
			if (includeChild) {
				if (posId.contains(",")) {
					List<String> idList = new ArrayList<>();
					for (String id : Arrays.asList(posId.split(","))) {
						idList.add("%" + id + "%");
					}
					posIds = idList;
				} else {
					// For a single posId with includeChild, the position subtree is added. For
					// example, children p2 and p3 of p1 give ["%p1%","%p2%","%p3%"].
					List<PartyEntityTreePo> poList = partyEntityRepository.getTreeByTypeAndPid(PartyType.POSITION.getValue(), posId, true);
					if (BeanUtils.isNotEmpty(poList)) {
						for (PartyEntityTreePo po : poList) {
							if ("0".equals(po.getId())) {
								continue;
							}
							posIds.add("%" + po.getId() + "%");
						}
					}
				}
			}
			
			// A comma list is rebuilt here whether or not includeChild is set: "p1,p2" gives
			// ["%p1%","%p2%"], and the list built above is replaced.
			if (posId.contains(",")) {
				List<String> idList = new ArrayList<>();
				for (String id : Arrays.asList(posId.split(","))) {
					idList.add("%" + id + "%");
				}
				posIds = idList;
			} 
			queryFilter.addParamsFilter("posIds", posIds);
		} 
			return queryByKey("queryDialogUserByParam","queryIdsByParam", queryFilter);
	}

	@Override //(按岗位、角色、组织查询用户)
	public List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter queryFilter) {
		// Uses the caller's filter as it is, with the queryUserByParam and queryIdsUserByParam
		// keys.
		return queryByKey("queryUserByParam","queryIdsUserByParam", queryFilter);
	}

	@Override//（范围查询）
	public List<PartyUserPo> findRangeAllUser(JSONObject filter,String userId) {
		// descVal codes: "1" and "2" (or an empty value) return only the current user, "3" reads
		// ids from partyId, and "script" takes ids from a Groovy script.
		String ALL = "1";
		String CURRENT_RANGE = "2";
		String SPECIFIED_RANGE = "3";
		String SCRIPT = "script";
		
		JSONObject org = filter.getJSONObject("org");
		JSONObject position = filter.getJSONObject("position");
		JSONObject role = filter.getJSONObject("role");
		JSONObject group = filter.getJSONObject("group");
		Map<String, Object> params = new HashMap<>();
		
		// Sections are checked in the order org, position, role, group. The first one whose
		// descVal is empty, "1" or "2" returns a list holding only userId's record, or an empty
		// list if it is missing, and the sections after it are never read.
		if (BeanUtils.isNotEmpty(org)) {
			String type = org.getString("descVal");
			boolean includeSub = org.getBoolean("includeSub");
			List<String> orgIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {
				PartyUserPo po = this.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				if (BeanUtils.isNotEmpty(po)) {
					list.add(po);
				}
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {
				String partyId = org.getString("partyId");
				// partyId is a comma list, for example "o1,o2".
				List<String> partyIdList = Arrays.asList(partyId.split(","));  
				if (includeSub) {
					// With includeSub, each chosen org's path becomes a prefix pattern, and every
					// org entity under those paths adds its id. If none of the ids resolve, orgIds
					// stays empty.
					List<PartyEntityPo> poList = partyEntityRepository.findByIds(partyIdList);
					if (BeanUtils.isNotEmpty(poList)) {
						List<String> path = new ArrayList<>();
						for (PartyEntityPo po : poList) {
							path.add(po.getPath() + "%");
						}
						
						List<PartyEntityPo>entityPoList = partyEntityRepository.findIdsByPath(path, "org");
						if (BeanUtils.isNotEmpty(entityPoList)) {
							for (PartyEntityPo entity : entityPoList) {
								orgIds.add(entity.getId());
							}
						}
					}
				} else {
					// Without includeSub, the split ids are used unchanged.
					orgIds = partyIdList;
				}
			} else if (SCRIPT.equals(type)) {
				runScript(org, orgIds);
			}
			// A descVal outside the known codes leaves the list empty, and the empty list is still
			// passed as a parameter.
			params.put("orgIds", orgIds);
		}
		if (BeanUtils.isNotEmpty(position)) {
			String type = position.getString("descVal");
			boolean includeSub = position.getBoolean("includeSub");
			List<String> positionIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {
				PartyUserPo po = this.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				if (BeanUtils.isNotEmpty(po)) {
					list.add(po);
				}
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {
				String partyId = position.getString("partyId");
				List<String> partyIdList = Arrays.asList(partyId.split(","));  
				if (includeSub) {
					List<PartyEntityPo> poList = partyEntityRepository.findByIds(partyIdList);
					if (BeanUtils.isNotEmpty(poList)) {
						List<String> path = new ArrayList<>();
						for (PartyEntityPo po : poList) {
							path.add(po.getPath() + "%");
						}
						
						List<PartyEntityPo>positionEntitys = partyEntityRepository.findIdsByPath(path, "position");
						if (BeanUtils.isNotEmpty(positionEntitys)) {
							for (PartyEntityPo positionEntity : positionEntitys) {
								// Position ids are stored as %id% patterns, unlike org ids, so
								// they can be matched against a position list column.
								positionIds.add("%" + positionEntity.getId() + "%");
							}
						}
					}
				} else {
					for (String id : partyIdList) {
						positionIds.add("%" + id + "%");
					}
				}
			} else if (SCRIPT.equals(type)) {
				runScript(position, positionIds);
			}
			params.put("positionIds", positionIds);
		}
		if (BeanUtils.isNotEmpty(role)) {
			String type = role.getString("descVal");
			List<String> roleIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {
				PartyUserPo po = this.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				if (BeanUtils.isNotEmpty(po)) {
					list.add(po);
				}
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {
				String partyId = role.getString("partyId");
				// Role ids are taken straight from the split partyId; role sections have no
				// includeSub handling.
				roleIds = Arrays.asList(partyId.split(","));  
			} else if (SCRIPT.equals(type)) {
				runScript(role, roleIds);
			}
			params.put("roleIds", roleIds);
		}
		if (BeanUtils.isNotEmpty(group)) {
			String type = group.getString("descVal");
			List<String> groupIds = new ArrayList<>();
			if (StringUtil.isEmpty(type) || ALL.equals(type) || CURRENT_RANGE.equals(type)) {
				PartyUserPo po = this.get(userId);
				List<PartyUserPo> list = new ArrayList<>();
				if (BeanUtils.isNotEmpty(po)) {
					list.add(po);
				}
				return list;
			} else if (SPECIFIED_RANGE.equals(type)) {
				String partyId = group.getString("partyId");
				groupIds = Arrays.asList(partyId.split(",")); 
			} else if (SCRIPT.equals(type)) {
				runScript(group, groupIds);
			}
			params.put("groupIds", groupIds);
		}
		// params holds only the keys of sections present in the filter. When no section is
		// present, the query runs with an empty map.
		return findByKey("findRangeAllUser", "findRangeAllUserIds", params);
	}
	
	/**
	 * 执行配置中的脚本，并把返回结果中的 id 加入列表
	 * @param json
	 * @param idList
	 */
	private void runScript(JSONObject json, List<String> idList) {
		// The script runs with no variables, because vars stays null.
		String script = json.getString("scriptContent");
		
		Map<String, Object> vars = null;
		Object value = null;
		try {
			GroovyScriptEngine groovyScriptEngine = AppUtil.getBean(GroovyScriptEngine.class);
			value = groovyScriptEngine.executeObject(script, vars);
		} catch (Exception e) {
			// A script failure is only logged, so value stays null and idList is left unchanged.
			getLogger().error(e.getMessage(),e);
		}
		if (BeanUtils.isNotEmpty(value)) {
			// 转换为数组类型
			JSONArray jsonArray = JSONArray.fromObject(JacksonUtil.getDTOList(value.toString(), Map.class));
			for (Object object : jsonArray) {
				JSONObject o = JSONObject.fromObject(object); 
				idList.add(o.get("id").toString());
			}
		}
	}
}
