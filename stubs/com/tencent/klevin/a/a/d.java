// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.a.a;

import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/** The interstitial ad made from an SSP answer. */
public class d implements InterstitialAd {
    private final Sspservice.SspResponse mResponse;
    private final InterstitialAdRequest mRequest;
    private final String mExtra;

    public d(Sspservice.SspResponse response, InterstitialAdRequest request, String extra) {
        this.mResponse = response;
        this.mRequest = request;
        this.mExtra = extra;
    }
}
