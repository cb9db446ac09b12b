package com.lc.ibps.org.app.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

/**
 * 
 * <pre>
 *  描述：APPRES 资源表领域接口
 * </pre>
 */
public interface AppresRepository extends IRepository<String, AppresPo, Appres> {
	/**
	 * 根据父资源ID取出所有找到的资源（应用场景：当子系统和子节点都选中时，在选择数据内容时，那么应该点击子节点展开树时，判断子节点子资源是否还有下级资源）
	 * 
	 * @param systemId
	 * @param parentId
	 * @return
	 */
	AppresPo getParentResourcesByParentId(String systemId, String parentId);
	
	/**
	 * <pre>
	 * 描述：根据roleId获取相应的资源树，注意：这里没有根节点
	 * </pre>
	 * @param roleId：角色ID
	 * @param systemId：系统ID
	 * @return List<AppresPo>
	 */
	List<AppresPo> findRoleResTreeChecked(String roleId, String systemId);
	
	/**
	 * <pre>
	 * 描述：根据roleId获取相应的资源树数据
	 * </pre>
	 * @param roleId：角色ID
	 * @param systemId：系统ID
	 * @param type: 类型
	 * @return List<AppresPo>
	 */
	List<AppresPo> findRoleResDataChecked(String roleId, 
			String systemId,
			String type);
	
	List<AppresPo> findRoleResTreeList(String roleId, String systemId);

	/**
	 * Declared to throw Exception, so callers must handle or propagate a checked exception.
	 */
	String loadXml(String systemId, String alias) throws Exception;

	/**
	 * 根据系统id和父节点ID,查找
	 * @param systemId
	 * @param parentId
	 * @return
	 */
	List<AppresPo> findBySystemIdAndParentId(String systemId, String parentId);
	
	/**
	 * 查找TYPE为null的节点
	 * @return
	 */
	List<AppresPo> findNullType();
	
	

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
	 * @return
	 */
	List<AppresPo> findByPath(String id);
	
	/**
	 * <pre>
	 * 描述：获取当前用户在当前所切换组织下所对应的资源
	 * </pre>
	 *
	 * @param queryFilter
	 * @return
	 */
	List<AppresPo> queryByFavorites(QueryFilter queryFilter);
	
	
	/**
	 * isAdmin is supplied by the caller alongside userId.
	 */
	List<AppresPo> findCheckedByUserId(String userId, boolean isAdmin);

	List<AppresPo> findByUserId(String userId, boolean isAdmin);
	
	List<AppresPo> findCheckedByTenant(String tenantId);
	
	/**
	 * <pre>
	 * 描述：判断资源ID和编码在对应系统下是否重复
	 * </pre>
	 *
	 * @param appres
	 * @return
	 */
	Integer isAliasExists(AppresPo appres);
	
	/**
	 * <pre>
	 * 描述：判断指定系统下相同父资源ID下的资源的sn顺序号是否重复。
	 * </pre>
	 *
	 * @param appres
	 * @return
	 */
	Integer isSnExists(AppresPo appres);
	
	/**
	 * <pre>
	 * 描述：根据当前菜单ID和父资源ID获取同级资源中顺序号最大的菜单
	 * </pre>
	 *
	 * @param systemId
	 * @param parentId
	 * @return
	 */
	List<AppresPo> getMaxSnResources(String systemId, String parentId);

}
