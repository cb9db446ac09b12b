/*
 * Tests the rights services: configurations, each under a unique key, that list which grant types
 * count, and grants tying an entity type and id to owners. It also tests the SQL and id lists
 * built from both for one user. Requests go in as JSON strings and answers come back as JSON,
 * which the grants helper maps to entities. assertRefused is given each call that must fail, along
 * with the message it expects.
 */
package com.lc.ibps.common.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.Test;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.common.rights.service.IRightsConfigMgrService;
import com.lc.ibps.api.common.rights.service.IRightsDefMgrService;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.table.ICommonDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.org.party.PartyFixture;

public class RightsTest extends PartyFixture {

	@Resource
	private IRightsConfigMgrService rightsConfigMgrService;
	@Resource
	private IRightsDefMgrService rightsDefMgrService;
	@Resource
	private IRightsDefService rightsDefService;
	@Resource
	private RightsConfigRepository rightsConfigRepository;
	@Resource
	private ICommonDao<Map<String, Object>> commonDao;

	/**
	 * getByTypeId answers in JSON, and the helper maps that back to entities so that fields can be
	 * compared.
	 */
	private List<RightsDefPo> grants(String entityType, String entityId) {
		return JacksonUtil.getDTOList(rightsDefService.getByTypeId(entityType, entityId), RightsDefPo.class);
	}

	private static Set<Object> set(Object... values) {
		return new HashSet<Object>(Arrays.asList(values));
	}

	@Test
	public void configurationKeysAreUnique() {
		String key = uid();
		// ownRights lists, comma-separated, the grant types that the configuration counts.
		rightsConfigMgrService.save("{\"key\":\"" + key + "\",\"entityType\":\"t\",\"ownRights\":\"all\"}");
		String id = rightsConfigRepository.getByKey(key).getId();
		// A second save with the same key but no id is refused. Including the existing id turns
		// the save into an update of that row.
		assertRefused(() -> rightsConfigMgrService.save("{\"key\":\"" + key + "\"}"), "业务主键已存在");
		rightsConfigMgrService.save("{\"id\":\"" + id + "\",\"key\":\"" + key + "\",\"ownRights\":\"user\"}");
		assertEquals("user", rightsConfigRepository.getByKey(key).getOwnRights());
		// A JSON array where one object is expected is refused, and so is a delete with an empty
		// id array.
		assertRefused(() -> rightsConfigMgrService.save("[{\"key\":\"k\"}]"), "组织数据不完整");
		assertRefused(() -> rightsConfigMgrService.deleteByIds(new String[0]), "ID数据不完整");
		rightsConfigMgrService.deleteByIds(new String[] { id });
		assertNull(rightsConfigRepository.getByKey(key));
	}

	@Test
	public void grantsAreReplacedRemovedAndDeleted() {
		String type = uid(), e1 = uid(), e2 = uid();
		rightsDefMgrService.save(type, e1, "[{\"type\":\"user\",\"ownerId\":\"u\"},{\"type\":\"all\"}]");
		assertEquals(2, grants(type, e1).size());
		// Saving again replaces the entity's grants instead of adding to them. removeRights
		// matches type and owner together, so removing role r1 keeps the user grant with the same
		// owner id. Leaving out ownerId removes every grant of that type.
		rightsDefMgrService.save(type, e1, "[{\"type\":\"role\",\"ownerId\":\"r1\"},{\"type\":\"role\",\"ownerId\":\"r2\"},{\"type\":\"user\",\"ownerId\":\"r1\"}]");
		rightsDefMgrService.removeRights("{\"entityType\":\"" + type + "\",\"entityId\":\"" + e1 + "\",\"type\":\"role\",\"ownerId\":\"r1\"}");
		List<RightsDefPo> left = grants(type, e1);
		assertEquals(set("r2", "r1"), set(left.get(0).getOwnerId(), left.get(1).getOwnerId()));
		rightsDefMgrService.removeRights("{\"entityType\":\"" + type + "\",\"entityId\":\"" + e1 + "\",\"type\":\"role\"}");
		assertEquals("user", grants(type, e1).get(0).getType());

		rightsDefMgrService.save(type, e2, "[{\"type\":\"group\",\"ownerId\":\"g\"},{\"type\":\"all\"}]");
		// The malformed JSON is refused and the earlier grants survive, so e2 still has both.
		assertRefused(() -> rightsDefMgrService.save(type, e2, "{\"type\":\"all\""), "");
		List<RightsDefPo> two = grants(type, e2);
		assertEquals(2, two.size());
		rightsDefMgrService.deleteByIds(new String[] { two.get(0).getId() });
		assertNull(rightsDefService.get(two.get(0).getId()));
		assertEquals(two.get(1).getType(), JacksonUtil.getDTO(rightsDefService.get(two.get(1).getId()), RightsDefPo.class).getType());
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("ENTITY_TYPE_", type, type, QueryOP.EQUAL);
		// Each entity now has one grant left, so the entity-type filter sees 2. delByIdType then
		// removes every grant of the listed ids, and the query answers an empty JSON array.
		assertEquals(2, JacksonUtil.getDTOList(rightsDefService.query(filter), RightsDefPo.class).size());
		rightsDefMgrService.delByIdType(type, e1, e2);
		assertEquals("[]", rightsDefService.query(filter));
	}

