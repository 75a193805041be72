/*
 * Binds GameAAFragment's fields to views in the inflated layout and routes clicks on eight views
 * to its onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. If the id is absent or the class differs, it fails with the quoted field
 * description. Views that carry a click listener are also kept in private fields, including those
 * with no field on the target. unbind may run only once after binding: it clears the target's
 * fields, detaches each listener and drops its own references, and a second call throws.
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
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;

public class GameAAFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads its null value to detect a repeated call.
   */
  private GameAAFragment target;

  /**
   * These fields hold each view that received a listener, including ones also stored on the
   * target, so unbind can still reach them after the target's fields are nulled.
   */
  private View ivGameAvatarView;

  private View ibtnClearView;

  private View ibtnBackView;

  private View ibtnPauseView;

  private View btnRedpacketVideoView;

  private View btnGameContinueView;

  private View btnGameRestartView;

  private View btnGameStartView;

  @UiThread
  public GameAAFragment_ViewBinding(final GameAAFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong class.
    target.gameAAView = Utils.findRequiredViewAsType(source, R.id.game2048View, "field 'gameAAView'", GameAAView.class);
    // Lookup and cast are split so the same View instance is stored in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_game_avatar, "field 'ivGameAvatar' and method 'onViewClicked'");
    target.ivGameAvatar = Utils.castView(view, R.id.iv_game_avatar, "field 'ivGameAvatar'", ImageView.class);
    ivGameAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, and the flag is shared across all such listeners, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentScore = Utils.findRequiredViewAsType(source, R.id.tv_current_score, "field 'tvCurrentScore'", TextView.class);
    target.tvTopScore = Utils.findRequiredViewAsType(source, R.id.tv_top_score, "field 'tvTopScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear, "field 'ibtnClear' and method 'onViewClicked'");
    target.ibtnClear = Utils.castView(view, R.id.ibtn_clear, "field 'ibtnClear'", ImageButton.class);
    ibtnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    ibtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_pause, "field 'ibtnPause' and method 'onViewClicked'");
    target.ibtnPause = Utils.castView(view, R.id.ibtn_pause, "field 'ibtnPause'", ImageButton.class);
    ibtnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGamePause = Utils.findRequiredViewAsType(source, R.id.ll_game_pause, "field 'llGamePause'", LinearLayout.class);
    target.llGameStart = Utils.findRequiredViewAsType(source, R.id.ll_game_start, "field 'llGameStart'", LinearLayout.class);
    // This button has no field on the target, so only the listener is attached and the view is
    // kept only in btnRedpacketVideoView; continue, restart and start below follow the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_video, "method 'onViewClicked'");
    btnRedpacketVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_continue, "method 'onViewClicked'");
    btnGameContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_restart, "method 'onViewClicked'");
    btnGameRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_start, "method 'onViewClicked'");
    btnGameStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAAFragment target = this.target;
    // A second call finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment release its destroyed view hierarchy while the
    // fragment object itself lives on.
    target.gameAAView = null;
    target.ivGameAvatar = null;
    target.tvCurrentScore = null;
    target.tvTopScore = null;
    target.ibtnClear = null;
    target.ibtnBack = null;
    target.ibtnPause = null;
    target.llGamePause = null;
    target.llGameStart = null;

    // Removing the listeners stops the views from holding the anonymous classes that capture
    // target.
    ivGameAvatarView.setOnClickListener(null);
    ivGameAvatarView = null;
    ibtnClearView.setOnClickListener(null);
    ibtnClearView = null;
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    ibtnPauseView.setOnClickListener(null);
    ibtnPauseView = null;
    btnRedpacketVideoView.setOnClickListener(null);
    btnRedpacketVideoView = null;
    btnGameContinueView.setOnClickListener(null);
    btnGameContinueView = null;
    btnGameRestartView.setOnClickListener(null);
    btnGameRestartView = null;
    btnGameStartView.setOnClickListener(null);
    btnGameStartView = null;
  }
}
