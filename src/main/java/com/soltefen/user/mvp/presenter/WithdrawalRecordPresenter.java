/*
 * Lists the user's withdrawal records one page at a time. It is built on RecordListPresenter, and
 * fetch supplies the server request for a given page number.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.WithdrawalRecordContract;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;

/**
 * The user's withdrawals, page by page.
 */
@ActivityScope
public class WithdrawalRecordPresenter extends RecordListPresenter<WithdrawalRecordItem, WithdrawalRecordContract.WithdrawalRecordView> {
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    @Inject
    public WithdrawalRecordPresenter(WithdrawalRecordContract.WithdrawalRecordView view) {
        // Only the view is given here; the remaining three constructor arguments are passed as
        // null, and each page is requested through the fetch override below.
        super(view, null, null, null);
    }

    @Override
    protected Observable<BaseResponse<List<WithdrawalRecordItem>>> fetch(int page) {
        // Returns the withdrawal-records request for the page the base presenter asks for; the
        // request is only subscribed to when the caller subscribes.
        return userModel.api().getWithdrawalRecords(page);
    }
}
