/*
 * Builds file Uris another app can open: from API 24 a content Uri from the app's own
 * FileProvider, with a read grant and optionally a write grant. Below API 24 it uses a plain file
 * Uri.
 */
package com.telleria.library_core.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android 7.0 起文件须经 FileProvider 共享；authority 为 包名 + ".fileprovider"，在 AndroidManifest.xml 中声明
 */
public final class FileProvider7 {

    private FileProvider7() {
    }

    public static Uri getUriForFile24(Context context, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for that provider.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 给 Intent 设置文件的 Uri 和类型，并授予读（可写时也授予写）权限
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getUriForFile24(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Older versions accept file Uris directly, so no grant flags are added.
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
