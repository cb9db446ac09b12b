package com.lc.ibps.common.cat.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * Dictionary entries belong to a type; a null typeId or parentId may point at either a dictionary
 * or a type row.
 */
public interface DictionaryRepository extends IRepository<String, DictionaryPo, Dictionary> {

    /**
     * 根据typeId查询其下的字典数据
     *
     * @param typeId
     * @return
     */
    public List<DictionaryVo> getByTypeId(String typeId);

    /**
     * 判断key是否存在
     *
     * @param id
     * @param typeId
     * @param key
     * @return true 存在 false 不存在
     */
    public boolean isKeyExist(String id, String typeId, String key);

    /**
     * 判断选择类型的节点数据
     *
     * @param queryFilter
     * @param typeId
     * @return
     */
    public List<DictionaryVo> queryStruType(QueryFilter queryFilter,
                                            String typeId);

    /**
     * 根据typeId查询其下的字典数据
     *
     * @param typeId
     * @param isRoot
     * @return
     */
    public List<DictionaryVo> getByTypeId(String typeId, Boolean isRoot);

    /**
     * 获取父级名称
     *
     * @param parentId
     * @return
     */
    public String getParentName(String parentId);

    /**
     * 根据typekey和key获取字典数据
     *
     * @param typeKey
     * @param key
     * @return
     */
    public DictionaryPo getByTypeKey(String typeKey, String key);

    /**
     * 根据typekey获取字典列表数据
     *
     * @param typeKey
     * @return
     */
    public List<DictionaryPo> findByTypeKey(String typeKey);

    /**
     * 查询所有包含字典类型为 自定义结构的数据
     *
     * @return
     */
    public List<DictionaryPo> findAllDict();

    /**
     * 根据key和类型为自定义结构类型的，查询数据
     *
     * @param key
     * @return
     */
    public DictionaryPo getDictionaryByKey(String key);

    /**
     * 根据父级id递归查出所有子级，平铺
     *
     * @param id
     * @return
     */
    public List<DictionaryPo> findChilds(String id);

    /**
     * 得到字典的xml
     *
     * @param id
     * @param isRoot 是否是根节点
     * @return
     */
    public String loadXml(String id, boolean isRoot) throws JAXBException;

    /**
     * typeId,key 获取数据字典
     *
     * @param typeId
     * @param key
     * @return
     */
    public DictionaryPo getByTypeIdKey(String typeId, String key);

    /**
     * 获取全路径名称
     *
     * @param id
     * @param split
     * @return
     */
    public String getFullName(String id, String split);
    
    
}
