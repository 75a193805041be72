/*
 * Lists withdrawal records. Dagger injection supplies the presenter, and RecordListActivity
 * supplies paging and refresh.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.DaggerWithdrawalRecordComponent;
import com.soltefen.user.mvp.contract.WithdrawalRecordContract;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

/**
 * 提现记录
 */
public class WithdrawalRecordActivity extends RecordListActivity<WithdrawalRecordItem, WithdrawalRecordContract.WithdrawalRecordView>
        implements WithdrawalRecordContract.WithdrawalRecordView {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData, since the inherited initData reads mPresenter's adapter.
        DaggerWithdrawalRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is set before super.initData starts the first load.
        setTitle("提现记录");
        super.initData(savedInstanceState);
    }
}
