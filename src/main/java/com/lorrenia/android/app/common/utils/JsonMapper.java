/*
 * Parses JSON text into an object of a given class with one shared Gson, giving null instead of
 * throwing when the text can't be read.
 */
package com.lorrenia.android.app.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonMapper {
    private static final JsonMapper INSTANCE = new JsonMapper();
    private final Gson gson = new Gson();

    public static JsonMapper getInstance() {
        return INSTANCE;
    }

    /**
     * Null for text that can't be read as the class.
     */
    public <T> T fromJson(String json, Class<T> type) {
        try {
            // Malformed JSON raises JsonSyntaxException, a subclass of JsonParseException, so it
            // lands in the catch.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
