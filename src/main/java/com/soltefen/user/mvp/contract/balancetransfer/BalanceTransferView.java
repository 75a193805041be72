package com.soltefen.user.mvp.contract.balancetransfer;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.BalanceInfo;

public interface BalanceTransferView extends IView {
    void showBalance(BalanceInfo balanceInfo);

    void onVerifyCodeSent();

    /** A transfer went through: the balance has changed. */
    void refreshBalance();
}
