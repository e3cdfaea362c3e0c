/*
 * Forwards reward video ad events from the Zeus SDK to the game as ListenerCallBack messages of
 * the form code=N&msg=...&info=..., and logs every event. Loading is reported with code 49 on
 * success and 50 on error, and the reward outcome with 51 and 52. Clicks are reported with 53,
 * while show, close, play start and play finish are only logged.
 */
package com.dordevo.flowerstory.listener;

import com.telleria.library_core.utils.LogUtils;
import com.dordevo.flowerstory.U3DActivity;
import com.dordevo.flowerstory.config.ResultCode;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.reward.IRewardVideoAdListener;

/**
 * 视频广告回调
 */
public class ZeusRewardVideoAdListeners implements IRewardVideoAdListener {
    @Override
    public void onAdShow(AdPlatform adPlatform, String adId) {
        LogUtils.d("IRewardVideoAdListener onAdShow() AsScene:" + adId);
    }

    @Override
    public void onAdError(int code, String msg) {
        LogUtils.d("IRewardVideoAdListener onAdError() Code:" + code + " Msg" + msg);
        // Any SDK error is mapped to the load-failure code 50. The SDK code and message appear
        // only in the log, not in the callback.
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_LOADADS_FAIL) + "&msg=error&info=");
    }

    @Override
    public void onAdLoaded() {
        LogUtils.d("IRewardVideoAdListener onAdLoaded()!");
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_LOADADS_SUCCESS) + "&msg=successful&info=");
    }

    @Override
    public void onAdClose(AdPlatform adPlatform, String adId) {
        LogUtils.d("IRewardVideoAdListener onAdClose() AsScene:" + adId);
    }

    @Override
    public void onVideoPlayStart() {
        LogUtils.d("IRewardVideoAdListener onVideoPlayStart()!");
    }

    @Override
    public void onVideoPlayFinish() {
        LogUtils.d("IRewardVideoAdListener onVideoPlayFinish()!");
    }

    @Override
    public void onAdReward() {
        LogUtils.d("IRewardVideoAdListener onAdReward()!");
        // info=1 appears only on this message. All other messages from these listeners leave info
        // empty.
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_PLAYADS_SUCCESS) + "&msg=successful&info=1");
    }

    @Override
    public void onAdRewardFailed() {
        LogUtils.d("IRewardVideoAdListener onAdRewardFailed()!");
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_PLAYADS_FAIL) + "&msg=error&info=");
    }

    @Override
    public void onAdClick(AdPlatform adPlatform, String adId) {
        LogUtils.d( "IRewardVideoAdListener onAdClick() AsScene:" + adId);
        U3DActivity.SendCallback("ListenerCallBack","code=" + String.valueOf(ResultCode.ACTION_RET_ADS_CLICK_INFO) + "&msg=onAdClick&info=");
    }
}
