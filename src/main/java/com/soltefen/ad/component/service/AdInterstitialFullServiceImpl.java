/*
 * Registers a full-screen interstitial service whose only behaviour is keeping the Context passed
 * to init.
 */
package com.soltefen.ad.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

/**
 * Shares the AdInterstitialService interface with another implementation, so callers choose this
 * one by its route path.
 */
@Route(path = "/service/AdInterstitialFullService", name = "插全屏广告服务")
public class AdInterstitialFullServiceImpl implements AdInterstitialService {
    private static String TAG = AdInterstitialFullServiceImpl.class.getSimpleName();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
