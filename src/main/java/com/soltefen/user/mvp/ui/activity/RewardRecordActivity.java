/*
 * Lists commission reward records of one kind. The kind is derived from the title resource passed
 * to start. The presenter is built by hand, without Dagger: a RecordListPresenter with a
 * BalanceRecordAdapter and a fetcher that asks for reward records of that kind page by page.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.mvp.contract.RecordListView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.presenter.RecordListPresenter;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import java.util.ArrayList;

/**
 * The commission rewards of one kind (total, team or manage), named by the title it opens with.
 */
public class RewardRecordActivity extends RecordListActivity<BalanceRecord, RecordListView> {
    public static void start(Context context, int titleRes) {
        context.startActivity(new Intent(context, RewardRecordActivity.class).putExtra("titleRes", titleRes));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Maps the title to the type: the team title gives "team", the manage title gives
        // "manage", and any other id, including the default, gives "total".
        int titleRes = getIntent().getIntExtra("titleRes", R.string.user_total_commission_reward);
        String type = titleRes == R.string.user_team_commission_reward ? "team"
                : titleRes == R.string.user_manage_commission_reward ? "manage" : "total";
        UserModel userModel = new UserModel(appComponent.repositoryManager());
        // The fetcher lambda captures type and this UserModel, so every page request, refreshes
        // included, asks for the same kind.
        mPresenter = new RecordListPresenter<>(this, appComponent.rxErrorHandler(), new BalanceRecordAdapter(new ArrayList<>()),
                page -> userModel.api().getRewardRecords(type, page));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set first, and super.initData then wires the list and starts the first
        // load.
        setTitle(getIntent().getIntExtra("titleRes", R.string.user_total_commission_reward));
        super.initData(savedInstanceState);
    }
}
