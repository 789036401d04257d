package com.galbevio.kbdao.data.net;

import android.text.TextUtils;

/**
 * The one place that reads the server setting. The JVM system property "kbdao.server" (for
 * example "http://127.0.0.1:8080") replaces the scheme, host and port of every server address
 * the app uses; unset, the given addresses stay.
 */
public class ServerSetting {

    public static final String PROPERTY = "kbdao.server";

    public static boolean isSet() {
        return !TextUtils.isEmpty(System.getProperty(PROPERTY));
    }

    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (!isSet() || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        if (url.startsWith("ws")) {
            server = server.replaceFirst("^http", "ws");
        }
        return server + rest;
    }
}
