/*
 * Stores and reads category tree nodes (TypePo rows wrapped as Type domain objects) on top of the
 * inherited repository, and converts them to and from view objects, tree lists and XML. A category
 * record from CategoryRepository stands as the root above its types: getRootByCategoryKey builds
 * that root, dealTypeVo fills a new node's view object from its parent category or parent type,
 * and exportXml gathers the nodes under a path prefix and nests them by parent id. An owner id of
 * "0" marks a shared node and any other non-empty owner id a private one; initFromTypeVo writes
 * this rule and dealTypeVo and the XML export read it back.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.helper.TreeUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.TreeType;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.helper.TypeBuilder;
import com.lc.ibps.common.cat.persistence.dao.TypeQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.entity.TypeXml;
import com.lc.ibps.common.cat.persistence.model.TypeVo;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：分类 仓库接口实现
 * </pre>
 */
@Repository
public class TypeRepositoryImpl extends AbstractRepository<String, TypePo, Type> implements TypeRepository {
	@Resource
	private TypeQueryDao typeQueryDao;
	/**
	 * Injected through a lazy-resolution proxy, so the category repository bean is resolved on
	 * first use rather than when this repository is built.
	 */
	@Resource
	@Lazy
	private CategoryRepository categoryRepository;

	@Resource
	private CurrentContext currentContext;
	
	@Override
	protected Class<TypePo> getPoClass() {
		return TypePo.class;
	}
	
	/**
	 * Wraps a fresh, empty TypePo in a new Type; the overload below wraps a given row instead.
	 */
	@Override
	public Type newInstance() {
		TypePo typePo = new TypePo();
		Type type = new Type();
		type.setData(typePo);
		return type;
	}

	@Override
	public Type newInstance(TypePo po) {
		Type type = new Type();
		type.setData(po);
		return type;
	}

