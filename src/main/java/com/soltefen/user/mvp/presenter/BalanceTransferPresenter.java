/*
 * Drives the transfer page. getBalance loads both balances with no loading indicator, and
 * sendVerifyCode asks for a code tied to the payee's phone and name. transfer then posts the move
 * with that code and the pay password. Server answers become view messages, and network errors go
 * to RxErrorHandler. The view chooses the order of these calls.
 */
package com.soltefen.user.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.balancetransfer.BalanceTransferView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Transfers to another user: the balance, the verify code for the payee, the transfer.
 */
@ActivityScope
public class BalanceTransferPresenter extends BasePresenter<IModel, BalanceTransferView> {
    private final RxErrorHandler errorHandler;
    private final UserModel userModel;

    @Inject
    public BalanceTransferPresenter(BalanceTransferView view, RxErrorHandler errorHandler, UserModel userModel) {
        super(view);
        this.errorHandler = errorHandler;
        this.userModel = userModel;
    }

    public void getBalance() {
        userModel.api().getBalance()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BalanceInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BalanceInfo> response) {
                        if (response.isSuccess()) mRootView.showBalance(response.getResult());
                        else mRootView.showMessage(response.getMessage());
                    }
                });
    }

    public void sendVerifyCode(String phone, String name) {
        userModel.api().sendVerifyCode(phone, name)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        // onVerifyCodeSent follows only a success; a failure leaves just the
                        // message.
                        if (response.isSuccess()) mRootView.onVerifyCodeSent();
                    }
                });
    }

    public void transfer(String assetType, int amount, String phone, String name, String code, String payPassword) {
        userModel.api().transfer(assetType, amount, phone, name, code, payPassword)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        // The presenter does not reload anything itself; refreshBalance leaves
                        // that to the view, which can call getBalance again.
                        if (response.isSuccess()) mRootView.refreshBalance();
                    }
                });
    }
}
