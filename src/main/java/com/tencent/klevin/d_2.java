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

  final k_2 a;
  final e b;

  d_2(e holder, k_2 material) {
    this.b = holder;
    this.a = material;
  }

  @Override
  public void run() {
    b.a.l_2.j_3.removeCallbacksAndMessages(b.a.b);
    ARMLog.s("KLEVINSDK_ads", "素材下载成功");
    switch (b.a.c) {
      case SPLASH_AD:
        com.tencent.klevin.a.a.f ad = new com.tencent.klevin.a.a.f(
                b.a.d, (SplashAdRequest) b.a.b, b.a.e_3);
        AdLoadListener splashListener = b.a.f;
        if (null != splashListener && splashListener instanceof SplashAd.SplashAdLoadListener) {
          ((SplashAd.SplashAdLoadListener)splashListener).onAdLoaded(ad);
        }

        break;
      case REWARD_AD:
        com.tencent.klevin.a.a.e rewardAd = new com.tencent.klevin.a.a.e(b.a.d,
                (RewardAdRequest) b.a.b, b.a.e_3);
        AdLoadListener rewardListener = b.a.f;
        if (null != rewardListener && rewardListener instanceof RewardAd.RewardAdLoadListener) {
          ((RewardAd.RewardAdLoadListener)rewardListener).onAdLoaded(rewardAd);
        }

        break;
      case INTERSTITIAL_AD:
        d interstitialAd = new d(b.a.d,
                (InterstitialAdRequest) b.a.b, b.a.e_3);
        AdLoadListener interstitialListener = b.a.f;
        if (null != interstitialListener && interstitialListener instanceof InterstitialAd.InterstitialAdLoadListener) {
          ((InterstitialAd.InterstitialAdLoadListener)interstitialListener).onAdLoaded(interstitialAd);
        }

        break;
      default:
        break;

    }
    long size = a.g/1024;
    JSONObject meterial_obj = new JSONObject();
    String meterial_str = "";
    try {
      meterial_obj.put("template",            b.a.g);
      meterial_obj.put("materital_type",      b.a.h);
      meterial_obj.put("material_size",       size);
      meterial_obj.put("hit_cache", 0);
      meterial_str = meterial_obj.toString();
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
    int latency = (int)(System.currentTimeMillis() - b.a.i_3);
    com.tencent.klevin.b.a.e.a(j.access$3900(b.a.l_2, b.a.c), b.a.d.requestId, "meterial_success", 0, "", meterial_str,0, "", "success", b.a.j_3.position[0], latency);

    com.tencent.klevin.d.i.a(b.a.a.substring(b.a.a.lastIndexOf("/") + 1));
  }
}
