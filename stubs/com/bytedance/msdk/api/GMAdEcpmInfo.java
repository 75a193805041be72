/*
 * Stand-in for the ad SDK (com.bytedance.msdk), which is not served here. It fetches nothing: an ad
 * "loads" at once on the main thread and "plays" through the listeners the app gives it.
 */
package com.bytedance.msdk.api;

/** The eCPM data of one ad request. */
public class GMAdEcpmInfo {
    private final String requestId;
    private final String adNetworkPlatformName;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final int reqBiddingType;

    public GMAdEcpmInfo(String requestId, String adNetworkPlatformName, String adNetworkRitId, String preEcpm, int reqBiddingType) {
        this.requestId = requestId;
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.reqBiddingType = reqBiddingType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    /**
     * One request to the stand-in's "network": an id of its own and a price in cents (100 to 999)
     * that follows from it. Null for an ad unit id that is empty or not a number, as real ids are.
     */
    public static GMAdEcpmInfo request(String adUnitId) {
        if (adUnitId == null || !adUnitId.matches("\\d+")) return null;
        String requestId = java.util.UUID.randomUUID().toString();
        return new GMAdEcpmInfo(requestId, "pangle", adUnitId, String.valueOf(100 + (requestId.hashCode() & 0x7fffffff) % 900), 0);
    }
}
