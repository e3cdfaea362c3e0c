/*
 * Runs a task on the main thread: directly when the caller is already on the main looper,
 * otherwise posted to it.
 */
package com.telleria.library_core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具类
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
