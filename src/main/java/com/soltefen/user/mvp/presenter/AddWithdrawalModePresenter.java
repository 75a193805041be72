/*
 * Drives the add-account page in two steps. uploadImage sends a picked QR image and hands the URL
 * it gets back to the view. addWithdrawalMode then posts the account with that URL and the pay
 * password. Both steps show a loading state while they run; server refusals become messages, and
 * network errors go to RxErrorHandler.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.addwithdrawalmode.AddWithdrawalModeView;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Adding a withdrawal account: the QR code's upload, then the account.
 */
@ActivityScope
public class AddWithdrawalModePresenter extends BasePresenter<IModel, AddWithdrawalModeView> {
    private final RxErrorHandler errorHandler;
    private final UserModel userModel;

    @Inject
    public AddWithdrawalModePresenter(AddWithdrawalModeView view, RxErrorHandler errorHandler, UserModel userModel) {
        super(view);
        this.errorHandler = errorHandler;
        this.userModel = userModel;
    }

    public void uploadImage(String path) {
        userModel.uploadImage(path)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The URL reaches the view only on success; this presenter keeps no state,
                        // so the caller must pass it back later as qrCodeUrl.
                        if (response.isSuccess()) mRootView.showQrCode(response.getResult());
                        else mRootView.showMessage(response.getMessage());
                    }
                });
    }

    public void addWithdrawalMode(String type, String realName, String account, String bankName, String openBank, String qrCodeUrl, String payPassword) {
        userModel.api().addWithdrawalMode(type, realName, account, bankName, openBank, qrCodeUrl, payPassword)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The message shows on success and failure alike; onAddSuccess follows
                        // only when the server accepts.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) mRootView.onAddSuccess();
                    }
                });
    }
}
