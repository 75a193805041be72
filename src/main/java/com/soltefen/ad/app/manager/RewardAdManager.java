/*
 * Wraps one reward video of the ad SDK. loadAd creates a fresh GMRewardAd and loads it with the
 * caller's callback, and the caller takes the ad from getRewardAd to show it once loaded.
 */
package com.soltefen.ad.app.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Loads one reward video through the ad SDK.
 */
public class RewardAdManager {
    private static final String TAG = RewardAdManager.class.getSimpleName();
    private final Activity activity;
    private final GMRewardedAdLoadCallback loadCallback;
    private GMRewardAd rewardAd;

    public RewardAdManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * @param userId      the id the reward is verified for
     * @param orientation 1 portrait, 2 landscape
     */
    public void loadAd(String userId, String adUnitId, int orientation) {
        // Makes a new ad on each call and replaces the previous one in this field, so destroy and
        // printShowAdInfo reach only the latest.
        rewardAd = new GMRewardAd(activity, adUnitId);
        rewardAd.loadAd(userId, orientation, loadCallback);
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public void printShowAdInfo() {
        // Logs nothing before loadAd or when the SDK returns no show info.
        GMAdEcpmInfo info = rewardAd == null ? null : rewardAd.getShowEcpm();
        if (info != null) {
            Log.d(TAG, "shown: " + info.getAdNetworkPlatformName() + " " + info.getAdNetworkRitId() + " ecpm " + info.getPreEcpm());
        }
    }

    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }
}
