package com.ixmetra.saturn.request;

import com.google.gson.Gson;

/**
 * The one Gson of the request pipeline; throws on a body that does not parse.
 */
public class GsonFactory {
    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Class c) {
        return GSON.fromJson(json, c);
    }
}
