/*
 * Binds GameAnswerFragment's twelve view fields from the inflated layout and forwards clicks on
 * three of them to onViewClicked. A lookup fails with the quoted field description when an id is
 * missing or the view has another class. The three clickable views are also kept here, so unbind
 * can remove their listeners after clearing the target's fields. A second call to unbind throws.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;

public class GameAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to reject a second call.
   */
  private GameAnswerFragment target;

  /**
   * Listener owners are held apart from the target's fields, which unbind nulls first.
   */
  private View rlImgQuestionView;

  private View btnNextQuestionView;

  private View btnRedpacketVideoView;

  @UiThread
  public GameAnswerFragment_ViewBinding(final GameAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_question, "field 'rlImgQuestion' and method 'onViewClicked'");
    target.rlImgQuestion = Utils.castView(view, R.id.rl_img_question, "field 'rlImgQuestion'", RelativeLayout.class);
    rlImgQuestionView = view;
    // The same debounced listener is used on all three clickable views, so a quick second tap is
    // dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_question, "field 'btnNextQuestion' and method 'onViewClicked'");
    target.btnNextQuestion = Utils.castView(view, R.id.btn_next_question, "field 'btnNextQuestion'", Button.class);
    btnNextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the ad button is both a field and a click target, because showBalance changes its text,
    // color and enabled state.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "field 'btnRedpacketVideo' and method 'onViewClicked'");
    target.btnRedpacketVideo = Utils.castView(view, R.id.btn_redpacket_video, "field 'btnRedpacketVideo'", Button.class);
    btnRedpacketVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuestionCy = Utils.findRequiredViewAsType(source, R.id.ll_question_cy, "field 'llQuestionCy'", LinearLayout.class);
    // The four word cells carry no listener; GameAnswerFragment copies them into wordViews in
    // initData, which must run after this constructor.
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word_1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word_2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word_3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word_4, "field 'tvWord4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAnswerFragment target = this.target;
    // A repeated call finds target null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rlImgQuestion = null;
    target.ivQuestion = null;
    target.tvCurrentProgress = null;
    target.rvOptions = null;
    target.btnNextQuestion = null;
    target.btnRedpacketVideo = null;
    target.llQuestionCy = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener.
    rlImgQuestionView.setOnClickListener(null);
    rlImgQuestionView = null;
    btnNextQuestionView.setOnClickListener(null);
    btnNextQuestionView = null;
    btnRedpacketVideoView.setOnClickListener(null);
    btnRedpacketVideoView = null;
  }
}
