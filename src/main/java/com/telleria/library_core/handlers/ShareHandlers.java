/*
 * Wraps the system share sheet. Builder collects the type, an optional stream Uri, optional text,
 * the chooser title and a request code. build() copies them into final fields, and shareBySystem()
 * sends a single ACTION_SEND through a chooser for the activity.
 */
package com.telleria.library_core.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用系统分享：new ShareHandlers.Builder(activity)...build().shareBySystem()，
 * 分享返回时回到 activity 的 onActivityResult（请求码由 setOnActivityResult 指定）
 */
public class ShareHandlers {
    private final Activity mActivity;
    private final String mContentType;
    private final Uri mShareFileUri;
    private final String mTextContent;
    private final String mTitle;
    /**
     * Defaults to -1 when setOnActivityResult is not called; startActivityForResult with a
     * negative code acts like startActivity, so onActivityResult is not called.
     */
    private final int mRequestCode;

    private ShareHandlers(Builder builder) {
        mActivity = builder.activity;
        mContentType = builder.contentType;
        mShareFileUri = builder.shareFileUri;
        mTextContent = builder.textContent;
        mTitle = builder.title;
        mRequestCode = builder.requestCode;
    }

    public void shareBySystem() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(mContentType);
        if (mShareFileUri != null) {
            // The read grant lets the receiving app open a content Uri it has no permission of its
            // own for.
            share.putExtra(Intent.EXTRA_STREAM, mShareFileUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (mTextContent != null) {
            // Text and stream can be sent together; each is added only when it is set.
            share.putExtra(Intent.EXTRA_TEXT, mTextContent);
        }
        // Wrapping in a chooser makes the user pick the target app each time instead of using a
        // remembered default.
        mActivity.startActivityForResult(Intent.createChooser(share, mTitle), mRequestCode);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Plain text by default; set a matching type when sharing a file Uri.
         */
        private String contentType = "text/plain";
        private Uri shareFileUri;
        private String textContent;
        private String title;
        private int requestCode = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ShareHandlers build() {
            return new ShareHandlers(this);
        }
    }
}
