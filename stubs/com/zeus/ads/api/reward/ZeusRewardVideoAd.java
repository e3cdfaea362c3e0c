// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.reward;

import android.app.Activity;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusRewardVideoAd {
    private static final ZeusRewardVideoAd INSTANCE = new ZeusRewardVideoAd();
    private IRewardVideoAdListener mListener;

    public static ZeusRewardVideoAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(IRewardVideoAdListener listener) {
        mListener = listener;
    }

    /** Shows a blank video at once: loaded, shown, played through and rewarded. */
    public void loadAndShow(Activity activity, String scene) {
        if (mListener == null) return;
        if (ZeusAds.getInstance().isBlockAd()) {
            mListener.onAdError(-1, "ad blocked");
            return;
        }
        mListener.onAdLoaded();
        mListener.onAdShow(AdPlatform.BLANK, scene);
        mListener.onVideoPlayStart();
        mListener.onVideoPlayFinish();
        mListener.onAdReward();
    }

    public void destroy() {
        mListener = null;
    }
}
