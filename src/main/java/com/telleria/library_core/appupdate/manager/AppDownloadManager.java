/*
 * Configures and runs one in-app update: the setters fill fields, then download() decides whether
 * to download at once, ask the user first, or only report that the app is current. The transfer
 * runs on a new thread and writes the apk into the external cache directory, or the internal cache
 * when that is missing. It skips the network when a file with the expected MD5 is already there.
 * Progress goes to the listener on the worker thread and to one notification with a fixed id.
 * Completion and failure are posted to the main thread, where the install intent is built and
 * optionally started.
 */
package com.telleria.library_core.appupdate.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.dordevo.flowerstory.resources.R;
import com.telleria.library_core.appupdate.config.UpdateConfiguration;
import com.telleria.library_core.appupdate.listener.OnDownloadListener;
import com.telleria.library_core.utils.AppUtils;
import com.telleria.library_core.utils.IntentUtils;
import com.telleria.library_core.utils.LogUtils;
import com.telleria.library_core.utils.StringUtils;
import com.telleria.library_core.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用内下载与更新：AppDownloadManager.getInstance(context).setApkUrl(...).setApkName(...)...download()
 * <p>
 * 没有给出版本号时立即下载；给出时，比本应用新则弹出更新对话框，否则按需提示已是最新版本。
 * 下载在后台线程进行，保存到应用自己的目录，完成后按配置打开安装页面。
 */
public class AppDownloadManager {
    private static final String TAG = "AppDownloadManager";
    private static final String CHANNEL_ID = "appUpdate";
    /**
     * Start, progress, completion and error all use this id, so each notify replaces the previous
     * notification instead of adding one.
     */
    private static final int NOTIFY_ID = 1011;
    /**
     * Sentinel for "no version code set"; with it, download() skips the version comparison and
     * starts downloading at once.
     */
    private static final int NO_VERSION_CODE = Integer.MIN_VALUE;

    private final Context mContext;
    /**
     * Bound to the main looper so runDownload can hand its result back from the worker thread to
     * the thread that may start activities and touch UI.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mApkName = "";
    private String mApkUrl = "";
    private int mSmallIcon = -1;
    private String mApkMD5 = "";
    /**
     * Passed back unchanged to every listener callback; setParameters replaces the map object
     * itself, not its contents.
     */
    private Map<String, String> mParameters = new HashMap<>();
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    /**
     * Only read when a version code is set and is not newer than the installed app; true then
     * shows the latest-version toast, false does nothing.
     */
    private boolean mShowNewerToast = false;
    private int mApkVersionCode = NO_VERSION_CODE;
    private String mApkVersionName = "";
    private String mApkSize = "";
    private String mApkDescription = "";

    private AppDownloadManager(Context context) {
        mContext = context;
    }

    /**
     * 每次调用开始一份新的设置
     */
    public static AppDownloadManager getInstance(Context context) {
        return new AppDownloadManager(context);
    }

    public AppDownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public AppDownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public AppDownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public AppDownloadManager setApkMD5(String apkMD5) {
        mApkMD5 = apkMD5;
        return this;
    }

    public AppDownloadManager setParameters(Map<String, String> parameters) {
        mParameters = parameters;
        return this;
    }

    public AppDownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public AppDownloadManager setShowNewerToast(boolean showNewerToast) {
        mShowNewerToast = showNewerToast;
        return this;
    }

    public AppDownloadManager setApkVersionCode(int apkVersionCode) {
        mApkVersionCode = apkVersionCode;
        return this;
    }

    public AppDownloadManager setApkVersionName(String apkVersionName) {
        mApkVersionName = apkVersionName;
        return this;
    }

    public AppDownloadManager setApkSize(String apkSize) {
        mApkSize = apkSize;
        return this;
    }

    public AppDownloadManager setApkDescription(String apkDescription) {
        mApkDescription = apkDescription;
        return this;
    }

    public void download() {
        // Both URL and file name are required; if either is missing the listener gets error with
        // an IllegalArgumentException and start is never called.
        if (StringUtils.isEmpty(mApkUrl) || StringUtils.isEmpty(mApkName)) {
            String msg = mContext.getString(R.string.error_config);
            LogUtils.e(TAG, msg);
            if (mConfiguration.getOnDownloadListener() != null) {
                mConfiguration.getOnDownloadListener().error(mParameters, new IllegalArgumentException(msg));
            }
            return;
        }
        // Example: a set code of 12 against an installed 10 opens the dialog; 10 against 10 only
        // shows the optional toast; no code set downloads directly.
        if (mApkVersionCode == NO_VERSION_CODE) {
            startDownload();
        } else if (mApkVersionCode > AppUtils.getAppVersionCode()) {
            showUpdateDialog();
        } else if (mShowNewerToast) {
            ToastUtils.MakeText(mContext.getString(R.string.latest_version), 2000L).Show();
        }
    }

