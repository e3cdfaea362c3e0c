// Stand-in for a part of the ad SDK that no registry serves: just what b_2, f and d_2 use.
package com.tencent.klevin.a.a;

import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

/** The reward ad made from an SSP answer. */
public class e implements RewardAd {
    private final Sspservice.SspResponse mResponse;
    private final RewardAdRequest mRequest;
    private final String mExtra;

    public e(Sspservice.SspResponse response, RewardAdRequest request, String extra) {
        this.mResponse = response;
        this.mRequest = request;
        this.mExtra = extra;
    }
}
