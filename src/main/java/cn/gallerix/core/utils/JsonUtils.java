/*
 * Static helpers that serialize and deserialize through one shared Gson instance, which Gson
 * allows to be used across threads.
 */
package cn.gallerix.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson mGson = new Gson();

    public static <T> String serialize(T content) {
        return mGson.toJson(content);
    }
    public static <T> T deserialize(String content, Class<T> clazz) throws JsonSyntaxException {
        return mGson.fromJson(content, clazz);
    }
    public static <T> T deserialize(JsonObject content, Class<T> clazz) throws JsonSyntaxException {
        return mGson.fromJson(content, clazz);
    }

    public static <T> T deserialize(String json, Type type) throws JsonSyntaxException {
        JsonReader reader = new JsonReader(new StringReader(json));
        // The lenient reader accepts JSON with unquoted names or single quotes, while the Class
        // overloads use Gson's default handling.
        reader.setLenient(true);
        return mGson.fromJson(reader, type);
    }
}
