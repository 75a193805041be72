/*
 * Abstract base for the task screens, built on TaskPresenter through TaskComponent. initData binds
 * the balance views, pull-to-refresh and four sound effects, and the presenter then pushes the
 * user's stats and question list into it. recordAnswer advances the question cursor and updates
 * the running answer statistics and balances in the shared UserStats object. Reward videos are
 * launched with request code 274 (per answer) or 275 (home), and onActivityResult turns each
 * result into a presenter call. An event-bus string "app_home_update" makes the presenter reload
 * the stats.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.Question;
import com.soltefen.task.mvp.model.stats.UserStats;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;
import com.soltefen.task.mvp.ui.dialog.AnswerRewardDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonsdk.entity.AppConfig;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormats;
import me.jessyan.armscomponent.commonservice.ads.model.RewardResult;

import org.simple.eventbus.Subscriber;

/**
 * Subclasses supply the layout through initView; it must contain every id looked up in initData,
 * because showBalance and addReward write to those text views without null checks.
 */
public abstract class TaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.View, OnRefreshListener {

    SmartRefreshLayout smartRefreshLayout;
    TextView coinBalanceText;
    TextView coinAddText;
    LinearLayout redpacketBalanceLayout;
    LinearLayout coinBalanceLayout;
    TextView redpacketBalanceText;
    TextView redpacketAddText;
    Button redpacketVideoButton;

    protected AppConfig config;
    /**
     * The same object the presenter passed to showBalance; recordAnswer and addReward change it in
     * place, so the view's numbers and this object stay in step.
     */
    protected UserStats taskInfo;
    protected List<Question> questionList;
    /**
     * Position in questionList; showQuestion wraps it back to 0 once it passes the end.
     */
    protected int questionIndex;
    protected Question currentQuestion;
    /**
     * Only initData writes these two in this class: with an interval of 3 from the config,
     * nextBannerAdIndex starts at 4. Without a config both stay 0.
     */
    protected int bannerAdShowInterval;
    protected int nextBannerAdIndex;
    protected int rewardStep = 1;
    protected int rewardScale = 1;

    private LoadingDialog loadingDialog;

    private SoundPool soundPool;
    /**
     * Maps a fixed key to the SoundPool sample id: 1 answer, 2 red packet shown, 3 reward, 4 wrong
     * answer.
     */
    private HashMap<Integer, Integer> soundIdMap = new HashMap();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        TaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The config may be missing, in which case the banner fields keep their defaults and
        // checkAdCodeId reports the empty ad slot.
        config = ConfigManager.getInstance().getConfig();
        if(config!=null){
            bannerAdShowInterval = config.getRedpacketBannerAdShowInterval();
            nextBannerAdIndex = bannerAdShowInterval +1;
        }

