/*
 * Gets the reward-video and banner services by their ARouter paths, as other modules do, and runs
 * them inside a Robolectric activity. The shared listener records each callback as a string in
 * events. Like the reward screen, it calls showAd from onAdLoaded, so one loadAd followed by
 * draining the main looper plays the whole ad. Each test then checks the order of events, and it
 * compares the RewardResult kept by onRewardVerify with the service's eCPM data.
 */
package com.soltefen.ad;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.model.AdEcpmInfo;
import me.jessyan.armscomponent.commonservice.ads.model.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdServicesTest {
    private Activity activity;
    /**
     * The listener reads this field, so setUp must assign it before any loadAd.
     */
    private AdRewardVideoService videoService;
    /**
     * JUnit makes a new instance for each test method, so events and reward start empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();
    private RewardResult reward;

    /** Records the events; shows the video as soon as it is loaded, as the reward screen does. */
    private final AdEventListener listener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
            // Showing from inside the load callback is what lets a single idle() run load, show,
            // complete, reward and close in that order.
            videoService.showAd();
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            events.add("load failed " + code);
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onVideoComplete() {
            events.add("complete");
        }

        @Override
        public void onRewardVerify(RewardResult result) {
            events.add("reward");
            reward = result;
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        videoService = (AdRewardVideoService) ARouter.getInstance().build("/service/AdRewardVideoService").navigation();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoFromTheRouterLoadsShowsAndPays() {
        videoService.loadAd(activity, "945001", "answer-7", listener);
        // Drains the main looper so the posted callbacks run before the asserts read events.
        idle();

        assertEquals(Arrays.asList("loaded", "show", "complete", "reward", "closed"), events);
        AdEcpmInfo shown = videoService.getEcpmInfo();
        assertEquals("945001", shown.getAdNetworkRitId());
        // A verified reward is tied to the impression: its transId equals the shown ad's requestId
        // and its amount equals the ad's preEcpm.
        assertEquals(shown.getRequestId(), reward.getTransId());
        assertEquals("20000", reward.getErrorCode());
        assertEquals(shown.getPreEcpm(), reward.getRewardAmount());
        assertTrue(reward.getRemark().contains(reward.getTransId()));
    }

    @Test
    public void aRewardThatIsNotVerifiedCarriesNoTransId() {
        // A null targetId still plays the ad and fires onRewardVerify, but the result carries no
        // transId and a different error code, 40001 instead of 20000.
        videoService.loadAd(activity, "945001", null, listener);
        idle();

        assertTrue(events.contains("reward"));
        assertNull(reward.getTransId());
        assertEquals("40001", reward.getErrorCode());
    }

    @Test
    public void loadFailuresReachTheListener() {
        // An empty id list here and a banner id that is not an id below both fail with code 40006.
        videoService.loadAd(activity, "", "answer-7", listener);
        AdBannerService banner = (AdBannerService) ARouter.getInstance().build("/service/AdBannerService").navigation();
        banner.loadAd(activity, "not-an-id", listener);
        idle();

        // Both failures reach the one listener in call order, and no show follows them, so no eCPM
        // info is recorded.
        assertEquals(Arrays.asList("load failed 40006", "load failed 40006"), events);
        assertNull(videoService.getEcpmInfo());
    }
}
