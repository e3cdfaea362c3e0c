// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.share.api;

import android.util.Log;

import com.zeus.core.api.base.OnRewardCallback;

public class ZeusShare {
    private static final ZeusShare INSTANCE = new ZeusShare();

    public static ZeusShare getInstance() {
        return INSTANCE;
    }

    public void share(String imageUrl, OnRewardCallback callback) {
        Log.d("ZeusShare", "share " + imageUrl);
        callback.onReward(imageUrl);
    }
}
