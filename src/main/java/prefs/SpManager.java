/*
 * Static facade over an MMKV key-value store: every call fetches the instance from MMKVManager
 * anew, then writes through the put methods or reads through the decode methods.
 */
package prefs;

import com.tencent.mmkv.MMKV;

import app.manager.MMKVManager;

public class SpManager {
    private static MMKV getMmkv() {
        return MMKVManager.getMmkv();
    }

    /**
     * Removes every key held by that store, not only keys written through this class.
     */
    public static void clearAll() {
        getMmkv().clearAll();
    }

    public static void putBoolean(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        getMmkv().putString(key, value);
    }

    public static void putLong(String key, long value) {
        getMmkv().putLong(key, value);
    }


    public static void putInt(String key, int value) {
        getMmkv().putInt(key, value);
    }


    /**
     * These readers return defaultValue when the key has no stored value.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getMmkv().decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getMmkv().decodeInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getMmkv().decodeLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getMmkv().decodeString(key, defaultValue);
    }


}
