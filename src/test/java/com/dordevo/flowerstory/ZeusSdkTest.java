/*
 * Launches the game activity under Robolectric and checks what its calls into the publisher SDK
 * send back to the game or write to the log. TestSupport.gameMessages returns the sent messages as
 * "code=N&msg=..." strings, in order. The SDK user account lives in a shared singleton, so tests
 * set it directly and tearDown clears it. Ad results are posted to the main looper, so tests idle
 * the looper before reading them.
 */
package com.dordevo.flowerstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dordevo.flowerstory.listener.ZeusBannerAdListeners;
import com.dordevo.flowerstory.listener.ZeusInterstitialAdListeners;
import com.dordevo.flowerstory.listener.ZeusNativeAdListeners;
import com.dordevo.flowerstory.listener.ZeusRewardVideoAdListeners;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.user.api.ZeusUser;
import com.zeus.user.api.entity.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The game's calls through the publisher SDK, share style 0 among them. */
@RunWith(RobolectricTestRunner.class)
public class ZeusSdkTest {
    /**
     * Passed as the scene to every ad call; the native-ad log line echoes its level_end value.
     */
    private final Map<String, String> scene = Collections.singletonMap("adScene", "level_end");

    @After
    public void tearDown() {
        // The account singleton outlives the test, so an account left set would make a later login
        // see a signed-in user.
        ZeusUser.getInstance().setAccount(null);
    }

    @Test
    public void loginAndBindSendTheAccountOrAFailure() throws Exception {
        U3DActivity activity = TestSupport.launch();
        ZeusUser.getInstance().setAccount(new UserInfo("123", "Ann"));
        activity.CallUserLogin(0);
        activity.BindAccount();
        // With the account cleared, the same login call must now send failure code 16 instead of
        // the signed-in message.
        ZeusUser.getInstance().setAccount(null);
        activity.CallUserLogin(0);
        // BindAccount sends the same message as a successful login, which is why it is expected
        // twice.
        String signedIn = "code=12&msg=unionid={2020123};nickname={Ann};sex={0};headimgurl={}";
        assertEquals(Arrays.asList(signedIn, signedIn, "code=16&msg=登陆失败"), TestSupport.gameMessages());
    }

    @Test
    public void rewardVideoRunsOnTheMainLooperAndBlockedAdsFail() throws Exception {
        U3DActivity activity = TestSupport.launch();
        assertTrue(activity.CallShowAds(0, scene));
        // CallShowAds returns true at once, but nothing is sent until the main looper runs the
        // queued work.
        assertTrue(TestSupport.gameMessages().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Code 49 comes before 51, and only 51 carries info=1.
        assertEquals(Arrays.asList("code=49&msg=successful&info=", "code=51&msg=successful&info=1"),
                TestSupport.gameMessages());

        activity.SetBlockAd(true, false);
        // The finally block turns blocking off again even if a call throws, so no later test sees
        // blocked ads.
        try {
            activity.CallShowAds(0, scene);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            activity.SetBlockAd(false, false);
        }
        // Index 2 is the first message after the two from the unblocked show.
        assertEquals("code=50&msg=error&info=", TestSupport.gameMessages().get(2));
    }

    @Test
    public void clickOnAnyAdTypeSends53() throws Exception {
        TestSupport.launch();
        new ZeusRewardVideoAdListeners().onAdClick(AdPlatform.BLANK, "a");
        new ZeusBannerAdListeners().onAdClick(AdPlatform.BLANK, "a");
        new ZeusInterstitialAdListeners().onAdClick(AdPlatform.BLANK, "a");
        new ZeusNativeAdListeners().onAdClick(AdPlatform.BLANK, "a");
        // Each of the four listener types must send the same code 53 message with empty info.
        assertEquals(Collections.nCopies(4, "code=53&msg=onAdClick&info="), TestSupport.gameMessages());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void nativeAdIsCentredAtTheBottom() throws Exception {
        U3DActivity activity = TestSupport.launch();
        // Type 3 shows the native ad. In the expected log line, x = (1080 − 1050) / 2 = 15 centres
        // it, and y = 1920 − 754 = 1166 puts its bottom edge on the screen's.
        activity.CallShowAds(3, scene);
        // 1080 x 1920 px at density 3: the ad is 1050 x 754 px.
        assertTrue(TestSupport.logged("loadAndShow level_end at 15,1166 size 1050x754"));
    }

    @Test
    public void shareStyle0AndMarketCallBack() throws Exception {
        U3DActivity activity = TestSupport.launch();
        activity.CallShare(0, 0, 0, "http://example.invalid/page", "t", "d", "");
        // GotoMarket returns false yet still sends code 27 with the package name.
        assertFalse(activity.GotoMarket());
        // The share message for code 45 is the success text followed directly by the shared URL.
        assertEquals(Arrays.asList("code=45&msg=分享成功http://example.invalid/page", "code=27&msg=com.dordevo.flowerstory"),
                TestSupport.gameMessages());
    }

    @Test
    public void passThroughCallsReachTheSdk() throws Exception {
        U3DActivity activity = TestSupport.launch();
        Map<String, String> params = new HashMap<>();
        params.put("eventType", "t");
        // The params map shows up in the log in HashMap toString form, {eventType=t}.
        activity.CustomEventParams("buy", params);
        activity.OnLevelStart("7", "main");
        // The 1 passed here must appear in the log as NICKNAME.
        activity.SensitiveWordsCheck("hi", 1);
        activity.SetPlayingGame(true);
        assertTrue(TestSupport.logged("customEvent buy {eventType=t}"));
        assertTrue(TestSupport.logged("onLevelStart 7 main"));
        assertTrue(TestSupport.logged("sensitiveWordsCheck NICKNAME hi"));
        assertTrue(TestSupport.logged("setPlayingGame true"));
    }
}
