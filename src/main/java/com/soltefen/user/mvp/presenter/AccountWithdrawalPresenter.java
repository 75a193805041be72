/*
 * Drives the withdrawal page through UserModel's API. It loads what a balance type would pay,
 * sends withdrawals, real-name details and account deletions, and reports each server answer to
 * the view. The type of the last load is kept, so every successful change reloads the same info.
 * Only withdraw checks for status 2, which opens the real-name dialog instead of a message.
 * Network errors go to the injected RxErrorHandler, not straight to the view.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Withdrawal: what a type would pay, the withdrawal itself, the real name the server may ask for,
 * and deleting an account.
 */
@ActivityScope
public class AccountWithdrawalPresenter extends BasePresenter<IModel, AccountWithdrawalContract.AccountWithdrawalView> {
    private final RxErrorHandler errorHandler;
    private final UserModel userModel;
    /**
     * Set by getWithdrawalInfo; it stays null until that first runs, so a reload before then
     * passes null as the type.
     */
    private String type;

    @Inject
    public AccountWithdrawalPresenter(AccountWithdrawalContract.AccountWithdrawalView view, RxErrorHandler errorHandler, UserModel userModel) {
        super(view);
        this.errorHandler = errorHandler;
        this.userModel = userModel;
    }

    public void getWithdrawalInfo(String type) {
        // Stored before the request goes out, so the type is remembered even if this load fails.
        this.type = type;
        userModel.api().getWithdrawalInfo(type)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WithdrawalInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<WithdrawalInfo> response) {
                        if (response.isSuccess()) mRootView.showWithdrawalInfo(response.getResult());
                        else mRootView.showMessage(response.getMessage());
                    }
                });
    }

    /** The info of the type loaded last. */
    public void reloadWithdrawalInfo() {
        getWithdrawalInfo(type);
    }

    public void withdraw(long accountId, int amount, String payPassword, String type) {
        userModel.api().withdraw(accountId, amount, payPassword, type)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Checked before anything else: status 2 shows the real-name dialog with
                        // no message and no reload.
                        if (response.getStatus() == 2) {
                            mRootView.showRealNameDialog();
                            return;
                        }
                        mRootView.showMessage(response.getMessage());
                        // Reloads the stored type from the last load, not the type passed to this
                        // call; for example, a load of one type followed by a withdrawal of
                        // another refreshes the first.
                        if (response.isSuccess()) reloadWithdrawalInfo();
                    }
                });
    }

    public void submitRealName(long accountId, String name, String cardNum) {
        reloadAfter(userModel.api().submitRealName(accountId, name, cardNum));
    }

    public void deleteWithdrawalAccount(long accountId) {
        reloadAfter(userModel.api().deleteWithdrawalAccount(accountId));
    }

    /** Shows the server's message and, on success, the info again. */
    private void reloadAfter(Observable<BaseResponse> request) {
        // Shared by submitRealName and deleteWithdrawalAccount: the message shows on any answer,
        // and only a success reloads the info.
        request.compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) reloadWithdrawalInfo();
                    }
                });
    }
}
