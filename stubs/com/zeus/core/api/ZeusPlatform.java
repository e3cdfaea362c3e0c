// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zeus.core.api.base.ContentType;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.api.base.OnSensitiveWordsCheckListener;

public class ZeusPlatform {
    private static final String TAG = "ZeusPlatform";
    private static final ZeusPlatform INSTANCE = new ZeusPlatform();
    private Activity mActivity;

    public static ZeusPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init " + activity);
        mActivity = activity;
    }

    public void exitGame() {
        Log.d(TAG, "exitGame");
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    public void share(String url, OnRewardCallback callback) {
        Log.d(TAG, "share " + url);
        callback.onReward(url);
    }

    public void gotoMarket(OnRewardCallback callback) {
        Log.d(TAG, "gotoMarket");
        callback.onReward(mActivity == null ? "" : mActivity.getPackageName());
    }

    public boolean getSwitchState(String key) {
        Log.d(TAG, "getSwitchState " + key);
        return false;
    }

    public String getCustomParam() {
        Log.d(TAG, "getCustomParam");
        return "";
    }

    public String getChannelName() {
        Log.d(TAG, "getChannelName");
        return "";
    }

    public long getStandardTime() {
        return System.currentTimeMillis();
    }

    public boolean isTestEnv() {
        Log.d(TAG, "isTestEnv");
        return false;
    }

    public void showUserCenter(Activity activity) {
        Log.d(TAG, "showUserCenter");
    }

    public void sensitiveWordsCheck(String content, ContentType type, OnSensitiveWordsCheckListener listener) {
        Log.d(TAG, "sensitiveWordsCheck " + type + " " + content);
        listener.onSuccess(content);
    }

    public int getZeusSdkVersionCode() {
        Log.d(TAG, "getZeusSdkVersionCode");
        return 0;
    }

    public String getZeusSdkVersionName() {
        Log.d(TAG, "getZeusSdkVersionName");
        return "";
    }

    public static class Lifecycle {
        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Log.d(TAG, "onRequestPermissionsResult " + requestCode);
        }

        public static void onNewIntent(Intent intent) {
            Log.d(TAG, "onNewIntent " + intent);
        }

        public static void onDestroy() {
            Log.d(TAG, "onDestroy");
        }

        public static void onStart() {
            Log.d(TAG, "onStart");
        }

        public static void onRestart() {
            Log.d(TAG, "onRestart");
        }

        public static void onPause() {
            Log.d(TAG, "onPause");
        }

        public static void onResume() {
            Log.d(TAG, "onResume");
        }

        public static void onStop() {
            Log.d(TAG, "onStop");
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            Log.d(TAG, "onConfigurationChanged " + newConfig);
        }
    }
}
