/*
 * Static helpers for maps: a reverse lookup by value, an emptiness test, a parser that turns text
 * like "k1:v1,k2:v2" into a HashMap<String, String>, guarded put methods, and a writer that
 * renders a String map as a flat JSON-like object. The guarded put methods return false without
 * writing when the map or key fails a check. parseMap stores each pair through putIfKeyNotEmpty,
 * so parsed entries with an empty key are dropped.
 */
package com.lj250.bt.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class MapUtils {
    public static final String KEY_VALUE_SEPARATOR = ":";
    public static final String PAIR_SEPARATOR = ",";

    private MapUtils() {
        throw new AssertionError();
    }

    /**
     * 根据值从map里寻找对应的key
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        if (MapUtils.isEmpty(map)) {
            return null;
        }
        for (Entry<K, V> entry : map.entrySet()) {
            if (ObjectUtils.equalsNullSafe(entry.getValue(), value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        if (map == null || map.size() == 0) {
            return true;
        }
        return false;
    }

    public static Map<String, String> parseMap(String source) {
        return parseMap(source, KEY_VALUE_SEPARATOR, PAIR_SEPARATOR, true);
    }

    /**
     * Returns null for an empty source, but an empty map when no pair qualifies. Each pair is cut
     * at the first key-value separator, so "a:b:c" gives key "a" and value "b:c"; a repeated key
     * keeps its last value.
     */
    public static Map<String, String> parseMap(String source, String keyValueSeparator, String pairSeparator, boolean isTrim) {
        if (StringUtils.isEmpty(source)) {
            return null;
        }

        if (StringUtils.isEmpty(keyValueSeparator)) {
            keyValueSeparator = KEY_VALUE_SEPARATOR;
        }
        if (StringUtils.isEmpty(pairSeparator)) {
            pairSeparator = PAIR_SEPARATOR;
        }

        Map<String, String> map = new HashMap<String, String>();
        // pairSeparator goes to String.split, so it is read as a regular expression; trailing
        // empty pieces are dropped, and inner empty ones are skipped below.
        String pairs[] = source.split(pairSeparator);
        if (pairs == null) {
            return null;
        }

        for (String pair : pairs) {
            if (StringUtils.isEmpty(pair)) {
                continue;
            }
            int index = pair.indexOf(keyValueSeparator);
            if (index == -1) {
                continue;
            }

            // With trimming, " a : 1 ,b:2,,c" yields {a=1, b=2}: the empty piece and "c", which
            // has no separator, are skipped.
            if (isTrim) {
                String name = pair.substring(0, index).trim();
                String value = pair.substring(index + keyValueSeparator.length()).trim();
                putIfKeyNotEmpty(map, name, value);
            } else {
                String name = pair.substring(0, index);
                String value = pair.substring(index + keyValueSeparator.length());
                putIfKeyNotEmpty(map, name, value);
            }
        }
        return map;
    }

    public static Map<String, String> parseMap(String source, boolean isTrim) {
        return parseMap(source, KEY_VALUE_SEPARATOR, PAIR_SEPARATOR, isTrim);
    }


    /**
     * The value is stored even when it is null or empty, replacing any earlier value for the key.
     */
    public static boolean putIfKeyNotEmpty(Map<String, String> map, String key, String value) {
        if (map == null) {
            return false;
        }
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    public static boolean putIfKeyAndValueNotEmpty(Map<String, String> map, String key, String value) {
        if (map == null) {
            return false;
        }
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        if (StringUtils.isEmpty(value)) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    /**
     * defValue is stored as given, even when it is empty as well.
     */
    public static boolean putWithDefault(Map<String, String> map, String key, String value, String defValue) {
        if (map == null) {
            return false;
        }
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        if (StringUtils.isEmpty(value)) {
            value = defValue;
        }
        map.put(key, value);
        return true;
    }

    public static <K, V> boolean putIfKeyNotNull(Map<K, V> map, K key, V value) {
        if (map == null) {
            return false;
        }
        if (key == null) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    public static <K, V> boolean putIfKeyAndValueNotNull(Map<K, V> map, K key, V value) {
        if (map == null) {
            return false;
        }
        if (key == null) {
            return false;
        }
        if (value == null) {
            return false;
        }
        map.put(key, value);
        return true;
    }

    /**
     * Returns null rather than "{}" for a null or empty map. Entries are written in iteration
     * order, with keys and values appended as-is between quotes, so {a=1} gives {"a":"1"}.
     */
    public static String toJsonString(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        Set<Entry<String, String>> entries = map.entrySet();
        Iterator<Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();

            stringBuilder.append("\"");
            stringBuilder.append(entry.getKey());
            stringBuilder.append("\":\"");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("\"");

            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
