/*
 * Wraps one banner ad of the ad SDK for an activity. loadAd builds the ad, attaches the caller's
 * listener, and loads it through an inner callback that fills the optional container before
 * forwarding to the caller's load callback. The ad is kept in bannerAd, so printShowAdInfo and
 * destroy act on the latest one.
 */
package com.soltefen.ad.app.manager;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Loads one banner through the ad SDK and, when a container is given, puts it there once loaded.
 */
public class BannerAdManager {
    private static final String TAG = BannerAdManager.class.getSimpleName();
    private final Activity activity;
    private final GMBannerAdLoadCallback loadCallback;
    private final GMBannerAdListener adListener;
    private final ViewGroup container;
    private GMBannerAd bannerAd;

    public BannerAdManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener, ViewGroup container) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
        this.container = container;
    }

    public void loadAd(String adUnitId) {
        // The callback captures this local, so a completed load places the view of this ad even if
        // a later loadAd has replaced bannerAd.
        GMBannerAd ad = new GMBannerAd(activity, adUnitId);
        bannerAd = ad;
        ad.setAdBannerListener(adListener);
        ad.loadAd(new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                loadCallback.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
                if (container != null) {
                    // Clearing first means a reload swaps the old banner out rather than stacking
                    // a second one beside it.
                    container.removeAllViews();
                    container.addView(ad.getBannerView());
                }
                // Runs after the view is in the container, so the caller finds it placed; with a
                // null container, only this forwarding happens.
                loadCallback.onAdLoaded();
            }
        });
    }

    public void printShowAdInfo() {
        GMAdEcpmInfo info = bannerAd == null ? null : bannerAd.getShowEcpm();
        if (info != null) {
            Log.d(TAG, "shown: " + info.getAdNetworkPlatformName() + " " + info.getAdNetworkRitId() + " ecpm " + info.getPreEcpm());
        }
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
