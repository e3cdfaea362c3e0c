/*
 * Receives banner ad events from the Zeus ad SDK and logs each one with its ad id or error
 * details. Only a click is passed on to the game, as a ListenerCallBack message with code 53 and
 * an empty info field. Close, error, load and show go to the log alone.
 */
package com.dordevo.flowerstory.listener;

import com.telleria.library_core.utils.LogUtils;
import com.dordevo.flowerstory.U3DActivity;
import com.dordevo.flowerstory.config.ResultCode;
import com.zeus.ads.api.banner.IBannerAdListener;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusBannerAdListeners implements IBannerAdListener {
    @Override
    public void onAdClick(AdPlatform adPlatform, String adId) {
        LogUtils.d( "IBannerAdListener onAdClick() AsScene:" + adId);
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_ADS_CLICK_INFO) + "&msg=onAdClick&info=");
    }

    @Override
    public void onAdClose(AdPlatform adPlatform, String adId) {
        LogUtils.d( "IBannerAdListener onAdClose() AsScene:" +adId);
    }

    @Override
    public void onAdError(int code, String msg) {
        LogUtils.d("IBannerAdListener onAdError() Code:" + code + " Msg" + msg);
    }

    @Override
    public void onAdLoaded() {
        LogUtils.d("IBannerAdListener onAdLoaded()");
    }

    @Override
    public void onAdShow(AdPlatform adPlatform, String adId) {
        LogUtils.d("IBannerAdListener onAdShow() AsScene:" + adId);
    }
}
