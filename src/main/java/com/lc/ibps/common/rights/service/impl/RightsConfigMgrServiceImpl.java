/*
 * Checks incoming rights configuration data before handing it to the lazily injected RightsConfig
 * domain object. save rejects anything that is not a JSON object, parses it, and runs verify so
 * that no two configurations share a business key; deleteByIds only guards against an empty id
 * array.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.common.rights.service.IRightsConfigMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.rights.domain.RightsConfig;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class RightsConfigMgrServiceImpl implements IRightsConfigMgrService {
	@Resource
	private RightsConfigRepository rightsConfigRepository;
	
	@Resource
	@Lazy
	private RightsConfig rightConfig;
	
	@Override
	public void save(String jsonData) {
		if (JacksonUtil.isNotJsonObject(jsonData)) {
			throw new BaseException("组织数据不完整！");
		}
		RightsConfigPo po = RightsConfigPo.fromJsonString(jsonData);
		
		verify(po.getId(), po.getKey());
		rightConfig.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		if (BeanUtils.isEmpty(ids)) {
			throw new BaseException("ID数据不完整！");
		}
		rightConfig.deleteByIds(ids);
	}
	
	/**
	 * 校验。
	 * 
	 * @param id
	 * @param key
	 */
	public void verify(String id, String key){
		// A new record (empty id) fails if any configuration already holds the key; an update
		// fails only if the key belongs to another id, e.g. id A with key k held by B throws, held
		// by A passes.
		RightsConfigPo rightsPo = rightsConfigRepository.getByKey(key);
		
		if(StringUtil.isEmpty(id)){
			if(BeanUtils.isNotEmpty(rightsPo)){
				throw new BaseException("业务主键已存在！");
			}
		}else{
			if(BeanUtils.isNotEmpty(rightsPo) && !id.equals(rightsPo.getId())){
				throw new BaseException("业务主键已存在！");
			}
		}
	}
}
