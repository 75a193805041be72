package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

public interface AccountWithdrawalContract {
    interface AccountWithdrawalView extends IView {
        void showWithdrawalInfo(WithdrawalInfo withdrawalInfo);

        /** The server wants the account holder's real name before it pays. */
        void showRealNameDialog();

        void onLoadFailed();

        void onRetry();
    }
}
