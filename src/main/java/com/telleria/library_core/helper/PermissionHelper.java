/*
 * Runs a runtime-permission request for a fixed static list of six permissions and reports the
 * outcome through overridable hooks. tryExecute checks the grants and then does one of three
 * things: calls onAllowed, shows a rationale dialog, or requests the permissions directly. The
 * Activity must then forward its permission callback to one of the onRequestPermissionsResult
 * overloads, which act only on the request code given at construction. The dialog-taking overload
 * counts denials, so the first denial and later ones reach different hooks. It sends the user to
 * the app settings page when a permission can no longer show a rationale. Subclasses must
 * implement onAllowed.
 */
package com.telleria.library_core.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telleria.library_core.utils.LogUtils;

/**
 * 主要用于需要弹窗提示的权限管理，不用弹窗提示则不用调用 tryExecute()
 */
@TargetApi(23)
public abstract class PermissionHelper {
    //读SD卡的权限,SD卡写的权限,粗略定位权限,精准定位权限,获取手机状态权限,唤醒锁权限
    //应该修改为是该应用需要的权限

    private static String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WAKE_LOCK
    };
    /**
     * Used both when requesting and when filtering results, so callbacks with any other code are
     * ignored.
     */
    private final int REQUEST_CODE;
    //拒绝次数
    private int deniedCount;

    public PermissionHelper(int requestCode) {
        REQUEST_CODE = requestCode;
        // Starts at zero so the first counted denial reaches onFirstDenied. It is never reset, so
        // every later counted denial reaches onFinallyDenied for the life of this instance.
        deniedCount = 0;
    }

    /**
     * 获得权限时执行 拒绝权限时弹窗选择是否去获得权限
     */
    public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults,
                                           int rationaleFormat, int setFormat, int cancelFormat, int requestCodeForSetting) {
        // Resolves the three string resource ids through the activity and delegates, so the ids
        // must be valid string resources.
        onRequestPermissionsResult(activity, requestCode, permissions, grantResults,
                activity.getString(rationaleFormat), activity.getString(setFormat), activity.getString(cancelFormat),
                requestCodeForSetting
        );
    }

    /**
     * 获得权限时执行 拒绝权限时弹窗选择是否去获得权限
     *
     * @param requestCodeForSetting 从设置返回的 requestCode
     *                              <code>
     *                    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     *                        //设置返回时若需要再次验证权限 自己实现
     *                        super.onActivityResult(requestCode, resultCode, data);
     *                        }
     *                              </code>
     */
    public void onRequestPermissionsResult(@NonNull final Activity activity, int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults,
                                           final String rationale, final String setting, final String cancel,
                                           final int requestCodeForSetting) {
        // A result for a different request code calls no hook at all.
        if (requestCode == REQUEST_CODE) {
            // verifyPermissionsResult returns true for an empty array, so the length checks send
            // an empty result to the denied branch instead of onAllowed.
            if (verifyPermissionsResult(grantResults) && permissions.length > 0 && grantResults.length > 0) {
                //允许后执行
                onAllowed();
            } else {
                // Rechecks the whole static list against the current grant state, not the
                // permissions array passed in. False means some ungranted permission has no
                // rationale to show, so it can only be granted from the settings page.
                if (!verifyRequestPermissions(activity, mPermissions)) {
                    //弹窗提示去设置，引导用户授权
                    goSettingDialog(activity, rationale, setting, cancel, requestCodeForSetting);
                } else {
                    // Example: the first denial sees 0 and calls onFirstDenied, then the count
                    // becomes 1. A second denial calls onFinallyDenied. The settings branch above
                    // never increments the count.
                    if (deniedCount < 1) {
                        onFirstDenied();
                    } else {
                        //普通拒绝
                        onFinallyDenied();
                    }
                    deniedCount++;
                }
            }
        }
    }

    /**
     * 拒绝1次时
     */
    protected void onFirstDenied() {
    }

    /**
     * 引导设置时去设置-拒绝
     */
    protected void onGoSettingDenied() {
    }

    /**
     * tryExecute()弹窗拒绝时执行
     */
    protected void onExecuteDenied() {
    }

    /**
     * 拒绝时并不弹窗执行
     */
    protected void onFinallyDenied() {
    }

    /**
     * 开启应用设置页面
     */
    private void goSettingDialog(final Activity activity, String rationale, String settingFormat, String cancelFormat, final int requestCodeForSetting) {
        // After the user returns from the settings page, the Activity's onActivityResult receives
        // requestCodeForSetting, and grants must be checked again there.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(rationale);
        builder.setPositiveButton(settingFormat, (dialog, which) -> {
            //引导用户到设置中去进行设置
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            //从设置返回时到 onActivityResult 方法 需要在那里验证权限
            activity.startActivityForResult(intent, requestCodeForSetting);
        });
        builder.setNegativeButton(cancelFormat, (dialogInterface, i) -> onGoSettingDenied());
        // Returning true consumes Back and Search. With setCanceledOnTouchOutside(false), only the
        // two buttons can close the dialog.
        builder.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
        AlertDialog dialog = builder.create();
        //设置点空白处不能消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // 请求权限
    private void requestPermission(Activity activity) {
        // Always requests the full static list, including permissions already granted, so the
        // answer returns through onRequestPermissionsResult with REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
    }

    /**
     * 验证返回权限结果
     *
     * @return 是否都允许
     */
    private boolean verifyPermissionsResult(@NonNull int[] grantResults) {
        // Stops at the first entry that is not granted. An empty array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否所有未允许的权限都需要显示申请说明 (true=都需要)
     */
    private boolean verifyRequestPermissions(@NonNull final Activity activity, final String[] permissions) {
        // Granted permissions are skipped. The result is true when every ungranted one can still
        // show a rationale, including when all are granted.
        for (String s : permissions) {
            // shouldShowRequestPermissionRationale 返回false 分为已拒绝和未点击，已允许的权限也返回false
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限被允许 (true=允许)
     */
    private boolean verifySelfPermission(@NonNull final Activity activity, final String[] permissions) {
        // True only when every listed permission is granted.
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 允许后执行
     */
    protected abstract void onAllowed();

    /**
     * 获得权限时执行 拒绝权限时并不弹窗引导用户允许
     *
     * @param requestCode  权限code
     * @param permissions  权限名
     * @param grantResults 权限是否允许(PackageManager.PERMISSION_GRANTED)
     */
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This overload has no dialog and no denial counting, and no length check. Any non-granted
        // entry calls onFinallyDenied, while an empty grantResults reaches onAllowed.
        if (requestCode == REQUEST_CODE) {
            if (verifyPermissionsResult(grantResults)) {
                //允许后执行
                onAllowed();
            } else {
                onFinallyDenied();
            }
        }
    }

    /**
     * 在 onCreate 中执行
     */
    public void tryExecute(@NonNull final Activity activity) {
        // Any Throwable from the check or the request is swallowed, so a failure calls no hook.
        try {
            // On platforms or target SDKs below 23 nothing runs here, onAllowed included.
            if (Build.VERSION.SDK_INT >= 23 && activity.getApplicationInfo().targetSdkVersion >= 23) {
                // If some permissions are missing and at least one of them cannot show a
                // rationale, this requests directly. If every missing one can show a rationale,
                // this overload does nothing.
                if (!verifySelfPermission(activity, mPermissions)) {
                    //权限被拒绝
                    if (!verifyRequestPermissions(activity, mPermissions)) {
                        //权限被拒绝（由用户选择直接申请）
                        requestPermission(activity);
                    }
                } else {
                    //允许后执行
                    onAllowed();
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 在 onCreate 中执行
     */
    public void tryExecute(@NonNull final Activity activity, int rationaleFormat, int okFormat, int cancelFormat) {
        LogUtils.d("PermissionHelper tryExecute! ");
        // Resolves the three string resource ids and delegates to the String overload.
        tryExecute(activity, activity.getString(rationaleFormat), activity.getString(okFormat), activity.getString(cancelFormat));
    }

    /**
     * 在 onCreate 中执行
     */
    public void tryExecute(@NonNull final Activity activity, String rationale, String okFormat, final String cancelFormat) {
        try {
            if (Build.VERSION.SDK_INT >= 23 && activity.getApplicationInfo().targetSdkVersion >= 23) {
                // Differs from the one-argument overload. When every missing permission can still
                // show a rationale, it first shows a dialog instead of doing nothing.
                if (!verifySelfPermission(activity, mPermissions)) {
                    //权限被拒绝
                    if (verifyRequestPermissions(activity, mPermissions)) {
                        //权限被拒绝（由用户选择申请）
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(rationale);
                        // The request is sent only from this button, so the result arrives later
                        // through onRequestPermissionsResult.
                        builder.setPositiveButton(okFormat, (dialog, which) -> {
                            requestPermission(activity);
                        });
                        // Cancelling reaches onExecuteDenied, not the denial counter.
                        builder.setNegativeButton(cancelFormat, (dialogInterface, i) -> onExecuteDenied());
                        builder.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH);
                        AlertDialog dialog = builder.create();
                        //设置点空白处不能消失
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        //权限被拒绝（由用户选择直接申请）
                        requestPermission(activity);
                    }
                } else {
                    //允许后执行
                    onAllowed();
                }
            }
        } catch (Throwable e) {

        }
    }

}
