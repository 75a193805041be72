/*
 * Launch screen that decides where the user goes next. If the agreement/privacy flag is not set,
 * it opens AgreementPrivacyActivity and finishes. Otherwise it starts the OAID SDK and the
 * presenter's init. On success the presenter's onInitSuccess sets up analytics and calls
 * jumpToNext; on failure onInitFailed shows a toast and finishes. jumpToNext picks the login
 * screen or Main1Activity from the stored token. The ad listener shows a loaded ad in the splash
 * container and calls jumpToNext on any ending ad event.
 */
package com.soltefen.hztask.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.hztask.R;
import com.soltefen.hztask.di.component.DaggerSplashComponent;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Analytics;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_age_tips)
    ImageView ivAgeTips;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @Inject
    ImageLoader imageLoader;
    private Context context;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash2;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        // This call runs the generated injector that fills adSplashService, which the ad listener
        // uses when an ad loads.
        ARouter.getInstance().inject(this);
        ivAgeTips.setVisibility(View.VISIBLE);
        // Without accepted agreement/privacy terms, show that screen first
        if (!SPUtils.getInstance("share_data").getBoolean("agreement_privacy", false)) {
            ArmsUtils.startActivity(AgreementPrivacyActivity.class);
            killMyself();
            // Returning here skips the OAID and presenter setup for a user who has not accepted
            // the terms.
            return;
        }
        initOaidSdk();
        mPresenter.init();
    }

    private void initOaidSdk() {
        // The listener ignores both the support flag and the IdSupplier, so no identifier is read
        // in this class.
        MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
            }
        });
    }

    @Override
    public void hideLoading() {

    }

    @Autowired(name = "/service/AdSplashService")
    AdSplashService adSplashService;

    /**
     * Every terminal ad event (load error, skip, show error, close) leads to jumpToNext.
     * Click and show events do nothing.
     */
    private AdEventListener adListener = new AdEventListener() {

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdLoadFailed(int code, String message) {
            jumpToNext();
        }

        @Override
        public void onAdLoaded() {
            // A loaded ad is rendered into mSplashContainer; the screen moves on only through the
            // other ad events.
            adSplashService.showAd(mSplashContainer);
        }

        @Override
        public void onSkippedVideo() {
            jumpToNext();
        }

        @Override
        public void onAdShowFailed(int code, String message) {
            jumpToNext();
        }

        @Override
        public void onAdClosed() {
            jumpToNext();
        }

        @Override
        public void onAdShow() {
        }
    };

    private void jumpToNext() {
        // A missing or empty "token" in the "share_data" preferences leads to login; any non-empty
        // token leads to Main1Activity.
        if (TextUtils.isEmpty(SPUtils.getInstance("share_data").getString("token"))) {
            RouterUtils.navigation(this, "/login/LoginActivity");
        } else {
            RouterUtils.navigation(this, "/app/Main1Activity");
        }
        // Finishing keeps the splash out of the back stack; overridePendingTransition, called
        // right after finish, sets a fade for the exit.
        killMyself();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onInitSuccess() {
        // Analytics is set up only on success, before Main1Activity can record its enter_home
        // event.
        Analytics.init(context.getApplicationContext());
        continueToNext();
    }

    @Override
    public void onInitFailed() {
        showMessage("网络异常，请稍后重试~~");
        // After a failed init the activity finishes without opening another screen.
        killMyself();
    }

    private void continueToNext() {
        jumpToNext();
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
