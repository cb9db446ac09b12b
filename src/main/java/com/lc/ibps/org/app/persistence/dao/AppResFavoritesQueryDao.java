package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

/**
 * 常用资源 查询数据访问接口
 */
public interface AppResFavoritesQueryDao extends IQueryDao<String, AppResFavoritesPo> {
}
