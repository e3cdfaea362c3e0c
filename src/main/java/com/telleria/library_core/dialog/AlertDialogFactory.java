/*
 * Base for dialog recipes: a subclass returns a configured AlertDialog.Builder from build(), which
 * CommonAlertDialog calls each time it creates its dialog. The activity and the two click
 * listeners are stored here for subclasses to read; the setters return this for chaining.
 */
package com.telleria.library_core.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * 对话框工厂：子类用 build() 给出 AlertDialog.Builder，由 CommonAlertDialog 显示
 */
public abstract class AlertDialogFactory {
    private final FragmentActivity mActivity;
    protected DialogInterface.OnClickListener mPositiveClickListener;
    protected DialogInterface.OnClickListener mNegativeClickListener;

    public AlertDialogFactory(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * 对话框的 Fragment 标签，同一标签只显示一个
     */
    public String getTag() {
        // Uses the simple class name, so every instance of the same subclass shares one tag.
        return getClass().getSimpleName();
    }

    public abstract AlertDialog.Builder build();

    public AlertDialogFactory setPositiveOnClickListener(DialogInterface.OnClickListener listener) {
        mPositiveClickListener = listener;
        return this;
    }

    public AlertDialogFactory setNegativeClickListener(DialogInterface.OnClickListener listener) {
        mNegativeClickListener = listener;
        return this;
    }
}
