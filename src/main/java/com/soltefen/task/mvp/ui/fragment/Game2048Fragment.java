/*
 * Runs a 2048 game inside TaskFragment's answer flow. initData loads the saved best record and
 * registers a listener on Game2048View. Each score change then updates the best-score and tile
 * displays, shows the current score, and may submit an answer through mPresenter. Button clicks
 * arrive from the generated binding through onViewClicked and pause, resume, undo, restart or
 * start the game, open the tips dialog, or ask the presenter for answer info. Presenter results
 * come back through showBalance and onAnswerResult. answerSubmitted is the flag shared between the
 * listener and the start buttons.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.app.AppDataHolder;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.UserInfo;
import com.soltefen.task.mvp.model.stats.UserStats;
import com.soltefen.task.mvp.ui.dialog.Game2048TipsDialog;
import com.soltefen.task.mvp.ui.view.Game2048View;

/**
 * Plays 2048 as a task. The best score and the highest tile are saved through AppDataHolder, and a
 * high enough score submits one answer a game.
 */
@Route(path = "/task/Game2048Fragment")
public class Game2048Fragment extends TaskFragment {
    /**
     * These views are assigned by Game2048Fragment_ViewBinding and set back to null by its unbind,
     * so they are usable only while the binding is active.
     */
    @BindView(R2.id.tv_redpacket_count)
    TextView tvRedpacketCount;
    @BindView(R2.id.game2048View)
    Game2048View game2048View;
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
     * Null until a saved record is loaded or the first score change creates one. After that, this
     * single object is updated in place and saved again.
     */
    private UserInfo bestRecord;
    /** Set once this game has submitted its answer; a new game clears it. */
    private boolean answerSubmitted;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this fragment, which supplies mPresenter among others.
        TaskComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_game_2048, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null result means nothing is saved yet, and the top score and avatar keep their layout
        // defaults.
        bestRecord = AppDataHolder.getInstance().getGameRecord();
        if (bestRecord != null) {
            SpanUtils.with(tvTopScore)
                    .append("最高分数").appendLine()
                    .append(String.valueOf(bestRecord.getScore()))
                    .setFontSize(20, true)
                    .setBold()
                    .create();
            // The avatar shows the drawable of the best tile reached.
            ivGameAvatar.setImageResource(game2048View.getTileDrawable(bestRecord.getCellValue()));
        }

        game2048View.setOnGameStatusListener(new Game2048View.OnGameStatusListener() {
            @Override
            public void onScoreChanged(int score, int cellValue) {
                playAnswerSound();
                // The first score change ever stores both values at once, with a single save.
                if (bestRecord == null) {
                    bestRecord = new UserInfo(score, cellValue);
                    AppDataHolder.getInstance().saveGameRecord(bestRecord);
                    SpanUtils.with(tvTopScore)
                            .append("最高分数").appendLine()
                            .append(String.valueOf(score))
                            .setFontSize(20, true)
                            .setBold()
                            .create();
                    ivGameAvatar.setImageResource(game2048View.getTileDrawable(cellValue));
                } else {
                    // Score and tile are checked separately, and each improvement saves on its
                    // own. For example, a best of 120/64 followed by 200/128 updates both and
                    // saves twice.
                    if (score > bestRecord.getScore()) {
                        bestRecord.setScore(score);
                        AppDataHolder.getInstance().saveGameRecord(bestRecord);
                        SpanUtils.with(tvTopScore)
                                .append("最高分数").appendLine()
                                .append(String.valueOf(score))
                                .setFontSize(20, true)
                                .setBold()
                                .create();
                    }
                    if (cellValue > bestRecord.getCellValue()) {
                        bestRecord.setCellValue(cellValue);
                        AppDataHolder.getInstance().saveGameRecord(bestRecord);
                        ivGameAvatar.setImageResource(game2048View.getTileDrawable(cellValue));
                    }
                }
                // The current score is redrawn on every change, whether or not a record was
                // beaten.
                SpanUtils.with(tvCurrentScore)
                        .append("当前分数").appendLine()
                        .append(String.valueOf(score))
                        .setFontSize(20, true)
                        .setBold()
                        .create();
                //分数达标且还有剩余答题次数时提交答案
                if (!answerSubmitted && score > 6 && taskInfo != null && (taskInfo.getAnswerQty() - taskInfo.getTodayAnswerQty()) > 0) {
                    // Set before the request, so later score changes in the same game cannot
                    // submit again while it is pending.
                    answerSubmitted = true;
                    mPresenter.submitAnswer(currentQuestion.getId(), "2");
                }
            }

            @Override
            public void onGameOver() {
                // Showing the start panel exposes btn_game_start, which begins a new game and
                // re-arms submission.
                llGameStart.setVisibility(View.VISIBLE);
                showMessage("无可移动方块，游戏结束！！");
                playErrorSound();
            }
        });
    }

    @OnClick({R2.id.btn_redpacket_video, R2.id.iv_game_avatar, R2.id.ibtn_clear,
            R2.id.ibtn_back, R2.id.ibtn_pause, R2.id.btn_game_continue, R2.id.btn_game_restart, R2.id.btn_game_start})
    public void onViewClicked(View view) {
        // Ids are compared with R.id through if-checks, because library-module R ids are not
        // compile-time constants. That is also why the annotation uses R2.
        int id = view.getId();
        if (id == R.id.btn_redpacket_video) {
            mPresenter.loadAnswerInfo("home");
            return;

        }
        if (id == R.id.iv_game_avatar) {
            showTipsDialog();
            return;

        }
        if (id == R.id.ibtn_clear) {
            return;

        }
        if (id == R.id.ibtn_back) {
            // Undoes the last move on the board.
            game2048View.undoMove();
            return;

        }
        if (id == R.id.ibtn_pause) {
            // Pausing shows the overlay and blocks board input. btn_game_continue reverses both
            // steps.
            llGamePause.setVisibility(View.VISIBLE);
            game2048View.disableInput();
            return;

        }
        if (id == R.id.btn_game_continue) {
            llGamePause.setVisibility(View.GONE);
            game2048View.enableInput();
            return;

        }
        if (id == R.id.btn_game_restart) {
            llGamePause.setVisibility(View.GONE);
            // Both restart and start clear answerSubmitted, so each new game can submit once. They
            // call different board methods, startGame and initGame.
            answerSubmitted = false;
            game2048View.startGame();
            return;

        }
        if (id == R.id.btn_game_start) {
            llGameStart.setVisibility(View.GONE);
            answerSubmitted = false;
            game2048View.initGame();
        }
    }

    private void showTipsDialog() {
        Game2048TipsDialog tipsDialog = new Game2048TipsDialog();
        // Uses the child fragment manager, so the dialog is tied to this fragment rather than to
        // the activity.
        tipsDialog.show(getChildFragmentManager(), "Game2048TipsDialog");
    }

    @Override
    public void showBalance(UserStats userStats) {
        super.showBalance(userStats);
        // Shows the remaining answers for today. For example, a quota of 5 with 2 used shows "X3".
        tvRedpacketCount.setText(String.format("X%d", userStats.getAnswerQty() - userStats.getTodayAnswerQty()));
    }

    @Override
    public void onAnswerResult(boolean isSuccess, AnswerResult result) {
        // Records the answer with the reward from the result, then reports the ad state as true
        // with the same result.
        recordAnswer(isSuccess, result.getReward(), 0);
        onAdStateChanged(true, result);
    }

    @Override
    public void showQuestion(int questionIdx) {
        super.showQuestion(questionIdx);
    }
}
