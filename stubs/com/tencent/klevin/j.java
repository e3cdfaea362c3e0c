// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin;

import android.os.Handler;
import android.os.Looper;

import com.tencent.klevin.ads.ad.AdRequest;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.listener.AdLoadListener;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/** The ad manager: a good SSP answer goes on here. */
public class j {
    final Handler j_3 = new Handler(Looper.getMainLooper());

    void a(Sspservice.SspResponse response, AdRequest request, Sspservice.SspRequest sspRequest,
           String slot, AdLoadListener listener) {
        ARMLog.s("KLEVINSDK_ads", "ssp answer " + response.requestId + " for slot " + slot + " goes on");
    }

    static String access$3900(j owner, com.tencent.klevin.a.a.b adType) {
        return adType.name();
    }
}
