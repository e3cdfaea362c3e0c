/*
 * Feeds the SSP answer handler b_2 canned HTTP responses and runs the material loader f against a
 * local file under Robolectric. The listener appends each loaded ad, or each "code message" error,
 * to heard in order. Reports go to the Android log, which logged searches. The material test runs
 * f twice with the same file name. The first run downloads on a background thread and delivers on
 * the main looper; the second finds the file kept by the download manager and delivers during run.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tencent.klevin.a.a.a;
import com.tencent.klevin.a.a.b;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The SSP answer, a cached material and a downloaded one. */
@RunWith(RobolectricTestRunner.class)
public class KlevinTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Loaded ads and errors share this one list, so its order is the order of callbacks across all
     * calls in a test.
     */
    private final List<Object> heard = new ArrayList<>();
    private final RewardAd.RewardAdLoadListener listener = new RewardAd.RewardAdLoadListener() {
        @Override
        public void onAdLoaded(RewardAd ad) {
            heard.add(ad);
        }

        @Override
        public void onAdLoadError(int code, String message) {
            heard.add(code + " " + message);
        }
    };

    private static Sspservice.SspRequest request() {
        Sspservice.SspRequest request = new Sspservice.SspRequest();
        request.requestId = "req-1";
        request.position = new long[]{42};
        return request;
    }

    private void answer(byte[] body) {
        answer(new com.tencent.klevin.b.b.a.f(200, body));
    }

    /**
     * Each call uses a new manager and goes to b_2's response callback, not its exception
     * callback.
     */
    private void answer(com.tencent.klevin.b.b.a.f response) {
        new b_2(new j(), System.currentTimeMillis(), new RewardAdRequest(), listener, b.REWARD_AD, request(), "slot")
                .a(new com.tencent.klevin.b.b.a.e(), response);
    }

    private static byte[] response(int code) {
        Sspservice.SspResponse response = new Sspservice.SspResponse();
        // Only code and requestId are set; every other field keeps its protobuf default.
        response.code = code;
        response.requestId = "req-1";
        return MessageNano.toByteArray(response);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void failedAnswersReportTheirError() {
        // 2002 is in the error table, so its own code and message are reported.
        answer(response(a.AD_REQUEST_INVALID_RESPONSE.G));
        // 777 is not in the table, so the expected report is 777 with the generic message, plus an
        // ssp_fail log line.
        answer(response(777));
        // A lone 0xFF byte is a truncated varint tag, so parsing fails and the invalid-response
        // entry is reported.
        answer(new byte[]{(byte) 0xFF});
        // Reading the body throws a timeout, which is reported as the same invalid-response entry
        // and logged as a timeout.
        answer(new com.tencent.klevin.b.b.a.f(200, null) {
            @Override
            public byte[] a() throws IOException {
                throw new SocketTimeoutException("Read timed out");
            }
        });
        String invalid = a.AD_REQUEST_INVALID_RESPONSE.G + " " + a.AD_REQUEST_INVALID_RESPONSE.H;
        assertEquals(List.of(invalid, "777 其他错误", invalid, invalid), heard);
        assertTrue(logged("event=ssp_fail code=777"));
        assertTrue(logged("timeout exception"));
    }

    @Test
    public void goodAnswerGoesOnToTheAdManager() {
        // Code 0 calls no listener; the answer goes to j.a, whose log line the last assert
        // matches.
        answer(response(0));
        assertTrue(heard.isEmpty());
        assertTrue(logged("event=ssp_success"));
        assertTrue(logged("ssp answer req-1 for slot slot goes on"));
    }

    @Test
    public void materialIsFetchedOnceThenServedFromTheCache() throws Exception {
        File source = folder.newFile("video.mp4");
        Files.write(source.toPath(), new byte[4096]);
        File saveDir = folder.newFolder("save");
        String url = source.toURI().toString();
        Sspservice.SspResponse response = Sspservice.SspResponse.parseFrom(response(0));

        new f(new j(), url, new RewardAdRequest(), b.REWARD_AD, response, "", listener, 1, "video",
                System.currentTimeMillis(), request(), saveDir.getPath()).run();
        // The first run has registered a download callback under the file name; the copy itself
        // runs on its own thread.
        assertNotNull(com.tencent.klevin.d.i.b("video.mp4"));
        // The callback posts delivery to the main looper, so the loop idles it every 20 ms, up to
        // 250 times (5 seconds), until the listener hears something.
        for (int i = 0; i < 250 && heard.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(heard.get(0) instanceof com.tencent.klevin.a.a.e);
        // The 4096 bytes are reported as material_size 4, that is in units of 1024 bytes, with
        // hit_cache 0 for a fetched material.
        assertTrue(logged("\"material_size\":4,\"hit_cache\":0"));
        // Delivery removes the callback, so the name is free for the next download.
        assertNull(com.tencent.klevin.d.i.b("video.mp4"));
        assertEquals(4096, new File(saveDir, "video.mp4").length());

        // The download manager is a static singleton that keeps fetched materials by name, so this
        // run finds the saved file.
        new f(new j(), url, new RewardAdRequest(), b.REWARD_AD, response, "", listener, 1, "video",
                System.currentTimeMillis(), request(), saveDir.getPath()).run();
        // No looper idling here: the cached material reaches the listener during run itself.
        assertEquals(2, heard.size());
        assertTrue(logged("\"hit_cache\":1"));
    }
}
