/*
 * Runs an update check and download as a chain of messages on one Handler. RunCheckUpdate stores
 * its arguments in an UpdateInfoList and checks write-storage permission. It then posts READ, or
 * DOWNLOAD for a "Download" command. READ fetches version JSON, merges it into mUpdateInfo and
 * posts CHECKING. CHECKING compares version codes and posts HINT, whose dialog button posts
 * DOWNLOAD to start a DownloadHelper. Permission requests go through a MarshmallowHelper, fed by
 * the forwarded permission and activity-result callbacks. The shared state lives in static fields.
 */
package com.telleria.library_core.updates;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.telleria.library_core.handlers.CallbackHandlers;
import com.telleria.library_core.helper.MarshmallowHelper;
import com.telleria.library_core.module.PlatformConfig;
import com.telleria.library_core.utils.AppUtils;
import com.telleria.library_core.utils.JsonUtils;
import com.telleria.library_core.utils.LogUtils;
import com.telleria.library_core.utils.OkHttpUtils;
import com.telleria.library_core.utils.StringUtils;
import com.telleria.library_core.utils.Utils;

public class UpdateHandler extends CallbackHandlers {
    //权限请求
    private static final int RC_MARSHMALLOW = 4218;
    //MSG-常量
    private static final int UPDATE_MSG_READ = 0x00000000;// 读取
    private static final int UPDATE_MSG_CHECKING = 0x00000001;// 检查更新
    private static final int UPDATE_MSG_HINT = 0x00000002;// 提示更新
    private static final int UPDATE_MSG_DOWNLOAD = 0x00000003;// 下载安装
    private static final int UPDATE_MSG_ERROR = 0x00000004;// 更新链接
    /**
     * FINISH has no case in handleMessage, so sending it ends the chain with no further action.
     */
    private static final int UPDATE_MSG_FINISH = 0x00000064;// 完成动作

    /**
     * Replaced by each RunCheckUpdate call with a non-empty link, and shared by all instances
     * because it is static.
     */
    private static UpdateInfoList mUpdateInfo = new UpdateInfoList(null);
    private static Activity mActivity = null;
    private static Context mContext = null;

    /**
     * 123 is the code this helper both requests with and matches results against, separate from
     * RC_MARSHMALLOW.
     */
    private MarshmallowHelper helper = new MarshmallowHelper(123);

