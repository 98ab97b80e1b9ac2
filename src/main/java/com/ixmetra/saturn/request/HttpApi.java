package com.ixmetra.saturn.request;

import android.net.Uri;

import com.ixmetra.saturn.db.PreferencesWrapper;

/**
 * Addresses of the backend. The base URL is the user's setting (PreferencesWrapper), by default this
 * machine, where the stand-in server (stubs/server) listens.
 */
public class HttpApi {
    private static final String BASE_IP_DEFAULT = "127.0.0.1";
    private static final String BASE_PORT_DEFAULT = "8090";

    public static String getBaseIpDefault() {
        return BASE_IP_DEFAULT;
    }

    public static String getBasePortDefault() {
        return BASE_PORT_DEFAULT;
    }

    public static String getBaseUrlDefault() {
        return "http://" + BASE_IP_DEFAULT + ":" + BASE_PORT_DEFAULT + "/";
    }

    public static String getUrlWithHost(String path) {
        String base = PreferencesWrapper.getHttpBaseUrl();
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /** The web pages' entry; callers add "?c=medical&m=...". */
    public static String getUrlWeb() {
        return getUrlWithHost("web");
    }

    public static String getMapUrl(String ambulanceName) {
        return getUrlWithHost("baidumap6.0/line-smooth4.html?deviceid=" + Uri.encode(ambulanceName));
    }
}
