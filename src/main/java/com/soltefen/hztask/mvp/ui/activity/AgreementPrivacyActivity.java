package com.soltefen.hztask.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.R;

/**
 * The user agreement and privacy policy, shown until they are accepted: accepting is stored and
 * the start goes on; declining leaves the app.
 */
public class AgreementPrivacyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_privacy);
        setTitle("用户协议与隐私政策");
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SPUtils.getInstance("share_data").put("agreement_privacy", true);
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> finish());
    }
}
