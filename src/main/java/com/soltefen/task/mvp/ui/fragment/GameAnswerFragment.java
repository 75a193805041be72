/*
 * Shows quiz questions with tappable answer options and a progress panel, built on the question
 * and answer flow inherited from TaskFragment. initData collects the four word cells and sets up
 * the options list. showQuestion renders the inherited currentQuestion either as a four-character
 * puzzle across those cells or as plain text, then adds an optional image and the options. Tapping
 * an option submits it through the presenter, and onAnswerResult handles the verdict. showBalance
 * redraws the statistics and shuts off answering or the ad button once the daily limits are
 * reached, while the next-question button advances the inherited questionIndex and renders again.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.di.component.TaskComponent;
import com.soltefen.task.mvp.model.stats.AnswerResult;
import com.soltefen.task.mvp.model.stats.UserStats;
import com.soltefen.task.mvp.ui.adapter.QuestionOptionAdapter;
import com.soltefen.task.mvp.ui.dialog.AnswerFailDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

@Route(path = "/task/GameAnswerFragment")
public class GameAnswerFragment extends TaskFragment {
    @BindView(R2.id.tv_question)
    TextView tvQuestion;
    @BindView(R2.id.rl_img_question)
    RelativeLayout rlImgQuestion;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;
    @BindView(R2.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R2.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R2.id.btn_next_question)
    Button btnNextQuestion;
    @BindView(R2.id.btn_redpacket_video)
    Button btnRedpacketVideo;
    @BindView(R2.id.ll_question_cy)
    LinearLayout llQuestionCy;
    @BindView(R2.id.tv_word_1)
    TextView tvWord1;
    @BindView(R2.id.tv_word_2)
    TextView tvWord2;
    @BindView(R2.id.tv_word_3)
    TextView tvWord3;
    @BindView(R2.id.tv_word_4)
    TextView tvWord4;

    /**
     * Created in initRecyclerView; both showQuestion and showBalance replace its data, so initData
     * has to run before either.
     */
    private QuestionOptionAdapter optionAdapter;
    /**
     * Filled once in initData; showQuestion indexes it by character position, so it must hold
     * exactly the four cells in on-screen order.
     */
    private List<TextView> wordViews = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        TaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_cy, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Order matters: index i has to be the cell for the i-th character of a four-character
        // title.
        wordViews.add(tvWord1);
        wordViews.add(tvWord2);
        wordViews.add(tvWord3);
        wordViews.add(tvWord4);
        initRecyclerView();
        // The next-question button is forced visible whatever its layout state.
        btnNextQuestion.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // The options get a gap taken from the public_dp_2 dimension, converted to pixels for the
        // decoration.
        int px2 = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        rvOptions.addItemDecoration(new SpaceItemDecoration(px2, 2));
        ArmsUtils.configRecyclerView(rvOptions, new LinearLayoutManager(mContext));
        // Starts with no data; rows appear only when showQuestion supplies the options.
        optionAdapter = new QuestionOptionAdapter(R.layout.item_question_option_cy, null);
        rvOptions.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playAnswerSound();
                // Each option item is a String, so the tapped text itself is submitted as the
                // answer together with the current question's id; currentQuestion must already be
                // set by then.
                String answer = (String) adapter.getItem(position);
                mPresenter.submitAnswer(currentQuestion.getId(), answer);
            }
        });
    }

    @OnClick({R2.id.btn_redpacket_video, R2.id.rl_img_question, R2.id.btn_next_question})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_redpacket_video) {
            mPresenter.loadAnswerInfo("home");
        } else if (viewId == R.id.rl_img_question) {
            // Opens the current question's image in ShowImagesActivity; the area is only visible
            // when showQuestion found a non-empty image URL.
            ShowImagesActivity.start(mContext, "", currentQuestion.getImageUrl());
        } else if (viewId == R.id.btn_next_question) {//下一题
            // Pre-increment stores the next index in the inherited questionIndex before rendering:
            // from 2 the call shows index 3, and the next tap continues from 3.
            showQuestion(++questionIndex);
        }
    }

    @Override
    public void showBalance(UserStats userStats) {
        super.showBalance(userStats);
        // Builds three lines: today's answer count in red over the daily limit, such as 3/10; the
        // guessed and right counts; the accuracy with two decimals plus a percent sign (87.5
        // prints as 87.50%) and the current right streak. Only the appended numbers get the 18sp
        // bold style.
        SpanUtils.with(tvCurrentProgress).append(String.valueOf(userStats.getTodayAnswerQty()))
                .setFontSize(18, true).setBold().setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_red))
                .append("/").append(String.valueOf(userStats.getAnswerQty())).setFontSize(18, true).setBold().appendLine()
                .append("已猜: ").append(String.valueOf(userStats.getGuessedQty())).setFontSize(18, true)
                .setBold().append("，猜对: ").append(String.valueOf(userStats.getGuessRightQty()))
                .setFontSize(18, true).setBold().appendLine()
                .append("正确率: ").append(String.format("%.2f%%", userStats.getGuessAccuracy()))
                .setFontSize(18, true).setBold().append("，连对: ")
                .append(String.valueOf(userStats.getKeepGuessRightQty()))
                .setFontSize(18, true).setBold().create();

        // With >=, reaching the limit (10 of 10) or exceeding it both replace the prompt and clear
        // the options, so no further answer can be tapped.
        if (userStats.getTodayAnswerQty() >= userStats.getAnswerQty()) {
            tvQuestion.setText("今日答题次数已用完！");
            optionAdapter.setNewData(null);
        }

        // The ad button is disabled and grayed once the ad count reaches its limit; otherwise it
        // is re-enabled and shows used/limit, such as 2/5, so a later balance can switch it back
        // on.
        if (userStats.getTodayAdvertQty() >= userStats.getAdvertQty()) {
            btnRedpacketVideo.setEnabled(false);
            btnRedpacketVideo.setText("今日观看次数已用完");
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_gray));
        } else {
            btnRedpacketVideo.setEnabled(true);
            btnRedpacketVideo.setText(String.format("看广告赚金币 %d/%d", userStats.getTodayAdvertQty(), userStats.getAdvertQty()));
            btnRedpacketVideo.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_red));
        }
    }

    @Override
    public void onAnswerResult(boolean success, AnswerResult result) {
        showMessage(success ? "答题成功" : "答题失败");
        // Success records the reward and updates ad state at once; failure waits for the fail
        // dialog's confirm when the question has a known correct answer.
        if (success) {//答题成功
            playRedpacketShowSound();
            recordAnswer(true, result.getReward(), 0);
            onAdStateChanged(true, result);
        } else {//答题失败
            playErrorSound();
            if (currentQuestion != null && !TextUtils.isEmpty(currentQuestion.getCorrect())) {
                new AnswerFailDialog(currentQuestion)
                        .setOnAnswerFailListener(new AnswerFailDialog.OnAnswerFailListener() {
                            @Override
                            public void onConfirm(View v, DialogFragment dialogFragment) {
                                dialogFragment.dismiss();
                                recordAnswer(false, result.getReward(), 0);
                                onAdStateChanged(true, result);
                            }
                        })
                        .show(getChildFragmentManager(), "AnswerFailDialog");
            } else {
                // With no correct answer to show, the failure is recorded right away with the same
                // arguments as the dialog path.
                recordAnswer(false, result.getReward(), 0);
                onAdStateChanged(true, result);
            }
        }
    }

    @Override
    public void showQuestion(int questionIdx) {
        // The parent chooses currentQuestion for questionIdx; when it is null, nothing below
        // changes, and the previous question stays on screen.
        super.showQuestion(questionIdx);
        if (currentQuestion != null) {
            String questValue = currentQuestion.getTitle();
            // A title is drawn as a word puzzle only if it is exactly four characters long and
            // contains an ASCII or full-width question mark, for example three characters plus ?;
            // any other title is shown as plain text.
            if (questValue.length() == 4 && (questValue.contains("?") || questValue.contains("？"))) {
                llQuestionCy.setVisibility(View.VISIBLE);
                tvQuestion.setVisibility(View.GONE);
                // split("") gives one element per character, with no leading empty string, so
                // element i fills cell i.
                String[] split = questValue.trim().split("");
                for (int i = 0; i < split.length; i++) {
                    String cur = split[i];
                    wordViews.get(i).setText(cur);
                    // The question-mark cell gets the focused background and the rest the normal
                    // one, so the missing position stands out.
                    if (cur.equals("?") || cur.equals("？")) {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_focused);
                    } else {
                        wordViews.get(i).setBackgroundResource(R.mipmap.task_word_normal);
                    }
                }
            } else {
                llQuestionCy.setVisibility(View.GONE);
                tvQuestion.setVisibility(View.VISIBLE);
                tvQuestion.setText(questValue);
            }

            // Visibility and loading both depend on a non-empty image URL, so a question without
            // one hides the image area and leaves ivQuestion untouched.
            rlImgQuestion.setVisibility(!TextUtils.isEmpty(currentQuestion.getImageUrl()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(currentQuestion.getImageUrl())) {
                ImageLoader.loadImage(mContext, currentQuestion.getImageUrl(), false, ivQuestion);
            }
            // This refills the list even when showBalance had cleared it at the daily limit.
            optionAdapter.setNewData(currentQuestion.getOptions());
        }
    }

}
