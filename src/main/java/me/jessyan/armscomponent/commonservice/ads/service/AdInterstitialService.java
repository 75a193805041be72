package me.jessyan.armscomponent.commonservice.ads.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Interstitial ads, reached through ARouter at "/service/AdInterstitialService" and
 * "/service/AdInterstitialFullService".
 */
public interface AdInterstitialService extends IProvider {
}
