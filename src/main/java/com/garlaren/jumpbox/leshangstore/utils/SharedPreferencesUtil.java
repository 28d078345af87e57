/*
 * Reads and writes key-value pairs in one private SharedPreferences file named "config". Writes
 * use apply, which updates memory at once and writes to disk in the background, so a read right
 * after a save sees the new value.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值数据,都存在同一个文件里
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 清空全部数据
     */
    public static void ClearData(Context context) {
        // Removes every key in "config", not only the keys written through this class.
        getSp(context).edit().clear().apply();
    }
}
