/*
 * Stand-in for the ad SDK (com.bytedance.msdk), which is not served here. It fetches nothing: an ad
 * "loads" at once on the main thread and "plays" through the listeners the app gives it.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

/**
 * One banner: a plain coloured view that reports its show when it is attached and its clicks.
 */
public class GMBannerAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private GMAdEcpmInfo ecpm;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMBannerAdLoadCallback callback) {
        main.post(() -> {
            ecpm = GMAdEcpmInfo.request(adUnitId);
            if (ecpm == null) {
                callback.onAdFailedToLoad(new AdError(40006, "invalid ad unit id: " + adUnitId));
                return;
            }
            bannerView = new View(activity);
            bannerView.setBackgroundColor(Color.rgb(255, 193, 7));
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            bannerView.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public void destroy() {
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
        listener = null;
    }
}
