/*
 * Shows a full-screen, non-cancelable reward dialog that displays the coin amount passed to the
 * constructor, with a rocking coin and a spinning light behind it. onCreateView inflates the
 * layout, wires the close and video buttons, and styles the window. onStart then sets the window
 * animation and starts both rotations. The close button only dismisses. The video button
 * dismisses, then hands the dialog to whatever listener is registered at the moment of the click,
 * so setOnRewardVideoClickListener may be called any time before that click.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;

public class AnswerRewardDialog extends DialogFragment {

    public Context context;
    private ImageView taskRewardLightImage;
    private ImageView coinImage;
    private ViewGroup bannerContainer;
    private TextView maxRewardCoinText;
    private DialogFragment dialog;
    private int rewardCoin;
    private RewardVideoClickListener rewardVideoListener;

    /**
     * rewardCoin is kept only in this field and is read once, when onCreateView fills the amount
     * text.
     */
    public AnswerRewardDialog(int rewardCoin) {
        this.rewardCoin = rewardCoin;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so the anonymous click listeners below can reach this fragment.
        dialog = this;
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_redpacket_reward, container);
        coinImage = view.findViewById(R.id.iv_coin);
        maxRewardCoinText = view.findViewById(R.id.tv_max_reward_coin);
        taskRewardLightImage = view.findViewById(R.id.iv_task_reward_light);
        bannerContainer = view.findViewById(R.id.banner_container);
        view.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_redpacket_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the listener always receives a dialog that is already
                // closing. With no listener set, the button only closes it.
                dialog.dismiss();
                if (rewardVideoListener != null) {
                    rewardVideoListener.onRewardVideoClick(dialog);
                }
            }
        });
        // DialogFragment creates its dialog before inflating this view, so getDialog() is usable
        // here. The no-title feature must be requested before the view becomes the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        // The window background is made transparent and the decor view gets a translucent tint
        // instead, so the layout shows over a dimmed screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Both dimensions are set to MATCH_PARENT so the tint and layout cover the whole screen,
        // not the default dialog size.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        // For example, a rewardCoin of 50 shows as "+ 50".
        maxRewardCoinText.setText(String.format("+ %d", rewardCoin));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);

        // Pivots at the image centre (0.5 of its own width and height) and swings 0 to 10 degrees
        // over 1000 ms. REVERSE with INFINITE makes the coin rock 0→10→0 every two seconds.
        RotateAnimation coinRotateAnimation = new RotateAnimation(0f, 10f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        coinRotateAnimation.setDuration(1000);
        coinRotateAnimation.setRepeatCount(Animation.INFINITE);
        coinRotateAnimation.setRepeatMode(Animation.REVERSE);
        coinImage.setAnimation(coinRotateAnimation);
        coinRotateAnimation.start();

        // A full 0 to 360 degree turn over 6000 ms. Because the repeat mode is REVERSE, the light
        // turns one way, then turns back the other way, forever.
        RotateAnimation lightRotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        lightRotateAnimation.setDuration(6000);
        lightRotateAnimation.setRepeatCount(Animation.INFINITE);
        lightRotateAnimation.setRepeatMode(Animation.REVERSE);
        taskRewardLightImage.setAnimation(lightRotateAnimation);
        lightRotateAnimation.start();
    }

    /**
     * Callback for the video button. It receives the dialog after dismiss has been called on it.
     */
    public interface RewardVideoClickListener {
        void onRewardVideoClick(DialogFragment dialogFragment);
    }

    public void setOnRewardVideoClickListener(RewardVideoClickListener listener) {
        this.rewardVideoListener = listener;
    }
}
