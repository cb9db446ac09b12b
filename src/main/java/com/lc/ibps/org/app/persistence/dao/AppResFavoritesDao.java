package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;

/**
 * 常用资源 写数据访问接口
 */
public interface AppResFavoritesDao extends IDao<String, AppResFavoritesPo> {
}
