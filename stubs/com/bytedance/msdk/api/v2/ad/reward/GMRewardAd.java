/*
 * Stand-in for the ad SDK (com.bytedance.msdk), which is not served here. It fetches nothing: an ad
 * "loads" at once on the main thread and "plays" through the listeners the app gives it.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;

import java.util.HashMap;
import java.util.Map;

/**
 * One reward video. Loaded for a user id; when shown it plays to the end and the reward is verified
 * for that user: a request without a user id is refused by the verification (error code 40001).
 */
public class GMRewardAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private String userId;
    private GMAdEcpmInfo loaded;
    private GMAdEcpmInfo shown;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(String userId, int orientation, GMRewardedAdLoadCallback callback) {
        this.userId = userId;
        main.post(() -> {
            loaded = GMAdEcpmInfo.request(adUnitId);
            if (loaded == null) {
                callback.onRewardVideoLoadFail(new AdError(40006, "invalid ad unit id: " + adUnitId));
                return;
            }
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** The shown ad's eCPM data, null before it is shown. */
    public GMAdEcpmInfo getShowEcpm() {
        return shown;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /** Only a "play again" round would use it, and the stand-in has none. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    public void showRewardAd(Activity activity) {
        GMRewardedAdListener l = listener;
        if (l == null) return;
        if (loaded == null) {
            main.post(() -> l.onRewardedAdShowFail(new AdError(40005, "no ad is ready")));
            return;
        }
        shown = loaded;
        loaded = null;
        boolean verified = !TextUtils.isEmpty(userId);
        Map<String, Object> customData = new HashMap<>();
        customData.put("transId", verified ? shown.getRequestId() : "");
        customData.put("errorCode", verified ? 20000 : 40001);
        customData.put("errorMsg", verified ? "" : "user id is empty");
        customData.put("ecpm", shown.getPreEcpm());
        RewardItem item = new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return verified;
            }

            @Override
            public String getRewardName() {
                return "coin";
            }

            @Override
            public Map<String, Object> getCustomData() {
                return customData;
            }
        };
        main.post(() -> {
            l.onRewardedAdShow();
            l.onVideoComplete();
            l.onRewardVerify(item);
            l.onRewardedAdClosed();
        });
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
