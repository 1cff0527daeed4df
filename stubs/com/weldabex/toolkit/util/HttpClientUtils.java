/* Stand-in for the maker's toolkit class: the members this library calls. */
package com.weldabex.toolkit.util;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class HttpClientUtils
{
    /** A new instance. */
    public static HttpClientUtils getInstance()
    {
        return new HttpClientUtils();
    }

    /** GETs the url and returns the body read as UTF-8. */
    public String httpGet(String url) throws IOException
    {
        try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8"))
        {
            return body.useDelimiter("\\A").next();
        }
    }
}
