package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.soltefen.user.R;

/**
 * Sets the user's operator by the operator's invite code.
 */
public class SetOperatorActivity extends UserFormActivity {
    public static void start(Activity activity, String operator) {
        activity.startActivity(new Intent(activity, SetOperatorActivity.class).putExtra("operator", operator));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_operator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("设置运营商");
        EditText operator = findViewById(R.id.et_operator);
        // the current operator is a name, not a code: it shows as the hint, never as the code sent
        String current = getIntent().getStringExtra("operator");
        if (!TextUtils.isEmpty(current)) operator.setHint("当前运营商：" + current);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String code = operator.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showMessage("邀请码不能为空!");
                return;
            }
            request(userModel.api().setOperator(code), r -> {
                showMessage(r.getMessage());
                finish();
            });
        });
    }
}
