/*
 * Fetches a user's data privileges from the portal's REST endpoint with a GET request and parses
 * the body as JSON. Missing configuration is answered locally with result_code 301 and no request.
 * Any exception while encoding, calling or parsing is printed and yields null.
 */
package com.weldabex.dataprivilege.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weldabex.dataprivilege.config.Config;
import com.weldabex.toolkit.util.HttpClientUtils;

import java.net.URLEncoder;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class HttpClientUtil
{

    /**
     * 获取用户数据权限
     * 
     * @param userId
     * @param appId
     * @param key
     */
    public static JSONObject getUserDataPrivilege(String userId, String appId, String key)
    {
        // Both configuration checks run before the URL is built, so appId and PORTAL_URL are
        // non-empty below.
        if (StringUtils.isEmpty(appId))
        {
            JSONObject obj = new JSONObject();
            obj.put("result_code", "301");
            obj.put("result_desc", "appId未配置！");
            return obj;
        }
        if (StringUtils.isEmpty(Config.PORTAL_URL))
        {
            JSONObject obj = new JSONObject();
            obj.put("result_code", "301");
            obj.put("result_desc", "portal访问地址未配置！");
            return obj;
        }

        String url = Config.PORTAL_URL + "/service/rest/us.DataPrivilege/collection/"
                + "userDataPrivilege";

        try
        {
            if (StringUtils.isNotEmpty(url))
            {
                // query values are encoded so they cannot add or override parameters
                url += "?userId=" + URLEncoder.encode(String.valueOf(userId), "UTF-8");
                // Non-empty here because of the first check.
                url += "&appId=" + URLEncoder.encode(appId, "UTF-8");
                // A blank key such as "  " drops the key parameter entirely rather than sending it
                // empty.
                if (StringUtils.isNotBlank(key))
                {
                    url += "&key=" + URLEncoder.encode(key, "UTF-8");
                }
                return JSON.parseObject(HttpClientUtils.getInstance().httpGet(url));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only after an exception was caught above.
        return null;
    }

}
