package com.galbevio.kbdao.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson in one place: an object to JSON text, and a JSON array to a list of a model.
 */
public class JSONUtil {

    private static final Gson GSON = new Gson();

    public static String objectToJSON(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> jsonToListObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
