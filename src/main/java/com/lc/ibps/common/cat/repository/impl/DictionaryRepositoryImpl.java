/*
 * Repository for dictionary items, which sit under types of the dictionary category and may nest
 * under other items through parentId. Single reads resolve an id through a lookup statement and
 * then load the full record with get; lists come from findByKey with two statement keys. Lists can
 * be returned flat, as a tree, led by a root node built from the type, or exported as nested XML
 * through JAXB. Type lookups go through the lazily injected TypeRepository, and findByTypeKey adds
 * its own list caching.
 */
package com.lc.ibps.common.cat.repository.impl;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.helper.DictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictXml;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.persistence.model.TypeDictXml;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.xml.bind.JAXBException;

import net.oschina.j2cache.CacheObject;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class DictionaryRepositoryImpl extends AbstractRepository<String,DictionaryPo,Dictionary> implements DictionaryRepository{
	
	@Resource
	private DictionaryQueryDao dictionaryQueryDao;
	@Resource
	@Lazy
	private TypeRepository typeRepository;
	@Override
	protected Class<DictionaryPo> getPoClass() {
		return DictionaryPo.class;
	}

	@Override
	public Dictionary newInstance() {
		DictionaryPo dictionaryPo = new DictionaryPo();
		Dictionary dictionary = new Dictionary();
		dictionary.setData(dictionaryPo);
		return dictionary;
	}
	
	@Override
	public Dictionary newInstance(DictionaryPo po) {
		Dictionary dictionary = new Dictionary();
		dictionary.setData(po);
		return dictionary;
	}
	
	@Override
	protected IQueryDao<String, DictionaryPo> getQueryDao() {
		return dictionaryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public String getInternalType() {
		return "Dictionary";
	}

	/**
	 * 根据typeId查询其下的字典数据 有根节点
	 */
	@Override
	public List<DictionaryVo> getByTypeId(String id) {
		// Returns null, not an empty list, when the type is missing. Otherwise the first element
		// is a root node built from the type, followed by the type's items in query order.
		TypePo type = typeRepository.get(id);
		if(BeanUtils.isEmpty(type)){
			return null;
		}
		List<DictionaryVo> dictionaryVos = new ArrayList<DictionaryVo>();
		dictionaryVos.add(DictionaryBuilder.buildRoot(type));
		List<DictionaryPo> list = this.findByKey("getByTypeId", "getIdsByTypeId", id);
		for(DictionaryPo dictionary : list){
			DictionaryVo dictionaryVoTemp = new DictionaryVo();
			BeanUtils.copyNotNullProperties(dictionaryVoTemp, dictionary);
			dictionaryVos.add(dictionaryVoTemp);
		}
		return dictionaryVos;
	}

	@Override
	public boolean isKeyExist(String id, String typeId, String key) {
		return dictionaryQueryDao.isKeyExist(id, typeId, key) > 0;
	}
	
	@Override
	public List<DictionaryVo> queryStruType(QueryFilter queryFilter,String typeId){
		List<DictionaryPo> dictionaryList = null;
		PageList<DictionaryVo> result = null;
		List<DictionaryVo> list = null;
		// A missing type yields null without running the query. Otherwise the filter is run and
		// the rows are shaped by the type's structure type.
		TypePo type = typeRepository.get(typeId);
		if(BeanUtils.isNotEmpty(type)){
			dictionaryList = query(queryFilter);
			// Structure type "0" gives a flat list; any other value builds a tree rooted at the
			// type id.
			if(type.getStruType().equals("0")){//平铺  
				list = new ArrayList<DictionaryVo>();
				for(DictionaryPo dictionary : dictionaryList){
					list.add(DictionaryBuilder.buildVo(dictionary));
				}
			}else{          //树状
				list = DictionaryBuilder.buildTree(dictionaryList, type.getId());
			}
			result = new PageList<DictionaryVo>(list);
			// The paging totals come from the raw query result, cast to PageList, so the result
			// keeps the counts of the unshaped rows.
			result.setPageResult(((PageList<DictionaryPo>) dictionaryList).getPageResult());
		}
		
		return result;
	}

	/**
	 * 根据typeId查询其下的字典数据
	 * @param id
	 * @param isRoot
	 * @return
	 */
	@Override
	public List<DictionaryVo> getByTypeId(String id, Boolean isRoot) {
		TypePo type = typeRepository.get(id);
		if(BeanUtils.isEmpty(type)){
			return null;
		}
		List<DictionaryVo> dictionaryVos = new ArrayList<DictionaryVo>();
		// isRoot is unboxed here, so a null argument throws NullPointerException. A value of false
		// leaves out the root node built from the type.
		if(isRoot){
			dictionaryVos.add(DictionaryBuilder.buildRoot(type));
		}
		List<DictionaryPo> list = this.findByKey("getByTypeId", "getIdsByTypeId", id);
		for(DictionaryPo dictionary : list){
			DictionaryVo dictionaryVoTemp = new DictionaryVo();
			BeanUtils.copyNotNullProperties(dictionaryVoTemp, dictionary);
			dictionaryVoTemp.setId(dictionary.getId());
			dictionaryVos.add(dictionaryVoTemp);
		}
		return dictionaryVos;
	}

	@Override
	public String getParentName(String parentId) {
		String parentName = "";
		// The parent may be a dictionary item or, for top-level items, a type. The item table is
		// tried first and the type table second. An empty string comes back when the id is empty
		// or matches neither.
		if(StringUtil.isEmpty(parentId)){
			return parentName;
		}
		DictionaryPo dictionary = get(parentId);
		if(BeanUtils.isEmpty(dictionary)){
			TypePo type = typeRepository.get(parentId);
			if(BeanUtils.isNotEmpty(type)){
				parentName = type.getName();
			}
		}else{
			parentName = dictionary.getName();
		}
		return parentName;
	}

	@Override
	public DictionaryPo getByTypeKey(String typeKey, String key) {
		// Types are looked up only within the dictionary category, by type key. The item is then
		// resolved to an id and reloaded with get, giving null if either step finds nothing.
		TypePo type = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), typeKey);
		if(BeanUtils.isEmpty(type)){
			return null;
		}
		DictionaryPo po = dictionaryQueryDao.getByKey("getIdByTypeIdKey", b().a("typeId", type.getId()).a("key", key).p());
		if(BeanUtils.isEmpty(po)) return null;
		return get(po.getId());
	}

	@Override
	public List<DictionaryPo> findByTypeKey(String typeKey) {
		TypePo type = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), typeKey);
		if(BeanUtils.isEmpty(type)){
			return null;
		}
		List<DictionaryPo> list = null;
		String cacheKey = getPKString(DictionaryBuilder.createPkString(type.getId()));
		// The cache is read only when dictionary caching is enabled, this call is not set to skip
		// it, and the cache is open. An empty cached list counts as a miss and falls through to
		// the query.
		if (DictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()) {
			CacheObject cacheObject = getCache().get(getCacheName(), cacheKey, new boolean[] { isCacheNullObject() });
			list = (List<DictionaryPo>) cacheObject.getValue();
			if (BeanUtils.isNotEmpty(list)) {
				return list;
			}
		}
		list = this.findByKey("getByTypeId", "getIdsByTypeId", type.getId());
		// Empty results are never stored, so a type with no items is queried again on every call.
		if (DictionaryBuilder.isDictionaryCacheEnabled() && !isSkipCache() && isCacheOpenning()
				&& BeanUtils.isNotEmpty(list)) {
			getCache().set(getCacheName(), cacheKey, list);
		}
		return list;
	}

	@Override
	public List<DictionaryPo> findAllDict() {
		return dictionaryQueryDao.findAllDict();
	}

	@Override
	public DictionaryPo getDictionaryByKey(String key) {
		DictionaryPo po = dictionaryQueryDao.getByKey("getIdDictionaryByKey", key);
		if(BeanUtils.isEmpty(po)) return null;
		return get(po.getId());
	}

	@Override
	public List<DictionaryPo> findChilds(String id) {
		// Direct children come first, then each child's descendants in child order. Example: A has
		// children B and C, and B has child D, which has child E; findChilds(A) returns B, C, D,
		// E.
		List<DictionaryPo> result = this.findByKey("getByParentId", "getIdsByParentId", id);
		List<DictionaryPo> dictList = new ArrayList<DictionaryPo>();
		for(DictionaryPo dictionaryPo : result){
			dictList.addAll(this.findChilds(dictionaryPo.getId()));
		}
		result.addAll(dictList);
		return result;
	}

	@Override
	public String loadXml(String id, boolean isRoot) throws JAXBException {
		String marshall = "";
		// An empty string, not null, is returned for an empty id and whenever no type is found.
		if(StringUtil.isEmpty(id)) return marshall;
		TypeDictXml typeDictXml = null;
		if(isRoot){//表示id为type的父级CAT_DIC的id
			// Each dictionary-category type whose parent is this id becomes a child of one wrapper
			// element.
			List<TypePo> typeList = typeRepository.findByCategoryKeyPid(CategoryConstants.CAT_DIC.key(), id);
			if(BeanUtils.isNotEmpty(typeList)){
				typeDictXml= new TypeDictXml();
				for(TypePo type : typeList){
					typeDictXml.addTypeDict(this.createTypeDictXml(type));
				}
			}
		}else{
			TypePo root = typeRepository.get(id);
			if(BeanUtils.isNotEmpty(root)){
				typeDictXml = this.createTypeDictXml(root);
			}
		}
		if(BeanUtils.isEmpty(typeDictXml)) return marshall;
		marshall = JAXBUtil.marshall(typeDictXml, TypeDictXml.class);
		return marshall;
	}

	/**
	 * Builds one type element and recurses: sub-types go through loadSubXml, which calls back into
	 * this method, and items go through loadDictXml. Empty child lists leave the element's lists
	 * unset.
	 */
	private TypeDictXml createTypeDictXml(TypePo type){
		String owner = type.getOwnerId();
		// A non-empty, non-zero owner id is written as the user's account when the user service
		// finds that user. Otherwise the raw owner value is written.
		if (!StringValidator.isZeroEmpty(owner)) {
			IPartyUserService userService = AppUtil.getBean(IPartyUserService.class);
			User u = userService.getById(owner);
			if (BeanUtils.isNotEmpty(u)) {
				owner = u.getAccount();
			}
		}
		TypeDictXml result = new TypeDictXml(type.getName(), type.getTypeKey(), type.getStruType(), owner, type.getSn());
		List<TypeDictXml> subList = this.loadSubXml(type);
		if(BeanUtils.isNotEmpty(subList)){
			result.setTypeDicts(subList);
		}
		List<DictXml> dictList = this.loadDictXml(type);
		if(BeanUtils.isNotEmpty(dictList)){
			result.setDicts(dictList);
		}
		return result;
	}
	
	private List<TypeDictXml> loadSubXml(TypePo type){
	    List<TypePo> subList =typeRepository.findByCategoryKeyPid(
	    		CategoryConstants.CAT_DIC.key(), type.getId());
		if(BeanUtils.isEmpty(subList)){
			return null;
		}
		List<TypeDictXml> subXmls = new ArrayList<TypeDictXml>();
		for(TypePo sub : subList){
			subXmls.add(this.createTypeDictXml(sub));
		}
		return subXmls;
	}
	
	
	private List<DictXml> loadDictXml(TypePo type){
		String parentId = type.getId();
		// Only items whose parent id is the type id are taken here; deeper items are reached
		// through createDictXml.
		List<DictionaryPo> dictList = this.findByKey("getByParentId", "getIdsByParentId", parentId);
		if(BeanUtils.isEmpty(dictList)){
			return null;
		}
		List<DictXml> dictXmls = new ArrayList<DictXml>();
		for(DictionaryPo dict : dictList){
			dictXmls.add(this.createDictXml(dict));
		}
		return dictXmls;
	}
	
	/**
	 * Items nest through parentId, and the recursion through loadSubXml(DictionaryPo) ends at
	 * items with no children.
	 */
	private DictXml createDictXml(DictionaryPo dict){
		DictXml result = new DictXml(dict.getKey(), dict.getName(), dict.getSn());
		List<DictXml> dictList = this.loadSubXml(dict);
		if(BeanUtils.isNotEmpty(dictList)){
			result.setDicts(dictList);
		}
		return result;
	}
	
	private List<DictXml> loadSubXml(DictionaryPo dict){
		String parentId = dict.getId();
		List<DictionaryPo> subList = this.findByKey("getByParentId", "getIdsByParentId", parentId);
		if(BeanUtils.isEmpty(subList)){
			return null;
		}
		List<DictXml> subXmls = new ArrayList<DictXml>();
		for(DictionaryPo sub : subList){
			subXmls.add(this.createDictXml(sub));
		}
		return subXmls;
	}

	@Override
	public DictionaryPo getByTypeIdKey(String typeId, String key) {
		// The getByTypeIdKey statement finds the item and get(id) reloads it. The result is null
		// when no item has that key under the type.
		DictionaryPo po = dictionaryQueryDao.getByKey("getByTypeIdKey", b().a("typeId", typeId).a("key", key).p());
		if(BeanUtils.isEmpty(po)) return null;
		return get(po.getId());
	}

	@Override
	public String getFullName(String id, String split) {
		DictionaryPo po = get(id);
		// Builds the path from the top ancestor down. Example: C's parent is B, B's parent is A,
		// and A's parent is a type id; with split "/" the result is A/B/C.
		return getName(po.getParentId(), po.getName(), split);
	}
	
	private String getName(String parentId, String fullName, String split) {
		// The recursion stops at the first parent id that does not load as a dictionary item, such
		// as a type id.
		DictionaryPo po = get(parentId);
		if(BeanUtils.isNotEmpty(po)) {
			fullName = po.getName() + split +fullName;
			fullName = getName(po.getParentId(), fullName, split);
		}
		return fullName;
	}

}
