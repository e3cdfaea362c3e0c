// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.a.a;

import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/** The splash ad made from an SSP answer. */
public class f implements SplashAd {
    private final Sspservice.SspResponse mResponse;
    private final SplashAdRequest mRequest;
    private final String mExtra;

    public f(Sspservice.SspResponse response, SplashAdRequest request, String extra) {
        this.mResponse = response;
        this.mRequest = request;
        this.mExtra = extra;
    }
}
