/*
 * Builds a two-field form in code for the account given to the constructor. On submit it hands the
 * account's id and both typed values to the listener set by setOnConfirmListener. Cancel closes
 * with no call.
 */
package com.soltefen.user.mvp.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

/**
 * Asks for the real name and ID card number of the withdrawal account's holder.
 */
public class RealNameDialog extends DialogFragment {
    private final WithdrawalAccount account;
    private OnConfirmListener listener;

    public RealNameDialog(WithdrawalAccount account) {
        this.account = account;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(requireContext());
        name.setHint("真实姓名");
        // The name field starts with the account's stored real name, so a user only has to edit
        // it; the ID number field always starts empty.
        name.setText(account.getRealName());
        EditText cardNum = new EditText(requireContext());
        cardNum.setHint("身份证号");
        form.addView(name);
        form.addView(cardNum);
        return new AlertDialog.Builder(requireContext())
                .setTitle("实名认证")
                .setView(form)
                .setPositiveButton("提交", (d, w) -> {
                    // Values go out exactly as typed, untrimmed and unchecked: an empty field
                    // arrives as an empty string, and checking them is left to the listener. The
                    // dialog closes after this either way.
                    if (listener != null) listener.onConfirm(account.getId(), name.getText().toString(), cardNum.getText().toString());
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OnConfirmListener {
        void onConfirm(long id, String name, String cardNum);
    }
}
