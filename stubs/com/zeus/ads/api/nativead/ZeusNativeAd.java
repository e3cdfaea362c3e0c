// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.nativead;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusNativeAd {
    private static final ZeusNativeAd INSTANCE = new ZeusNativeAd();
    private INativeAdListener mListener;
    private String mShownScene;

    public static ZeusNativeAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(INativeAdListener listener) {
        mListener = listener;
    }

    /** Shows a blank native ad at once in the given rectangle; it stays until hide(). */
    public void loadAndShow(Activity activity, String scene, int x, int y, int width, int height) {
        Log.d("ZeusNativeAd", "loadAndShow " + scene + " at " + x + "," + y + " size " + width + "x" + height);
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