	@Override
	protected IQueryDao<String, TypePo> getQueryDao() {
		return typeQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#getRootByCategoryKey(java.lang.String)
	 */
	@Override
	public TypePo getRootByCategoryKey(String categoryKey) {
		getLogger().debug("enter getRootByCategoryKey categoryKey="+categoryKey);
		// Returns null when no category has this key; otherwise the root node is built from the
		// category itself rather than read from the type table.
		CategoryPo category = categoryRepository.getByCateKey(categoryKey);
		if(BeanUtils.isEmpty(category)){
			return null;
		}
		TypePo type = TypeBuilder.buildRoot(category);
		getLogger().debug("type="+type.toString());
		return type;
	}
	

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#isKeyExist(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public boolean isKeyExist(String id, String typeKey, String categoryKey) {
		getLogger().info("enter isKeyExist id ="+id+",typeKey="+typeKey+",categoryKey="+categoryKey);
		// A count above zero means the key is taken, so one match or several both give true.
		int count = typeQueryDao.isKeyExist(id, typeKey, categoryKey);
		boolean result = count>0;
		getLogger().debug("result="+result);
		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#getOwnerByParentId(java.lang.String)
	 */
	@Override
	public List<TypePo> getOwnerByParentId(String id) {
		// The current user's id comes from the request context, so the result depends on who is
		// calling as well as on the parent id.
		String currentUserId = currentContext.getCurrentUserId();
		return findByKey("getOwnerByParentIdAndUserId", "getIdsOwnerByParentIdAndUserId", b().a("parentId", id).a("userId", currentUserId).p());
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#findByCategoryKey(java.lang.String)
	 */
	@Override
	public List<TypePo> findByCategoryKey(String categoryKey) {
		// Passes a full-row statement key and an id-only statement key to the inherited findByKey;
		// the overload below sends the same statements with an extra ownerId value.
		return findByKey("findByCategoryKey", "findIdsByCategoryKey", b().a("categoryKey", categoryKey).p());
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#findByCategoryKey(java.lang.String, java.lang.String)
	 */
	@Override
	public List<TypePo> findByCategoryKey(String categoryKey, String userId) {
		return findByKey("findByCategoryKey", "findIdsByCategoryKey", b().a("categoryKey", categoryKey).a("ownerId", userId).p());
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#getByCategoryKeyAndTypeKey(java.lang.String, java.lang.String)
	 */
	@Override
	public TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey) {
		// Finds the row by category key and type key, then reloads it by id through the inherited
		// get; gives null when nothing matches.
		TypePo po = typeQueryDao.getByKey("getByCategoryKeyAndTypeKey", b().a("categoryKey", categoryKey).a("typeKey", typeKey).p());
		if(BeanUtils.isEmpty(po)){
			return null;
		}
		
		return get(po.getId());
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#getByPath(java.lang.String)
	 */
	@Override
	public List<TypePo> getByPath(String path) {
		getLogger().info("enter getByPath , path= "+path);
		// An empty path gives null rather than an empty list, so callers must check for null.
		if(StringUtil.isEmpty(path)){
			return null;
		}
		// The trailing % turns the path into a prefix pattern, e.g. "abc" becomes "abc%", matching
		// rows whose path starts with it.
		return findByKey("getByPath", "getIdsByPath", path + "%");
	}
	
	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#initFromTypeVo(com.lc.ibps.common.cat.persistence.model.TypeVo)
	 */
	@Override
	public TypePo initFromTypeVo(TypeVo typeVo) {
		getLogger().info("enter initFromTypeVo,the typeVo = "+typeVo.toString());
		String curUserId = currentContext.getCurrentUserId();
		// Private nodes are owned by the current user; shared nodes get owner id "0", which
		// dealTypeVo and the XML export treat as having no owner.
		if(typeVo.getIsPrivate()){
			typeVo.setOwnerId(curUserId);
		}else{
			typeVo.setOwnerId("0");
		}
		TypePo type = TypeBuilder.buildType(typeVo, curUserId);
		getLogger().info("exit initFromTypeVo,the type = "+typeVo.toString());
		return type;
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#findTree(java.lang.String)
	 */
	@Override
	public List<TreeType> findTree(String categoryKey) {
		// Loads every type of the category as one flat list and lets TreeUtil nest it into a tree.
		List<TypePo> types = findByCategoryKey(categoryKey);
		return TreeUtil.toTree(types);
	}
	
	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#exportXml(java.lang.String)
	 */
	@Override
	public String exportXml(String id) throws Exception {
		// An empty id, or an id matching neither a type nor a category, exports as an empty
		// string.
		if(StringUtil.isEmpty(id)){
			return "";
		}
		TypePo type = typeQueryDao.get(id);
		TypeXml typeXml = null;
		String path = null;
		// The id may name a category instead of a type; then the category id is the path prefix
		// and the XML root is built from the category, flagged with IS_CATE_YES.
		if(BeanUtils.isEmpty(type)){
			CategoryPo category = categoryRepository.get(id);
			if(BeanUtils.isEmpty(category)){
				return "";
			}
			path = category.getId();
			typeXml = new TypeXml(category.getName(), category.getCategoryKey(), category.getType(),TypeXml.IS_CATE_YES);
		}else{
			path = type.getPath();
		}
		
		List<TypePo> typeList = getByPath(path);
		// Groups loaded nodes by parent id, leaving out the exported node itself, e.g. C1 (parent
		// T) and C2 (parent C1) under type T give {T:[C1], C1:[C2]}.
		Map<String, List<TypePo>> typeMap = new HashMap<String, List<TypePo>>();
		List<TypePo> pList = null;
		for(TypePo typeTemp : typeList){
			//对要导出节点本身不用添加
			if(id.equals(typeTemp.getId())){
				continue;
			}
			pList = typeMap.get(typeTemp.getParentId());
			if(BeanUtils.isEmpty(pList)){
				pList = new ArrayList<TypePo>();
				typeMap.put(typeTemp.getParentId(), pList);
			}
			pList.add(typeTemp);
		}
		
		//对于导出分类 的时候 ，则用已经初始化的数据
		if(BeanUtils.isEmpty(typeXml)){
			typeXml = new TypeXml(type.getName(), type.getTypeKey(), type.getStruType());
			if(!StringUtil.isEmpty(type.getOwnerId())  && !"0".equals(type.getOwnerId())){
				typeXml.setOwnerId(type.getOwnerId());
			}
		}
		// Nesting starts from the exported id, so the map above yields T containing C1 containing
		// C2.
		if(BeanUtils.isNotEmpty(typeMap)){
			List<TypeXml> typeXmls = dealSubTypeXml(typeMap,id);
			typeXml.setTypes(typeXmls);
		}
		
		return JAXBUtil.marshall(typeXml, TypeXml.class);
	}
	
	/**
	 * Builds the XML children of typeId from its entry in the parent-id map, recursing into each
	 * child; a node without children gets null instead of an empty list. Owner ids follow the same
	 * "0" rule as the export root.
	 */
	private List<TypeXml> dealSubTypeXml(Map<String, List<TypePo>> typeMap,String typeId){
		getLogger().info("exit dealSubTypeXml,typeId = "+typeId+",this size of typeMap is"+( typeMap==null?0: typeMap.size()));
		if(BeanUtils.isEmpty(typeMap)){
			return null;
		}
		List<TypePo> list = typeMap.get(typeId);
		if(BeanUtils.isEmpty(list)){
			return null;
		}
		List<TypeXml> typeXmls = new ArrayList<TypeXml>();
		for(TypePo type : list){
			TypeXml typeXml = new TypeXml(type.getName(), type.getTypeKey(), type.getStruType());
			List<TypeXml> subTypeXml = dealSubTypeXml(typeMap,type.getId());
			typeXml.setTypes(subTypeXml);
			typeXmls.add(typeXml);
			if(!StringUtil.isEmpty(type.getOwnerId()) && !"0".equals(type.getOwnerId())){
				typeXml.setOwnerId(type.getOwnerId());
			}
		}
		return typeXmls;
	}


	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#isKeyExistByVo(com.lc.ibps.common.cat.persistence.model.TypeVo)
	 */
	@Override
	public boolean isKeyExistByVo(TypeVo typeVo) {
		return isKeyExist(typeVo.getId(), typeVo.getTypeKey(), typeVo.getCategoryKey());
	}

	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#dealTypeVo(com.lc.ibps.common.cat.persistence.model.TypeVo)
	 */
	@Override
	public void dealTypeVo(TypeVo typeVo) {
		if(BeanUtils.isEmpty(typeVo)){
			return;
		}
		// A set id means an existing node, loaded through the inherited get; no id means a new
		// node whose fields are derived from its parent.
		if(StringUtil.isNotEmpty(typeVo.getId())){
			TypePo type = get(typeVo.getId());
			BeanUtils.copyNotNullProperties(typeVo, type);
		}else{	
			// For a root the parent id is a category id, otherwise a type id. Reassigning typeVo
			// changes only this local reference, so the later steps act on the object the builder
			// returns.
			if(typeVo.getIsRoot()){
				CategoryPo category = categoryRepository.get(typeVo.getParentId());
				typeVo = TypeBuilder.buildTypeVo(category,typeVo);
			}else{
				TypePo type = typeQueryDao.get(typeVo.getParentId());
				typeVo = TypeBuilder.buildTypeVo(type,typeVo);
			}
		}
		
		boolean isDict = CategoryConstants.CAT_DIC.key().equals(typeVo.getCategoryKey());
		typeVo.setIsDict(isDict);
		
		// This only ever sets isPrivate to true; an empty or "0" owner leaves the flag unchanged.
		if(StringUtil.isNotEmpty(typeVo.getOwnerId())  && !"0".equals(typeVo.getOwnerId())){
			typeVo.setIsPrivate(true);
		}
	}



	/* (non-Javadoc)
	 * @see com.lc.ibps.common.cat.repository.TypeRepository#findByCategoryKeyPid(java.lang.String, java.lang.String)
	 */
	@Override
	public List<TypePo> findByCategoryKeyPid(String catKey, String pid) {
		// Same two-statement lookup as findByCategoryKey, with the parent id sent as pid.
		return findByKey("findByCategoryKeyPid", "findIdsByCategoryKeyPid", b().a("categoryKey", catKey).a("pid", pid).p());
	}
}
