package me.jessyan.armscomponent.commonservice.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;

/**
 * Banner ads, reached through ARouter at "/service/AdBannerService".
 */
public interface AdBannerService extends IProvider {
    /**
     * @param adIds one ad unit id, or several separated by commas (one is picked at random)
     */
    void loadAd(Activity activity, String adIds, AdEventListener callback);

    void destroy();

    void printShowAdInfo();

    /** Follows the showing screen's lifecycle; the banner needs nothing then. */
    default void resume() {
    }

    default void pause() {
    }
}
