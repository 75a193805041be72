/*
 * Hosts TransferRecordFragment full screen under android.R.id.content, with a fixed title.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;

/**
 * 转账记录: hosts the transfer records list.
 */
public class TransferRecordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("转账记录");
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation; adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TransferRecordFragment()).commit();
        }
    }
}
