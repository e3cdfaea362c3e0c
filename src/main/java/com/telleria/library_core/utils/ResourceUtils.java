/*
 * Looks up drawable resource ids by name at runtime.
 */
package com.telleria.library_core.utils;

import android.content.Context;

import com.telleria.library_core.LibraryCoreAPI;

/**
 * 资源工具类
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * 本应用中该名称的 drawable 的 id，没有时为 0
     */
    public static int getDrawableId(String name) {
        Context context = LibraryCoreAPI.getContext();
        // The name has no extension or type prefix; e.g. "ic_logo" finds R.drawable.ic_logo.
        // Looking up by name is slower than using R directly.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
