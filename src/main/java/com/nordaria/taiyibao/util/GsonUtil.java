/*
 * Parses a JSON array into a list of a given class.
 */
package com.nordaria.taiyibao.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    //GsonUtil转ArrayList<T>
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Parses into JsonObjects first, so each array element must be an object; null JSON yields
        // an empty list.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);
        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjects == null) {
            return arrayList;
        }
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    //GsonUtil转List<T>
    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        // The result is fixed-size and backed by the parsed array, so add and remove throw.
        return Arrays.asList(new Gson().fromJson(json, clazz));
    }
}
