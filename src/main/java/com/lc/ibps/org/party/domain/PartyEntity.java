/*
 * Spring-managed domain service for party-entity rows, the records that organisations and
 * positions share. It adds sort-order handling on top of AbstractDomain CRUD. moveAsc reads the
 * entity, loads its siblings with the same parentId and partyType through PartyEntityRepository,
 * and swaps it with the sibling before it. It then rewrites every sibling's sn through updateSn.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 参与者实体领域对象
 */
@Service
public class PartyEntity extends AbstractDomain<String, PartyEntityPo> {

	/**
	 * Not injected; filled on first use by partyEntityRepository().
	 */
	private PartyEntityRepository partyEntityRepository;

	private PartyEntityRepository partyEntityRepository() {
		if (partyEntityRepository == null) {
			partyEntityRepository = AppUtil.getBean(PartyEntityRepository.class);
		}
		return partyEntityRepository;
	}

	@Override
	protected void init() {

	}

	@Override
	protected IDao<String, PartyEntityPo> getInternalDao() {
		return AppUtil.getBean(PartyEntityDao.class);
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyEntityQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	/**
	 * 设置排序号
	 */
	public void updateSn(String id, int sn) {
		// Runs the updateSn statement with id and sn as named parameters, changing only the sort
		// number.
		update("updateSn", id, b().a("id", id).a("sn", sn).p());
	}

	/**
	 * 升序操作：同级（同父节点、同类型）按排序重排后与前一个交换，再编号为1..n
	 */
	public void moveAsc(String id) {
		PartyEntityPo po = partyEntityRepository().get(id);
		// An unknown id returns quietly rather than throwing.
		if (po == null) {
			return;
		}
		List<PartyEntityPo> siblings = partyEntityRepository().findByParentIdPartyType(po.getParentId(), po.getPartyType());
		// indexOf relies on PartyEntityPo equality. A result of -1 (not in the list) or 0 (already
		// first) leaves the order untouched.
		int index = siblings.indexOf(po);
		if (index < 1) {
			return;
		}
		// Example: siblings A, B, C with id naming C (index 2). The remove leaves A, B, and the
		// insert at index 1 gives A, C, B.
		siblings.add(index - 1, siblings.remove(index));
		// Every sibling is renumbered, so gaps or duplicate sn values are normalised: A, C, B get
		// sn 1, 2, 3. This costs one update per sibling.
		for (int i = 0; i < siblings.size(); i++) {
			updateSn(siblings.get(i).getId(), i + 1);
		}
	}
}
