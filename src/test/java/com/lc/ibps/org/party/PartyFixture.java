package com.lc.ibps.org.party;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.BaseTest;
import com.lc.ibps.api.org.service.IPartyOrgMgrService;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

/**
 * Orgs and positions are made through the project's service and domain; users, employees, roles
 * and other rows that no job of this module writes are inserted as plain rows.
 */
public abstract class PartyFixture extends BaseTest {

	@Resource
	protected IPartyOrgMgrService orgMgrService;
	@Resource
	protected PartyPosition partyPosition;
	@Resource
	protected PartyOrgRepository partyOrgRepository;
	@Resource
	protected PartyPositionRepository partyPositionRepository;
	@Resource
	protected PartyEntityRepository partyEntityRepository;
	@Resource
	private DataSource dataSource;

	/** An org with alias "o" + id, under parentId ("0" for a root). */
	protected String org(String parentId) {
		String id = uid();
		// parentId goes into the JSON as given; "0" makes a root.
		orgMgrService.createOrg("{\"id\":\"" + id + "\",\"name\":\"n" + id + "\",\"orgAlias\":\"o" + id + "\",\"parentId\":\"" + parentId + "\"}");
		return id;
	}

	/** A position with alias "p" + id, under parentId, bound to orgId. */
	protected String position(String parentId, String orgId) {
		PartyPositionPo po = new PartyPositionPo();
		// The id is set before create so the caller can return it.
		po.setId(uid());
		po.setName("n" + po.getId());
		po.setPosAlias("p" + po.getId());
		po.setParentId(parentId);
		po.setOrgID(orgId);
		partyPosition.create(po);
		return po.getId();
	}

	/** A user with account "a" + id and an employee named "n" + id. */
	protected String user(String orgId, String positions, String status) {
		String id = uid();
		insert("PARTY_USER", id, "a" + id);
		// PARTY_USER and PARTY_EMPLOYEE share the id. positions is a comma-separated id list (e.g.
		// parent + "," + child), and status is e.g. "actived" or "deleted".
		insert("PARTY_EMPLOYEE", id, "n" + id, "w" + id, orgId, positions, status);
		return id;
	}

	/** A role held by the given users. */
	protected String role(String... userIds) {
		String id = uid();
		insert("PARTY_ROLE", id);
		for (String userId : userIds) {
			insert("PARTY_USER_ROLE", uid(), userId, id);
		}
		return id;
	}

	protected void insert(String table, Object... values) {
		// One "?" per value, e.g. 3 values give "?,?,?". With no column list, values must match
		// the table's full column order and count. The table name is joined into the SQL as is, so
		// only fixed names are passed.
		String marks = String.join(",", Collections.nCopies(values.length, "?"));
		new JdbcTemplate(dataSource).update("INSERT INTO " + table + " VALUES (" + marks + ")", values);
	}

	/**
	 * Keeps list order, so tests can assert ordering.
	 */
	protected static List<String> ids(List<? extends AbstractPo<String>> list) {
		List<String> ids = new ArrayList<String>();
		for (AbstractPo<String> po : list) {
			ids.add(po.getId());
		}
		return ids;
	}

	protected static void assertRefused(Runnable job, String message) {
		try {
			// fail throws an AssertionError, which the RuntimeException catch does not take. So a
			// job that returns normally fails the test. A refusal passes only if its message
			// contains the given text.
			job.run();
			fail("expected a refusal: " + message);
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
