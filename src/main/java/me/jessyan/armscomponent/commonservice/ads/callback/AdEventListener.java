package me.jessyan.armscomponent.commonservice.ads.callback;

import me.jessyan.armscomponent.commonservice.ads.model.RewardResult;

/**
 * Events of one ad, forwarded by the ad services. Each has an empty default, so a caller overrides
 * only the events it uses.
 */
public interface AdEventListener {
    default void onAdLoaded() {
    }

    default void onAdLoadFailed(int code, String message) {
    }

    default void onAdShow() {
    }

    default void onAdShowFailed(int code, String message) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }

    /**
     * Comes for unverified rewards too: check the verify flag or transId before granting anything.
     */
    default void onRewardVerify(RewardResult result) {
    }
}
