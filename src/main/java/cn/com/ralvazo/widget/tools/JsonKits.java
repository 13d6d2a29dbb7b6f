/*
 * Wraps one shared Gson instance for parsing and serializing. Both parse methods log a failure and
 * return null instead of throwing.
 */
package cn.com.ralvazo.widget.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class JsonKits {
    private static final Gson GSON = new Gson();

    /** 解析失败返回 null */
    public static <T> T formJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            LogUtils.e("JsonKits", e.toString());
            return null;
        }
    }

    /** 以 UTF-8 读取整个流并解析，失败返回 null */
    public static <T> T fromJson(InputStream in, Class<T> cls) {
        // try-with-resources closes the reader, and with it the caller's stream, even when parsing
        // fails.
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            return GSON.fromJson(reader, cls);
        } catch (IOException | JsonParseException e) {
            LogUtils.e("JsonKits", e.toString());
            return null;
        }
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
