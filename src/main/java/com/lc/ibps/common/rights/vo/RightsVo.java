package com.lc.ibps.common.rights.vo;

import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

/**
 * 要移除的权限，与权限定义同形：实体类型和实体ID必填，type、ownerId 给出时才作为条件
 */
public class RightsVo extends RightsDefPo {
}