	@Test
	public void rightsSqlSelectsWhatTheUserMaySee() {
		// The position argument is a comma list that includes pos. The group membership goes in as
		// a raw row.
		String org = uid(), pos = uid(), group = uid(), user = user(org, uid() + "," + pos, null), role = role(user);
		insert("PARTY_USER_GROUP", uid(), group, user);
		String type = uid(), key = uid(), narrow = uid();
		rightsConfigMgrService.save("{\"key\":\"" + key + "\",\"entityType\":\"" + type + "\",\"ownRights\":\"all,user,org,position,role,group\"}");
		// The narrow configuration lists only role, padded and in mixed case, next to a type name
		// it does not know. It must count just the role grant.
		rightsConfigMgrService.save("{\"key\":\"" + narrow + "\",\"entityType\":\"" + type + "\",\"ownRights\":\" Role ,bogus\"}");
		// The first six grants reach the user through each grant type. The last four must not: an
		// unknown user, an unknown org, a position id one character shorter than pos, and an owner
		// id containing quotes.
		String[][] grants = { { "all", null }, { "user", user }, { "org", org }, { "position", pos }, { "role", role }, { "group", group },
				{ "user", uid() }, { "org", uid() }, { "position", pos.substring(1) }, { "user", "x' OR '1'='1" } };
		String[] entities = new String[grants.length];
		for (int i = 0; i < grants.length; i++) {
			entities[i] = uid();
			// Each entity is also a PARTY_GROUP row, so the generated WHERE clause can run against
			// a real table.
			insert("PARTY_GROUP", entities[i], "g" + entities[i]);
			// Double quotes are stripped so the JSON stays well formed. The all grant has no
			// owner.
			String owner = grants[i][1] == null ? "" : ",\"ownerId\":\"" + grants[i][1].replace("\"", "") + "\"";
			rightsDefMgrService.save(type, entities[i], "[{\"type\":\"" + grants[i][0] + "\"" + owner + "}]");
		}
		// These are the first six entities, the ones the user may see.
		Set<Object> visible = set(Arrays.copyOf(entities, 6));

		assertEquals(visible, new HashSet<Object>(rightsDefService.buildCrossIds(key, user)));
		assertEquals(set(entities[4]), new HashSet<Object>(rightsDefService.buildCrossIds(narrow, user)));
		// A user id containing quotes matches only the all grant, so the quotes are treated as
		// part of the id.
		assertEquals(set(entities[0]), new HashSet<Object>(rightsDefService.buildCrossIds(key, "' OR '1'='1")));
		assertEquals(visible, entityIds("SELECT ID_ FROM PARTY_GROUP WHERE " + rightsDefService.buildSqls(key, user)));
		// buildSqls without a user and buildCrossSqls with null read the current user from the
		// context, so the user is set first.
		currentContext.setCurrentUserId(user);
		assertEquals(visible, entityIds("SELECT ID_ FROM PARTY_GROUP WHERE " + rightsDefService.buildSqls(key)));
		assertEquals(visible, entityIds(rightsDefService.buildCrossSqls(key, null)));
		// A configuration key with no row is refused.
		assertRefused(() -> rightsDefService.buildSqls(uid()), "请在权限配置数据中配置");
	}

	/**
	 * Collects every value of every row. The queries here select only ID_, so the result is the
	 * set of ids.
	 */
	private Set<Object> entityIds(String sql) {
		Set<Object> ids = new HashSet<Object>();
		for (Map<String, Object> row : commonDao.query(sql)) {
			ids.addAll(row.values());
		}
		return ids;
	}
}
