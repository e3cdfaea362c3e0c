/*
 * File helpers: a File from a path that may be blank, the last path segment, FileProvider content
 * Uris and a private storage directory per type.
 */
package com.telleria.library_core.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.telleria.library_core.common.FileProvider7;

import java.io.File;

/**
 * 文件工具类
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * 路径为空白时为 null
     */
    public static File getFileByPath(String filePath) {
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * 路径或 URL 的最后一段，没有时为空串
     */
    public static String getFileName(String path) {
        if (StringUtils.isSpace(path)) return "";
        // With no slash, lastIndexOf gives -1 and the whole string is returned; "a/b/c.apk" gives
        // "c.apk" and a trailing slash gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 本应用 FileProvider 给出的 content:// URI；authority 为 null 时用本应用自己的
     */
    public static Uri getFileUri(Context context, String authority, File file) {
        if (authority == null) {
            // Uses the package name plus ".fileprovider" as the authority.
            return FileProvider7.getUriForFile24(context, file);
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * 本应用存放该类文件的私有目录，不存在时创建
     */
    public static File getPrivateStorageDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // storage is used instead.
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
