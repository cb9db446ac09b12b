/*
 * Tests the party attribute, group and role repositories. Attributes and groups are saved with
 * newInstance(...).save(), while options, values, group members and user-role rows are inserted as
 * plain rows. The uniqueness and delete checks are expected to throw a RuntimeException whose
 * message contains the given phrase, which assertRefused checks.
 */
package com.lc.ibps.org.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;

import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

public class PartyAttrGroupRoleTest extends PartyFixture {

	@Resource
	private PartyAttrRepository partyAttrRepository;
	@Resource
	private PartyGroupRepository partyGroupRepository;
	@Resource
	private DefaultPartyRoleRepository roleRepository;

	/**
	 * Each attribute gets a fresh key "k"+uid, so keys never clash across tests; callers read the
	 * id that save assigns to po.
	 */
	private PartyAttrPo attr(String partyType, String type, String dataType) {
		PartyAttrPo po = new PartyAttrPo();
		po.setName("attr");
		po.setKey("k" + uid());
		po.setPartyType(partyType);
		po.setType(type);
		po.setDataType(dataType);
		partyAttrRepository.newInstance(po).save();
		return po;
	}

	@Test
	public void attributeValuesForEditAndForDisplay() {
		String partyType = uid(), userId = uid();
		// Both attributes share the party type and type "t"; only option gets an option row and a
		// stored value "v1" for userId.
		PartyAttrPo option = attr(partyType, "t", "OPTION"), text = attr(partyType, "t", "text");
		insert("PARTY_ATTR_OPT", uid(), option.getId(), "v1", "Value one");
		insert("PARTY_ATTR_VALUE", uid(), userId, option.getId(), "v1");

		PartyAttrPo loaded = partyAttrRepository.getByAttrKey(option.getKey());
		// The option's label "Value one" is expected in getGroupName of the loaded option.
		assertEquals("Value one", loaded.getOptions().get(0).getGroupName());
		// The edit list holds every attribute of the party type, including text, which has no
		// value.
		List<PartyAttrPo> edit = partyAttrRepository.findByPartyTypeUserId4Edit(partyType, userId);
		assertEquals(2, edit.size());
		assertEquals("v1", edit.get(ids(edit).indexOf(option.getId())).getValues().get(0).getValue());
		assertTrue(edit.get(ids(edit).indexOf(text.getId())).getValues().isEmpty());
		// The display list holds only attributes that have a value, and it shows the option label
		// in place of the stored "v1".
		List<PartyAttrPo> shown = partyAttrRepository.findByPartyTypeUserId4Get(partyType, userId);
		assertEquals(Arrays.asList(option.getId()), ids(shown));
		assertEquals("Value one", shown.get(0).getValues().get(0).getValue());
		assertEquals(ids(edit), ids(partyAttrRepository.findByTypeAndPartyType("t", partyType)));
	}

	@Test
	public void attributeKeyIsUniqueAndAttributesWithValuesStay() {
		PartyAttrPo used = attr(uid(), "t", "text"), unused = attr(uid(), "t", "text");
		insert("PARTY_ATTR_VALUE", uid(), uid(), used.getId(), "v");
		// verify passes when an attribute keeps its own key and for a new key, but refuses the key
		// when it comes with a null id or with another attribute's id.
		partyAttrRepository.verify(used.getId(), used.getKey());
		partyAttrRepository.verify(null, "k" + uid());
		assertRefused(() -> partyAttrRepository.verify(null, used.getKey()), "业务主键已存在");
		assertRefused(() -> partyAttrRepository.verify(unused.getId(), used.getKey()), "业务主键已存在");
		// An unused id and an unknown id pass, while an attribute that has a stored value is
		// refused.
		partyAttrRepository.canDelete(new String[] { unused.getId(), "missing" });
		assertRefused(() -> partyAttrRepository.canDelete(new String[] { used.getId() }), "参与者关联");
	}

	@Test
	public void groupLoadsMembersWithNamesAndAliasIsUnique() {
		PartyGroupPo group = new PartyGroupPo();
		group.setGroupAlias("g" + uid());
		partyGroupRepository.newInstance(group).save();
		String userId = user(null, "", "actived");
		insert("PARTY_USER_GROUP", uid(), group.getId(), userId);

		PartyGroupPo loaded = partyGroupRepository.loadCascade(group.getId());
		// Member names are filled from the employee row, which the fixture names "n"+id.
		assertEquals("n" + userId, loaded.getPartyUserGroupPoList().get(0).getUserName());
		assertEquals(group.getId(), partyGroupRepository.getByAlias(group.getGroupAlias()).getId());
		assertNull(partyGroupRepository.loadCascade(uid()));
		// The group's own alias passes; a new group without an id that reuses the alias is
		// refused.
		partyGroupRepository.isAliasExist(group);
		PartyGroupPo clash = new PartyGroupPo();
		clash.setGroupAlias(group.getGroupAlias());
		assertRefused(() -> partyGroupRepository.isAliasExist(clash), "已存在");
	}

	@Test
	public void userRolesComeFromTheUserRoleRows() {
		String userId = user(null, "", "actived"), role = role(userId);
		// This role has no holders, so it must not appear in the user's roles.
		role();
		assertEquals(Arrays.asList(role), ids(roleRepository.findUserRolesByUserId(userId)));
		assertTrue(roleRepository.findUserRolesByUserId(uid()).isEmpty());
	}
}
