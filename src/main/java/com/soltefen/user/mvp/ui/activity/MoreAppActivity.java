/*
 * Shows the names the server returns for more apps as a plain text list.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.soltefen.user.R;

import java.util.List;

/**
 * The other apps of the server's list.
 */
public class MoreAppActivity extends UserFormActivity {
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_more_app;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("更多应用");
        ListView apps = findViewById(R.id.lv_apps);
        // The result arrives untyped and is cast to a list of strings, and each string becomes one
        // simple_list_item_1 row.
        request(userModel.api().getMoreApps(), r ->
                apps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, (List<String>) r.getResult())));
    }
}
