/*
 * A DialogFragment that takes its builder from an AlertDialogFactory, sets the progress layout as
 * the dialog's view and offers setProgressBar to update it. The factory and the outside-touch
 * setting are stored by newInstance and read in onCreateDialog.
 */
package com.telleria.library_core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordevo.flowerstory.resources.R;

/**
 * 由 AlertDialogFactory 的 Builder 生成、带进度条（dialog_progress）的对话框
 */
public class CommonAlertDialog extends DialogFragment {
    private AlertDialogFactory mFactory;
    private boolean mCancelableOutside;
    private ProgressBar mProgressBar;
    private TextView mProgressValue;

    public static CommonAlertDialog newInstance(AlertDialogFactory factory, boolean isCancelableOutside, int style) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.mFactory = factory;
        dialog.mCancelableOutside = isCancelableOutside;
        // Theme 0 lets the chosen style pick its default theme.
        dialog.setStyle(style, 0);
        // Fragment 的可取消设置会覆盖 builder 的，这里与 Dialog 一致：只有允许点外部取消时才可取消
        dialog.setCancelable(isCancelableOutside);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // build() runs on every dialog creation, so the factory must already be set by
        // newInstance.
        AlertDialog.Builder builder = mFactory.build();
        View view = View.inflate(builder.getContext(), R.layout.dialog_progress, null);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mProgressValue = view.findViewById(R.id.progress_value);
        // A later setView replaces any view the factory set on the builder, so the progress layout
        // is always the content view.
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Applied to the created dialog because AlertDialog.Builder has no outside-touch setting.
        dialog.setCanceledOnTouchOutside(mCancelableOutside);
        return dialog;
    }

    /**
     * 显示进度（0 - 100）
     */
    public void setProgressBar(int value) {
        // Calls made before onCreateDialog are dropped because the views are not inflated yet; a
        // value of 45 shows "45%".
        if (mProgressBar != null) {
            mProgressBar.setProgress(value);
            mProgressValue.setText(value + "%");
        }
    }
}
