package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

public interface MainContract {
    interface View extends IView {
        /** The server has a newer version. */
        void showUpdateDialog(VersionInfo versionInfo);
    }
}
