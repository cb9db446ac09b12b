/*
 * Keeps resource records arranged as a tree, where each record stores its parent id and a
 * dot-separated path of ancestor ids ending in its own id. Create and update first recompute that
 * path from the stored parent. Move and non-cascading delete then rewrite the paths of the
 * descendants found by path lookup. XML import walks the unmarshalled tree recursively and matches
 * existing records by system id and alias. The DAOs and the repository are looked up lazily from
 * the application context and kept in fields.
 */
package com.lc.ibps.org.app.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.dao.AppresDao;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.persistence.vo.AppresXml;
import com.lc.ibps.org.app.repository.AppresRepository;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.springframework.stereotype.Service;

/**
 * 
 * <pre>
 * 资源领域模型
 * </pre>
 * 
 */
@Service
public class Appres extends AbstractDomain<String, AppresPo> {
	/**
	 * These are filled lazily by the getters below rather than injected; each getter fetches its
	 * bean once through AppUtil and reuses it afterwards.
	 */
	private AppresDao appresDao;
	private AppresQueryDao appresQueryDao;
	private AppresRepository appresRepository;

	private AppresDao appresDao(){
		if(appresDao == null){
			appresDao = AppUtil.getBean(AppresDao.class);
		}
		return appresDao;
	}
	
	private AppresQueryDao appresQueryDao(){
		if(appresQueryDao == null){
			appresQueryDao = AppUtil.getBean(AppresQueryDao.class);
		}
		return appresQueryDao;
	}
	
	private AppresRepository appresRepository(){
		if(appresRepository == null){
			appresRepository = AppUtil.getBean(AppresRepository.class);
		}
		return appresRepository;
	}
	
	@Override
	protected void init() {

	}

	@Override
	protected IQueryDao<String, AppresPo> getInternalQueryDao() {
		return appresQueryDao();
	}

	@Override
	protected IDao<String, AppresPo> getInternalDao() {
		return appresDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}
	
	@Override
	@Deprecated
	public void create() {
		setPath();
		super.create();
	}
	
	/**
	 * The path is set before persisting because it is derived from the parent's stored path plus
	 * this record's id.
	 */
	@Override
	public void create(AppresPo appresPo) {
		setPath(appresPo);
		super.create(appresPo);
	}
	
	@Override
	@Deprecated
	protected void updateInternal() {
		setPath();
		super.updateInternal();
	}
	
	@Override
	protected void updateInternal(AppresPo appresPo) {
		setPath(appresPo);
		super.updateInternal(appresPo);
	}
	
	/**
	 * 导入资源时，接收xml字符串，转换成资源xml对象
	 * 
	 * @param xmlData
	 * @param subSysId：要导入到的子系统ID
	 * @param pid：导入到指定的资源ID下
	 * @param cover：是否覆盖已经存在的资源
	 * @throws UnsupportedEncodingException
	 * @throws JAXBException
	 */
	public void importRes(String xmlData, String subSysId, String pid, boolean cover) throws UnsupportedEncodingException, JAXBException {
		// Nothing is imported when unmarshalling yields an empty object.
		AppresXml resXml = JAXBUtil.unmarshall(xmlData, AppresXml.class);
		if(BeanUtils.isNotEmpty(resXml)){	
			createResource(resXml, subSysId, pid, cover);
		}
	}
	
	@Deprecated
	private void setPath(){
		AppresPo appres = getData();
		if(BeanUtils.isEmpty(getId())){
			appres.setId(UniqueIdUtil.getId());
		}
		String pid = appres.getParentId();
		AppresPo pappres = appresRepository().get(pid);
		if(BeanUtils.isEmpty(pappres)){
			appres.setPath(getId());
		}else{
			appres.setPath(pappres.getPath() + "." + getId());
		}
	}
	
	/**
	 * An id is assigned first when missing, because the path ends with it. With no resolvable
	 * parent the record is a root and its path is just its id; otherwise parent path a.b and id c
	 * give a.b.c.
	 */
	private void setPath(AppresPo appresPo){
		if(BeanUtils.isEmpty(appresPo.getId())){
			appresPo.setId(UniqueIdUtil.getId());
		}
		String pid = appresPo.getParentId();
		AppresPo pappres = appresRepository().get(pid);
		if(BeanUtils.isEmpty(pappres)){
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setPath(pappres.getPath() + "." + appresPo.getId());
		}
	}
	
