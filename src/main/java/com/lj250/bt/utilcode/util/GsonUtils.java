/*
 * Static helpers that convert objects to and from JSON with Gson, plus builders for generic Type
 * values such as List<T> or Map<K,V>. Gson instances live in one shared concurrent map keyed by
 * string, so a delegate stored once through setDelegateGson replaces the built-in default for
 * every later default-based call. Each "WithDefault" method and toJson/toJsonType resolve their
 * Gson through getDefaultGson and then forward to the matching method that takes an explicit Gson.
 */
package com.lj250.bt.utilcode.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * detail:Gson 转换工具类
 */

public final class GsonUtils {
    /**
     * Cache key for the lazily built default instance; the delegate key below is checked before
     * it.
     */
    private static final String DEFAULT_GSON_KEY = "defaultGson";
    private static final String DELEGATE_GSON_KEY = "delegateGson";
    /**
     * Cache key for the pretty-printing instance returned by getLogGson.
     */
    private static final String LOG_GSON_KEY = "logUtilsGson";
    /**
     * Shared by every method here; a concurrent map lets callers on different threads read and
     * store instances without external locking.
     */
    private static final Map<String, Gson> gsonCache = new ConcurrentHashMap<>();

    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Builds the default instance: fields annotated with GsonExclude are skipped, null fields are
     * written as JSON null instead of being omitted, and characters such as < and = are written
     * literally rather than as unicode escapes.
     */
    private static Gson createDefaultGson() {
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(GsonExclude.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };

        return new GsonBuilder()
                .serializeNulls()
                .setExclusionStrategies(strategy)
                .disableHtmlEscaping()
                .create();
    }

    /**
     * 创建数组类型的 {@link Type}
     */
    public static Type arrayTypeOf(@NonNull Type type) {
        // Example: arrayTypeOf(String.class) yields the Type for String[].
        return TypeToken.getArray(type).getType();
    }

    /**
     * 从给定的 Reader 中获取 JSON 字符串并格式化为指定类型的对象
     */
    public static <T> T fromJsonReader(@NonNull Gson gson, Reader reader, @NonNull Class<T> clazz) {
        return gson.fromJson(reader, clazz);
    }

    /**
     * 从给定的 Reader 中读取 JSON 字符串并将其格式化为指定类型的实例对象.
     */
    public static <T> T fromJsonReaderType(@NonNull Gson gson, Reader reader, @NonNull Type type) {
        return gson.fromJson(reader, type);
    }

