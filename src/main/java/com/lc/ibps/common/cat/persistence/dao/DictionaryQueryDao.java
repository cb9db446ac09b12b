package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import java.util.List;

/**
 * 数据字典 查询数据访问接口
 */
public interface DictionaryQueryDao extends IQueryDao<String, DictionaryPo> {

	/**
	 * 同一类型下key的条数（排除id本身）
	 */
	int isKeyExist(String id, String typeId, String key);

	/**
	 * 自定义结构类型的所有字典
	 */
	List<DictionaryPo> findAllDict();
}
