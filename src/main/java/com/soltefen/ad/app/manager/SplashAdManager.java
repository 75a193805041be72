package com.soltefen.ad.app.manager;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

/**
 * Holds the splash ad that AdSplashServiceImpl shows.
 */
public class SplashAdManager {
    private GMSplashAd splashAd;

    public GMSplashAd getSplashAd() {
        return splashAd;
    }
}
