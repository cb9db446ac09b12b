/*
 * Turns a rights configuration, looked up by its key, into SQL through RightsSqlBuilder, and for
 * buildCrossIds runs that SQL to collect ids; it also reads rights definitions and returns them as
 * JSON. Each builder method throws a RuntimeException when no configuration exists for the key,
 * parses the configuration's own-rights value into rights types, and wraps the key, entity type
 * and id column, plus the user id where given, in a RightsContext. Every public method runs in a
 * Spring transaction from the class-level annotation.
 */
package com.lc.ibps.common.rights.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.rights.constants.RightsType;
import com.lc.ibps.api.common.rights.entity.RightsContext;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.table.ICommonDao;
import com.lc.ibps.common.rights.helper.RightsUtil;
import com.lc.ibps.common.rights.persistence.entity.RightsConfigPo;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.rights.service.RightsSqlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 权限定义服务impl类
 */
@Transactional
@Service
public class RightsDefServiceImpl implements IRightsDefService {
	@Resource
	private RightsConfigRepository rightsConfigRepository;

	@Resource
	private RightsDefRepository rightsDefRepository;

	@Resource
	private ICommonDao<?> commonDao;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.lc.ibps.api.common.rights.service.IRightsDefService#buildSqls(java.lang.String
	 * )
	 */
	@Override
	public String buildSqls(String entityType) {
		// This overload builds its context without a user id and keeps the id column exactly as
		// stored, even when empty.
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}

		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		RightsContext rightsContext = new RightsContext(rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
	}

	@Override
	public String buildSqls(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}

		// 数据权限的ID字段默认是ID_。
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}

		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}

		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		// Here the context also carries the given user id.
		RightsContext rightsContext = new RightsContext(userId, rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		return RightsSqlBuilder.buildSqls(rightTypes, rightsContext);
	}

	@Override
	public String buildCrossSqls(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		// Same lookup and ID_ default as buildSqls with a user, but the SQL comes from
		// buildCrossSqls.
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}

		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}

		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		RightsContext rightsContext = new RightsContext(userId, rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		return RightsSqlBuilder.buildCrossSqls(rightTypes, rightsContext);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public List<Object> buildCrossIds(String entityType, String userId) {
		RightsConfigPo rightsConfig = rightsConfigRepository.getByKey(entityType);
		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}
		String idKey = rightsConfig.getEntityIdKey();
		if (StringUtil.isEmpty(idKey)) {
			rightsConfig.setEntityIdKey("ID_");
		}

		if (BeanUtils.isEmpty(rightsConfig)) {
			throw new RuntimeException("请在权限配置数据中配置【" + entityType + "】");
		}

		List<RightsType> rightTypes = RightsUtil.getOweRights(rightsConfig.getOwnRights());
		RightsContext rightsContext = new RightsContext(userId, rightsConfig.getKey(), rightsConfig.getEntityType(), rightsConfig.getEntityIdKey());
		// The cross SQL is executed below rather than returned.
		String sql = RightsSqlBuilder.buildCrossSqls(rightTypes, rightsContext);

		List<Object> ids = new ArrayList<Object>();

		// Each row is cast to a column-name map and all its values are added, so rows {ID_:1} and
		// {ID_:2} give [1, 2] and a two-column row adds both values; an empty result leaves the
		// list empty.
		List<?> commonResult = commonDao.query(sql);
		if (BeanUtils.isNotEmpty(commonResult)) {
			Map<String, Object> map = null;
			for (Object common : commonResult) {
				map = (Map<String, Object>) common;
				ids.addAll(map.values());
			}
		}
		return ids;
	}

	@Override
	public String query(QueryFilter queryFilter) {
		// Returns the filtered definitions serialized as one JSON array string.
		List<RightsDefPo> listData = this.rightsDefRepository.query(queryFilter);
		return JacksonUtil.toJsonString(listData);
	}

	@Override
	public String get(String id) {
		// A missing id gives null.
		RightsDefPo po = this.rightsDefRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String getByTypeId(String entityType, String entityId) {
		// All definitions for this entity type and id, serialized as one JSON array string.
		List<RightsDefPo> listData = this.rightsDefRepository.getByTypeId(entityType, entityId);
		return JacksonUtil.toJsonString(listData);
	}
}