    /**
     * 说明: 处理更新消息
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UpdateHandler.UPDATE_MSG_READ: // 读取Json
                    Read_JsonDate();
                    break;
                case UpdateHandler.UPDATE_MSG_CHECKING: // 检查版本
                    Check_UpdateComplete();
                    break;
                case UpdateHandler.UPDATE_MSG_DOWNLOAD: //下载安装
                    RunUpdateDownload();
                    break;
                case UpdateHandler.UPDATE_MSG_ERROR:  // 错误
                    LogUtils.d("更新链接错误");
                    break;
                case UpdateHandler.UPDATE_MSG_HINT: // 更新提示
                    Show_NoticeDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Description:<br></br>
     * 说明: 完整判断
     */
    private void Check_UpdateComplete() {
        // Any command other than "Update" skips the version comparison and goes straight to
        // download.
        if (StringUtils.isEquals(mUpdateInfo.getCmdName(), "Update")) {
            try {
                // 当前应用的版本号
                int curVCode = AppUtils.getAppVersionCode();
                int newVCode = mUpdateInfo.getVersionCode();

                // Example: installed code 5 and server code 6 shows the hint. A server code of 5
                // only logs. Any exception here is swallowed.
                if (curVCode >= newVCode) {
                    LogUtils.d("已经是最新版本");
                } else {
                    Show_UpdateHint();
                }
            } catch (Exception exc) {
            }
        } else {
            Start_UpdateHandler();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 读取Json数据
     */
    private void Read_JsonDate() {
        try {
            Thread thread = new Thread() {
                public void run() {
                    try {
                        // Fetches the version JSON from getDownloadLink, passed through
                        // Utils.URLAntiCacheRandomizer, on a new thread. The APK itself is later
                        // fetched from getDownloadURL.
                        OkHttpUtils.get(Utils.URLAntiCacheRandomizer(mUpdateInfo.getDownloadLink()),new OkHttpUtils.ResultCallback<String>(){
                              @Override
                              public void onFailure(Exception e) {
                                  LogUtils.e("Get Version Json Error! 获取Json错误:" + e);
                                  // A failed fetch ends the chain.
                                  mHandler.sendEmptyMessage(UPDATE_MSG_FINISH);
                              }

                              @Override
                              public void onSuccess(String response) {
                                  // The merge happens before CHECKING is posted, so the comparison
                                  // sees the server's version code.
                                  processVersionResult(response);
                                  mHandler.sendEmptyMessage(UPDATE_MSG_CHECKING);
                              }
                        });

                    } catch (Exception ignored) {
                    }
                }
            };
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 执行下载更新
     */
    private void RunUpdateDownload() {
        LogUtils.d("Update URL Path: " + mUpdateInfo.getDownloadURL());

        // The force and progress flags travel with the download. showProgress 0 enables its
        // progress dialog.
        DownloadHelper helper = new DownloadHelper(mContext, mActivity, mUpdateInfo.getForceUpdate(),
                mUpdateInfo.getShowProgress());
        helper.execute(mUpdateInfo.getDownloadURL());
    }

    /**
     * 说明: 执行检查更新
     */
    private void Run_CheckUpdate() {
        try {
            Thread CheckUpdate = new Thread() {
                public void run() {
                    Message cmdMsg = new Message();
                    // Message.what defaults to 0, which equals UPDATE_MSG_READ, so any command
                    // name other than "Download" also reads the JSON.
                    if (StringUtils.isEquals(mUpdateInfo.getCmdName(), "Update"))
                        cmdMsg.what = UPDATE_MSG_READ;
                    else if (StringUtils.isEquals(mUpdateInfo.getCmdName(), "Download"))
                        cmdMsg.what = UPDATE_MSG_DOWNLOAD;

                    mHandler.sendMessage(cmdMsg);// 发送读取Json数据或下载消息
                }
            };

            CheckUpdate.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 警告提示框
     */
    private void Show_NoticeDialog() {
        try {
            AlertDialog.Builder VersionNoticeDialogBuilder = new AlertDialog.Builder(mActivity);
            VersionNoticeDialogBuilder.setTitle("软件更新");
            VersionNoticeDialogBuilder.setMessage("检测到新版本，立即更新吗？");

            // Back cannot dismiss the dialog. With forceUpdate 1 no negative button is added, so
            // updating is the only way out.
            VersionNoticeDialogBuilder.setCancelable(false);

            VersionNoticeDialogBuilder.setPositiveButton("更新",
                    (dialog, whichButton) -> {
                        dialog.dismiss();
                        // An empty download URL ends the chain without downloading.
                        if (mUpdateInfo.getDownloadURL().length() == 0) {
                            mHandler.sendEmptyMessage(UPDATE_MSG_FINISH);
                        } else {
                            Start_UpdateHandler();
                        } // End If ... Else ...
                    });

            if (1 != mUpdateInfo.getForceUpdate())
                VersionNoticeDialogBuilder.setNegativeButton("稍后更新",
                        (dialog, whichButton) -> {
                            dialog.dismiss();
                            mHandler.sendEmptyMessage(UPDATE_MSG_FINISH);
                        });

            AlertDialog vNoticeDialog = VersionNoticeDialogBuilder.create();
            vNoticeDialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e("WindowManagerBad ", e.toString());
        }
    }

    /**
     * 说明: 启动更新提示线程
     */
    private void Show_UpdateHint() {
        try {
            // The thread only posts HINT, so the dialog itself is built on the Handler's thread.
            Thread CheckUpdate = new Thread() {
                public void run() {
                    Message cmdMsg = new Message();
                    cmdMsg.what = UPDATE_MSG_HINT;
                    mHandler.sendMessage(cmdMsg);// 发送更新提示消息
                }
            };

            CheckUpdate.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 下载最新版本和安装
     */
    private void Start_UpdateHandler() {
        try {
            // Posts DOWNLOAD so RunUpdateDownload runs on the Handler's thread.
            Thread CheckUpdate = new Thread() {
                public void run() {
                    Message cmdMsg = new Message();
                    cmdMsg.what = UPDATE_MSG_DOWNLOAD;
                    mHandler.sendMessage(cmdMsg);// 发送下载安装消息
                }
            };

            CheckUpdate.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processVersionResult(String response) {
        UpdateVersion versionResult = JsonUtils.toObject(response, UpdateVersion.class);
        // A JSON parse that yields null leaves the earlier values in mUpdateInfo for the version
        // check.
        if (versionResult != null) {
            mUpdateInfo.setUpdateURL(versionResult.getDownloadURL());
            mUpdateInfo.setUpdateName(versionResult.getDownloadName());
            mUpdateInfo.setVersionCode(versionResult.getVerCode());
        }
    }

    /**
     * Description:<br></br>
     * 说明: 请求权限
     */
    private void tryToGetPermission() {
        String MARSHMALLOW_RC_FORMAT = "温馨提示:\n当前应用需要开启以下权限，您可到设置的权限管理中，修改该应用的相关权限。";
        String MARSHMALLOW_OK_FORMAT = "确定";
        String MARSHMALLOW_CANCEL_FORMAT = "退出";

        // A cancel in this dialog reaches onExecuteDenied, which leads only to empty methods in
        // MarshmallowHelper.
        helper.tryExecute(mActivity, MARSHMALLOW_RC_FORMAT, MARSHMALLOW_OK_FORMAT, MARSHMALLOW_CANCEL_FORMAT);
    }

    /**
     * Description:<br></br>
     * 说明: 初始化方法
     */
    @Override
    public void onCreate(Context context, PlatformConfig.Platform associatedConfigInfo) {
        // Only stores the context. RunCheckUpdate uses it for the permission check, so onCreate
        // must run first.
        mContext = context;
    }

    /**
     * Description:<br></br>
     * 说明: 检查更新，没有写存储权限时先请求权限
     */
    @Override
    public void RunCheckUpdate(Activity activity, final String runName, final String downloadLink, final int forceUpdate, final int showProgress) {
        mActivity = activity;

        // Packs the arguments as key={value} pairs joined by semicolons for UpdateInfoList.
        // Example: runName={Update};downloadLink={...};forceUpdate={1};showProgress={0}.
        String data = "runName={" + runName + "}" + ";" + "downloadLink={" + downloadLink + "}" + ";" + "forceUpdate={" + forceUpdate + "}" + ";" +
                "showProgress={" + showProgress + "}";
        // An empty link returns after mActivity is updated but before mUpdateInfo is replaced.
        if (TextUtils.isEmpty(downloadLink)) {
            return;
        }
        mUpdateInfo = new UpdateInfoList(data);

        // Only write-storage permission gates the check here, though the helper requests its whole
        // list. When it is missing, this call requests permission and does not start the check.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Run_CheckUpdate();
        } else {
            LogUtils.e("Permission Error!");
            tryToGetPermission();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 权限返回更新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("UpdateHandler -->" + "onActivityResult:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the settings page with RC_MARSHMALLOW, grants are checked and requested
        // again.
        if (requestCode == RC_MARSHMALLOW) {
            tryToGetPermission();
        }
    }

    /**
     * Description:<br></br>
     * 说明: 请求更新
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String MARSHMALLOW_RC_FORMAT = "温馨提示:\n当前应用需要开启以下权限，您可到设置的权限管理中，修改该应用的相关权限。";
        String MARSHMALLOW_OK_FORMAT = "设置";
        String MARSHMALLOW_CANCEL_FORMAT = "退出";

        // Passes RC_MARSHMALLOW so that a trip to the settings page comes back through
        // onActivityResult above. The helper ignores request codes other than 123.
        helper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults, MARSHMALLOW_RC_FORMAT, MARSHMALLOW_OK_FORMAT, MARSHMALLOW_CANCEL_FORMAT, RC_MARSHMALLOW);
    }

}
