/*
 * Spring service that takes organization requests as JSON text or comma-separated id strings,
 * validates them and hands the work to the party domain objects. JSON is turned into a PartyOrgPo
 * and passed to PartyOrg, while id lists are split on commas and passed to PartyOrg, PartyEmployee
 * or PartyPosition. The repositories are used only for lookups and precondition checks made before
 * each delegation. Many member and manager methods first confirm that the organization exists and
 * throw OrgException when the lookup comes back empty.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.json.JsonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 组织相关API接口。
 * <li>主要是组织机构的创建，修改，删除，授权相关操作。
 */
@Service("orgMgrService")
public class DefaultOrgMgrService implements IPartyOrgMgrService {

	@Resource
	private PartyEntityRepository partyEntityRepository;

	@Resource
	private PartyOrgRepository partyOrgRepository;

	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;

	@Resource
	private PartyPositionRepository partyPositionRepository;

	/**
	 * Lazy injection gives a proxy that resolves the real bean on first use, so these domain beans
	 * are not needed when this service is created.
	 */
	@Resource
	@Lazy
	private PartyEmployee employee;

	@Resource
	@Lazy
	private PartyOrg partyOrg;

	@Resource
	@Lazy
	private PartyPosition position;

	@Override
	public void save(String json) {
		// Input must be a JSON object; anything else is rejected before PartyOrgPo.fromJsonString
		// is reached.
		if (JacksonUtil.isNotJsonObject(json)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(json);
		partyOrg.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("组织ID数据不完整！");
		}
		partyOrg.deleteByIds(ids);
	}

	@Override
	public void modifyRoleIds(String data) {
		if (JacksonUtil.isNotJsonObject(data)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(data);
		partyOrg.modifyRoleIds(po);
	}

	@Override
	public void addRoleIds(String data) {
		if (JacksonUtil.isNotJsonObject(data)) {
			throw new BaseException("组织数据不完整！");
		}
		PartyOrgPo po = PartyOrgPo.fromJsonString(data);
		partyOrg.addRoleIds(po);
	}

	@Override
	public void move(String id, String destinationId) {
		// The organization is loaded by id and the whole record, not the id, goes to the domain
		// move.
		PartyOrgPo partyOrgPo = this.partyOrgRepository.get(id);
		partyOrg.move(destinationId, partyOrgPo);
	}
	
	@Override
	public void createOrg(String json) {
		// Unlike save, this path has no JSON-object precheck; the text is parsed by JSONObject and
		// re-serialized before mapping to PartyOrgPo.
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po = JsonUtil.getDTO(obj.toString(), PartyOrgPo.class);
		// The alias check runs before any defaulting or creation, with the org's own id and the
		// ORG party type.
		this.partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());
		// A null or empty parentId becomes "0", so create always receives a parent id.
		if(StringUtil.isEmpty(po.getParentId())){
			po.setParentId("0");
		}
		this.partyOrg.create(po);
	}
	
	@Override
	public void updateOrg(String json) {
		JSONObject obj = JSONObject.fromObject(json);
		PartyOrgPo po = JsonUtil.getDTO(obj.toString(), PartyOrgPo.class);
		this.partyEntityRepository.isAliasExist(po.getId(), po.getOrgAlias(), PartyType.ORG.getValue());
		this.partyOrg.update(po);
	}
	
	@Override
	public void deleteOrg(String orgIds) {
		PartyParamsValidator.paramValidateObject(orgIds, "组织ID为空");
		// String.split drops trailing empties, so "a,b," gives ["a","b"], but ",a" gives ["","a"].
		String[] ids = orgIds.split(",");
		// canDelete is called on the full id array before any deletion starts.
		this.partyOrgRepository.canDelete(ids);
		this.partyOrg.deleteByIds(ids);
	}
	
	@Override
	public void addEmployee2Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		// Existence is checked before the user ids are split, so an unknown orgId fails without
		// touching employee records.
		if(BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		String[] aryIds = users.split(",");
		this.employee.addOrgInfo(orgId, aryIds);
	}
	
	@Override
	public void addRole2Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		// Only id and role ids are set on a fresh PartyOrgPo; all other fields stay unset when
		// passed to addRoleIds.
		PartyOrgPo po = new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		this.partyOrg.addRoleIds(po);
	}

	@Override
	public void addPosition2Org(String orgId, String posIds) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(posIds, "岗位posIds为空");
		if(BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		String[] positions = posIds.split(",");
		this.position.addOrgInfo(orgId, positions);
	}
	
	@Override
	public void addManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		String[] userIdArr = users.split(",");
		this.employee.addManager(orgId, userIdArr);
	}
	
	@Override
	public void removeEmployee4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		String[] aryIds = users.split(",");
		this.employee.removeOrgInfo(orgId, aryIds);
	}
	
	@Override
	public void removeRole4Org(String orgId, String roles) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(roles, "角色roles为空");
		// Builds the same id-and-roles object as addRole2Org but sends it to modifyRoleIds
		// instead.
		PartyOrgPo po = new PartyOrgPo();
		po.setId(orgId);
		po.setRoleIDs(roles);
		this.partyOrg.modifyRoleIds(po);
	}
	
	@Override
	public void removePosition4Org(String positions) {
		PartyParamsValidator.paramValidateObject(positions, "岗位positions为空");
		// No organization id is taken here; removal is keyed only by the split position ids.
		String[] posIds = positions.split(",");
		this.position.removeOrgInfo(posIds);
	}
	
	@Override
	public void removeManager4Org(String orgId, String users) {
		PartyParamsValidator.paramValidateObject(orgId, "组织ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户users为空");
		if(BeanUtils.isEmpty(this.partyOrgRepository.get(orgId))){
			throw new OrgException("组织不存在");
		}
		String[] aryIds = users.split(",");
		this.employee.removeManager(orgId, aryIds);
	}

	@Override
	public void moveAndMoveAsc(String id, String destinationId) {
		PartyOrgPo partyOrgPo = this.partyOrgRepository.get(id);
		// Move runs first, then moveAsc is applied to the same id.
		partyOrg.move(destinationId, partyOrgPo);
		partyOrg.moveAsc(id);
	}
}
