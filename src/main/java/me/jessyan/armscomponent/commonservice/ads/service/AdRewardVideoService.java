package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.model.AdEcpmInfo;

/**
 * Reward videos, reached through ARouter at "/service/AdRewardVideoService".
 */
public interface AdRewardVideoService extends IProvider {
    /**
     * @param adIds    one ad unit id, or several separated by commas (one is picked at random)
     * @param targetId the id the reward is verified for
     */
    void loadAd(Activity activity, String adIds, String targetId, AdEventListener callback);

    boolean isReady();

    /**
     * @return the shown ad's eCPM data, or null before an ad is shown
     */
    AdEcpmInfo getEcpmInfo();

    void showAd();

    void printShowAdInfo();

    void destroy();
}
