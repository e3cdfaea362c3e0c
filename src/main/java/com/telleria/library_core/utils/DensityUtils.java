/*
 * Converts dp values to pixels.
 */
package com.telleria.library_core.utils;

import android.content.Context;

/**
 * 尺寸转换工具类
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px（乘以屏幕密度）
     */
    public static float dip2px(Context context, float dpValue) {
        // Not rounded; e.g. 16 dp at density 2.75 gives 44.0.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
