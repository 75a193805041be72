/*
 * Shows a full-screen, non-cancelable tip dialog with a spinning light, an optional maximum-reward
 * label and an optional banner ad. The caller fills the package-private clickListener, adListener,
 * maxReward and adEnabled fields. onCreateView reads them once after ARouter has injected the
 * banner service, and then calls refreshView. From then on, onResume and onPause forward to the
 * banner service, and onDestroy clears any pending messages on the handler.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltefen.task.R;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;
import me.jessyan.armscomponent.commonsdk.utils.MessageHandler;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonservice.ads.callback.AdEventListener;
import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

/**
 * Both buttons share clickListener, which the caller has to assign, with maxReward and adEnabled,
 * before the view is created. If it is still null at that point, neither button does anything.
 */
public class RedpacketRewardTipDialog extends DialogFragment implements MessageHandler.Callback {

    public Context context;
    /**
     * Filled by the ARouter.inject call in onCreateView. onResume and onPause call it without a
     * null check, which relies on onCreateView running before both.
     */
    @Autowired(name = "/service/AdBannerService")
    AdBannerService adBannerService;
    AdEventListener adListener;
    View.OnClickListener clickListener;
    private String logTag;
    private ImageView ivRewardLight;
    private Button btnRedpacketVideo;
    private FrameLayout bannerContainer;
    private TextView tvMaxRewardCoin;
    private DialogFragment dialog;
    /**
     * maxReward and adEnabled are read only in refreshView, which runs once during onCreateView,
     * so later changes to them have no effect on a shown dialog.
     */
    int maxReward;
    boolean adEnabled;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        // Injection has to happen before refreshView, which may call adBannerService.loadAd.
        ARouter.getInstance().inject(this);
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_redpacket_reward_tip, container);
        ivRewardLight = view.findViewById(R.id.iv_reward_light);
        btnRedpacketVideo = view.findViewById(R.id.btn_redpacket_video);
        tvMaxRewardCoin = view.findViewById(R.id.tv_max_reward_coin);
        bannerContainer = view.findViewById(R.id.banner_container);

        // The same listener is attached to both buttons. It receives the clicked view, so it can
        // tell the two apart by id.
        btnRedpacketVideo.setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_close).setOnClickListener(clickListener);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // The window setup matches AnswerRewardDialog's: transparent background, tinted decor view
        // and full-screen size.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        // Runs last, after all views are found and the service is injected.
        refreshView();
        return view;
    }

    private void refreshView() {
        // A maxReward of zero or less hides the label. For example, 80 shows "最高 +80".
        tvMaxRewardCoin.setVisibility(maxReward > 0 ? View.VISIBLE : View.GONE);
        tvMaxRewardCoin.setText(String.format("最高 +%d", maxReward));
        // An ad is requested only when adEnabled is true and the ad config exists with a non-empty
        // banner code id. Otherwise no request is made.
        if (adEnabled) {
            AdConfig adConfig = ConfigManager.getInstance().getAdConfig();
            if (adConfig != null && !TextUtils.isEmpty(adConfig.getCsjBannerCodeId())) {
                String adCodeId = adConfig.getCsjBannerCodeId();
                Log.d(logTag, "adCodeId:" + adCodeId);
                // getActivity() is passed as the host. Ad events go to adListener as the caller
                // set it.
                adBannerService.loadAd(getActivity(), adCodeId, adListener);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置动画效果
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);

        // Spins the light one full turn every 3000 ms about its centre. No repeat mode is set, so
        // the default RESTART keeps it turning in one direction.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivRewardLight.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        adBannerService.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adBannerService.pause();
    }


    @Override
    public void onDestroy() {
        // The handler can be null, so it is checked first. Passing null to
        // removeCallbacksAndMessages drops every pending callback and message.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private MessageHandler handler;
}
