/*
 * Runnable that chooses between a cached material and a download for an ad response. It asks h_2's
 * shared instance for a material keyed by the url and its file name. When com.tencent.klevin.d.i.a
 * accepts that material, it builds and delivers the ad to a matching listener at once and reports
 * hit_cache 1. Otherwise it registers an e wrapping this runnable under the file name and queues a
 * download task into savePath; no listener is called in that branch. The fields are set once in
 * the constructor and read by that callback through this object.
 */
package com.tencent.klevin;

import com.tencent.klevin.a.a.b;
import com.tencent.klevin.a.a.d;
import com.tencent.klevin.ads.ad.AdRequest;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.c.e_2;
import com.tencent.klevin.c.h_2;
import com.tencent.klevin.c.k_2;
import com.tencent.klevin.c.l;
import com.tencent.klevin.listener.AdLoadListener;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers the ad at once when its material is already cached, otherwise starts downloading the material.
 */
class f implements Runnable {

  final j owner;
  final String url;
  final AdRequest adRequest;
  final b adType;
  final Sspservice.SspResponse response;
  final String extra;
  final AdLoadListener listener;
  final long template;
  final String materialType;
  final long startTime;
  final Sspservice.SspRequest sspRequest;
  final String savePath;

  f(j owner, String url,  AdRequest adRequest, b adType,
                        Sspservice.SspResponse response, String extra, AdLoadListener listener,
      long template, String materialType, long startTime, Sspservice.SspRequest sspRequest, String savePath) {
    this.owner = owner;
    this.url = url;
    this.adRequest = adRequest;
    this.adType = adType;
    this.response = response;
    this.extra = extra;
    this.listener = listener;
    this.template = template;
    this.materialType = materialType;
    this.startTime = startTime;
    this.sspRequest = sspRequest;
    this.savePath = savePath;
  }

  @Override
  public void run() {

    h_2 kMgr = h_2.b();

    // The lookup key is the url plus the text after its last "/", e.g. "a/b/c.png" gives "c.png".
    // The same name is used for registering the callback and naming the download task below.
    k_2 material = kMgr.b(url, url.substring(url.lastIndexOf("/") + 1));
    if (com.tencent.klevin.d.i.a(material)){
      // owner.j_3's entries for adRequest are cleared only in the cached branch; in the download
      // branch they stay in place.
      owner.j_3.removeCallbacksAndMessages(adRequest);
      ARMLog.s("KLEVINSDK_ads", "素材已存在");
      // Unlike d_2 there is no default case, so an unlisted adType delivers nothing, but the event
      // is still reported below.
      switch (adType) {
        case SPLASH_AD:
          com.tencent.klevin.a.a.f ad = new com.tencent.klevin.a.a.f(
                  response, (SplashAdRequest) adRequest, extra);
          if (null != listener && listener instanceof SplashAd.SplashAdLoadListener) {
            ((SplashAd.SplashAdLoadListener)listener).onAdLoaded(ad);
          }
          break;
        case REWARD_AD:
          com.tencent.klevin.a.a.e rewardAd = new com.tencent.klevin.a.a.e(response,
                  (RewardAdRequest) adRequest, extra);
          if (null != listener && listener instanceof RewardAd.RewardAdLoadListener) {
            ((RewardAd.RewardAdLoadListener)listener).onAdLoaded(rewardAd);
          }
          break;
        case INTERSTITIAL_AD:
          d interstitialAd = new d(response,
                  (InterstitialAdRequest) adRequest, extra);
          if (null != listener && listener instanceof InterstitialAd.InterstitialAdLoadListener) {
            ((InterstitialAd.InterstitialAdLoadListener)listener).onAdLoaded(interstitialAd);
          }
          break;
      }

      // Integer division by 1024, so any material.g below 1024 reports a size of 0.
      long size = material.g/1024;
      JSONObject meterial_obj = new JSONObject();
      String meterial_str = "";
      try {
        meterial_obj.put("template",            template);
        meterial_obj.put("materital_type",      materialType);
        meterial_obj.put("material_size",       size);
        meterial_obj.put("hit_cache", 1);
        meterial_str = meterial_obj.toString();
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      int latency = (int)(System.currentTimeMillis() - startTime);
      // response.requestId is reported here, while b_2 reports sspRequest.requestId.
      com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), response.requestId, "meterial_success", 0, "", meterial_str , 0, "", "success", sspRequest.position[0], latency);

    } else {
      // The callback is registered under the file name before the task is submitted, so it is
      // already in place when the download is queued.
      e callback = new e(this);
      com.tencent.klevin.d.i.a(url.substring(url.lastIndexOf("/")+1), callback);

      e_2.a builder = new e_2.a(url);
      // The builder is given the file name, the save directory and l.NORMAL, and a() builds the
      // task that h_2's shared instance receives.
      e_2 task = builder.a(url.substring(url.lastIndexOf("/")+1)).
              b(savePath).
              a(l.NORMAL).
              a();
      h_2.b().a(task);
    }
  }

}
