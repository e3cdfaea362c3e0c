/*
 * Thin wrappers over android.util.Log at debug and error level, with a default tag for the
 * one-argument forms.
 */
package com.telleria.library_core.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {
    private static final String TAG = "LibraryCore";

    private LogUtils() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", since Log throws on a null message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
