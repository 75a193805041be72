/*
 * Lets the user reset the login or pay password. The user first gets a verification code sent to
 * their phone, then submits the code and the new password twice. The caller chooses the password
 * kind through the title resource it passes to start. Both requests go through
 * UserFormActivity.request, so their success callbacks run only for successful responses.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltefen.user.R;

import me.jessyan.armscomponent.commonres.utils.CountDownHelper;

/**
 * Sets a new login or pay password, confirmed by a code sent to the user's phone.
 */
public class ChangePasswordActivity extends UserFormActivity {
    /**
     * titleRes does two jobs: it sets the screen title and decides which password is changed.
     */
    public static void start(Activity activity, int titleRes, String phoneNumber) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class)
                .putExtra("titleRes", titleRes).putExtra("phoneNumber", phoneNumber));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An intent without titleRes falls back to the login-password title, and so to changing
        // the login password.
        int titleRes = getIntent().getIntExtra("titleRes", R.string.user_change_login_password);
        setTitle(titleRes);
        // Only the pay-password title gives "pay"; any other resource id, including the default,
        // gives "login".
        String kind = titleRes == R.string.user_change_pay_password ? "pay" : "login";
        String phone = getIntent().getStringExtra("phoneNumber");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        CountDownHelper countDownHelper = new CountDownHelper(findViewById(R.id.tv_get_verify_code));
        // The countdown starts only after the send-code request succeeds, so a failed send leaves
        // the button ready to tap again.
        countDownHelper.setOnClickListener(v -> request(userModel.api().sendVerifyCode(phone, ""), r -> countDownHelper.startCountDown()));
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String code = ((EditText) findViewById(R.id.et_verify_code)).getText().toString();
            String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
            String again = ((EditText) findViewById(R.id.et_password_again)).getText().toString();
            // Checks run in order and stop at the first failure: empty code, then length under 6,
            // then mismatch. For example, "12345" typed twice is rejected as too short before the
            // match is checked.
            if (TextUtils.isEmpty(code)) {
                showMessage("验证码不能为空!");
            } else if (password.length() < 6) {
                showMessage("密码不能少于6位!");
            } else if (!password.equals(again)) {
                showMessage("两次输入的密码不一致!");
            } else {
                // On success the server's message is shown and the screen closes; on failure the
                // screen stays open with the form as typed.
                request(userModel.api().changePassword(kind, phone, code, password), r -> {
                    showMessage(r.getMessage());
                    finish();
                });
            }
        });
    }
}
