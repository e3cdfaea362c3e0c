/*
 * Gathers static helpers about the running app and other installed packages. Most read
 * PackageManager data for a package name and offer a no-argument form that passes the library
 * context's own package. The install, uninstall and launch helpers get intents from IntentUtils
 * and start them, while the silent forms run pm through ShellUtils. Signature hashes pass from
 * getAppSignature through hashTemplate and bytes2HexString into colon-separated hex. The remaining
 * checks read su file locations, system properties, /proc files and the call stack to report
 * rooting, tracing and hooking.
 */
package com.telleria.library_core.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.telleria.library_core.LibraryCoreAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 和APP有关的工具类
 */
public final class AppUtils {

    /**
     * Indexed by a 4-bit value from 0 to 15 to give one uppercase hex digit; the regex in
     * getAppSignatureHash matches only these uppercase digits.
     */
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private AppUtils() {
        // hide constructor
    }

    /**
     * 字节转十六进制
     *
     * @param bytes 字节数组
     * @return 十六进制String
     */
    private static String bytes2HexString(final byte[] bytes) {
        // Both a null array and an empty array give null instead of an empty string.
        if (bytes == null) return null;
        int len = bytes.length;
        if (len <= 0) return null;
        // Each byte yields two characters, so 3 bytes give a 6-character result.
        char[] ret = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // The byte is sign-extended, so (byte) 0xAB becomes -85; the unsigned shift followed
            // by the 0x0f mask still leaves the high nibble 0xA, so the output is 'A' then 'B'.
            int b = bytes[i];
            ret[j++] = HEX_DIGITS[b >>> 4 & 0x0f];
            ret[j++] = HEX_DIGITS[b & 0x0f];
        }
        return new String(ret);
    }

    /**
     * 清理之前版本，升级版本用
     */
    public static boolean deleteOldApk(Context context, String apkPath) {
        // The installed app's version code, compared below with the version code of the apk on
        // disk.
        int thisVersionCode = getAppVersionCode();
        try {
            File oldApk = new File(apkPath);
            // Deletes only when the file exists and its version is strictly lower than the
            // installed one; an equal or higher apk is kept and false is returned.
            if (oldApk.exists() && thisVersionCode > getVersionCodeByPath(context, apkPath)) {
                return oldApk.delete();
            }

        } catch (Exception e) {
            // Any exception while reading the archive or deleting the file gives false.
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 获取App具有的名称
     */
    public static String getAppName() {
        return getAppName(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App具有的名称
     */
    public static String getAppName(final String packageName) {
        // A name rejected by StringUtils.isSpace gives null without a PackageManager lookup.
        if (StringUtils.isSpace(packageName)) return null;
        try {
            PackageManager pm = LibraryCoreAPI.getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // loadLabel gives the label shown to users; an unknown package throws
            // NameNotFoundException, which is logged and turned into null.
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            LogUtils.e("getWindowManager:" + e);
            return null;
        }
    }

    /**
     * 获取APP包名
     *
     * @return 包名
     */
    public static String getAppPackageName() {
        return LibraryCoreAPI.getContext().getPackageName();
    }

    /**
     * 获取App具有的path
     */
    public static String getAppPath() {
        return getAppPath(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App具有的path
     */
    public static String getAppPath(final String packageName) {
        if (StringUtils.isSpace(packageName)) return null;
        try {
            PackageInfo pi = LibraryCoreAPI.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // sourceDir is the path of the package's base apk on the device.
            return pi == null ? null : pi.applicationInfo.sourceDir;
        } catch (Exception e) {
            LogUtils.e("getAppPath:" + e);
            return null;
        }
    }

    /**
     * 获取App签名
     *
     * @return 签名
     */
    public static Signature[] getAppSignature() {
        return getAppSignature(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App签名
     *
     * @param packageName 包名
     * @return 签名
     */
    public static Signature[] getAppSignature(final String packageName) {
        if (StringUtils.isSpace(packageName)) return null;
        PackageManager pm;
        try {
            pm = LibraryCoreAPI.getContext().getPackageManager();
        } catch (Exception e) {
            LogUtils.e("getAppSignature:" + e);
            return null;
        }
        try {
            // From API 28 the signing-certificate query is used and getApkContentsSigners gives
            // the signers of the apk contents; older releases fall through to the GET_SIGNATURES
            // query.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                return pi == null ? null : pi.signingInfo.getApkContentsSigners();
            }
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return pi == null ? null : pi.signatures;
        } catch (Throwable e) {
            // 获取失败时返回 null
            return null;
        }
    }

    private static String getAppSignatureHash(final String packageName, final String algorithm) {
        // A blank package name or a package without signatures gives "" rather than null.
        if (StringUtils.isSpace(packageName)) return "";
        Signature[] signature = getAppSignature(packageName);
        if (signature == null || signature.length <= 0) return "";
        // Only the first signer is hashed; any further signers are ignored.
        byte[] hash = hashTemplate(signature[0].toByteArray(), algorithm);
        String sig = bytes2HexString(hash);
        // The lookbehind needs two hex digits before a pair, so every pair but the first gets a
        // ':' in front: "AB12CD" becomes "AB:12:CD".
        return sig.replaceAll("(?<=[0-9A-F]{2})[0-9A-F]{2}", ":$0");
    }

    /**
     * 获取App签名的MD5值
     *
     * @return App签名的MD5值
     */
    public static String getAppSignatureMD5() {
        return getAppSignatureMD5(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App签名的MD5值
     *
     * @param packageName 包名
     * @return App签名的MD5值
     */
    public static String getAppSignatureMD5(final String packageName) {
        // The algorithm name goes to MessageDigest.getInstance through hashTemplate.
        return getAppSignatureHash(packageName, "MD5");
    }

    /**
     * 获取App签名的SHA1值
     *
     * @return App签名的SHA1值
     */
    public static String getAppSignatureSHA1() {
        return getAppSignatureSHA1(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App签名的SHA1值
     *
     * @param packageName 包名
     * @return App签名的SHA1值
     */
    public static String getAppSignatureSHA1(final String packageName) {
        return getAppSignatureHash(packageName, "SHA1");
    }

    /**
     * 获取App签名的SHA256值
     *
     * @return App签名的SHA256值
     */
    public static String getAppSignatureSHA256() {
        return getAppSignatureSHA256(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App签名的SHA256值
     *
     * @param packageName 包名
     * @return App签名的SHA256值
     */
    public static String getAppSignatureSHA256(final String packageName) {
        return getAppSignatureHash(packageName, "SHA256");
    }

    /**
     * 获取App VersionCode
     *
     * @return VersionCode
     */
    public static int getAppVersionCode() {
        return getAppVersionCode(LibraryCoreAPI.getContext().getPackageName());
    }


    /**
     * 获取App VersionCode
     *
     * @param packageName 包名
     * @return VersionCode
     */
    public static int getAppVersionCode(final String packageName) {
        // -1 stands for both a blank package name and a package that is not found.
        if (StringUtils.isSpace(packageName)) return -1;
        try {
            PackageManager pm = LibraryCoreAPI.getContext().getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the long version code is cast to int, which keeps only its low 32
                // bits.
                return pi == null ? -1 : (int) pi.getLongVersionCode();
            } else {
                return pi == null ? -1 : pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getAppVersionCode:" + e.getMessage());
            return -1;
        }
    }

    /**
     * 获取App具有的版本号
     */
    public static String getAppVersionName() {
        return getAppVersionName(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * 获取App具有的版本号
     */
    public static String getAppVersionName(final String packageName) {
        // A blank name or any lookup failure gives null.
        if (StringUtils.isSpace(packageName)) return null;
        try {
            PackageInfo pi = LibraryCoreAPI.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (Exception e) {
            LogUtils.e("getWindowManager:" + e);
            return null;
        }
    }

    /**
     * Folds the hash codes of all signers of this app into one int by multiplication, so the
     * result changes if any signer changes but not if their order does.
     */
    public static int getCertificateValue(Context ctx) {
        try {
            Signature[] Sig;

            // 28 is the API level where signing certificates can be queried; if that query throws,
            // or the release is older, Sig stays null and the GET_SIGNATURES query below is used.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    Sig = ctx.getPackageManager()
                            .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                            .signingInfo
                            .getApkContentsSigners();
                } catch (Throwable e) {
                    Sig = null;
                }
            } else {
                Sig = null;
            }

            if (Sig == null) {
                Sig = ctx.getPackageManager()
                        .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES)
                        .signatures;
            }

            // Starting at 1 makes a single signer return its own hashCode; the product follows
            // Java int arithmetic and wraps when it grows past the int range.
            int code = 1;
            for(Signature s : Sig){
                code *= s.hashCode();
            }

            return code;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, for example a null array reaching the loop, gives 0.
            return 0;
        }
    }

    /**
     * 通过本地安装包的路径，获取VersionCode
     * @param context
     * @param path
     * @return version code
     */
    public static int getVersionCodeByPath(Context context, String path) {
        final PackageManager pm = context.getPackageManager();
        // Reads package data from an apk archive file that is not installed, so a downloaded
        // update can be compared before installing it.
        final PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }

    /**
     * 计算哈希值
     *
     * @param data      源数据
     * @param algorithm 加密算法
     * @return 哈希值
     */
    private static byte[] hashTemplate(final byte[] data, final String algorithm) {
        // Null or empty data, or an algorithm name MessageDigest does not support, gives null.
        if (data == null || data.length <= 0) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            return md.digest();
        } catch (Exception e) {
            LogUtils.e("hashTemplate:" + e);
            return null;
        }
    }

    /**
     * 安装app
     *
     * @param context
     * @param authorities FileProvider 的 authority
     * @param apk         apk 文件
     */
    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(apk);
        }
        // The apk MIME type lets the system package installer handle this intent.
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 安装App
     *
     * @param activity    activity
     * @param file        文件
     * @param authority   FileProvider 的 authority
     * @param requestCode 请求值
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean installApp(final Activity activity, final File file,
                                     final String authority, final int requestCode) {
        // A missing file gives false before any intent is built.
        if (!FileUtils.isFileExists(file)) return false;
        try {
            activity.startActivityForResult(IntentUtils.getInstallAppIntent(file, authority), requestCode);
            // true means only that the install screen was started; the outcome arrives later in
            // the activity's onActivityResult under requestCode.
            return true;
        } catch (Exception e) {
            LogUtils.e("installApp:" + e);
            return false;
        }
    }

    /**
     * 安装App
     *
     * @param activity    activity
     * @param filePath    文件路径
     * @param authority   FileProvider 的 authority
     * @param requestCode 请求值
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean installApp(final Activity activity, final String filePath,
                                     final String authority, final int requestCode) {
        return installApp(activity, FileUtils.getFileByPath(filePath), authority, requestCode);
    }

    /**
     * 安装App
     *
     * @param file      文件
     * @param authority FileProvider 的 authority
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean installApp(final File file, final String authority) {
        if (!FileUtils.isFileExists(file)) return false;
        try {
            // Started from the library context instead of an activity, so no result is delivered
            // back.
            LibraryCoreAPI.getContext().startActivity(IntentUtils.getInstallAppIntent(file, authority, true));
            return true;
        } catch (Exception e) {
            LogUtils.e("installApp:" + e);
            return false;
        }
    }

    /**
     * 安装App
     *
     * @param filePath  文件路径
     * @param authority FileProvider 的 authority
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean installApp(final String filePath, final String authority) {
        return installApp(FileUtils.getFileByPath(filePath), authority);
    }

    /**
     * 静默安装App
     *
     * @param file 文件
     * @return {@code true}: 安装成功<br>{@code false}: 安装失败
     */
    public static boolean installAppSilent(final File file) {
        // A null installArgs adds nothing to the pm command line.
        return installAppSilent(file, null);
    }

    /**
     * 静默安装App
     *
     * @param file        文件
     * @param installArgs 安装参数
     * @return {@code true}: 安装成功<br>{@code false}: 安装失败
     */
    public static boolean installAppSilent(final File file, final String installArgs) {
        // The result of isDeviceRooted is passed as the isRooted flag of ShellUtils.execCmd.
        return installAppSilent(file, installArgs, isDeviceRooted());
    }

    /**
     * 静默安装App
     *
     * @param file        文件
     * @param installArgs 安装参数
     * @param isRooted    是否root
     * @return {@code true}: 安装成功<br>{@code false}: 安装失败
     */
    public static boolean installAppSilent(final File file,
                                           final String installArgs,
                                           final boolean isRooted) {
        if (!FileUtils.isFileExists(file)) return false;
        // 用单引号包裹路径，避免路径中的特殊字符被 shell 解释
        String filePath = file.getAbsolutePath().replace("'", "'\\''");
        // The LD_LIBRARY_PATH assignment applies only to this one pm run.
        StringBuilder command = new StringBuilder().append("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* ")
                .append("pm install ")
                .append(installArgs == null ? "" : installArgs + " ")
                .append("'").append(filePath).append("'");

        // Success is decided by ShellUtils' result checked against the text "success".
        return ShellUtils.execCmd(command.toString(), isRooted).isSuccess4("success");
    }

    /**
     * 静默安装App
     *
     * @param filePath 文件路径
     * @return {@code true}: 安装成功<br>{@code false}: 安装失败
     */
    public static boolean installAppSilent(final String filePath) {
        return installAppSilent(filePath, null);
    }

    /**
     * 静默安装App
     *
     * @param filePath    文件路径
     * @param installArgs 安装参数
     * @return {@code true}: 安装成功<br>{@code false}: 安装失败
     */
    public static boolean installAppSilent(final String filePath, final String installArgs) {
        return installAppSilent(FileUtils.getFileByPath(filePath), installArgs, isDeviceRooted());
    }

    /**
     * 判断App是否在前端
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isAppForeground() {
        try {
            ActivityManager am =
                    (ActivityManager) LibraryCoreAPI.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
            // A null or empty process list gives false.
            if (info == null || info.size() == 0) return false;
            for (ActivityManager.RunningAppProcessInfo aInfo : info) {
                // The loop stops at the first process with foreground importance and compares only
                // that process's name with this package, so a process named with a ':' suffix does
                // not match.
                if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return aInfo.processName.equals(LibraryCoreAPI.getContext().getPackageName());
                }
            }
        } catch (Exception e) {
            LogUtils.e("isAppForeground:" + e);
        }
        return false;
    }

    /**
     * 判断App是否在前端
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isAppForeground(final String packageName) {
        // Needs an exact match with the name ProcessUtils reports for the foreground process.
        return !StringUtils.isSpace(packageName) && packageName.equals(ProcessUtils.getForegroundProcessName());
    }

    /**
     * 判断App是否安装
     *
     * @param packageName 包名
     * @return {@code true}: 已安装<br>{@code false}: 未安装
     */
    public static boolean isAppInstalled(final String packageName) {
        // A package counts as installed only when IntentUtils gives it a non-null launch intent.
        return !StringUtils.isSpace(packageName) && IntentUtils.getLaunchAppIntent(packageName) != null;
    }

    /**
     * 判断App是否安装
     *
     * @param action    The action.
     * @param category  The category.
     * @return {@code true}: 是<br>{@code false}: 否
     */
    public static boolean isAppInstalled(final String action, final String category) {
        try {
            Intent intent = new Intent(action);
            intent.addCategory(category);
            // true when any activity on the device resolves for this action and category.
            return LibraryCoreAPI.getContext().getPackageManager().resolveActivity(intent, 0) != null;
        } catch (Exception e) {
            LogUtils.e("isAppInstalled:" + e);
            return false;
        }
    }

    /**
     * 判断设备是否rooted
     *
     * @return {@code true}: 是<br>{@code false}: 否
     */
    private static boolean isDeviceRooted() {
        String su = "su";
        // Only the existence of a file named su in these directories is checked; the first one
        // found returns true.
        String[] locations = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String location : locations) {
            if (new File(location + su).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断app是否安装
     *
     * @param packageName app包名
     * @return {@code true}: 已安装<br>{@code false}: 未安装
     */
    public static boolean isInstalledApp(String packageName) {
        boolean isInstallApp = false;

        // A null or "" package name gives false without a lookup.
        if (packageName != null && !"".equals(packageName)) {
            try {
                // From API 24 MATCH_UNINSTALLED_PACKAGES takes the place of
                // GET_UNINSTALLED_PACKAGES; both also find packages that were removed with their
                // data kept.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    PackageManager pk = LibraryCoreAPI.getContext().getPackageManager();
                    pk.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } else {
                    LibraryCoreAPI.getContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                }

                // Reached only when getApplicationInfo did not throw; an unknown package throws
                // NameNotFoundException and lands in the catch below.
                isInstallApp = true;
            } catch (Exception e) {
                LogUtils.e("isInstalledApp:" + e);
                isInstallApp = false;
            }
        }

        return isInstallApp;
    }

    /**
     * 是否是 root 权限
     *
     * @return 是root权限
     */
    public static boolean isRoot() {
        // ro.secure set to "0" counts as root by itself; any other value leaves the answer to the
        // su path check.
        if (getroSecureProp() == 0) {
            return true;
        }
        return isSUExist();
    }

    private static int getroDebugProp() {
        // Only the exact value "0" gives 0; a missing property or any other value gives 1.
        String debuggable = ShellUtils.getProperty("ro.debuggable");
        if (debuggable != null && "0".equals(debuggable)) {
            return 0;
        }
        return 1;
    }

    private static int getroSecureProp() {
        // ro.secure 为 0 时返回 0，否则返回 1
        String secure = ShellUtils.getProperty("ro.secure");
        if (secure != null && "0".equals(secure)) {
            return 0;
        }
        return 1;
    }

    private static boolean isSUExist() {
        // The same directories as isDeviceRooted, written here as full paths to su.
        String[] paths = new String[]{"/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动App
     *
     * @param activity
     * @param packageName    包名
     * @param requestCode
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchApp(final Activity activity, final String packageName,
                                    final int requestCode) {
        if (StringUtils.isSpace(packageName)) return false;
        try {
            // true means only that startActivityForResult returned without throwing.
            activity.startActivityForResult(IntentUtils.getLaunchAppIntent(packageName), requestCode);
            return true;
        } catch (Exception e) {
            LogUtils.e("launchApp:" + e);
            return false;
        }
    }

    /**
     * 启动App
     *
     * @param packageName 包名
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchApp(final String packageName) {
        if (StringUtils.isSpace(packageName)) return false;
        try {
            // Started from the library context, so nothing is returned to a caller activity.
            LibraryCoreAPI.getContext().startActivity(IntentUtils.getLaunchAppIntent(packageName, true));
            return true;
        } catch (Exception e) {
            LogUtils.e("launchApp:" + e);
            return false;
        }
    }

    /**
     * Launch the application's details page in the market.
     *
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchAppDetails(final String marketPkg) {
        // Opens the details page of this app's own package; marketPkg is passed on unchanged to
        // IntentUtils.
        return launchAppDetails(LibraryCoreAPI.getContext().getPackageName(), marketPkg);
    }

    /**
     * Launch the application's details page in the market.
     *
     * @param packageName The name of the package.
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchAppDetails(final String packageName, final String marketPkg) {
        if (StringUtils.isSpace(packageName)) return false;
        try {
            LibraryCoreAPI.getContext().startActivity(IntentUtils.getlaunchAppDetailIntent(packageName, marketPkg, true));
            return true;
        } catch (Exception e) {
            LogUtils.e("launchAppDetails:" + e);
            return false;
        }
    }

    /**
     * Launch the application's details settings.
     *
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchAppDetailsSettings() {
        return launchAppDetailsSettings(LibraryCoreAPI.getContext().getPackageName());
    }

    /**
     * Launch the application's details settings.
     *
     * @param packageName The name of the package.
     * @return {@code true}: 启动成功<br>{@code false}: 启动失败
     */
    public static boolean launchAppDetailsSettings(final String packageName) {
        // A blank name gives false before any intent is built.
        if (StringUtils.isSpace(packageName)) return false;
        try {
            LibraryCoreAPI.getContext()
                    .startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, true));
            return true;
        } catch (Exception e) {
            LogUtils.e("launchAppDetailsSettings:" + e);
            return false;
        }
    }

    /**
     * 检测是否没有光感传感器
     *
     * @param context
     * @return 没有光感传感器时为 true
     */
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no light sensor, which gives true
        // here.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 读取进程状态
     *
     * @return TracerPid 不为 0 时为 true
     */
    public static boolean readProcStatus() {
        try {
            // Reads this process's status file, which lists one "Name:\tvalue" field per line.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(
                    "/proc/" + android.os.Process.myPid() + "/status"));
            String line;
            String tracerPid = null;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    // The text after the first ':' of the first line containing TracerPid is kept,
                    // so "TracerPid:\t1234" gives "1234".
                    int index = line.indexOf(":") + 1;
                    tracerPid = line.substring(index, line.length()).trim();
                    break;
                }
            }
            bufferedReader.close();
            // A missing line or "0" means no process traces this one; any other value gives true.
            if (tracerPid == null || "0".equals(tracerPid)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // 读取失败时视为未被跟踪
        }
        // Read errors also end here and count as not traced.
        return false;
    }

    /**
     * Fully qualified class name, loaded by reflection so the code compiles and runs whether or
     * not that class exists.
     */
    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    /**
     * 关闭xposed
     *
     * @return 成功关闭时为 true
     */
    public static boolean tryShutdownXposed() {
        try {
            // Loads the class through the system class loader and sets its static disableHooks
            // field to true; null is a valid target because the field is static.
            final Field field = ClassLoader.getSystemClassLoader()
                    .loadClass(XPOSED_BRIDGE).getDeclaredField("disableHooks");
            field.setAccessible(true);
            field.set(null, true);
            return true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // A missing class, a missing field or refused access each give false.
        return false;
    }

    /**
     * 检查 /proc/pid/maps 是否有可疑信息
     * @param susText 可疑信息
     * @return true 说明有敏感信息不安全
     */
    public static boolean hasReadProcMaps(String susText) {
        try {
            boolean flag = false;
            Set<String> set = new HashSet<>();
            // Each line of this file describes one memory mapping of this process, with the mapped
            // file path as its last field.
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/maps"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only .so and .jar mappings are kept; the text after the last space is the path,
                // and the set holds each path once although a file is usually mapped several
                // times.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    int n = line.lastIndexOf(" ") + 1;
                    set.add(line.substring(n));
                }
            }
            bufferedReader.close();
            for (String lib : set) {
                // A substring match, so susText "abc" matches the path /data/x/libabc.so.
                if (lib.contains(susText)) {
                    flag = true;
                    break;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static final String XPOSED_HELPERS = "de.robv.android.xposed.XposedHelpers";

    @Deprecated
    public static boolean isXposedExists() {
        try {
            // If the helper class exists but cannot be created, the result is true; if it is not
            // found, the result is false; only when creation succeeds is the bridge class checked
            // next.
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_HELPERS).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // For the bridge class, found but not creatable and found and created both give true;
            // not found gives false.
            ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE).newInstance();
            return true;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 方法内部抛出错误异常，以判断是否存在 Xposed
     * @return 调用栈中出现 XposedBridge 时为 true
     */
    public static boolean isXposedExistByThrow() {
        try {
            // A fresh exception records every caller of this method in its stack trace.
            throw  new Exception("gg");
        } catch (Exception e) {
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // A frame whose class name contains the bridge class name shows hook code on the
                // path that called this method.
                if (stackTraceElement.getClassName().contains(XPOSED_BRIDGE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 卸载App
     *
     * @param activity    activity
     * @param packageName 包名
     * @param requestCode 请求值
     * @return {@code true}: 成功<br>{@code false}: 失败
     */
    public static boolean uninstallApp(final Activity activity, final String packageName,
                                       final int requestCode) {
        if (StringUtils.isSpace(packageName)) return false;
        try {
            // true means the uninstall screen was started; the outcome arrives under requestCode.
            activity.startActivityForResult(IntentUtils.getUninstallAppIntent(packageName), requestCode);
            return true;
        } catch (Exception e) {
            LogUtils.e("uninstallApp:" + e);
            return false;
        }
    }

    /**
     * 卸载App
     *
     * @param packageName 包名
     * @return {@code true}: 卸载成功<br>{@code false}: 卸载失败
     */
    public static boolean uninstallApp(final String packageName) {
        if (StringUtils.isSpace(packageName)) return false;
        try {
            LibraryCoreAPI.getContext().startActivity(IntentUtils.getUninstallAppIntent(packageName, true));
            return true;
        } catch (Exception e) {
            LogUtils.e("uninstallApp:" + e);
            return false;
        }
    }

    /**
     * 静默卸载App
     *
     * @param packageName 包名
     * @return {@code true}: 卸载成功<br>{@code false}: 卸载失败
     */
    public static boolean uninstallAppSilent(String packageName) {
        // Data is removed along with the app because isKeepData is false.
        return uninstallAppSilent(packageName, false, isDeviceRooted());
    }

    /**
     * 静默卸载App
     *
     * @param packageName 包名
     * @param isKeepData  是否保留数据
     * @return {@code true}: 卸载成功<br>{@code false}: 卸载失败
     */
    public static boolean uninstallAppSilent(String packageName, boolean isKeepData) {
        return uninstallAppSilent(packageName, isKeepData, isDeviceRooted());
    }

    /**
     * 静默卸载App
     *
     * @param packageName 包名
     * @param isKeepData  是否保留数据
     * @param isRooted    是否root
     * @return {@code true}: 卸载成功<br>{@code false}: 卸载失败
     */
    public static boolean uninstallAppSilent(String packageName,
                                             boolean isKeepData,
                                             boolean isRooted) {
        if (StringUtils.isSpace(packageName)) return false;
        // 用单引号包裹包名，避免其中的特殊字符被 shell 解释
        StringBuilder command = new StringBuilder().append("LD_LIBRARY_PATH=/vendor/lib*:/system/lib* ")
                .append("pm uninstall ")
                .append(isKeepData ? "-k " : "")
                .append("'").append(packageName.replace("'", "'\\''")).append("'");
        // Success is decided by ShellUtils' result checked against the text "success".
        return ShellUtils.execCmd(command.toString(), isRooted).isSuccess4("success");
    }
}
