// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.interstitial;

import android.app.Activity;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.IAdListener;

public class ZeusInterstitialAd {
    private static final ZeusInterstitialAd INSTANCE = new ZeusInterstitialAd();
    private IAdListener mListener;

    public static ZeusInterstitialAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(IAdListener listener) {
        mListener = listener;
    }

    /** Shows a blank interstitial at once, then closes it. */
    public void loadAndShow(Activity activity, String scene) {
        if (mListener == null) return;
        if (ZeusAds.getInstance().isBlockAd()) {
            mListener.onAdError(-1, "ad blocked");
            return;
        }
        mListener.onAdLoaded();
        mListener.onAdShow(AdPlatform.BLANK, scene);
        mListener.onAdClose(AdPlatform.BLANK, scene);
    }

    public void destroy() {
        mListener = null;
    }
}
