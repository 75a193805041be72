/*
 * Binds AddWithdrawalModeActivity's views in ButterKnife's generated style. The constructor looks
 * up each view by id, assigns it to the activity's fields, and attaches debounced click listeners
 * on the QR-code image and the submit button. Both listeners call the same onViewClicked, which
 * receives the clicked view. unbind reverses all of this and can run only once per binding.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AddWithdrawalModeActivity_ViewBinding implements Unbinder {
  private AddWithdrawalModeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View ivQrCodeView;

  private View btnSubmitView;

  @UiThread
  public AddWithdrawalModeActivity_ViewBinding(final AddWithdrawalModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the layout lacks this id, so a
    // missing view fails at bind time rather than later as a null.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_bank, "field 'etOpenBank'", EditText.class);
    target.rgWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rgp_withdrawal_type, "field 'rgWithdrawalType'", RadioGroup.class);
    target.rbtnWechat = Utils.findRequiredViewAsType(source, R.id.rbtn_wechat, "field 'rbtnWechat'", RadioButton.class);
    target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'rbtnAlipay'", RadioButton.class);
    target.rbtnBankCard = Utils.findRequiredViewAsType(source, R.id.rbtn_bank_card, "field 'rbtnBankCard'", RadioButton.class);
    target.llBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    // The submit button is not stored on the activity; it is bound only for its click, and
    // btnSubmitView keeps it so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    AddWithdrawalModeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.etRealName = null;
    target.etPhone = null;
    target.etBankName = null;
    target.etOpenBank = null;
    target.rgWithdrawalType = null;
    target.rbtnWechat = null;
    target.rbtnAlipay = null;
    target.rbtnBankCard = null;
    target.llBankName = null;
    target.llOpenBank = null;
    target.llQrCode = null;

    // Removing the listeners breaks the references from the views back to the activity held by the
    // anonymous listeners.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
