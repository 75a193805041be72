/*
 * Stand-in for the ad SDK (com.bytedance.msdk), which is not served here. It fetches nothing: an ad
 * "loads" at once on the main thread and "plays" through the listeners the app gives it.
 */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    boolean rewardVerify();

    String getRewardName();

    /** transId, errorCode (Integer), errorMsg and ecpm of the server-side verification. */
    Map<String, Object> getCustomData();
}
