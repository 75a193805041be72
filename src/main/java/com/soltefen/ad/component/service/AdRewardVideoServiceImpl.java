/*
 * Offers rewarded-video ads as a routed service. loadAd stores the activity and listener, picks
 * one id from a comma-separated list, destroys any earlier RewardAdManager and loads a new one,
 * reporting only the load outcome. showAd then attaches two SDK listeners, one for the first round
 * and one for the play-again round, and shows the ad on the stored activity, so loadAd has to come
 * first. Both listeners forward most events to the stored AdEventListener and turn reward
 * verification into a RewardResult. isReady and getEcpmInfo read the current manager's ad and
 * yield false or null while none exists.
 */
package com.soltefen.ad.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.soltefen.ad.app.manager.RewardAdManager;

import java.util.Map;

import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.model.AdEcpmInfo;
import me.jessyan.armscomponent.commonservice.ads.model.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

@Route(path = "/service/AdRewardVideoService", name = "激励广告服务")
public class AdRewardVideoServiceImpl implements AdRewardVideoService {
    private static String TAG = AdRewardVideoServiceImpl.class.getSimpleName();
    private Context context;
    /**
     * Set by loadAd and used by showAd. showAd only shows once isReady sees a manager, and only
     * loadAd creates one, so the activity is set by then.
     */
    private Activity activity;
    private RewardAdManager rewardAd;
    /**
     * Replaced by every loadAd; the load callback and both SDK listeners read it at event time and
     * skip forwarding while it is null.
     */
    private AdEventListener callback;
    /**
     * Built once per service and attached by every showAd, so each loaded ad reports through the
     * same instance.
     */
    private GMRewardedAdListener rewardAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow ");
            if (callback != null) {
                callback.onAdShow();
            }
        }

        @Override
        public void onRewardedAdShowFail(@NonNull AdError adError) {
            Log.d(TAG, "onRewardedAdShowFail ");
            if (callback != null) {
                callback.onAdShowFailed(adError.code, adError.message);
            }
        }

        @Override
        public void onRewardClick() {
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        // Turns the SDK reward item into a RewardResult with platform type fixed at 1. Without
        // custom data, only the verify flag and reward name are filled, and the listener still
        // receives the result.
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            Log.d(TAG, "onRewardVerify ");
            if (callback != null) {
                RewardResult result = new RewardResult();
                result.setAdPlatformType(1);
                result.setRewardVerify(rewardItem.rewardVerify());
                result.setRewardName(rewardItem.getRewardName());
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String customDataStr = GsonUtils.toJson(customData);
                    Log.d(TAG, "onRewardVerify customData: " + customDataStr);
                    Log.d(TAG, "onRewardVerify rewardVerify: " + rewardItem.rewardVerify());
                    // Each present value must match its cast type (String or Integer), or the cast
                    // throws ClassCastException; a missing key just yields null.
                    String transId = (String) customData.get("transId");
                    Integer errorCode = (Integer) customData.get("errorCode");
                    String errorMsg = (String) customData.get("errorMsg");
                    // The ecpm entry from the custom data becomes the reward amount.
                    result.setRewardAmount((String) customData.get("ecpm"));
                    // The transaction id is only passed on for a verified reward with code 20000 or 0
                    if (rewardItem.rewardVerify() && errorCode != null && (errorCode == 20000 || errorCode == 0)) {
                        result.setTransId(transId);
                    }
                    // A missing errorCode is null here, and String.valueOf turns it into the text
                    // "null" rather than a null field.
                    result.setErrorCode(String.valueOf(errorCode));
                    result.setErrorMsg(errorMsg);
                    // The whole custom data, serialized to JSON, is kept as the remark.
                    result.setRemark(customDataStr);
                }
                callback.onRewardVerify(result);
            }
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete ");
            if (callback != null) {
                callback.onVideoComplete();
            }
        }

        // Video errors are only logged; the listener hears nothing about them.
        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError ");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed ");
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "onSkippedVideo ");
            if (callback != null) {
                callback.onSkippedVideo();
            }
        }
    };

    // Listener for the "play again" round of the rewarded ad
    private GMRewardedAdListener playAgainListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow 2");
            if (callback != null) {
                callback.onAdShow();
            }
        }

        @Override
        public void onRewardedAdShowFail(@NonNull AdError adError) {
            Log.d(TAG, "onRewardedAdShowFail 2");
            if (callback != null) {
                callback.onAdShowFailed(adError.code, adError.message);
            }
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick 2");
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        // Same mapping as the first round's listener, so the resulting RewardResult carries
        // nothing that tells the listener which round it came from.
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            Log.d(TAG, "onRewardVerify 2");
            if (callback != null) {
                RewardResult result = new RewardResult();
                result.setAdPlatformType(1);
                result.setRewardVerify(rewardItem.rewardVerify());
                result.setRewardName(rewardItem.getRewardName());
                Map<String, Object> customData = rewardItem.getCustomData();
                if (customData != null) {
                    String customDataStr = GsonUtils.toJson(customData);
                    Log.d(TAG, "onRewardVerify customData: " + customDataStr);
                    Log.d(TAG, "onRewardVerify rewardVerify: " + rewardItem.rewardVerify());
                    String transId = (String) customData.get("transId");
                    Integer errorCode = (Integer) customData.get("errorCode");
                    String errorMsg = (String) customData.get("errorMsg");
                    result.setRewardAmount((String) customData.get("ecpm"));
                    if (rewardItem.rewardVerify() && errorCode != null && (errorCode == 20000 || errorCode == 0)) {
                        result.setTransId(transId);
                    }
                    result.setErrorCode(String.valueOf(errorCode));
                    result.setErrorMsg(errorMsg);
                    result.setRemark(customDataStr);
                }
                callback.onRewardVerify(result);
            }
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete 2");
            if (callback != null) {
                callback.onVideoComplete();
            }
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError 2");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed 2");
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "onSkippedVideo 2");
            if (callback != null) {
                callback.onSkippedVideo();
            }
        }
    };

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * Only the load outcome is reported from here; display and reward events reach the listener
     * once showAd attaches its two listeners.
     */
    @Override
    public void loadAd(Activity activity, String adIds, String targetId, AdEventListener callback) {
        this.activity = activity;
        this.callback = callback;
        // Pick one ad unit id at random from a comma-separated list
        if (!TextUtils.isEmpty(adIds)) {
            String[] split = adIds.split(",");
            if (split.length > 0) {
                // For "x,y", Math.random() * 2 lies in [0, 2) and truncates to index 0 or 1; a
                // value like "," splits into nothing and leaves adIds unchanged.
                adIds = split[(int) (Math.random() * split.length)];
            }
        }
        // The previous manager, if any, is destroyed before the new one replaces it.
        destroy();
        rewardAd = new RewardAdManager(activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(@NonNull AdError adError) {
                Log.e(TAG, "onRewardVideoLoadFail : " + adError.code + ", " + adError.message);
                if (AdRewardVideoServiceImpl.this.callback != null) {
                    AdRewardVideoServiceImpl.this.callback.onAdLoadFailed(adError.code, adError.message);
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
                if (AdRewardVideoServiceImpl.this.callback != null) {
                    AdRewardVideoServiceImpl.this.callback.onAdLoaded();
                }
            }

            // Caching is not forwarded, so the listener only hears loaded or failed.
            @Override
            public void onRewardVideoCached() {

            }
        });
        rewardAd.loadAd(targetId, adIds, 1);
    }

    /**
     * Gives false before the first loadAd and while the manager has no ad object; otherwise the ad
     * itself decides.
     */
    @Override
    public boolean isReady() {
        if (rewardAd != null) {
            return rewardAd.getRewardAd() != null && rewardAd.getRewardAd().isReady();
        }
        return false;
    }

    /**
     * Returns null unless a manager, its ad and that ad's show eCPM all exist; otherwise five
     * fields of the SDK record are copied into the shared AdEcpmInfo model.
     */
    @Override
    public AdEcpmInfo getEcpmInfo() {
        AdEcpmInfo ecpmInfo = null;
        if (rewardAd != null && rewardAd.getRewardAd() != null && rewardAd.getRewardAd().getShowEcpm() != null) {
            ecpmInfo = new AdEcpmInfo();
            GMAdEcpmInfo showEcpm = rewardAd.getRewardAd().getShowEcpm();
            ecpmInfo.setRequestId(showEcpm.getRequestId());
            ecpmInfo.setAdPlatformName(showEcpm.getAdNetworkPlatformName());
            ecpmInfo.setAdNetworkRitId(showEcpm.getAdNetworkRitId());
            ecpmInfo.setPreEcpm(showEcpm.getPreEcpm());
            ecpmInfo.setReqBiddingType(showEcpm.getReqBiddingType());
        }
        return ecpmInfo;
    }

    /**
     * Does nothing when the ad isn't ready. The listeners are attached before showRewardAd so they
     * are in place for this show's events, and the shown ad's info is printed right after.
     */
    @Override
    public void showAd() {
        if (isReady()) {
            rewardAd.getRewardAd().setRewardAdListener(rewardAdListener);
            rewardAd.getRewardAd().setRewardPlayAgainListener(playAgainListener);
            rewardAd.getRewardAd().showRewardAd(activity);
            printShowAdInfo();
        }
    }

    @Override
    public void printShowAdInfo() {
        if (rewardAd != null) {
            rewardAd.printShowAdInfo();
        }
    }

    /**
     * Leaves rewardAd set after destroying it; the next loadAd replaces it.
     */
    @Override
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }
}
