package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

/**
 * 数据字典 写数据访问接口
 */
public interface DictionaryDao extends IDao<String, DictionaryPo> {
}
