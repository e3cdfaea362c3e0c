/*
 * Builds the AlertDialog.Builder for a download progress dialog with a fixed title, buttons chosen
 * by the style code given at construction, and cancelable turned off.
 */
package com.telleria.library_core.dialog;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.telleria.library_core.utils.ToastUtils;

public class ProgressBarDialog extends AlertDialogFactory {
    /**
     * Style code: 0 adds no buttons, 1 adds buttons with their own toast handlers, and 2 attaches
     * the listeners inherited from the factory; any other value makes build throw.
     */
    private int mDefineStyle;

    public ProgressBarDialog(FragmentActivity mActivity, int mDefineStyle) {
        super(mActivity);
        this.mDefineStyle = mDefineStyle;
    }

    @Override
    public AlertDialog.Builder build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("正在下载，请稍候 ...");
        // 根据mDefineStyle，生成不同样式的对话框
        switch (mDefineStyle) {
            case 0:
                break;
            case 1:
                builder.setPositiveButton("确认", (dialog, which) -> {
                    ToastUtils.MakeText("Ok clicked.(listener setting from factory)", 10000L).Show();
                    dialog.dismiss();
                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                    ToastUtils.MakeText("Cancel clicked.(listener setting from factory)", 10000L).Show();
                    dialog.dismiss();
                });
                break;
            case 2:
                // The inherited listeners are read when build runs, so values assigned after that
                // call are not used.
                builder.setPositiveButton("确认", mPositiveClickListener);
                builder.setNegativeButton("取消", mNegativeClickListener);
                break;
            default:
                // An invalid code such as 3 passes the constructor and only fails here.
                throw new IllegalArgumentException("ProgressBarDialog" + mDefineStyle);
        }

        builder.setCancelable(false);
        return builder;
    }
}
