/*
 * Runnable holding a material and the e it was created with; every request value it uses is read
 * through holder.a. run clears owner.j_3's entries for adRequest, builds the ad object matching
 * adType, and passes it on only when the listener is the matching load-listener subtype. It then
 * reports "meterial_success" with template, material type, size and hit_cache 0, and finally calls
 * com.tencent.klevin.d.i.a with the file name cut from the url.
 */
package com.tencent.klevin;

import com.tencent.klevin.a.a.d;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.c.k_2;
import com.tencent.klevin.listener.AdLoadListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs after the ad material has been downloaded: delivers the loaded ad and reports the event.
 */
class d_2 implements Runnable {

  final k_2 material;
  final e holder;

  d_2(e holder, k_2 material) {
    this.holder = holder;
    this.material = material;
  }

  @Override
  public void run() {
    // This clearing happens before the ad is delivered, so nothing left under adRequest runs after
    // the listener has been called.
    holder.a.owner.j_3.removeCallbacksAndMessages(holder.a.adRequest);
    ARMLog.s("KLEVINSDK_ads", "素材下载成功");
    switch (holder.a.adType) {
      case SPLASH_AD:
        // The cast requires adRequest to be the request subclass that matches adType, or a
        // ClassCastException is thrown.
        com.tencent.klevin.a.a.f ad = new com.tencent.klevin.a.a.f(
                holder.a.response, (SplashAdRequest) holder.a.adRequest, holder.a.extra);
        AdLoadListener splashListener = holder.a.listener;
        // A listener of a different subtype receives nothing, but the event below is still
        // reported.
        if (null != splashListener && splashListener instanceof SplashAd.SplashAdLoadListener) {
          ((SplashAd.SplashAdLoadListener)splashListener).onAdLoaded(ad);
        }

        break;
      case REWARD_AD:
        com.tencent.klevin.a.a.e rewardAd = new com.tencent.klevin.a.a.e(holder.a.response,
                (RewardAdRequest) holder.a.adRequest, holder.a.extra);
        AdLoadListener rewardListener = holder.a.listener;
        if (null != rewardListener && rewardListener instanceof RewardAd.RewardAdLoadListener) {
          ((RewardAd.RewardAdLoadListener)rewardListener).onAdLoaded(rewardAd);
        }

        break;
      case INTERSTITIAL_AD:
        d interstitialAd = new d(holder.a.response,
                (InterstitialAdRequest) holder.a.adRequest, holder.a.extra);
        AdLoadListener interstitialListener = holder.a.listener;
        if (null != interstitialListener && interstitialListener instanceof InterstitialAd.InterstitialAdLoadListener) {
          ((InterstitialAd.InterstitialAdLoadListener)interstitialListener).onAdLoaded(interstitialAd);
        }

        break;
      default:
        break;

    }
    // Integer division by 1024, e.g. a material.g of 5000 gives 4.
    long size = material.g/1024;
    JSONObject meterial_obj = new JSONObject();
    String meterial_str = "";
    try {
      meterial_obj.put("template",            holder.a.template);
      meterial_obj.put("materital_type",      holder.a.materialType);
      meterial_obj.put("material_size",       size);
      // 0 marks the path where the material had to be fetched; f reports 1 when the cached
      // material was used.
      meterial_obj.put("hit_cache", 0);
      meterial_str = meterial_obj.toString();
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
    int latency = (int)(System.currentTimeMillis() - holder.a.startTime);
    com.tencent.klevin.b.a.e.a(j.access$3900(holder.a.owner, holder.a.adType), holder.a.response.requestId, "meterial_success", 0, "", meterial_str,0, "", "success", holder.a.sspRequest.position[0], latency);

    // The name after the last "/" is used, e.g. "x/y/z.mp4" gives "z.mp4"; a url with no "/" gives
    // lastIndexOf -1, so the whole url is used.
    com.tencent.klevin.d.i.a(holder.a.url.substring(holder.a.url.lastIndexOf("/") + 1));
  }
}
