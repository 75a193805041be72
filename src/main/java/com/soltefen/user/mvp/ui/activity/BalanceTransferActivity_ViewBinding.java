/*
 * Connects the fields and click handlers of BalanceTransferActivity to its inflated layout. The
 * constructor looks up each view by id with required lookups, which throw if a view is missing or
 * has the wrong type. It routes the submit button and the balance type selector to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class BalanceTransferActivity_ViewBinding implements Unbinder {
  private BalanceTransferActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View viewSelectBalanceType;

  private View viewSubmit;

  @UiThread
  public BalanceTransferActivity_ViewBinding(final BalanceTransferActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalanceType = Utils.findRequiredViewAsType(source, R.id.tv_balance_type, "field 'tvBalanceType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etTransferCoin = Utils.findRequiredViewAsType(source, R.id.et_transfer_coin, "field 'etTransferCoin'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    // Looked up once and used both for the btnSubmit field and as a click target; castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one it handled, so
    // a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_selelct_balance_type, "method 'onViewClicked'");
    viewSelectBalanceType = view;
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
    BalanceTransferActivity target = this.target;
    // target is set to null on the next line, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalanceType = null;
    target.tvBalance = null;
    target.etTransferCoin = null;
    target.etPhoneNumber = null;
    target.etRealName = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.btnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectBalanceType.setOnClickListener(null);
    viewSelectBalanceType = null;
  }
}
