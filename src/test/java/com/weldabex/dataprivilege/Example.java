package com.weldabex.dataprivilege;

import com.weldabex.dataprivilege.manager.UserDataPrivilegeManager;

import org.springframework.mock.web.MockHttpServletRequest;

/** Prints the data privileges of the user, and optional key, given as arguments. */
public class Example
{
    public static void main(String[] args)
    {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteUser(args[0]);
        // The key is optional; without a second argument a null key is passed, which asks for all
        // keys, as the test shows.
        System.out.println(UserDataPrivilegeManager.getUserAllDataPrivilege(args.length > 1 ? args[1] : null, request, null));
    }
}
