/*
 * Runs the module end to end on the Spring context loaded from applicationContext.xml, under a
 * freshly made current user, and prints what each part reads back. Domain beans and services do
 * the writes, and the row helper inserts tables directly. The steps depend on ids made earlier,
 * such as the user id, the north org and the menu items, so their order matters.
 */
package com.lc.ibps.example;

import java.util.Collections;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.api.common.rights.service.IRightsConfigMgrService;
import com.lc.ibps.api.common.rights.service.IRightsDefMgrService;
import com.lc.ibps.api.common.rights.service.IRightsDefService;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.cat.domain.Category;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

/**
 * The module on its own context: a dictionary, an org tree with a position and an employee, a menu
 * that a role holds in part, and rights granted on the menu items. Users, employees, roles and the
 * resources a role holds have no write here and go in as plain rows.
 */
public class OrgExample {

	/**
	 * Static so the helpers can fetch beans. It is set at the start of main and closed at its end.
	 */
	private static ClassPathXmlApplicationContext context;

	public static void main(String[] args) throws Exception {
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		String userId = UniqueIdUtil.getId();
		// Set first because buildSqls with only a key reads the current user from the context.
		context.getBean(CurrentContext.class).setCurrentUserId(userId);

		// category, dictionary type and entries
		CategoryPo category = new CategoryPo();
		category.setCategoryKey(CategoryConstants.CAT_DIC.key());
		category.setName("Dictionaries");
		category.setType("1");
		category.setFlag(0);
		context.getBean(Category.class).save(category);
		TypePo type = new TypePo();
		type.setCategoryKey(category.getCategoryKey());
		type.setTypeKey("level");
		type.setName("Level");
		type.setParentId(category.getId());
		// Struct type "1" makes the entries a tree, so urgent can sit under high. Owner "0" makes
		// the type public.
		type.setStruType("1");
		type.setOwnerId("0");
		context.getBean(Type.class).save(type);
		// Top-level entries take the type id as their parent, and urgent takes the id returned for
		// high.
		String high = dict(type.getId(), type.getId(), "high", "High", 1);
		dict(type.getId(), high, "urgent", "Urgent", 2);
		dict(type.getId(), type.getId(), "low", "Low", 3);
		System.out.println("Dictionary XML:\n" + context.getBean(DictionaryRepository.class).loadXml(type.getId(), false));

		// org tree, a position and an employee; sales moves under its sibling
		String head = org("Head office", "0"), sales = org("Sales", head), north = org("North", sales), east = org("East", head);
		// Each org call returns its id so later orgs can name it as their parent, and "0" marks
		// the top. The position hangs from north.
		PartyPositionPo position = new PartyPositionPo();
		position.setId(UniqueIdUtil.getId());
		position.setName("Sales manager");
		position.setPosAlias("salesManager");
		position.setParentId("0");
		position.setOrgID(north);
		context.getBean(PartyPosition.class).create(position);
		// Values are positional in column order, so these inserts rely on the exact layout of each
		// table.
		row("PARTY_USER", userId, "alice");
		row("PARTY_EMPLOYEE", userId, "Alice", "alice", north, position.getId(), "actived");
		// Moves sales, with north beneath it, under east. The loop then prints the orgs found
		// under the head office's stored path.
		context.getBean(IPartyOrgMgrService.class).move(sales, east);
		PartyEntityRepository entities = context.getBean(PartyEntityRepository.class);
		System.out.println("Descendants of the head office after the move:");
		for (PartyEntityPo entity : entities.findByPathPartyType(entities.get(head).getPath(), "org")) {
			System.out.println("  " + entity.getPath() + " " + entity.getName());
		}

		// a menu; the user's role holds the root and one item
		String menu = res("Orders", "0"), list = res("Order list", menu), report = res("Order report", menu);
		// The role is a bare row linked to the user through PARTY_USER_ROLE. The ROLE_RES rows
		// give it the menu root and the list but not the report, so only those two should print.
		String roleId = UniqueIdUtil.getId();
		row("PARTY_ROLE", roleId);
		row("PARTY_USER_ROLE", UniqueIdUtil.getId(), userId, roleId);
		row("ROLE_RES", UniqueIdUtil.getId(), roleId, menu, "sys");
		row("ROLE_RES", UniqueIdUtil.getId(), roleId, list, "sys");
		System.out.println("The user's menu:");
		// false limits the result to resources reached through the user's roles, and the tests
		// show that true also adds resources no role holds.
		for (AppresPo res : context.getBean(AppresRepository.class).findByUserId(userId, false)) {
			System.out.println("  " + res.getName());
		}

		// rights on the menu items: the list to the user, the report to another org
		context.getBean(IRightsConfigMgrService.class).save("{\"key\":\"menuRights\",\"entityType\":\"menu\",\"ownRights\":\"all,user,org,position,role,group\"}");
		// The configuration above counts all six grant types for entity type menu under the key
		// menuRights. The list is granted to the user and the report to the east org.
		IRightsDefMgrService grants = context.getBean(IRightsDefMgrService.class);
		grants.save("menu", list, "[{\"type\":\"user\",\"ownerId\":\"" + userId + "\"}]");
		grants.save("menu", report, "[{\"type\":\"org\",\"ownerId\":\"" + east + "\"}]");
		IRightsDefService rights = context.getBean(IRightsDefService.class);
		// The printed id list can be compared with the list id shown beside it.
		System.out.println("Rights SQL: " + rights.buildSqls("menuRights"));
		System.out.println("Menu ids it selects: " + rights.buildCrossIds("menuRights", userId) + " (order list: " + list + ")");
		context.close();
	}

	/**
	 * Saves one entry through the domain and returns the id the save assigned, so that children
	 * can name it as their parent.
	 */
	private static String dict(String typeId, String parentId, String key, String name, int sn) {
		DictionaryPo po = new DictionaryPo();
		po.setTypeId(typeId);
		po.setParentId(parentId);
		po.setKey(key);
		po.setName(name);
		po.setSn(sn);
		context.getBean(Dictionary.class).save(po);
		return po.getId();
	}

	private static String org(String name, String parentId) {
		String id = UniqueIdUtil.getId();
		// The id is made up front and sent in the JSON, so it is known without reading it back,
		// and the alias is built from it to differ per org.
		context.getBean(IPartyOrgMgrService.class).createOrg("{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"orgAlias\":\"o" + id + "\",\"parentId\":\"" + parentId + "\"}");
		return id;
	}

	/**
	 * Every item is in system "sys", which the ROLE_RES rows repeat, and has sn 1. The alias takes
	 * a fresh id so that each item's alias differs.
	 */
	private static String res(String name, String parentId) {
		AppresPo po = new AppresPo();
		po.setSystemId("sys");
		po.setParentId(parentId);
		po.setAlias("r" + UniqueIdUtil.getId());
		po.setName(name);
		po.setSn(1);
		context.getBean(Appres.class).create(po);
		return po.getId();
	}

	private static void row(String table, Object... values) {
		// Builds one ? per value, so three values give (?,?,?), and passes the values as bind
		// parameters. The table name is concatenated, and the values must cover every column in
		// order.
		String marks = String.join(",", Collections.nCopies(values.length, "?"));
		new JdbcTemplate(context.getBean(DataSource.class)).update("INSERT INTO " + table + " VALUES (" + marks + ")", values);
	}
}
