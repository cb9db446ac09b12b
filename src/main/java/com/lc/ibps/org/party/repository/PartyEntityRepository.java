package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

import java.util.List;

/**
 * 参与者实体 仓库接口
 */
public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {

	/**
	 * 同类型、同层级、同父节点下最大的排序号，没有时为0
	 */
	long getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId);

	/**
	 * 路径下的该类型子孙（不含路径本身）
	 */
	List<PartyEntityPo> findByPathPartyType(String path, String partyType);

	/**
	 * 同类型中别名已被其他实体使用时抛出 {@link OrgException}（id为空时不排除）
	 */
	void isAliasExist(String id, String alias, String partyType);

	/**
	 * 该类型的直接子节点，按排序号
	 */
	List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType);

	/**
	 * pid 下该类型的节点：includeSub 为真时取全部层级（pid 无实体时取该类型全部），否则取直接子节点
	 */
	List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType, String pid, boolean includeSub);

	/**
	 * 路径匹配任一模式（如 a.b.%）的该类型实体
	 */
	List<PartyEntityPo> findIdsByPath(List<String> paths, String partyType);
}
