/*
 * Registers an interstitial service whose only behaviour is keeping the Context passed to init.
 */
package com.soltefen.ad.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.jessyan.armscomponent.commonservice.ads.service.AdInterstitialService;

/**
 * Callers reach this implementation of AdInterstitialService by this path rather than by the
 * full-screen one's path.
 */
@Route(path = "/service/AdInterstitialService", name = "插屏广告服务")
public class AdInterstitialServiceImpl implements AdInterstitialService {
    private static String TAG = AdInterstitialServiceImpl.class.getSimpleName();
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
