/*
 * Binds Game2048Fragment's views and its click handler, and releases them again. The constructor
 * looks up each required view in source and casts it into the target's typed field. Clickable
 * views are kept in private fields and each gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses all of this: it clears the target's fields and detaches
 * every listener. The object is single-use, and a second unbind throws.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.soltefen.task.mvp.ui.view.Game2048View;

public class Game2048Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private Game2048Fragment target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener. Four of them (video,
   * continue, restart, start) have no field on the fragment and are reachable only through these
   * fields.
   */
  private View viewGameAvatar;

  private View viewClear;

  private View viewBack;

  private View viewPause;

  private View viewRedpacketVideo;

  private View viewGameContinue;

  private View viewGameRestart;

  private View viewGameStart;

  @UiThread
  public Game2048Fragment_ViewBinding(final Game2048Fragment target, View source) {
    this.target = target;

    View view;
    target.tvRedpacketCount = Utils.findRequiredViewAsType(source, R.id.tv_redpacket_count, "field 'tvRedpacketCount'", TextView.class);
    target.game2048View = Utils.findRequiredViewAsType(source, R.id.game2048View, "field 'game2048View'", Game2048View.class);
    // Looked up once as a plain View, used both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_game_avatar, "field 'ivGameAvatar' and method 'onViewClicked'");
    target.ivGameAvatar = Utils.castView(view, R.id.iv_game_avatar, "field 'ivGameAvatar'", ImageView.class);
    viewGameAvatar = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tv_current_score, "field 'tvCurrentScore'", TextView.class);
    target.tvTopScore = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tvTopScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'ibtnClear' and method 'onViewClicked'");
    target.ibtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'ibtnClear'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_pause, "field 'ibtnPause' and method 'onViewClicked'");
    target.ibtnPause = Utils.castView(view, R.id.ibtn_pause, "field 'ibtnPause'", ImageButton.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGamePause = Utils.findRequiredViewAsType(source, R.id.ll_game_pause, "field 'llGamePause'", LinearLayout.class);
    target.llGameStart = Utils.findRequiredViewAsType(source, R.id.ll_game_start, "field 'llGameStart'", LinearLayout.class);
    // Bound only for its click, with no fragment field. The same holds for the next three buttons.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "method 'onViewClicked'");
    viewRedpacketVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_continue, "method 'onViewClicked'");
    viewGameContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_restart, "method 'onViewClicked'");
    viewGameRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_start, "method 'onViewClicked'");
    viewGameStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Game2048Fragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.tvRedpacketCount = null;
    target.game2048View = null;
    target.ivGameAvatar = null;
    target.tvCurrentScore = null;
    target.tvTopScore = null;
    target.ibtnClear = null;
    target.ibtnBack = null;
    target.ibtnPause = null;
    target.llGamePause = null;
    target.llGameStart = null;

    // The anonymous listeners capture target, so detaching them removes the views' references back
    // to the fragment.
    viewGameAvatar.setOnClickListener(null);
    viewGameAvatar = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewRedpacketVideo.setOnClickListener(null);
    viewRedpacketVideo = null;
    viewGameContinue.setOnClickListener(null);
    viewGameContinue = null;
    viewGameRestart.setOnClickListener(null);
    viewGameRestart = null;
    viewGameStart.setOnClickListener(null);
    viewGameStart = null;
  }
}
