/*
 * Opens the quiz page by route inside ServerTest's host activity and plays it against the stub
 * server's demo user. The tests tap answer rows in the laid-out option list, read texts by view id
 * and wait for the page's child dialogs by tag. They then check both what the page shows and what
 * the server recorded on user. The page starts reward videos for a result; playRewardVideo runs
 * AdRewardVideoActivity from that intent until it finishes, then hands the result code and intent
 * back to host for the fragment.
 */
package com.soltefen.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.ServerTest;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz page, /task/GameAnswerFragment, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest extends ServerTest {
    private Fragment quiz;

    private void openQuiz() {
        quiz = openPage("/task/GameAnswerFragment");
        // Both texts are filled only after the question and stats requests have answered, and
        // every test reads them right after opening.
        waitFor(() -> !text(R.id.tv_question).isEmpty() && !text(R.id.tv_coin_balance).isEmpty());
    }

    private String text(int id) {
        return ((TextView) quiz.getView().findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return quiz.getView().findViewById(id);
    }

    private void tapOption(String option) {
        // Rows exist as child views only after laidOut; each row is a TextView matched by its full
        // text.
        RecyclerView options = laidOut(quiz.getView().findViewById(R.id.rv_options));
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView row = (TextView) options.getChildAt(i);
            if (row.getText().toString().equals(option)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no row has that text, for example when the day's answers are used up
        // and the list is empty.
        throw new AssertionError("no option " + option);
    }

    private <T extends DialogFragment> T dialog(String tag) {
        // The page adds its dialogs only after the server answers, so the lookup waits for the tag
        // to appear.
        waitFor(() -> quiz.getChildFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked") T dialog = (T) quiz.getChildFragmentManager().findFragmentByTag(tag);
        return dialog;
    }

    /** Plays the reward video that the page started and hands its result back to the page. */
    private void playRewardVideo() {
        // The get call consumes the recorded start, so a later call sees the next start or null.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AdRewardVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        ActivityController<AdRewardVideoActivity> video = Robolectric.buildActivity(AdRewardVideoActivity.class, started.intent).setup();
        waitFor(() -> video.get().isFinishing());
        ShadowActivity shadowVideo = shadowOf(video.get());
        // Delivers the video's result against the same intent that the page started.
        shadowOf(host).receiveResult(started.intent, shadowVideo.getResultCode(), shadowVideo.getResultIntent());
    }

    @Test
    public void aRightAnswerRaisesTheBalanceAndAWrongOneShowsTheRightAnswer() {
        openQuiz();
        assertEquals("中国的首都是哪座城市？", text(R.id.tv_question));
        // The demo user starts at 100; the right answer pays 10, giving the 110 and the "+ 10"
        // checked next.
        assertEquals("100", text(R.id.tv_coin_balance));

        tapOption("北京");
        waitFor(() -> text(R.id.tv_coin_balance).equals("110"));
        assertEquals("答题成功", latestToast());
        DialogFragment reward = dialog("AnswerRewardDialog");
        assertEquals("+ 10", ((TextView) reward.getDialog().findViewById(R.id.tv_max_reward_coin)).getText().toString());
        reward.dismiss();

        // A wrong option opens a fail dialog whose message names the right answer; its button
        // closes the dialog and moves on.
        tapOption("手");
        DialogFragment fail = dialog("AnswerFailDialog");
        AlertDialog alert = (AlertDialog) fail.getDialog();
        assertEquals("正确答案：足", ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(alert)).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(R.id.tv_current_progress).contains("已猜: 2，猜对: 1"));
        // The server counts every answer, right or wrong, so two answers give 2.
        assertEquals(2, user.cumulative);
    }

    @Test
    public void theRewardVideoOfAnAnswerPaysItsRewardAgain() {
        openQuiz();
        tapOption("北京");
        waitFor(() -> text(R.id.tv_coin_balance).equals("110"));

        dialog("AnswerRewardDialog").getDialog().findViewById(R.id.btn_redpacket_video).performClick();
        // Playing the video from the reward dialog pays the answer reward again: 110 + 10 = 120,
        // and it uses one of the day's video views.
        playRewardVideo();
        waitFor(() -> text(R.id.tv_coin_balance).equals("120"));
        assertEquals(120, user.balance);
        assertEquals(1, user.todayAdvertNum);
    }

    @Test
    public void pullingDownReloadsTheStats() {
        openQuiz();
        // The balance is changed only on the server, so 300 can appear only after the pull reloads
        // the stats.
        user.balance = 300;
        pullToRefresh(view(R.id.refreshLayout));
        waitFor(() -> text(R.id.tv_coin_balance).equals("300"));
    }

    @Test
    public void aFourCharacterTitleWithAQuestionMarkShowsAsCells() {
        openQuiz();
        assertEquals(View.GONE, view(R.id.ll_question_cy).getVisibility());

        // The second question is a four-character title with a question mark, shown one character
        // per cell: the first cell holds 画 and the fourth holds ？.
        view(R.id.btn_next_question).performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_question_cy).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_question).getVisibility());
        assertEquals("画", text(R.id.tv_word_1));
        assertEquals("？", text(R.id.tv_word_4));
    }

    @Test
    public void atTheDailyLimitsTheQuestionAndTheVideoButtonClose() {
        // Setting the day's counts to their limits before opening makes the first load report both
        // limits as reached.
        user.todayAnswerNum = user.answerNum;
        user.todayAdvertNum = user.advertNum;
        openQuiz();

        assertEquals("今日答题次数已用完！", text(R.id.tv_question));
        assertEquals(0, ((RecyclerView) view(R.id.rv_options)).getAdapter().getItemCount());
        assertFalse(view(R.id.btn_redpacket_video).isEnabled());
        assertEquals("今日观看次数已用完", text(R.id.btn_redpacket_video));
    }

    @Test
    public void aVideoRewardWithoutTransIdIsSentForCheckingAndPaysNothing() {
        openQuiz();
        view(R.id.btn_redpacket_video).performClick();
        // peek leaves the start recorded, so the intent can be changed before the video activity
        // is built from it.
        waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(host).peekNextStartedActivityForResult().intent;
        // With no answerId the video's reward is not verified, so it comes back without a transId,
        // as in AdServicesTest.
        started.putExtra("answerId", (String) null);
        // Consumes the start so that it is not picked up again later.
        shadowOf(host).getNextStartedActivityForResult();
        ActivityController<AdRewardVideoActivity> video = Robolectric.buildActivity(AdRewardVideoActivity.class, started).setup();
        waitFor(() -> video.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video.get()).getResultCode());
        // the result of an unverified reward, as answer video 274
        quiz.onActivityResult(274, Activity.RESULT_OK, shadowOf(video.get()).getResultIntent());

        // The unverified result is rejected with a toast, and the report sent to the server
        // carries 40001 in its channels; the balance stays at its starting 100.
        assertEquals("错误请求!!", latestToast());
        waitFor(() -> server.advertReports.stream().anyMatch(r -> r.getOrDefault("channels", "").contains("40001")));
        assertEquals(100, user.balance);
    }
}
