/*
 * Tests UserDataPrivilegeManager and HttpClientUtil against a local stub portal HTTP server that
 * is started before each test and stopped after it. Each manager check builds a mock request and
 * compares the parsed expected JSON with the "data" entry of the answer, covering one key against
 * all keys, an empty user id, an empty app id and an unreachable portal.
 */
package com.weldabex.dataprivilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.weldabex.dataprivilege.config.Config;
import com.weldabex.dataprivilege.manager.UserDataPrivilegeManager;
import com.weldabex.dataprivilege.utils.HttpClientUtil;
import com.weldabex.portal.PortalStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class UserDataPrivilegeManagerTest
{
    private HttpServer portal;

    @Before
    public void startPortal() throws Exception
    {
        // The stub binds the port named by Config.PORTAL_URL, so the @After stop frees it for the
        // next test's server.
        portal = PortalStub.start();
    }

    @After
    public void stopPortal()
    {
        portal.stop(0);
    }

    /** Asks the manager, with bob signed in and alice in the request's parameter. */
    private static void assertData(String expected, String key, String userId)
    {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteUser("bob");
        request.setParameter("dataPrivilegeUserId", "alice");
        // fastjson parses the single-quoted expectations, and map equality makes key order
        // irrelevant.
        assertEquals(JSON.parse(expected), UserDataPrivilegeManager.getUserAllDataPrivilege(key, request, userId).get("data"));
    }

    @Test
    public void givenUserAnswersOneKeyOrAllKeys()
    {
        assertData("{'region':['north','south']}", "region", "alice");
        assertData("{'region':['north','south'],'dept':['sales']}", null, "alice");
    }

    @Test
    public void emptyUserIdIsTakenFromRequest()
    {
        // With an empty user id the expectation holds only if the manager fills the id from the
        // request.
        assertData("{'region':['east']}", null, "");
    }

    @Test
    public void missingAppIdAnswers301AndStoppedPortalNull()
    {
        Object answer = HttpClientUtil.getUserDataPrivilege("alice", "", null);
        assertEquals(JSON.parse("{'result_code':'301','result_desc':'appId未配置！'}"), answer);
        // Once the portal is stopped, the same call with the configured app id must give null.
        portal.stop(0);
        assertNull(HttpClientUtil.getUserDataPrivilege("alice", Config.APP_ID, null));
    }
}
