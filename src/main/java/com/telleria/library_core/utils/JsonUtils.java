/*
 * Parses JSON into objects using one shared Gson instance.
 */
package com.telleria.library_core.utils;

import com.google.gson.Gson;

/**
 * JSON 工具类
 */
public final class JsonUtils {
    /**
     * A Gson instance can be shared across threads, so one serves all calls.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * JSON 转对象（字段名即 JSON 的键），解析失败时为 null
     */
    public static <T> T toObject(String json, Class<T> type) {
        try {
            // A null or empty json gives null from Gson without throwing.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtils.e("toObject:" + e);
            return null;
        }
    }
}
