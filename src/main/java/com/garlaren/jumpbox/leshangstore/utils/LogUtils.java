/*
 * Logs at error level, using the class's simple name as the tag.
 */
package com.garlaren.jumpbox.leshangstore.utils;

import android.util.Log;

/**
 * 日志,以类名为 tag
 */
public class LogUtils {

    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), msg);
    }
}
