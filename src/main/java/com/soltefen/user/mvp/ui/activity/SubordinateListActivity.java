/*
 * Lists subordinate users. The intent's type extra chooses between the users this user invited (0)
 * and the whole team (1). The presenter is injected through the Dagger SubordinateListComponent.
 * Paging and refresh come from RecordListActivity. getType lets the view contract read which list
 * is shown.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.DaggerSubordinateListComponent;
import com.soltefen.user.mvp.contract.SubordinateListContract;
import com.soltefen.user.mvp.model.entity.SubordinateListItem;

/**
 * 下级用户列表: type 0 the users this user invited, 1 the whole team.
 */
public class SubordinateListActivity extends RecordListActivity<SubordinateListItem, SubordinateListContract.SubordinateListView>
        implements SubordinateListContract.SubordinateListView {
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, SubordinateListActivity.class).putExtra("type", type));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which RecordListActivity.initData needs before it runs.
        DaggerSubordinateListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only type 1 gets the summary title; 0 and any other value get the my-invites title.
        setTitle(getType() == 1 ? "汇总" : "我的邀请");
        super.initData(savedInstanceState);
    }

    @Override
    public int getType() {
        // A missing extra reads as 0, the invited-users list.
        return getIntent().getIntExtra("type", 0);
    }
}
