/*
 * An AsyncTask that downloads the URL given to execute into Download/apkName on external storage
 * and then launches the package installer. The progress dialog is handled by onPreExecute,
 * onProgressUpdate and onPostExecute only when showProgress is 0. doInBackground writes in 1 KB
 * chunks until a read returns nothing or a dialog button sets cancelUpdate. The install uses a
 * FileProvider content URI on API 24 and up and a file URI below that. Context and Activity live
 * in static fields that each constructor overwrites.
 */
package com.telleria.library_core.updates;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.telleria.library_core.LibraryCoreAPI;
import com.telleria.library_core.common.FileProvider7;
import com.telleria.library_core.dialog.DialogGenerator;
import com.telleria.library_core.dialog.ProgressBarDialog;
import com.telleria.library_core.utils.LogUtils;
import com.telleria.library_core.utils.ToastUtils;
import com.telleria.library_core.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadHelper extends AsyncTask<String, Integer, String> {
    /**
     * These have the same values as Activity's result constants. Only RESULT_CANCELED is used, as
     * the request code when starting the installer.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_FIRST_USER = 1;
    public static final int RESULT_OK = -1;

    /**
     * Static, so the last constructed instance's values are seen by all instances.
     */
    private static Context mContext;
    private static Activity mActivity;

    /**
     * Volatile because the dialog buttons write it on the UI thread while the download loop reads
     * it in the background. The loop also sets it itself at end of stream.
     */
    private volatile boolean cancelUpdate = false;
    private int isForced = 0;
    /**
     * 0 shows the dialog and publishes progress. Any other value suppresses both.
     */
    private int isShowProgressDialog = 0;

    /**
     * The same name is used when writing in doInBackground and when locating the file in
     * InstallApk.
     */
    private String apkName = "GameCenter.apk";
    ProgressBarDialog progressBarDialog = null;
    DialogGenerator dialogGenerator = null;

    /**
     * Description:<br></br>
     * 说明: 打开Apk文件
     */
    private void InstApkFile(File apkfile) {
        LogUtils.d("Install Apk File！");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A plain file URI, reached only below API 24.
        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        try {
            mActivity.startActivityForResult(intent, RESULT_CANCELED);
        } catch (Exception e) {
            LogUtils.e("附件无法打开，请下载相关软件！");
            ToastUtils.MakeText("附件无法打开，请下载相关软件！", 5000).Show();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 安装下载Apk文件
     */
    private void InstallApk() {
        // Builds the same path that doInBackground writes to: external storage root plus Download
        // plus apkName.
        File apkfile = new File(Environment.getExternalStorageDirectory() + "/Download/", apkName);
        if (!apkfile.exists()) {
            LogUtils.e("找不到下载的文件!");
            ToastUtils.MakeText("找不到下载的文件！", 10000).Show();
            return;
        }

        // From API 24 a file URI inside an intent is rejected, so the FileProvider path is taken
        // there.
        if (Build.VERSION.SDK_INT >= 24) {
            OpenApkFile(apkfile);
        } else {
            InstApkFile(apkfile);
        }
    }

    /**
     * 说明: 打开下载的Apk文件
     */
    private void OpenApkFile(File apkFile) {
        LogUtils.d("Open Apk File！");
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.addCategory(Intent.CATEGORY_DEFAULT);
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        String mimeType = Utils.getMimeType(apkFile);
        // The setDataAndType call below replaces the data and type set here. The intent finally
        // carries the URI from getUriForFile24 with the package-archive type.
        FileProvider7.setIntentDataAndType(LibraryCoreAPI.getContext(), installApkIntent, mimeType, apkFile, true);
        // 给目标应用一个临时授权
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installApkIntent.setDataAndType(FileProvider7.getUriForFile24(LibraryCoreAPI.getContext(), apkFile), "application/vnd.android.package-archive");

        try {
            mActivity.startActivityForResult(installApkIntent, RESULT_CANCELED);
            // The current process is killed right after the installer activity is started.
            android.os.Process.killProcess(android.os.Process.myPid());

            Context context = LibraryCoreAPI.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        } catch (ActivityNotFoundException e) {
            LogUtils.e("附件无法打开，请下载相关软件！");
            ToastUtils.MakeText("附件无法打开，请下载相关软件！", 5000).Show();
        }
    }

    /**
     * 说明: 显示下载进度条对话框
     */
    private void startProgressDialog() {
        try {
            LogUtils.e( (mActivity == null) ? "Activity is null!" : "Activity is not null!");
            // The cast requires mActivity to be a FragmentActivity. If it fails, the catch below
            // only logs, dialogGenerator stays null, and later progress updates fail inside their
            // own catch.
            progressBarDialog = new ProgressBarDialog((FragmentActivity) mActivity, 0);
            LogUtils.d("000>>>>>>>>:" +progressBarDialog);

            // Both buttons stop the download loop after its current chunk and close the dialog.
            progressBarDialog.setPositiveOnClickListener((dialog, which) -> {
                cancelUpdate = true;
                dialog.dismiss();
            });
            progressBarDialog.setNegativeClickListener((dialog, which) -> {
                cancelUpdate = true;
                dialog.dismiss();
            });

           dialogGenerator = new DialogGenerator();
           LogUtils.d("111>>>>>>>>:" +dialogGenerator);

           dialogGenerator.show(progressBarDialog, false, 2);
        } catch (Exception e) {
            LogUtils.e("ProgressDialog:" + e.getMessage());
        }
    }

    /**
     * 说明: 关闭下载进度条对话框
     */
    private void stopProgressDialog() {
        try {
            // The null check and reset make repeated calls harmless.
            if (dialogGenerator != null) {
                dialogGenerator.dismissDialog();
                dialogGenerator = null;
            }
        } catch (Exception e) {
            LogUtils.e("ProgressDialog:" + e.getMessage());
        }
    }

    /**
     * 说明: 构建构造函数
     */
    @SuppressWarnings("all")
    public DownloadHelper(final Context context, final Activity activity, final int forcedUpdate  , final int showProgress) {
        mContext = context;
        mActivity = activity;
        isForced = forcedUpdate;
        isShowProgressDialog = showProgress;
    }

    /**
     * 说明: 处理任务
     */
    @Override
    protected String doInBackground(String... params) {
        // Only the first execute argument is used.
        String url = params[0];
        LogUtils.d("DownloadHelper DoInBackground URL:" + url);
        try {
            String sdStatus = Environment.getExternalStorageState();
            // An unmounted card returns null, so onPostExecute shows no completion toast.
            if (!sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
                return null; // 检测sd是否可用
            }
            URL downloadUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
            conn.connect();
            // Total size used as the progress denominator. Example: with length 2048, the first
            // full 1024-byte read gives (1024/2048)*100 = 50.
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            String sdPath = Environment.getExternalStorageDirectory() + "/";
            LogUtils.d("DownloadHelper doInBackground SDPath:" + sdPath);
            File file = new File(sdPath + "Download");
            if (!file.exists()) {
                // mkdir creates only this last directory level.
                file.mkdir();
            }

            File apkFile = new File(sdPath + "Download/", apkName);
            // Overwrites any earlier file with the same name.
            FileOutputStream fos = new FileOutputStream(apkFile);
            int count = 0;
            byte buf[] = new byte[1024];
            do {
                int numread = is.read(buf);
                count += numread;
                int progress = (int) (((float) count / length) * 100);
                if (0 == isShowProgressDialog) {
                    publishProgress(progress);// 更新进度
                } // End If ...

                // At end of stream the install is started from this background thread.
                // cancelUpdate is set so the loop stops as well.
                if (numread <= 0) {
                    // 下载完成通知安装
                    InstallApk();
                    cancelUpdate = true;
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!cancelUpdate);// 点击取消就停止下载
            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            LogUtils.e("下载失败 EX:" + e.getMessage());
            return null;
        } catch (IOException e) {
            LogUtils.e("下载失败 IO:" + e.getMessage());
            return null;
        }

        // Any normal exit returns non-null, including after a cancel, so onPostExecute shows the
        // completion toast.
        return "执行完毕";
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // With the dialog disabled, onPostExecute does nothing, not even the toast.
        if (0 != isShowProgressDialog)
            return;

        stopProgressDialog();

        if (result == null) {
            return;
        }// End If ...

        try {
            ToastUtils.MakeText("下载完成!", 5000).Show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (0 != isShowProgressDialog)
            return;

        startProgressDialog();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (0 != isShowProgressDialog)
            return;

        try {
            // values[0] is the percentage computed in doInBackground.
            dialogGenerator.updateProgress(values[0]);
        } catch (Exception e) {
            LogUtils.e("ProgressDialog:" + e.getMessage());
        }
    }

}
