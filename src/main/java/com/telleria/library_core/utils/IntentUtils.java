/*
 * Builds intents, without starting them, to install, uninstall or launch an app or open its
 * settings or store page. Methods with an isNewTask flag pass their intent through getIntent,
 * which adds FLAG_ACTIVITY_NEW_TASK when the flag is true. That flag is needed to start an
 * activity from a non-activity context such as the application context; the shorter overloads pass
 * false.
 */
package com.telleria.library_core.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telleria.library_core.LibraryCoreAPI;

import java.io.File;

/**
 * 常用 Intent 工具类
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static Intent getInstallAppIntent(File file, String authority) {
        return getInstallAppIntent(file, authority, false);
    }

    /**
     * 安装 apk 的 Intent，文件通过 FileProvider 授权给安装程序
     */
    public static Intent getInstallAppIntent(File file, String authority, boolean isNewTask) {
        // Uses the library's global context; a null authority means the app's own provider, and a
        // file outside the provider's configured paths makes this throw.
        Uri uri = FileUtils.getFileUri(LibraryCoreAPI.getContext(), authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer can open the content Uri only through this read grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return getIntent(intent, isNewTask);
    }

    public static Intent getUninstallAppIntent(String packageName) {
        return getUninstallAppIntent(packageName, false);
    }

    public static Intent getUninstallAppIntent(String packageName, boolean isNewTask) {
        // The package: scheme Uri names the app the uninstall screen should remove.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        return getIntent(intent, isNewTask);
    }

    public static Intent getLaunchAppIntent(String packageName) {
        return getLaunchAppIntent(packageName, false);
    }

    /**
     * 启动该应用的 Intent，没有启动页时为 null
     */
    public static Intent getLaunchAppIntent(String packageName, boolean isNewTask) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; no flags are added then.
        Intent intent = LibraryCoreAPI.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
        return intent == null ? null : getIntent(intent, isNewTask);
    }

    public static Intent getLaunchAppDetailsSettingsIntent(String packageName, boolean isNewTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        return getIntent(intent, isNewTask);
    }

    /**
     * 应用市场中该应用的详情页；marketPkg 不为空时在该市场中打开
     */
    public static Intent getlaunchAppDetailIntent(String packageName, String marketPkg, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!StringUtils.isSpace(marketPkg)) {
            // Restricts resolution to that one store app.
            intent.setPackage(marketPkg);
        }
        return getIntent(intent, isNewTask);
    }

    private static Intent getIntent(Intent intent, boolean isNewTask) {
        // addFlags returns the same intent, so the flag is added in place.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
