package storage;

import com.tencent.mmkv.MMKV;

/**
 * Every call fetches the shared instance from MmkvHolder, so all methods act on the same store.
 */
public class MmkvStore {
    private static MMKV getMmkv() {
        return MmkvHolder.getInstance();
    }

    /**
     * Removes every key in that store, not only the keys written here.
     */
    public static void clearAll2() {
        getMmkv().clearAll();
    }

    public static void putBoolean2(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public static void putString2(String key, String value) {
        getMmkv().putString(key, value);
    }

    public static void putLong2(String key, long value) {
        getMmkv().putLong(key, value);
    }


    public static void putInt2(String key, int value) {
        getMmkv().putInt(key, value);
    }


    /**
     * The getters return defaultValue when the key is absent.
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
