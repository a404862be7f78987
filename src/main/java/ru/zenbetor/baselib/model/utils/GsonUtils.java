/*
 * Converts between objects and JSON with one shared Gson; fromJson first decodes bytes as UTF-8.
 */
package ru.zenbetor.baselib.model.utils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(byte[] json, Class<T> type) {
        return GSON.fromJson(new String(json, StandardCharsets.UTF_8), type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
