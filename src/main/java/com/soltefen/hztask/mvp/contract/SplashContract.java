package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SplashContract {
    interface View extends IView {
        /** The app's configuration is loaded. */
        void onInitSuccess();

        void onInitFailed();
    }
}
