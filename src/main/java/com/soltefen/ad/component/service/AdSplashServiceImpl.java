/*
 * Exposes splash ads as a routed service: init keeps the Context, and showAd places the held
 * SplashAdManager's ad into the given root view.
 */
package com.soltefen.ad.component.service;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltefen.ad.app.manager.SplashAdManager;

import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

@Route(path = "/service/AdSplashService", name = "开屏广告服务")
public class AdSplashServiceImpl implements AdSplashService {
    private static String TAG = AdSplashServiceImpl.class.getSimpleName();
    private Context context;
    private SplashAdManager splashAd;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void showAd(ViewGroup rootView) {
        // With no manager held, showAd returns without showing anything.
        if (splashAd != null) {
            splashAd.getSplashAd().showAd(rootView);
        }
    }
}
