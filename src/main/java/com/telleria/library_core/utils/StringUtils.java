package com.telleria.library_core.utils;

/**
 * 字符串工具类
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0 时为 true
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 两个字符串相同（都为 null 也算相同）时为 true
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * null 或只有空白字符时为 true
     */
    public static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }
}