	/**
	 * 资源的创建
	 * 
	 * @param resXml
	 * @param subSysId
	 */
	private void createResource(AppresXml resXml, String subSysId, String pid, boolean cover) {
		if(StringUtil.isEmpty(resXml.getAlias())){
			// 如果该资源别名存为空，说明该资源为根资源，即系统资源以下的第一层资源为根资源，导入时根资源之上有一层系统资源节点，在写xml时舍弃，所以此时的根级资源就是父级ID为0
			createSubResource(resXml.getAppres(), subSysId, "0", cover);
			return;
		}
		appresRepository().setForUpdate();
		// An existing resource is matched by system id plus alias. A missing one is created, and
		// an existing one is overwritten only when cover is true. Its children are imported under
		// its id in both cases.
		AppresPo po = appresRepository().findBySystemIdAlias(subSysId,resXml.getAlias());
		appresRepository().removeForUpdate();
		if(BeanUtils.isEmpty(po)){
			po = new AppresPo();
			po.setId(UniqueIdUtil.getId());
			setResValues(resXml, subSysId, pid, po);
			this.create(po);
		}else if(cover){
			setResValues(resXml, subSysId, pid, po);
			this.update(po);
		}
		createSubResource(resXml.getAppres(), subSysId, po.getId(),cover);
	}
	
	/**
	 * 将xml对象中的资源数据装入到持久化对象中
	 * 
	 * @param resXml：资源xml对象
	 * @param subSysId：子系统ID
	 * @param po：资源持久化对象
	 */
	private void setResValues(AppresXml resXml, String subSysId, String pid, AppresPo po){
		po.setAlias(resXml.getAlias());
		po.setDefaultUrl(resXml.getDefaultUrl());
		po.setDesc(resXml.getDesc());
		po.setDisplayInMenu(resXml.getDisplayInMenu());
		po.setIcon(resXml.getIcon());
		po.setIconBgColor(resXml.getIconBgColor());
		po.setIconFontColor(resXml.getIconFontColor());
		po.setIconType(resXml.getIconType());
		po.setIsFolder(resXml.getIsFolder());
		po.setIsOpen(resXml.getIsOpen());
		po.setName(resXml.getName());
		po.setSn(resXml.getSn());
		po.setSystemId(subSysId);
		
		// An unresolvable pid turns the record into a root with parent "0" and a path of its own
		// id; otherwise the path extends the parent's path.
		AppresPo parentPo = appresRepository().get(pid);
		if(BeanUtils.isEmpty(parentPo)){
			po.setParentId("0");
			po.setPath(po.getId());
		}else{
			po.setParentId(pid);
			po.setPath(parentPo.getPath() + "." + po.getId());
		}
	}
	
	/**
	 * 递归创建
	 * 
	 * @param subXmlList
	 * @param subSysId
	 */
	private void createSubResource(List<AppresXml> subXmlList, String subSysId, String pid, boolean cover){
		if(BeanUtils.isEmpty(subXmlList)){
			return;
		}
		for(AppresXml subXml : subXmlList){
			createResource(subXml, subSysId, pid, cover);
		}
	}
	
