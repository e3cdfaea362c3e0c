package com.tencent.klevin;

import com.tencent.klevin.a.a.a;
import com.tencent.klevin.ads.ad.AdRequest;
import com.tencent.klevin.b.b.b;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.listener.AdLoadListener;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import java.io.InterruptedIOException;

/**
 * Handles the result of an SSP ad request and reports it.
 */
class b_2 implements b {

  final j g;
  final AdRequest b;
  final AdLoadListener c;
  final com.tencent.klevin.a.a.b d;
  final Sspservice.SspRequest e_3;
  final long a_4;
  final String f;

  b_2(j owner, long startTime, AdRequest adRequest, AdLoadListener listener,
      com.tencent.klevin.a.a.b adType, Sspservice.SspRequest sspRequest, String slot) {
    this.g = owner;
    this.a_4 = startTime;
    this.b = adRequest;
    this.c = listener;
    this.d = adType;
    this.e_3 = sspRequest;
    this.f = slot;
  }

  @Override
  public void a(com.tencent.klevin.b.b.a.e call, com.tencent.klevin.b.b.a.f response) {
    int latency = (int)(System.currentTimeMillis() - a_4);
    try {
      ARMLog.d("KLEVINSDK_ads" , "loadAD onResponse: " + response.getStatusCode());
      ARMLog.s("KLEVINSDK_ads", "接收到广告请求");
      Sspservice.SspResponse sspResponse = Sspservice.SspResponse.parseFrom(response.a());
      if (null == sspResponse) {
        ARMLog.s("KLEVINSDK_ads", "loadAD failed, response.body() == null");
        g.j_3.removeCallbacksAndMessages(b);
        if (null != c) {
          c.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
        }

        com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_fail", -3, "response.body() == null", "",0, "", "error", e_3.position[0], latency);
        return;
      }

      if (0 != sspResponse.code) {
        ARMLog.s("KLEVINSDK_ads", "loadAD failed adResponse.code: " + sspResponse.code);
        g.j_3.removeCallbacksAndMessages(b);
        a adError = a.a(sspResponse.code);
        if (null != c) {
          if (null != adError){
            c.onAdLoadError(adError.G, adError.H);
          }else {
            c.onAdLoadError(sspResponse.code, "其他错误");
          }

        }

        com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_fail", sspResponse.code, sspResponse.errMsg,"",0, "", "error", e_3.position[0], latency);

      } else {
        com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_success", 0, "","",0, "", "success", e_3.position[0], latency);

        g.a(sspResponse, b, e_3, f, c);
      }
    } catch (final InterruptedIOException ioe) {
      ARMLog.s("KLEVINSDK_ads", "timeout exception");
      g.j_3.removeCallbacksAndMessages(b);
      if (null != c) {
        c.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
      }
      com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_fail", -2, ioe.toString(),"",0, "", "error", e_3.position[0], latency);

    } catch (Exception e) {
      g.j_3.removeCallbacksAndMessages(b);
      if(null != c) {
        c.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
      }

      com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_fail", -2, e.toString(), "", 0, "", "error", e_3.position[0], latency);

      e.printStackTrace();
    }

  }

  @Override
  public void a(Exception e) {
    ARMLog.s("KLEVINSDK_ads", "loadAD failed : " + e.getMessage());
    ARMLog.e("KLEVINSDK_ads", "onFailure:" + e.toString());
    g.j_3.removeCallbacksAndMessages(b);

    if(null != c) {
      c.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
    }

    int latency = (int)(System.currentTimeMillis() - a_4);
    com.tencent.klevin.b.a.e.a(j.access$3900(g, d), e_3.requestId, "ssp_fail", -1, e.toString(), "", 0, "", "error", e_3.position[0], latency);

  }
}
