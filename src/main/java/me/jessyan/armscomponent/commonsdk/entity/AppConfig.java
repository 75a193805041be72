/*
 * A Serializable holder of the server's configuration values, read through getters only.
 * getAdConfig is null unless an ad configuration was filled in, so callers check before reading ad
 * ids.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * The app's configuration from the server, with its ad configuration.
 */
public class AppConfig implements Serializable {
    private int redpacketBannerAdShowInterval;
    private String xlxVoiceRedpacketCodeId;
    private AdConfig adConfig;

    public int getRedpacketBannerAdShowInterval() {
        return redpacketBannerAdShowInterval;
    }

    public String getXlxVoiceRedpacketCodeId() {
        return xlxVoiceRedpacketCodeId;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
