/*
 * Stores user groups through PartyGroupQueryDao and caches them under "ibps.group". loadCascade
 * returns a group together with its user-group links, which are first passed through
 * PartyUserGroupBuilder. isAliasExist uses getByAlias to reject an alias already held by another
 * group.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.builder.PartyUserGroupBuilder;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 用户组Repository实现
 */
@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup>  implements PartyGroupRepository{
	@Resource
	private PartyGroupQueryDao partyGroupQueryDao;
	@Resource
	@Lazy
	private PartyUserGroupRepository partyUserGroupRepository;
	
	@Override
	protected Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	public PartyGroup newInstance() {
		PartyGroupPo po = new PartyGroupPo();
		PartyGroup partyGroup = new PartyGroup();
		partyGroup.setData(po);
		return partyGroup;
	}

	@Override
	public PartyGroup newInstance(PartyGroupPo po) {
		PartyGroup partyGroup = new PartyGroup();
		partyGroup.setData(po);
		return partyGroup;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getQueryDao() {
		return partyGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.group";
	}
	
	@Override
	public PartyGroupPo loadCascade(String id){
		// When no group is found, the empty result is returned as is, with no link lookup.
		PartyGroupPo po = get(id);
		if(BeanUtils.isNotEmpty(po)){			
			List<PartyUserGroupPo> partyUserGroupPoList = partyUserGroupRepository.findByGroupId(id);
			//设置用户组信息
			PartyUserGroupBuilder.build(partyUserGroupPoList);
			
			po.setPartyUserGroupPoList(partyUserGroupPoList);
		}
		return po;
	}
	
	@Override
	public void isAliasExist(PartyGroupPo partyGroupPo){
		// Looked up by alias alone, so the result may be the group being saved.
		PartyGroupPo old = getByAlias(partyGroupPo.getGroupAlias());
		String errorMsg="别名已存在";
		// A group with no id is new, so any existing group with the alias is a conflict.
		if(StringUtil.isEmpty(partyGroupPo.getId()) && BeanUtils.isNotEmpty(old)){
			errorMsg="用户组("+partyGroupPo.getGroupAlias()+")已存在,请重新输入!";
			throw new OrgException(errorMsg);
		}
		// For a saved group, the alias conflicts only when held by a different id. Example: alias
		// "g" owned by id "1" passes for id "1" but throws for id "2".
		if(StringUtil.isNotEmpty(partyGroupPo.getId()) && BeanUtils.isNotEmpty(old) && !old.getId().equals(partyGroupPo.getId())){
			errorMsg="用户组("+partyGroupPo.getGroupAlias()+")已存在,请重新输入!";
			throw new OrgException(errorMsg);
		}
	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		PartyGroupPo partyGroupPo = partyGroupQueryDao.getByKey("getIdByAlias", alias);
		
		return transferPo(partyGroupPo);
	}

}