	/**
	 * 排序
	 * 
	 * @param ids
	 */
	public void saveSort(String[] ids) {
		// Positions are 1-based: ids {x, y} give x sn 1 and y sn 2, each written through the
		// updateSn statement. An empty array writes nothing.
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			int sn = i + 1;
			update("updateSn", id, b().a("id",id).a("sn", sn).p());
		}
	}
	
	@Deprecated
	public void move(String targetId){
		AppresPo appresPo = getData();
		AppresPo targetPo = appresRepository().get(targetId);
		if("0".equals(targetId)){
			appresPo.setParentId(targetId);
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setParentId(targetPo.getId());
			if(StringUtil.isNotEmpty(targetPo.getPath())){
				appresPo.setPath(targetPo.getPath()+"."+appresPo.getId());
			}else{
				appresPo.setPath(appresPo.getId());
			}
		}
		this.setData(appresPo);
		this.update();
		// Descendant paths are rewritten after this node is written, since each takes its path
		// from its stored parent.
		this.updatePath(appresPo.getId(), targetPo, false);
	}
	
	/**
	 * Target "0" makes the resource a root. Otherwise its path is the target's path plus its own
	 * id, or just its id when the target has no path. Example: moving c, old path x.c, under a
	 * target with path a.b gives a.b.c, and updatePath then turns descendant x.c.d into a.b.c.d.
	 */
	public void move(String targetId, AppresPo appresPo){
		AppresPo targetPo = appresRepository().get(targetId);
		if("0".equals(targetId)){
			appresPo.setParentId(targetId);
			appresPo.setPath(appresPo.getId());
		}else{
			appresPo.setParentId(targetPo.getId());
			if(StringUtil.isNotEmpty(targetPo.getPath())){
				appresPo.setPath(targetPo.getPath()+"."+appresPo.getId());
			}else{
				appresPo.setPath(appresPo.getId());
			}
		}
		this.update(appresPo);
		this.updatePath(appresPo.getId(), targetPo, false);
	}
	
	/**
	 * 删除
	 * 
	 * @param id
	 * @param cascade
	 */
	public void deleteById(String id, boolean cascade) {
		if(StringUtil.isEmpty(id)){
			return;
		}
		// findByPath matches records whose path contains the id, which covers the node and its
		// descendants, and each one is deleted individually.
		if(cascade){// 级联删除
			List<AppresPo> list = appresRepository().findByPath(id);
			for(AppresPo appresPo : list){
				delete(appresPo.getId());
			}
		}else{
			// Without cascade, children are first lifted to the deleted node's parent. With parent
			// P at path p, node X at p.X and child at p.X.Y, the child gets parent P and path p.Y.
			AppresPo po = appresRepository().get(id);
			AppresPo targetPo = appresRepository().get(po.getParentId());
			this.updatePath(id, targetPo, true);
			delete(id);
		}
	}
	
	/**
	 * 修改子资源的path(应该先修改子资源的parentId)
	 * 
	 * @param id：要修改的节点id
	 * @param targetPo：要修改到的目标路径节点
	 * @param deleteFlag：是否为删除标志
	 */
	private void updatePath(String id, AppresPo targetPo, boolean deleteFlag){
		// The defaults cover a delete with no parent: children become roots with parent "0", and
		// their paths keep only the part below the id.
		String parentId = "0";
		String parentPath = "";
		if(deleteFlag){
			if(BeanUtils.isNotEmpty(targetPo)){
				parentPath = targetPo.getPath() + ".";
				parentId = targetPo.getId();
			}
		}else{
			//修改的目标节点就以自己为父节点
			parentId = id;
			if(BeanUtils.isNotEmpty(targetPo)){
				//修改的目标节点以存在目标发布节点为父节点的父节点
				parentPath =targetPo.getPath() + "." + id + ".";
			} else {
				//修改的目标节点以自己为父节点，就在自己路径下面
				parentPath =  id + ".";
			}
		}
		appresRepository().setForUpdate();
		List<AppresPo> subPoList = appresRepository().findByPath(id);
		appresRepository().removeForUpdate();
		for(AppresPo subPo : subPoList){
			String path = subPo.getPath();
			// Each path is split on the id plus a dot. Two parts mean a prefix ending at the id
			// and a tail below it, and the tail is appended to parentPath. The node's own path
			// ends at the id, so it does not split and is skipped.
			String[] pathStr = path.split(id + ".");
			if(pathStr.length == 2){// 只有路径以id开头，才对该路径进行替换
				// Only direct children carry the id as their parent. In a move, parentId equals
				// the id, so they keep it; in a delete they take the new parentId.
				if(id.equals(subPo.getParentId())){
					subPo.setParentId(parentId);
				}
				subPo.setPath(parentPath + pathStr[1]);
				super.update(subPo);
			}
		}
	}
	
}
