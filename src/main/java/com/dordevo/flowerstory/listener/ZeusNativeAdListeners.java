/*
 * Logs native ad events from the Zeus SDK, prefixing each line with INativeAdListener so the
 * source can be told apart in the log. onAdClick also sends code 53 through
 * U3DActivity.SendCallback. The message is the same string the banner and interstitial listeners
 * send, so the message alone does not say which kind of ad was clicked.
 */
package com.dordevo.flowerstory.listener;

import com.telleria.library_core.utils.LogUtils;
import com.dordevo.flowerstory.U3DActivity;
import com.dordevo.flowerstory.config.ResultCode;
import com.zeus.ads.api.nativead.INativeAdListener;
import com.zeus.ads.api.plugin.AdPlatform;

public class ZeusNativeAdListeners implements INativeAdListener {

    @Override
    public void onAdClick(AdPlatform adPlatform, String adId) {
        LogUtils.d( "INativeAdListener onAdClick() AsScene:" + adId);
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_ADS_CLICK_INFO) + "&msg=onAdClick&info=");
    }

    @Override
    public void onAdClose(AdPlatform adPlatform, String adId) {
        LogUtils.d("INativeAdListener onAdClose() AsScene:" + adId);
    }

    @Override
    public void onAdError(int code, String msg) {
        LogUtils.d("INativeAdListener onAdError() Code:" + code + " Msg" + msg);
    }

    @Override
    public void onAdLoaded() {
        LogUtils.d("INativeAdListener onAdLoaded()");
    }

    @Override
    public void onAdShow(AdPlatform adPlatform, String adId) {
        LogUtils.d("INativeAdListener onAdShow() AsScene:" + adId);
    }

}
