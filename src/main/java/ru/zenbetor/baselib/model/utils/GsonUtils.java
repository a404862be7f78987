package ru.zenbetor.baselib.model.utils;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class GsonUtils {
    public static <T> T fromJson(byte[] json, Class<T> type) {
        return new Gson().fromJson(new String(json, StandardCharsets.UTF_8), type);
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
