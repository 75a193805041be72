/*
 * A mutable holder of five eCPM fields, with a getter and a setter for each and no checks. Every
 * field starts null or 0 until it is set. toString joins all the fields into one readable line.
 */
package me.jessyan.armscomponent.commonservice.ads.model;

/**
 * eCPM data of the shown ad, reported to the server with the answer it pays for.
 */
public class AdEcpmInfo {
    private String requestId;
    private String adPlatformName;
    private String adNetworkRitId;
    /**
     * The eCPM is kept as text, exactly as given, with no number parsing.
     */
    private String preEcpm;
    private int reqBiddingType;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getAdPlatformName() {
        return adPlatformName;
    }

    public void setAdPlatformName(String adPlatformName) {
        this.adPlatformName = adPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public void setAdNetworkRitId(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getPreEcpm() {
        return preEcpm;
    }

    public void setPreEcpm(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public void setReqBiddingType(int reqBiddingType) {
        this.reqBiddingType = reqBiddingType;
    }

    @Override
    public String toString() {
        // Null fields print as null inside the quotes, e.g. requestId='null'.
        return "AdEcpmInfo{requestId='" + requestId + "', adPlatformName='" + adPlatformName
                + "', adNetworkRitId='" + adNetworkRitId + "', preEcpm='" + preEcpm
                + "', reqBiddingType=" + reqBiddingType + '}';
    }
}
