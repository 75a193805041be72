/*
 * Shows one rewarded video ad for an answer id and reports the outcome to the calling screen.
 * initData reads answerId from the intent extras and the ad code id from ConfigManager, then
 * starts loading through the ARouter-injected videoService with adListener as the callback. When
 * the ad loads, the listener shows it right away and, if eCPM info is available, asks the
 * presenter to request the reward. Clicks and verified rewards are written into the shared
 * resultIntent. A missing code id, a failed load or show, or a closed ad finishes the activity,
 * and onDestroy releases the ad service.
 */
package com.soltefen.task.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.di.component.ActivityComponentBuilder;
import com.soltefen.task.mvp.contract.AdRewardVideoContract;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenter;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.model.AdEcpmInfo;
import me.jessyan.armscomponent.commonservice.ads.model.RewardResult;
import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

public class AdRewardVideoActivity extends BaseActivity<AdRewardVideoPresenter> implements AdRewardVideoContract.AdRewardVideoView, MessageHandler.Callback {

    private Context context;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger injection supplies mPresenter, which onAdLoaded uses to request the reward.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ad_reward_video;
    }

    private String answerId;//答案接口需要


    private boolean adLoaded;//广告是否加载完成的标记

    private String codeId;//广告代码位

    /**
     * Collects answerId, the click flag and the reward result; it is handed back only through
     * setResult in onRewardVerify.
     */
    private Intent resultIntent = new Intent();


    @Autowired(name = "/service/AdRewardVideoService")
    AdRewardVideoService videoService;

    private AdEventListener adListener = new AdEventListener() {
        @Override
        public void onAdLoaded() {
            adLoaded = true;
            showAd();

            // The eCPM info is read after showAd. Its request id, platform name, network rit id,
            // pre-eCPM and bidding type go to the presenter together with answerId.
            AdEcpmInfo myAdInfo = videoService.getEcpmInfo();
            if (myAdInfo != null) {
                Log.d(TAG, "onAdLoadSuccess myAdInfo:" + myAdInfo.toString());
                mPresenter.requestReward(answerId, myAdInfo.getRequestId(), myAdInfo.getAdPlatformName(), myAdInfo.getAdNetworkRitId(),
                        myAdInfo.getPreEcpm(), myAdInfo.getReqBiddingType());
            }
        }

        @Override
        public void onAdLoadFailed(int code, String msg) {
            Log.d(TAG, "onLoadFail code:" + code + " ~ message:" + msg);
            adLoaded = false;
            showMessage("广告加载失败,请重试！ 错误码:" + code);
            killMyself();
        }

        @Override
        public void onAdClicked() {
            resultIntent.putExtra("AdClicked", true);
        }

        @Override
        public void onAdClosed() {
            killMyself();
        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onAdShowFailed(int code, String msg) {
            Log.d(TAG, "onShowFail code:" + code + " ~ message:" + msg);
            // Skips a second finish call when the activity is already closing.
            if (!isFinishing()) {
                killMyself();
            }
        }

        @Override
        public void onRewardVerify(RewardResult rewardResult) {
            if (rewardResult != null) {
                resultIntent.putExtra("myRewardAdInfo", rewardResult);
                // This is the only place a result is set. If no reward is verified, the caller
                // gets Android's default RESULT_CANCELED with no extras.
                setResult(RESULT_OK, resultIntent);
            }
        }

        @Override
        public void onSkippedVideo() {

        }
    };

    private final MessageHandler messageHandler = new MessageHandler(this);


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        //注入依赖
        ARouter.getInstance().inject(this);

        //获取intent传递过来的值
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //获取答案id
            answerId = extras.getString("answerId");
            // Stored early so the answer id travels back with any later reward result.
            resultIntent.putExtra("answerId", answerId);
            //获取codeId
            AdConfig adConfig = ConfigManager.getInstance().getAdConfig();
            if (adConfig != null) {
                // The config value replaces codeId only when it is non-empty. A null config or an
                // empty id leaves codeId null, which leads to the error toast below.
                if (!TextUtils.isEmpty(adConfig.getCsjRewardVideoCodeId())) {
                    codeId = adConfig.getCsjRewardVideoCodeId();
                }
            }

            //有codeId,说明可以去加载广告
            if (!TextUtils.isEmpty(codeId)) {
                loadAd();
            }
        }
        // With no ad to load nothing would ever end the screen, so it ends here.
        if (TextUtils.isEmpty(codeId)) {
            showMessage("广告位不能为空！！");
            killMyself();
        }

    }

    /**
     * 加载广告
     */
    private void loadAd() {
        videoService.loadAd(this, codeId, answerId, adListener);
    }

    /**
     * 显示广告
     */
    private void showAd() {
        //视频播放前，务必先判断广告情况，避免请求失败无广告填充的情况
        if (adLoaded && videoService != null) {
            //广告满足show最基本条件
            if (videoService.isReady()) {
                videoService.showAd();
                // Clearing the flag means a repeated showAd without a fresh onAdLoaded falls into
                // the "load first" branch and finishes.
                adLoaded = false;
            } else {
                showMessage("当前广告不满足show的条件");
                killMyself();
            }
        } else {
            showMessage("请先加载广告");
            killMyself();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Empty strings are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoService != null) {
            // Releases the loaded ad whenever the screen ends, whether that came from closing,
            // failure or missing config.
            videoService.destroy();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
