/*
 * Reads the screen size in pixels from the given context's display metrics.
 */
package com.telleria.library_core.utils;

import android.content.Context;

/**
 * 屏幕工具类
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth(Context context) {
        // The metrics follow the current configuration, so width and height swap when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
