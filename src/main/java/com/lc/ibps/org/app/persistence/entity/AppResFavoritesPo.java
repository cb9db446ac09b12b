package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 常用资源（APP_RES_FAVORITES：RES_ID_ 资源，CREATE_BY_ 收藏的用户）
 */
public class AppResFavoritesPo extends AbstractPo<String> {
}
