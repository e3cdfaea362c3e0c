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

  final j l_2;
  final String a;
  final AdRequest b;
  final b c;
  final Sspservice.SspResponse d;
  final String e_3;
  final AdLoadListener f;
  final long g;
  final String h;
  final long i_3;
  final Sspservice.SspRequest j_3;
  final String k;

  f(j owner, String url,  AdRequest adRequest, b adType,
                        Sspservice.SspResponse response, String extra, AdLoadListener listener,
      long template, String materialType, long startTime, Sspservice.SspRequest sspRequest, String savePath) {
    this.l_2 = owner;
    this.a = url;
    this.b = adRequest;
    this.c = adType;
    this.d = response;
    this.e_3 = extra;
    this.f = listener;
    this.g = template;
    this.h = materialType;
    this.i_3 = startTime;
    this.j_3 = sspRequest;
    this.k = savePath;
  }

  @Override
  public void run() {

    h_2 kMgr = h_2.b();

    k_2 material = kMgr.b(a, a.substring(a.lastIndexOf("/") + 1));
    if (com.tencent.klevin.d.i.a(material)){
      l_2.j_3.removeCallbacksAndMessages(b);
      ARMLog.s("KLEVINSDK_ads", "素材已存在");
      switch (c) {
        case SPLASH_AD:
          com.tencent.klevin.a.a.f ad = new com.tencent.klevin.a.a.f(
                  d, (SplashAdRequest) b, e_3);
          if (null != f && f instanceof SplashAd.SplashAdLoadListener) {
            ((SplashAd.SplashAdLoadListener)f).onAdLoaded(ad);
          }
          break;
        case REWARD_AD:
          com.tencent.klevin.a.a.e rewardAd = new com.tencent.klevin.a.a.e(d,
                  (RewardAdRequest) b, e_3);
          if (null != f && f instanceof RewardAd.RewardAdLoadListener) {
            ((RewardAd.RewardAdLoadListener)f).onAdLoaded(rewardAd);
          }
          break;
        case INTERSTITIAL_AD:
          d interstitialAd = new d(d,
                  (InterstitialAdRequest) b, e_3);
          if (null != f && f instanceof InterstitialAd.InterstitialAdLoadListener) {
            ((InterstitialAd.InterstitialAdLoadListener)f).onAdLoaded(interstitialAd);
          }
          break;
      }

      long size = material.g/1024;
      JSONObject meterial_obj = new JSONObject();
      String meterial_str = "";
      try {
        meterial_obj.put("template",            g);
        meterial_obj.put("materital_type",      h);
        meterial_obj.put("material_size",       size);
        meterial_obj.put("hit_cache", 1);
        meterial_str = meterial_obj.toString();
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      int latency = (int)(System.currentTimeMillis() - i_3);
      com.tencent.klevin.b.a.e.a(j.access$3900(l_2, c), d.requestId, "meterial_success", 0, "", meterial_str , 0, "", "success", j_3.position[0], latency);

    } else {
      e callback = new e(this);
      com.tencent.klevin.d.i.a(a.substring(a.lastIndexOf("/")+1), callback);

      e_2.a builder = new e_2.a(a);
      e_2 task = builder.a(a.substring(a.lastIndexOf("/")+1)).
              b(k).
              a(l.NORMAL).
              a();
      h_2.b().a(task);
    }
  }

}
