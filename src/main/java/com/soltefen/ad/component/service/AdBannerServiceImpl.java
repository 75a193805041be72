/*
 * Offers banner ads as a routed service. loadAd stores the listener, narrows a comma-separated id
 * list to one randomly chosen id, destroys any earlier BannerAdManager and starts a load on a new
 * one. The new manager's load and display callbacks are relayed to the listener. The relays read
 * the callback field when each event fires, so they use the listener stored by the latest loadAd.
 * destroy and printShowAdInfo act on the current manager and do nothing before the first loadAd.
 */
package com.soltefen.ad.component.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.soltefen.ad.app.manager.BannerAdManager;

import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

@Route(path = "/service/AdBannerService", name = "Banner广告服务")
public class AdBannerServiceImpl implements AdBannerService {
    private static String TAG = AdBannerServiceImpl.class.getSimpleName();
    private Context context;
    private BannerAdManager bannerAd;
    /**
     * Replaced by every loadAd and may be null; each relay checks it before forwarding.
     */
    private AdEventListener callback;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(Activity activity, String adIds, AdEventListener callback) {
        this.callback = callback;
        // Pick one ad unit id at random from a comma-separated list
        if (!TextUtils.isEmpty(adIds)) {
            // Example: "a,b,c" splits into three ids, Math.random() * 3 falls in [0, 3), and the
            // int cast truncates it to 0, 1 or 2, so the index is always in range.
            String[] split = adIds.split(",");
            // Needed because a string like "," splits into zero elements, since trailing empty
            // strings are dropped, and indexing that array would throw; in that case adIds passes
            // on unchanged.
            if (split.length > 0) {
                adIds = split[(int) (Math.random() * split.length)];
            }
        }
        // Each call destroys the previous manager before building a new one, so destroy() and
        // printShowAdInfo() reach the one from the latest call.
        destroy();
        // The load callback reports whether the load succeeded; the second listener reports what
        // happens to the displayed banner.
        bannerAd = new BannerAdManager(activity,
                new GMBannerAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull AdError adError) {
                        Log.e(TAG, "onAdFailedToLoad : " + adError.code + ", " + adError.message);
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdLoadFailed(adError.code, adError.message);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e(TAG, "onAdLoaded");
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdLoaded();
                        }
                    }
                },
                new GMBannerAdListener() {
                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked");
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Log.e(TAG, "onAdClosed");
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdClosed();
                        }
                    }

                    // Leaving the app and opening are only logged, not forwarded to the listener.
                    @Override
                    public void onAdLeftApplication() {
                        Log.e(TAG, "onAdLeftApplication");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.e(TAG, "onAdOpened");
                    }

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "onAdShow");
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdShowFail(@NonNull AdError adError) {
                        Log.e(TAG, "onAdShowFail : " + adError.code + ", " + adError.message);
                        if (AdBannerServiceImpl.this.callback != null) {
                            AdBannerServiceImpl.this.callback.onAdShowFailed(adError.code, adError.message);
                        }
                    }
                }, null);
        // A null or empty adIds skips the selection above and reaches the manager as given.
        bannerAd.loadAd(adIds);
    }

    /**
     * The field stays set after destroying, so a later printShowAdInfo still reaches this manager
     * until the next loadAd replaces it.
     */
    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void printShowAdInfo() {
        if (bannerAd != null) {
            bannerAd.printShowAdInfo();
        }
    }
}
