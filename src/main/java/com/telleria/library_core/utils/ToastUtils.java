/*
 * Keeps a toast on screen for a chosen number of milliseconds by showing one long toast again
 * every three seconds on the main thread, then cancelling it at the end time; MakeText only stores
 * the text and duration.
 */
package com.telleria.library_core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.telleria.library_core.LibraryCoreAPI;

/**
 * 可指定显示时长（毫秒）的 Toast：ToastUtils.MakeText(text, durationMs).Show()
 */
public final class ToastUtils {
    /** Toast.LENGTH_LONG 约 3.5 秒，在它结束前再次显示 */
    private static final long REPEAT_INTERVAL = 3000L;

    private final CharSequence mText;
    private final long mDuration;

    private ToastUtils(CharSequence text, long durationMs) {
        mText = text;
        mDuration = durationMs;
    }

    public static ToastUtils MakeText(CharSequence text, long durationMs) {
        return new ToastUtils(text, durationMs);
    }

    public void Show() {
        ThreadUtils.runOnUiThread(() -> {
            final Toast toast = Toast.makeText(LibraryCoreAPI.getContext(), mText, Toast.LENGTH_LONG);
            final long end = SystemClock.uptimeMillis() + mDuration;
            final Handler handler = new Handler(Looper.getMainLooper());
            toast.show();
            // The first check comes after min(3000, duration): a 1000 ms toast is checked at 1000,
            // finds 4000 not below 1000, and is cancelled at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For 8000 ms from t=0: at 3000, 6000 is below 8000, so it shows again; at
                    // 6000, 9000 is not below 8000, so cancel is set for 8000.
                    if (SystemClock.uptimeMillis() + REPEAT_INTERVAL < end) {
                        toast.show();
                        handler.postDelayed(this, REPEAT_INTERVAL);
                    } else {
                        handler.postAtTime(toast::cancel, end);
                    }
                }
            }, Math.min(REPEAT_INTERVAL, mDuration));
        });
    }
}
