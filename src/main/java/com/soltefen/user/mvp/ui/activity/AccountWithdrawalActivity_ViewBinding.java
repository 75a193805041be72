/*
 * Binds the withdrawal screen's views into the activity's fields and wires clicks on the toolbar
 * title and the submit button to onViewClicked. The constructor looks each view up by id in source
 * and fails if one is missing or of another type, keeping the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener once; a second call throws.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

/**
 * Bind the views in the account withdrawal activity
 */
public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  private AccountWithdrawalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view1933;

  private View view2135;

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source;
    // castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.public_toolbar_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.public_toolbar_title, "field 'tvTitle'", TextView.class);
    view2135 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWithdrawalCoin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_coin, "field 'tvWithdrawalCoin'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvSubscriptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_subscription_ratio, "field 'tvSubscriptionRatio'", TextView.class);
    target.rvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_type, "field 'rvWithdrawalType'", RecyclerView.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
    target.webWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.web_withdrawal_tip, "field 'webWithdrawalTip'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view1933 = view;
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
    AccountWithdrawalActivity target = this.target;
    // Nulling target first makes any second unbind fail rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBalance = null;
    target.tvWithdrawalCoin = null;
    target.tvRealMoney = null;
    target.tvSubscriptionRatio = null;
    target.rvWithdrawalType = null;
    target.tvWithdrawalTip = null;
    target.webWithdrawalTip = null;
    target.btnSubmit = null;

    // Removing the listeners drops their references back to the activity held by the views.
    view2135.setOnClickListener(null);
    view2135 = null;
    view1933.setOnClickListener(null);
    view1933 = null;
  }
}
