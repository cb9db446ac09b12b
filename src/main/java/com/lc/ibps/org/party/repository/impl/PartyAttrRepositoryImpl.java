/*
 * Stores party attribute definitions through PartyAttrQueryDao and caches them under "ibps.attr".
 * Reads fill in related data: getInternal attaches an attribute's options, and the two party-type
 * finders attach one user's stored values to each attribute. The read variant also swaps each
 * option-type value for the group name of its matching option. canDelete and verify return nothing
 * and throw OrgException when a check fails.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 属性定义Repository实现.
 */
@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	@Resource
	private PartyAttrQueryDao partyAttrQueryDao;
	@Resource
	@Lazy
	private PartyAttrOptRepository partyAttrOptRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;

	@Override
	protected Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	public PartyAttr newInstance() {
		PartyAttrPo partyAttrPo = new PartyAttrPo();
		PartyAttr partyAttr = new PartyAttr();
		partyAttr.setData(partyAttrPo);
		return partyAttr;
	}

	@Override
	public PartyAttr newInstance(PartyAttrPo po) {
		PartyAttr partyAttr = new PartyAttr();
		partyAttr.setData(po);
		return partyAttr;
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getQueryDao() {
		return partyAttrQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}
	
	/**
	 * Changes the passed object in place, setting the option list looked up by its id.
	 */
	@Override
	public void getInternal(PartyAttrPo p){
		//加载选项
		List<PartyAttrOptPo> options = partyAttrOptRepository.findByAttrId(p.getId());
		p.setOptions(options);
	}

	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId) {
		List<PartyAttrPo> result;
		// Only partyType filters this query, so every attribute of the type comes back, and each
		// gets the user's values attached even when that list is empty.
		result = findByKey("findByPartyType", "findIdsByPartyType", b().a("partyType", partyType).p());
		
		List<PartyAttrValuePo> values = null;
		for (PartyAttrPo po : result) {
			// A fresh list is fetched per attribute, so no two attributes share a values list.
			values = partyAttrValueRepository.findByUserIdAttrId(userId, po.getId());
			po.setValues(values);
		}
		return result;
	}

	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		List<PartyAttrPo> result;
		// Unlike the edit variant, the user id also goes into the query itself.
		result = findByKey("findByPartyTypeUserId4Get", "findIdsByPartyTypeUserId4Get", b().a("partyType", partyType).a("userId", userId).p());
		List<PartyAttrValuePo> values = null;
		for (PartyAttrPo po : result) {
			values = partyAttrValueRepository.findByUserIdAttrId(userId, po.getId());
			po.setValues(values);
			// The type check ignores case; non-option attributes and attributes with no values
			// keep their raw values.
			if(!PartyAttrDataType.OPTION.getValue().equalsIgnoreCase(po.getDataType()) || BeanUtils.isEmpty(values)){
				continue;
			}
			//修改显示值
			for(PartyAttrValuePo value:values){
				// The option is matched on the value's attribute id and raw stored value; when no
				// option matches, the raw value stays.
				PartyAttrOptPo opt = partyAttrOptRepository.getByAttrIdValue(value.getAttrID(), value.getValue());
				if(BeanUtils.isNotEmpty(opt)){
					// The display name overwrites the stored value on the returned objects
					// themselves.
					value.setValue(opt.getGroupName());
				}
			}
		}
		return result;
	}

	@Override
	public PartyAttrPo getByAttrKey(String key) {
		PartyAttrPo po = partyAttrQueryDao.getByKey("getIdByAttrKey", key);
		return transferPo(po);
	}

	@Override
	public void canDelete(String[] aryIds) {
		for(String id:aryIds){
			// Ids with no attribute are skipped; the first attribute still holding values stops
			// the whole loop with an exception naming it.
			PartyAttrPo po = get(id);
			if(BeanUtils.isEmpty(po)){
				continue;
			}
			//判断属性下是否存在参与者关联值
			List<PartyAttrValuePo> values = partyAttrValueRepository.findByAttrId(id);
			if(BeanUtils.isNotEmpty(values)){
				throw new OrgException("属性【"+po.getName()+"】下存在参与者关联不能删除");
			}
		}
		
	}

	@Override
	public void verify(String id, String key) {
		// An empty id means a new record, so any attribute already using the key conflicts;
		// otherwise only one owned by a different id does. Example: key "k" held by "a1" passes
		// for id "a1" but throws for id "b2".
		PartyAttrPo po = this.getByAttrKey(key);
		if(StringUtil.isEmpty(id)){
			if(po!=null){//不为空，表明已存在
				throw new OrgException("业务主键已存在");
			}
		}else{
			if(po!=null && !po.getId().equals(id)){//不为空，表明已存在
				throw new OrgException("业务主键已存在");
			}
		}
	}
	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		// Note the parameter order: type comes first in the signature.
		return findByKey("findByTypeAndPartyType", "findIdsByTypeAndPartyType",b().a("partyType", partyType).a("type", type).p());
	}

}
