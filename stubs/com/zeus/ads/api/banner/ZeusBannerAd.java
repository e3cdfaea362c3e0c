// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.banner;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusBannerAd {
    private static final ZeusBannerAd INSTANCE = new ZeusBannerAd();
    private IBannerAdListener mListener;
    private String mShownScene;

    public static ZeusBannerAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    /** Shows a blank banner at once; it stays until hide(). */
    public void show(Activity activity, BannerGravity gravity, String scene) {
        Log.d("ZeusBannerAd", "show " + gravity + " " + scene);
        if (mListener == null) return;
        if (ZeusAds.getInstance().isBlockAd()) {
            mListener.onAdError(-1, "ad blocked");
            return;
        }
        mShownScene = scene;
        mListener.onAdLoaded();
        mListener.onAdShow(AdPlatform.BLANK, scene);
    }

    public void hide() {
        if (mListener != null && mShownScene != null) {
            mListener.onAdClose(AdPlatform.BLANK, mShownScene);
        }
        mShownScene = null;
    }

    public void destroy() {
        mListener = null;
        mShownScene = null;
    }
}
