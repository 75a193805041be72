package me.jessyan.armscomponent.commonsdk.utils;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.entity.AppConfig;

/**
 * Holds the configuration loaded from the server at start; null until it is loaded.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private AppConfig config;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    public AdConfig getAdConfig() {
        return config == null ? null : config.getAdConfig();
    }
}