    /**
     * 将给定的 JSON 字符串格式化为指定类型的实例对象
     */
    public static <T> T fromJsonString(@NonNull Gson gson, String json, @NonNull Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 将给定的 JSON 字符串格式化为指定类型的实例对象
     */
    public static <T> T fromJsonStringType(@NonNull Gson gson, String json, @NonNull Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 使用默认 Gson 将 Reader 中读取到的 JSON 格式化为指定的类型
     */
    public static <T> T fromJsonWithDefault(@NonNull Reader reader, @NonNull Class<T> clazz) {
        return fromJsonReader(getDefaultGson(), reader, clazz);
    }

    /**
     * 使用默认 Gson 从 Reader 中读取 JSON 字符串，并将其格式化为指定类型的实例对象.
     */
    public static <T> T fromJsonWithDefaultType(@NonNull Reader reader, @NonNull Type type) {
        return fromJsonReaderType(getDefaultGson(), reader, type);
    }

    /**
     * 使用默认 Gson 将 JSON 字符串格式化为指定的类型
     */
    public static <T> T fromJsonStringWithDefault(String json, @NonNull Class<T> clazz) {
        return fromJsonString(getDefaultGson(), json, clazz);
    }

    /**
     * 使用默认 Gson 将 JSON 字符串格式化为指定类型的实例对象.
     */
    public static <T> T fromJsonStringWithDefaultType(String json, @NonNull Type type) {
        return fromJsonStringType(getDefaultGson(), json, type);
    }

    /**
     * 获取默认的 Gson 工具类
     */
    public static Gson getDefaultGson() {
        // Lookup order: a delegate set through setDelegateGson wins, then the cached default, and
        // only when neither exists is a new default built and cached.
        Gson gson = gsonCache.get(DELEGATE_GSON_KEY);
        if(gson != null)
            return gson;
        gson = gsonCache.get(DEFAULT_GSON_KEY);
        if(gson != null)
            return gson;

        gson = createDefaultGson();
        gsonCache.put(DEFAULT_GSON_KEY, gson);
        return gson;
    }

    /**
     * 通过给定的 key 获取一个 {@link Gson}
     */
    public static Gson getGson(String key) {
        // Returns null when nothing has been stored under the key.
        return gsonCache.get(key);
    }

    /**
     * 获取日志的缓存 Gson
     */
    static Gson getLogGson() {
        // Unlike the default, this instance has no GsonExclude strategy, so annotated fields still
        // appear in the indented log output.
        Gson gson = gsonCache.get(LOG_GSON_KEY);
        if (gson != null)
            return gson;

        gson = new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .create();
        gsonCache.put(LOG_GSON_KEY, gson);
        return gson;
    }

    /**
     * 创建 List 泛型数据的 {@link Type}
     */
    public static Type listTypeOf(@NonNull Type type) {
        // Example: listTypeOf(String.class) gives List<String>, which fromJsonStringType needs in
        // order to keep the element type that a plain Class argument would erase.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /**
     * 创建 Map 泛型数据的 {@link Type}
     */
    public static Type mapTypeOf(@NonNull Type type1, @NonNull Type type2) {
        return TypeToken.getParameterized(Map.class, type1, type2).getType();
    }

    /**
     * 创建一个 Set 泛型数据的 {@link Type}
     */
    public static Type setTypeOf(@NonNull Type type) {
        return TypeToken.getParameterized(Set.class, type).getType();
    }

    /**
     * 从任意对象实例中创建一个 {@link Type}
     */
    public static <T> Type typeOf(T instance) {
        // Returns only the runtime class, so generic arguments are lost: an ArrayList<String>
        // instance yields ArrayList.
        return instance.getClass();
    }

    /**
     * 创建一个带参数的 {@link Type} 实例
     */
    public static Type parameterizedTypeOf(@NonNull Type raw, @NonNull Type... args) {
        return TypeToken.getParameterized(raw, args).getType();
    }

    /**
     * 将 Gson 对象存入缓存, Gson 将会通过 key 进行搜索
     */
    public static void putGson(String key, Gson gson) {
        // Empty keys and null instances are ignored; the key is not checked against the reserved
        // ones, so storing under "delegateGson" has the same effect as setDelegateGson.
        if (TextUtils.isEmpty(key) || gson == null)
            return;
        gsonCache.put(key, gson);
    }

    /**
     * 设置代理的 Gson，为 null 时不做处理
     */
    public static void setDelegateGson(Gson gson) {
        if (gson == null)
            return;
        // Once stored, the delegate stays in force; passing null cannot clear it, so
        // getDefaultGson keeps returning it.
        gsonCache.put(DELEGATE_GSON_KEY, gson);
    }

    /**
     * 将给定的对象根据传入的 Gson 转换为 JSON 字符串
     */
    public static String toJsonWithGson(@NonNull Gson gson, Object src) {
        return gson.toJson(src);
    }

    /**
     * 将给定的对象根据传入的 Gson 以及类型转换为 JSON 字符串
     */
    public static String toJsonWithGsonType(@NonNull Gson gson, Object src, @NonNull Type type) {
        // The explicit type lets Gson serialize with declared generic information rather than only
        // the runtime class of src.
        return gson.toJson(src, type);
    }

    /**
     * 将给定的对象根据默认的 Gson 转换为 JSON 字符串
     */
    public static String toJson(Object src) {
        return toJsonWithGson(getDefaultGson(), src);
    }

    /**
     * 将给定的对象根据默认的 Gson 以及类型转换为 JSON 字符串
     */
    public static String toJsonType(Object src, @NonNull Type type) {
        return toJsonWithGsonType(getDefaultGson(), src, type);
    }
}
