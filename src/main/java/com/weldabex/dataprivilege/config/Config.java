/*
 * Loads dataPrivilege.properties from the classpath once, at class initialization, and exposes its
 * portal URL and app id as constants; a read failure surfaces as a RuntimeException.
 */
package com.weldabex.dataprivilege.config;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public final class Config
{
    /**
     * Declared and loaded before the constants because static initializers run in textual order; a
     * missing key leaves its constant null.
     */
    private static Properties props = new Properties();
    static {
        try
        {
            props.load(Thread.currentThread().getContextClassLoader()
                    .getResourceAsStream("dataPrivilege.properties"));
        }
        catch (FileNotFoundException e)
        {
            throw new RuntimeException("找不到dataPrivilege.properties文件", e);
        }
        catch (IOException e)
        {
            throw new RuntimeException("读取dataPrivilege.properties文件出错", e);
        }
    }
    /**
     * portalUrl
     */
    public static final String PORTAL_URL = props.getProperty("dataprivilege.portal.url");
    /**
     * appId
     */
    public static final String APP_ID = props.getProperty("dataprivilege.app.id");
}
