package com.lc.ibps.org.app.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

/**
 * 
 * <pre>
 *  描述：APP_RES 持久层接口
 * </pre>
 */
public interface AppresQueryDao extends IQueryDao<String, AppresPo> {
    /**
	 * 根据系统id查找该系统下所有的资源（主要用在树型资源时需要根据系统ID建造相应的资源分类树）
	 * 
	 * @param systemId：系统id
	 * @return 该系统下的所有资源列表
	 */
	List<AppresPo> findBySystemId(String systemId);
	
	/**
	 * 根据父资源ID取出所有找到的资源（应用场景：当子系统和子节点都选中时，在选择数据内容时，那么应该点击子节点展开树时，判断子节点子资源是否还有下级资源）
	 * 
	 * @param systemId
	 * @param parentId
	 * @return
	 */
	List<AppresPo> findBySystemIdAndParentId(String systemId, String parentId);
	
	/**
	 * 根据别名和系统ID获取资源 方便在导入资源时，若资源已经存在，可以根据系统ID和别名唯一确定该资源
	 * 
	 * @param systemId：系统ID
	 * @param alias：资源别名
	 * @return
	 */
	AppresPo findBySystemIdAlias(String systemId, String alias);
	
	/**
	 * 根据资源ID来获取该资源及其下所有子资源集合（其中指定的资源id就为 ROOT 根资源）
	 * 
	 * @param id：资源ID
	 * @return 获取指定资源及其子资源集合
	 */
	List<AppresPo> findByParentId(String id);
	
	/**
	 * Returns every resource whose path contains the id anywhere, including the resource itself.
	 * The implementation wraps the id in % wildcards.
	 */
	List<AppresPo> findByPath(String id);
	
	/**
	 * Resources whose type is null.
	 */
	List<AppresPo> findNullType();
	
	/**
	 * <pre>
	 * 描述：判断指定系统下资源ID和编码是否重复
	 * </pre>
	 *
	 * @param alias 编码
	 * @param systemId 系统ID
	 * @param id 资源ID
	 * @return 返回值
	 */
	Integer isAliasExists(String systemId, String alias, String id);
	
	/**
	 * <pre>
	 * 描述：判断指定系统下相同父资源ID下的资源的sn顺序号是否重复。
	 * </pre>
	 *
	 * @param systemId
	 * @param parentId
	 * @param sn
	 * @param id
	 * @return
	 */
	Integer isSnExists(String systemId, String parentId, Integer sn, String id);	
}
