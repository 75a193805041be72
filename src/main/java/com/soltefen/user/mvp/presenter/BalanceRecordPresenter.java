/*
 * Feeds the balance record page by giving RecordListPresenter a source that requests one page of
 * coin balance changes; paging, refresh and the empty page are all handled there.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.mvp.contract.balancerecord.BalanceRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The changes of the coin balance, page by page.
 */
@ActivityScope
public class BalanceRecordPresenter extends RecordListPresenter<BalanceRecord, BalanceRecordView> {
    @Inject
    public BalanceRecordPresenter(BalanceRecordView view, RxErrorHandler errorHandler, UserModel userModel, BalanceRecordAdapter adapter) {
        // The page number from the base class goes straight into the balance_records query.
        super(view, errorHandler, adapter, page -> userModel.api().getBalanceRecords(page));
    }
}
