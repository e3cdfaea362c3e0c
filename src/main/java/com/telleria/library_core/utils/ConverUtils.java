/*
 * Parses integers from text with a fallback.
 */
package com.telleria.library_core.utils;

/**
 * 类型转换工具类
 */
public final class ConverUtils {

    private ConverUtils() {
    }

    /**
     * 文本转 int，不是整数时为默认值
     */
    public static int toInt(String text, int defaultValue) {
        try {
            // Whitespace is trimmed first; null, "12.5" or "abc" all give defaultValue.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
