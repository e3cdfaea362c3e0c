// Stand-in for the publisher SDK (no registry serves it): plain behaviour so that the game's calls run.
package com.zeus.ads.api.plugin;

public interface IAdListener {
    void onAdClick(AdPlatform adPlatform, String adId);

    void onAdClose(AdPlatform adPlatform, String adId);

    void onAdError(int code, String msg);

    void onAdLoaded();

    void onAdShow(AdPlatform adPlatform, String adId);
}