        // Relies on getView() already holding the inflated layout when initData runs.
        smartRefreshLayout = getView().findViewById(R.id.refreshLayout);
        coinBalanceText = getView().findViewById(R.id.tv_coin_balance);
        coinAddText = getView().findViewById(R.id.tv_coin_add);
        coinBalanceLayout = getView().findViewById(R.id.ll_coin_balance);
        redpacketBalanceLayout = getView().findViewById(R.id.ll_redpacket_balance);
        redpacketBalanceText = getView().findViewById(R.id.tv_redpacket_balance);
        redpacketAddText = getView().findViewById(R.id.tv_redpacket_add);
        redpacketVideoButton = getView().findViewById(R.id.btn_redpacket_video);
        // Must follow the view lookups, since setupRefreshLayout reads smartRefreshLayout.
        setupRefreshLayout();
        initSoundPool();
    }

    private void setupRefreshLayout() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshListener(this);
            // Only the pull-down gesture is enabled, so onRefresh is the sole callback this layout
            // triggers.
            smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    private void initSoundPool() {
        // Allows up to five sounds to play at once on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        soundIdMap.put(1,soundPool.load(getContext(),R.raw.answer,1));
        soundIdMap.put(2,soundPool.load(getContext(),R.raw.redpacket_show,1));
        soundIdMap.put(3,soundPool.load(getContext(),R.raw.reward,1));
        soundIdMap.put(4,soundPool.load(getContext(),R.raw.answer_error,1));
    }

    protected void playAnswerSound(){
        try{
            // The map value is unboxed into a sample id. The catch also covers calls made after
            // onDestroy has nulled soundPool, so a late sound is dropped instead of crashing.
            soundPool.play(soundIdMap.get(1), 1, 1, 0, 0, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void playErrorSound() {
        try {
            soundPool.play(soundIdMap.get(4), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playRedpacketShowSound(){
        try{
            soundPool.play(soundIdMap.get(2), 1, 1, 0, 0, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void playRewardSound(){
        try {
            soundPool.play(soundIdMap.get(3), 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBalance(UserStats taskInfo) {
        this.taskInfo = taskInfo;
        coinBalanceText.setText(NumberFormats.format(taskInfo.getCoinBalance()));
        redpacketBalanceText.setText(NumberFormats.format(taskInfo.getRedpacketBalance()));
    }

    @Override
    public void showQuestions(List<Question> questions) {
        // A new list always restarts from its first question.
        questionList = questions;
        questionIndex = 0;
        showQuestion(questionIndex);
    }

    /**
     * Reads questionIndex rather than index to detect running past the end. With 5 questions, the
     * call after the fifth answer gets questionIndex 5, resets it to 0 and shows the first
     * question again. A null or empty list leaves currentQuestion unchanged.
     */
    protected void showQuestion(int index) {
        if (questionList != null && questionList.size() > 0) {
            if (questionIndex >= questionList.size()) {
                index = 0;
                questionIndex = 0;
            }
            currentQuestion = questionList.get(index);
        }

    }

    /**
     *  记录答题情况
     * @param isCorrect 是否回答正确
     * @param addCoin 答题要增加的金币
     * @param addRedpacket 答题增加的红包
     */
    protected void recordAnswer(boolean isCorrect, int addCoin, int addRedpacket) {
        // The cursor advances even when no stats are loaded yet.
        if((questionList!=null)){
            questionIndex++;
            showQuestion(questionIndex);
        }

        if(taskInfo!=null){
            taskInfo.setTodayAnswerQty(taskInfo.getTodayAnswerQty()+1);

            // The attempt count always grows by one, so the division below never divides by zero
            // as long as the stored count is not negative.
            int guessedQty = taskInfo.getGuessedQty() + 1;
            int correctQty = taskInfo.getGuessRightQty() + (isCorrect ? 1 : 0);
            // Accuracy as a percentage: 3 right out of 4 gives 75.0.
            float accuracy = (float) correctQty / guessedQty * 100;
            // A wrong answer resets the streak to 0; a right one extends it by one.
            int keepRightQty = isCorrect ? taskInfo.getKeepGuessRightQty() + 1 : 0;

            taskInfo.setGuessedQty(guessedQty);
            taskInfo.setGuessRightQty(correctQty);
            taskInfo.setGuessAccuracy(accuracy);
            taskInfo.setKeepGuessRightQty(keepRightQty);

            //增加的金币
            int coinBalance = taskInfo.getCoinBalance() + addCoin;
            taskInfo.setCoinBalance(coinBalance);
            int redpacketBalance = taskInfo.getRedpacketBalance() + addRedpacket;
            taskInfo.setRedpacketBalance(redpacketBalance);
            // Only refreshes the balance text; unlike addReward it plays no sound and shows no
            // floating increment.
            showBalance(taskInfo);
        }
    }

    @Override
    public void checkAdCodeId(){
        boolean isError = false;
        // A missing config or an empty code id both produce the same message; otherwise nothing
        // happens.
        if(config==null||TextUtils.isEmpty(config.getXlxVoiceRedpacketCodeId())){
            isError = true;
        }
        if(isError){
            showMessage("广告位不能为空！！");
        }
    }

    @Override
    public void addReward(int addCoin, int addRedpacket) {
        // Balances change only once stats are loaded, but the sound and floating increments below
        // still play without them.
        if(taskInfo!=null){
            int coinBalance = taskInfo.getCoinBalance() + addCoin;
            int redpacketBalance = taskInfo.getRedpacketBalance() + addRedpacket;
            taskInfo.setCoinBalance(coinBalance);
            taskInfo.setRedpacketBalance(redpacketBalance);

            //显示
            coinBalanceText.setText(NumberFormats.format(coinBalance));
            redpacketBalanceText.setText(NumberFormats.format(redpacketBalance));
        }
        // One positive amount is enough to play the sound. showFloatingIncrement then skips a zero
        // amount, so addCoin 50 with addRedpacket 0 shows only "+50" over the coin balance.
        if(addCoin>0||addRedpacket>0) {
            playRewardSound();
            showFloatingIncrement(coinAddText, addCoin);
            showFloatingIncrement(redpacketAddText, addRedpacket);
        }
    }

    /**
     * After an answer: the reward dialog, whose video button plays a reward video for this answer.
     */
    public void onAdStateChanged(boolean isSuccess,AnswerResult answerResult){
        // A failed ad or a missing result shows no dialog.
        if (!isSuccess || answerResult == null) return;
        AnswerRewardDialog dialog = new AnswerRewardDialog(answerResult.getReward());
        // The answer id travels in the launch Intent, and onActivityResult case 274 reads answerId
        // back from the result data.
        dialog.setOnRewardVideoClickListener(d -> startRewardVideo(274, answerResult.getAnswerId()));
        dialog.show(getChildFragmentManager(), "AnswerRewardDialog");
    }

    /**
     * The home reward video may be watched: play it.
     */
    @Override
    public void onAnswerInfoLoaded() {
        // The home video carries an empty answer id and comes back as request code 275.
        startRewardVideo(275, "");
    }

    private void startRewardVideo(int requestCode, String answerId) {
        // The request code alone decides which branch of onActivityResult handles the result.
        startActivityForResult(new Intent(getContext(), AdRewardVideoActivity.class).putExtra("answerId", answerId), requestCode);
    }


    private void showFloatingIncrement(final TextView view, int addBalance) {
        //金币或者红包为0的不用显示
        if (addBalance == 0) {
            return;
        }
        // For example, 30 becomes "+30".
        view.setText(String.format("+%d", addBalance));
        // Fades in over 800 ms, then the single reverse repeat fades it out again, so the label is
        // visible for about 1.6 s.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the label's space in the layout, so the
                // balances do not shift.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped instead of showing a blank toast.
        if(!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the pool is nulled; any later play call throws inside the play methods and
        // is caught there.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner keeps running until the presenter calls finishRefresh.
        mPresenter.refresh();
    }

    /**
     * Receives every String posted on the event bus; only "app_home_update" triggers a stats
     * reload.
     */
    @Subscriber
    private void onEventMainThread(String msg){
        if(msg.equals("app_home_update")){
            mPresenter.loadStats();
        }
    }

    private void toggleLoading(boolean toggle){
        // Created on first use and reused for every later show and hide.
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if(toggle){
            loadingDialog.show();
        }else{
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed videos are ignored. Both branches below read data without a null
        // check, so an OK result must carry an Intent.
        if(resultCode!= Activity.RESULT_OK)return;
        switch(requestCode){
            // Per-answer video: a transaction id means the reward is reported with the click flag
            // (1 or 0), amount, transaction id, answer id and remark.
            case 274:
                String answerId = data.getStringExtra("answerId");
                RewardResult rewardResult = (RewardResult) data.getSerializableExtra("myRewardAdInfo");

                Log.d(TAG,"MyRewardAdInfo:" + rewardResult);
                if(rewardResult!=null) {
                    String transId = rewardResult.getTransId();
                    if (!TextUtils.isEmpty(transId)) {
                        boolean isClicked = data.getBooleanExtra("AdClicked", false);
                        mPresenter.setAdvertReward("answer", isClicked ? 1 : 0
                                , rewardResult.getRewardAmount(), transId, answerId, rewardResult.getRemark());

                    } else {
                        // Without a transaction id, a non-empty remark is sent to checkAdvertInfo
                        // and an error is shown; if the remark is empty as well, nothing is shown.
                        String remark = rewardResult.getRemark();
                        if(!TextUtils.isEmpty(remark)){
                            mPresenter.checkAdvertInfo(remark);
                            showMessage("错误请求!!");
                        }
                    }
                }
                else{
                    showMessage("错误请求!!");
                }

                break;
            // Home video: the reward amount comes back as a string, and the transaction, answer
            // and remark fields are sent empty.
            case 275:
                boolean isHomeClicked = data.getBooleanExtra("AdClicked", false);
                String homeReward = data.getStringExtra("reward");
                mPresenter.setAdvertReward("home", isHomeClicked ? 1 : 0
                        ,homeReward, "","","");
                break;
            default:break;
        }
    }
}
