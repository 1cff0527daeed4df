/* Stand-in for the portal's data privilege service, answering from stubs/portal-data.json. */
package com.weldabex.portal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.weldabex.dataprivilege.config.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PortalStub
{
    /** Starts the stand-in at the portal address that dataPrivilege.properties names. */
    public static HttpServer start() throws IOException
    {
        URL portal = new URL(Config.PORTAL_URL);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", portal.getPort()), 0);
        server.createContext(portal.getPath() + "/service/rest/us.DataPrivilege/collection/userDataPrivilege", exchange ->
        {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
            {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
            JSONObject user = JSON.parseObject(Files.readAllBytes(Paths.get("stubs/portal-data.json"))).getJSONObject(query.get("userId"));
            JSONObject data = user == null ? null : user.getJSONObject(query.get("appId"));
            data = data == null ? new JSONObject() : data;
            if (query.containsKey("key"))
            {
                data.keySet().retainAll(Collections.singleton(query.get("key")));
            }
            byte[] body = new JSONObject().fluentPut("result_code", "200").fluentPut("data", data).toJSONString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        start();
    }
}
