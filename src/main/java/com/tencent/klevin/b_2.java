/*
 * Callback for one Sspservice request. The response method parses the body into an SspResponse and
 * either hands a code-0 response to owner.a for further loading, or signals an error to the
 * listener. The failure method handles a request that produced no response. Each error path first
 * clears what owner.j_3 holds under adRequest, calls onAdLoadError on a non-null listener, and
 * reports to com.tencent.klevin.b.a.e.a with a stage label, a result code and the latency since
 * startTime. The local codes are -3 for an empty parse, -2 for an exception while handling the
 * response and -1 for the failure callback; otherwise the server's code is passed through.
 */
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

  final j owner;
  final AdRequest adRequest;
  final AdLoadListener listener;
  final com.tencent.klevin.a.a.b adType;
  final Sspservice.SspRequest sspRequest;
  /**
   * A System.currentTimeMillis() value; latency is the current time minus this, narrowed to int.
   */
  final long startTime;
  final String slot;

  b_2(j owner, long startTime, AdRequest adRequest, AdLoadListener listener,
      com.tencent.klevin.a.a.b adType, Sspservice.SspRequest sspRequest, String slot) {
    this.owner = owner;
    this.startTime = startTime;
    this.adRequest = adRequest;
    this.listener = listener;
    this.adType = adType;
    this.sspRequest = sspRequest;
    this.slot = slot;
  }

  @Override
  public void a(com.tencent.klevin.b.b.a.e call, com.tencent.klevin.b.b.a.f response) {
    // Latency is taken as soon as the response arrives, so parsing time is not counted in the
    // reported value.
    int latency = (int)(System.currentTimeMillis() - startTime);
    try {
      ARMLog.d("KLEVINSDK_ads" , "loadAD onResponse: " + response.getStatusCode());
      ARMLog.s("KLEVINSDK_ads", "接收到广告请求");
      // A parse error or I/O error thrown here skips the branches below and lands in the catch
      // blocks, which report code -2.
      Sspservice.SspResponse sspResponse = Sspservice.SspResponse.parseFrom(response.a());
      if (null == sspResponse) {
        ARMLog.s("KLEVINSDK_ads", "loadAD failed, response.body() == null");
        owner.j_3.removeCallbacksAndMessages(adRequest);
        if (null != listener) {
          listener.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
        }

        // sspRequest.position must hold at least one element, because every report on every path
        // reads position[0].
        com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_fail", -3, "response.body() == null", "",0, "", "error", sspRequest.position[0], latency);
        return;
      }

      if (0 != sspResponse.code) {
        ARMLog.s("KLEVINSDK_ads", "loadAD failed adResponse.code: " + sspResponse.code);
        owner.j_3.removeCallbacksAndMessages(adRequest);
        // a.a maps the server code to a known error; when it returns null, the raw code is sent
        // with a generic message.
        a adError = a.a(sspResponse.code);
        if (null != listener) {
          if (null != adError){
            listener.onAdLoadError(adError.G, adError.H);
          }else {
            listener.onAdLoadError(sspResponse.code, "其他错误");
          }

        }

        com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_fail", sspResponse.code, sspResponse.errMsg,"",0, "", "error", sspRequest.position[0], latency);

      } else {
        com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_success", 0, "","",0, "", "success", sspRequest.position[0], latency);

        // Only this success branch leaves owner.j_3's entries for adRequest in place and passes
        // the response on to owner.a.
        owner.a(sspResponse, adRequest, sspRequest, slot, listener);
      }
    } catch (final InterruptedIOException ioe) {
      ARMLog.s("KLEVINSDK_ads", "timeout exception");
      owner.j_3.removeCallbacksAndMessages(adRequest);
      if (null != listener) {
        listener.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
      }
      com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_fail", -2, ioe.toString(),"",0, "", "error", sspRequest.position[0], latency);

    } catch (Exception e) {
      owner.j_3.removeCallbacksAndMessages(adRequest);
      if(null != listener) {
        listener.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
      }

      com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_fail", -2, e.toString(), "", 0, "", "error", sspRequest.position[0], latency);

      e.printStackTrace();
    }

  }

  @Override
  public void a(Exception e) {
    ARMLog.s("KLEVINSDK_ads", "loadAD failed : " + e.getMessage());
    ARMLog.e("KLEVINSDK_ads", "onFailure:" + e.toString());
    owner.j_3.removeCallbacksAndMessages(adRequest);

    if(null != listener) {
      listener.onAdLoadError(a.AD_REQUEST_INVALID_RESPONSE.G, a.AD_REQUEST_INVALID_RESPONSE.H);
    }

    // Unlike the response path, latency here is measured after the logging and the listener call.
    int latency = (int)(System.currentTimeMillis() - startTime);
    com.tencent.klevin.b.a.e.a(j.access$3900(owner, adType), sspRequest.requestId, "ssp_fail", -1, e.toString(), "", 0, "", "error", sspRequest.position[0], latency);

  }
}
