// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.analytics.api;

import android.util.Log;

import java.util.Map;

public class ZeusAnalytics {
    private static final String TAG = "ZeusAnalytics";
    private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return INSTANCE;
    }

    public void customEvent(String eventName) {
        Log.d(TAG, "customEvent " + eventName);
    }

    public void customEvent(String eventName, Map<String, String> params) {
        Log.d(TAG, "customEvent " + eventName + " " + params);
    }

    public void customEventValue(String eventName, Map<String, String> params, int value) {
        Log.d(TAG, "customEventValue " + eventName + " " + params + " " + value);
    }

    public void customEventObject(String eventName, Map<String, Object> params) {
        Log.d(TAG, "customEventObject " + eventName + " " + params);
    }

    public void onLevelStart(String levelId, String levelType) {
        Log.d(TAG, "onLevelStart " + levelId + " " + levelType);
    }

    public void onLevelFinish(String levelId) {
        Log.d(TAG, "onLevelFinish " + levelId);
    }

    public void onLevelFailed(String levelId) {
        Log.d(TAG, "onLevelFailed " + levelId);
    }

    public void onLevelGiveUp(String levelId) {
        Log.d(TAG, "onLevelGiveUp " + levelId);
    }

    public void onUnlockLevel(String levelId) {
        Log.d(TAG, "onUnlockLevel " + levelId);
    }
}
