/*
 * Handles ad events delivered through the generic IAdListener interface and logs each one. As in
 * the banner listener, only onAdClick reaches the game: it sends code 53 with msg=onAdClick under
 * the ListenerCallBack name. Errors are logged but not reported, so the game receives no message
 * when a load fails.
 */
package com.dordevo.flowerstory.listener;

import com.telleria.library_core.utils.LogUtils;
import com.dordevo.flowerstory.U3DActivity;
import com.dordevo.flowerstory.config.ResultCode;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.plugin.IAdListener;

public class ZeusInterstitialAdListeners implements IAdListener {
    @Override
    public void onAdClick(AdPlatform adPlatform, String adId) {
        LogUtils.d( "IAdListener onAdClick() AsScene:" + adId);
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_ADS_CLICK_INFO) + "&msg=onAdClick&info=");
    }

    @Override
    public void onAdClose(AdPlatform adPlatform, String adId) {
        LogUtils.d("IAdListener onAdClose() AsScene:" + adId);
    }

    @Override
    public void onAdError(int code, String msg) {
        LogUtils.d("IAdListener onAdError() Code:" + code + " Msg" + msg);
    }

    @Override
    public void onAdLoaded() {
        LogUtils.d("IAdListener onAdLoaded()!");
    }

    @Override
    public void onAdShow(AdPlatform adPlatform, String adId) {
        LogUtils.d("IAdListener onAdShow() AsScene:" + adId);
    }
}
