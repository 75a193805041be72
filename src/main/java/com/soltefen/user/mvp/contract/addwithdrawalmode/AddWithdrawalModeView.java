package com.soltefen.user.mvp.contract.addwithdrawalmode;

import com.jess.arms.mvp.IView;

public interface AddWithdrawalModeView extends IView {
    /** The uploaded QR code's URL. */
    void showQrCode(String pathUrl);

    void onAddSuccess();
}
