/*
 * Converts JSON text or bytes into model objects through one shared Gson instance, and returns an
 * org.json object as its string form. toObjectList parses the text as a JSON array and maps each
 * element to the given class on its own, keeping array order.
 */
package com.zaldenix.headnews.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zaldenix.headnews.model.SearchBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Gson util
 */
public class GsonUtils {

    private static Gson gson = new Gson();
    private static JsonParser parser = new JsonParser();

    public static <T> T toObject(String gsonStr, Class<T> clazz) {
        return gson.fromJson(gsonStr, clazz);
    }

    public static <T> List<T> toObjectList(String gsonStr, Class<T> clazz) {
        // If the text is not a JSON array, getAsJsonArray throws instead of returning an empty
        // list.
        JsonArray array = parser.parse(gsonStr).getAsJsonArray();
        List<T> resultList = new ArrayList<>();
        for (JsonElement elment : array) {
            T t = gson.fromJson(elment, clazz);
            resultList.add(t);
        }
        return resultList;
    }

    public static <T> T toObject(byte[] data, Class<T> clazz) {
        // The bytes are decoded with the platform default charset.
        return gson.fromJson(new String(data), clazz);
    }

    public static <T> String toJson(JSONObject jsonObject, Class<SearchBean> clazz) {
        return jsonObject.toString();
    }
}
