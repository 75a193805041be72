package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * Ad unit ids from the server's configuration; each may hold several ids separated by commas.
 */
public class AdConfig implements Serializable {
    private String csjRewardVideoCodeId;
    private String csjBannerCodeId;

    public String getCsjRewardVideoCodeId() {
        return csjRewardVideoCodeId;
    }

    public String getCsjBannerCodeId() {
        return csjBannerCodeId;
    }
}
