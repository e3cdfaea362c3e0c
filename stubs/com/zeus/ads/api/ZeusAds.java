// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api;

import android.app.Activity;
import android.util.Log;

public class ZeusAds {
    private static final ZeusAds INSTANCE = new ZeusAds();
    private boolean mBlockAd;

    public static ZeusAds getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.d("ZeusAds", "init " + activity);
    }

    public void setBlockAd(boolean blockAd, boolean blockSplashAd) {
        Log.d("ZeusAds", "setBlockAd " + blockAd + " " + blockSplashAd);
        mBlockAd = blockAd;
    }

    /** Whether a load is to report an error instead of an ad (set by setBlockAd). */
    public boolean isBlockAd() {
        return mBlockAd;
    }

    public boolean isIncludeAd() {
        return true;
    }
}
