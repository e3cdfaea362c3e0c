package com.tencent.klevin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tencent.klevin.a.a.b;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Example: plays the ad SDK's part around b_2 and f. It answers b_2 with a failed and with a good SSP answer,
 * then runs f for a material that is not cached (it is fetched from a local file and delivered by d_2) and
 * again for the same material, now cached. Run it with the README's command; the log shows each step.
 */
@RunWith(RobolectricTestRunner.class)
public class KlevinExample {
    private static final RewardAd.RewardAdLoadListener LISTENER = new RewardAd.RewardAdLoadListener() {
        @Override
        public void onAdLoaded(RewardAd ad) {
            System.out.println("example: reward ad loaded " + ad);
        }

        @Override
        public void onAdLoadError(int code, String message) {
            System.out.println("example: load error " + code + " " + message);
        }
    };

    @Test
    public void run() throws Exception {
        j manager = new j();
        Sspservice.SspRequest request = new Sspservice.SspRequest();
        request.requestId = "example-1";
        request.position = new long[]{1};
        Sspservice.SspResponse response = new Sspservice.SspResponse();
        response.requestId = "example-1";

        response.code = 5001;
        response.errMsg = "no ad";
        new b_2(manager, System.currentTimeMillis(), new RewardAdRequest(), LISTENER, b.REWARD_AD, request, "slot")
                .a(new com.tencent.klevin.b.b.a.e(), new com.tencent.klevin.b.b.a.f(200, MessageNano.toByteArray(response)));
        response.code = 0;
        response.errMsg = "";
        new b_2(manager, System.currentTimeMillis(), new RewardAdRequest(), LISTENER, b.REWARD_AD, request, "slot")
                .a(new com.tencent.klevin.b.b.a.e(), new com.tencent.klevin.b.b.a.f(200, MessageNano.toByteArray(response)));

        File dir = Files.createTempDirectory("klevin").toFile();
        File source = new File(dir, "material.mp4");
        Files.write(source.toPath(), "a blank video".getBytes());
        File cache = new File(dir, "cache");
        cache.mkdirs();
        for (String step : new String[]{"not cached", "cached"}) {
            System.out.println("example: material " + step);
            new f(manager, source.toURI().toString(), new RewardAdRequest(), b.REWARD_AD, response, "", LISTENER,
                    1, "video", System.currentTimeMillis(), request, cache.getPath()).run();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
