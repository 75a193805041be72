/*
 * Hosts a mini game view next to the answer-for-reward flow inherited from TaskFragment. initData
 * shows the saved top score, configures gameAAView and attaches its finish and shot listeners.
 * onViewClicked toggles the pause and start overlays, opens the tips dialog or asks the presenter
 * for answer info. When an answer verdict arrives, onAnswerResult plays a sound, records the
 * outcome and updates ad state; on a failure with a known correct answer, it waits until the user
 * confirms the fail dialog. Views must be bound before initData runs, because it writes to them
 * directly.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.app.AppDataHolder;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.UserInfo;
import com.soltefen.task.mvp.model.stats.UserStats;
import com.soltefen.task.mvp.ui.dialog.AnswerFailDialog;
import com.soltefen.task.mvp.ui.dialog.Game2048TipsDialog;
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;
import com.soltefen.task.mvp.ui.view.aalib.listener.GameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.PointBiuListener;

@Route(path = "/task/GameAAFragment")
public class GameAAFragment extends TaskFragment {
    @BindView(R2.id.game2048View)
    GameAAView gameAAView;
    @BindView(R2.id.iv_game_avatar)
    ImageView ivGameAvatar;
    @BindView(R2.id.tv_current_score)
    TextView tvCurrentScore;
    @BindView(R2.id.tv_top_score)
    TextView tvTopScore;
    @BindView(R2.id.ibtn_clear)
    ImageButton ibtnClear;
    @BindView(R2.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R2.id.ibtn_pause)
    ImageButton ibtnPause;
    @BindView(R2.id.ll_game_pause)
    LinearLayout llGamePause;
    @BindView(R2.id.ll_game_start)
    LinearLayout llGameStart;

    /**
     * Read once in initData from AppDataHolder; when it is null no top score is drawn and
     * tvTopScore keeps whatever the layout gives it.
     */
    private UserInfo userInfo;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, which onViewClicked and the inherited answer flow call,
        // so it has to run before any click reaches this fragment.
        TaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_aa, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        userInfo = AppDataHolder.getInstance().getGameRecord();
        if (userInfo != null) {
            // Builds a two-line label: the caption, then the score at 20sp in bold; each SpanUtils
            // style call applies to the piece appended just before it, so the caption keeps the
            // default style.
            SpanUtils.with(tvTopScore).append("最高分数").appendLine()
                    .append(String.valueOf(userInfo.getScore()))
                    .setFontSize(20, true)
                    .setBold().create();
        }

        // 初始化
        gameAAView.setInitCount(3);
        gameAAView.setRestCount(5);
        gameAAView.setRotateSpeed(1F);
        gameAAView.setBiuSpeed(5F);
        gameAAView.setBottomSpeed(1F);
        gameAAView.setLevel(1);
        // Win and loss are handled the same way: the view is restarted and nothing is recorded or
        // shown by this fragment.
        gameAAView.setOnGameFinishedListener(new GameFinishedListener() {
            @Override
            public void onGameWin() {
                gameAAView.restart();
            }

            @Override
            public void onGameLose() {
                gameAAView.restart();
            }
        });
        // The countdown reported after each shot is only logged under the tag TAG; no view here
        // reflects it.
        gameAAView.setOnPointBiuFinishedListener(new PointBiuListener() {
            @Override
            public void onPointBiu(int countdown) {
                Log.i("TAG", countdown + "");
            }
        });
    }

    @OnClick({R2.id.btn_redpacket_video, R2.id.iv_game_avatar, R2.id.ibtn_clear, R2.id.ibtn_back,
            R2.id.ibtn_pause, R2.id.btn_game_continue, R2.id.btn_game_restart, R2.id.btn_game_start})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // An if chain is used because R ids in a library module are not compile-time constants; R2
        // carries the constant copies that the annotation needs, and both must name the same ids
        // for a branch to match.
        if (viewId == R.id.btn_redpacket_video) {
            // Starts the answer flow through the presenter, passing "home" as its only argument.
            mPresenter.loadAnswerInfo("home");
        } else if (viewId == R.id.iv_game_avatar) {
            showTipsDialog();
        } else if (viewId == R.id.ibtn_clear) {
            // no action
        } else if (viewId == R.id.ibtn_back) {
            // no action
        } else if (viewId == R.id.ibtn_pause) {
            // Pause, continue and restart only change llGamePause's visibility; gameAAView is not
            // called from any of these branches.
            llGamePause.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btn_game_continue) {
            llGamePause.setVisibility(View.GONE);
        } else if (viewId == R.id.btn_game_restart) {
            llGamePause.setVisibility(View.GONE);
        } else if (viewId == R.id.btn_game_start) {
            // Once hidden, the start overlay is not made visible again anywhere in this class.
            llGameStart.setVisibility(View.GONE);
        }
    }

    private void showTipsDialog() {
        // A new dialog is created on each tap; the tag identifies it in the child fragment
        // manager.
        Game2048TipsDialog game2048TipsDialog = new Game2048TipsDialog();
        game2048TipsDialog.show(getChildFragmentManager(),"Game2048TipsDialog");
    }

    @Override
    public void showBalance(UserStats userStats) {
        // Adds nothing to the inherited balance display.
        super.showBalance(userStats);
    }

    @Override
    public void onAnswerResult(boolean success, AnswerResult result) {
        showMessage(success ? "答题成功" : "答题失败");
        if (success) {//答题成功
            playRedpacketShowSound();
            // In every branch of this method recordAnswer gets the success flag, the reward taken
            // from result, and 0 as its last argument.
            recordAnswer(true, result.getReward(), 0);
            onAdStateChanged(true, result);
        } else {//答题失败
            playErrorSound();
            // The fail dialog is shown only when a current question exists and has a non-empty
            // correct answer; otherwise the failure is recorded at once in the else branch.
            if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.getCorrect())) {
                new AnswerFailDialog(currentQuestion)
                        .setOnAnswerFailListener(new AnswerFailDialog.OnAnswerFailListener() {
                            @Override
                            public void onConfirm(View v, DialogFragment dialogFragment) {
                                // In the dialog branch, recording and the ad-state update run only
                                // from this confirm callback, after the dialog is dismissed.
                                dialogFragment.dismiss();
                                recordAnswer(false, result.getReward(), 0);
                                onAdStateChanged(true, result);
                            }
                        })
                        .show(getChildFragmentManager(), "AnswerFailDialog");
            } else {
                recordAnswer(false, result.getReward(), 0);
                onAdStateChanged(true, result);
            }
        }

    }

    @Override
    public void showQuestion(int questionIdx) {
        // Delegates entirely to TaskFragment; this fragment draws no question view of its own.
        super.showQuestion(questionIdx);
    }

}
