/*
 * Decides whose data privileges to fetch, falling back to the request's remote user when no user
 * id is given. It then passes that id with the configured app id to HttpClientUtil and returns its
 * JSON unchanged.
 */
package com.weldabex.dataprivilege.manager;

import com.alibaba.fastjson.JSONObject;
import com.weldabex.dataprivilege.config.Config;
import com.weldabex.dataprivilege.utils.HttpClientUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @Description: 获取用户数据权限方法
 * 
 */
public class UserDataPrivilegeManager
{

    /**
     * 方法描述: 根据appId和key获取当前用户的数据权限
     * 
     * @param key 数据权限key
     * @param request
     * @param userId 用户ID
     */
    public static JSONObject getUserAllDataPrivilege(String key, HttpServletRequest request,
            String userId)
    {
        // Null or "" triggers the fallback; request is only read here, so it may be null whenever
        // a userId is supplied.
        if (StringUtils.isEmpty(userId))
        {
            userId = getUserId(request);
        }
        /* 采用默认配置文件的配置 */
        String appId = Config.APP_ID;
        return HttpClientUtil.getUserDataPrivilege(userId, appId, key);
    }

    /**
     * 
     * 方法描述: 获取用户ID
     * 
     * @param request
     */
    public static String getUserId(HttpServletRequest request)
    {
        // Null for an unauthenticated request; that null is passed on and sent as the text "null".
        return request.getRemoteUser();
    }

}