    private void showUpdateDialog() {
        // The message is the formatted size line followed by the description on its own line; the
        // title carries the version name.
        String message = mContext.getString(R.string.dialog_new_size, mApkSize) + "\n" + mApkDescription;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.dialog_new, mApkVersionName))
                .setMessage(message)
                .setPositiveButton(R.string.update, (dialog, which) -> startDownload());
        // 强制更新时不能拒绝
        if (mConfiguration.isForcedUpgrade()) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * Runs on the calling thread, the main thread when started from the dialog button: it reports
     * start, shows the toast, prepares the channel and posts 0% before handing the network work to
     * a new thread.
     */
    private void startDownload() {
        log("start download " + mApkUrl + " -> " + mApkName);
        OnDownloadListener listener = mConfiguration.getOnDownloadListener();
        if (listener != null) {
            listener.start(mParameters);
        }
        if (mConfiguration.isShowBgdToast()) {
            ToastUtils.MakeText(mContext.getString(R.string.background_downloading), 2000L).Show();
        }
        // From API 26 a notification needs a channel; creating one with an id that already exists
        // does not make a second channel, so this can run on every download.
        if (mConfiguration.isShowNotification() && Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        // Shows the notification before the first byte arrives, so the user sees the download has
        // begun.
        notifyProgress(mContext.getString(R.string.start_download), 0, null);
        new Thread(this::runDownload).start();
    }

    /**
     * Runs on the worker thread; listener.downloading is therefore called off the main thread,
     * while done and error are posted back.
     */
    private void runDownload() {
        OnDownloadListener listener = mConfiguration.getOnDownloadListener();
        File dir = mContext.getExternalCacheDir();
        // The apk name is used as the file name inside the cache directory; getExternalCacheDir
        // returns null when external storage is unavailable, hence the fallback.
        File apk = new File(dir != null ? dir : mContext.getCacheDir(), mApkName);
        try {
            // A file is reused only when an MD5 was given and matches it case-insensitively; with
            // no MD5 set, the file is always downloaded again and overwritten.
            if (apk.exists() && !StringUtils.isEmpty(mApkMD5) && mApkMD5.equalsIgnoreCase(md5(apk))) {
                log("file with the same MD5 is already there: " + apk);
            } else {
                HttpURLConnection conn = (HttpURLConnection) new URL(mApkUrl).openConnection();
                // getContentLength returns -1 when the server sends no length; the percent then
                // stays at 0 and the listener gets -1 as the total.
                int total = conn.getContentLength();
                int curr = 0;
                int lastPercent = -1;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        curr += n;
                        if (listener != null) {
                            listener.downloading(curr, total);
                        }
                        // The product is taken in long so it cannot overflow: for example, curr
                        // 30,000,000 and total 60,000,000 gives 3,000,000,000, which is too large
                        // for int, and as long it yields 50.
                        int percent = total > 0 ? (int) (curr * 100L / total) : 0;
                        // The notification is rebuilt only when the whole percent changes, so at
                        // most 101 updates, while the listener still gets every chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            notifyProgress(mContext.getString(R.string.start_downloading), percent, null);
                        }
                    }
                } finally {
                    // Disconnects even when reading or writing throws.
                    conn.disconnect();
                }
            }
            // Posted to the main thread because done starts an activity and makes the done
            // callback there; when the MD5 matched, this runs without any network access.
            mMainHandler.post(() -> done(apk));
        } catch (Exception e) {
            LogUtils.e(TAG, "download error: " + e);
            // Percent -1 makes notifyProgress leave out the progress bar, so the notification
            // shows only the error text.
            mMainHandler.post(() -> {
                notifyProgress(mContext.getString(R.string.download_error), -1, null);
                if (listener != null) {
                    listener.error(mParameters, e);
                }
            });
        }
    }

    /**
     * Builds the install intent with the app's own FileProvider authority and the new-task flag,
     * which starting from a non-activity context requires. It attaches the intent to the final
     * notification, calls the listener, then opens the installer when configured to.
     */
    private void done(File apk) {
        log("download done: " + apk);
        Intent install = IntentUtils.getInstallAppIntent(apk, null, true);
        notifyProgress(mContext.getString(R.string.download_completed), 100, install);
        if (mConfiguration.getOnDownloadListener() != null) {
            mConfiguration.getOnDownloadListener().done(mParameters, apk);
        }
        if (mConfiguration.isJumpInstallPage()) {
            mContext.startActivity(install);
        }
    }

    /**
     * 在通知栏显示进度；percent 为 -1 时不显示进度条，install 不为 null 时点击通知打开安装页面
     */
    private void notifyProgress(String text, int percent, Intent install) {
        // With notifications off, every progress, completion and error update returns here.
        if (!mConfiguration.isShowNotification()) {
            return;
        }
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mSmallIcon)
                .setContentTitle(mApkName)
                .setContentText(text)
                .setOnlyAlertOnce(true);
        // The final notification appends the click hint, is dismissed when tapped and opens the
        // installer; FLAG_IMMUTABLE is required for PendingIntents from API 31.
        if (install != null) {
            builder.setContentText(text + "，" + mContext.getString(R.string.click_hint))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, install, PendingIntent.FLAG_IMMUTABLE));
        } else if (percent >= 0) {
            // A determinate bar on a 0 to 100 scale; e.g. percent 37 draws it at 37 of 100.
            builder.setProgress(100, percent, false);
        }
        nm.notify(NOTIFY_ID, builder.build());
    }

    private void log(String msg) {
        if (mConfiguration.isEnableLog()) {
            LogUtils.d(TAG, msg);
        }
    }

    private static String md5(File file) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md.update(buffer, 0, n);
            }
        }
        // Signum 1 makes the digest a positive number, and %032x zero-pads it to 32 lowercase hex
        // digits so leading zero bytes are kept.
        return String.format("%032x", new BigInteger(1, md.digest()));
    }
}
