/*
 * Presents the user's own page: it loads the user's info from the server and checks whether a
 * newer app version exists. getUserInfo is bound to the lifecycle's ON_RESUME event, so the info
 * reloads every time the page resumes. checkVersion runs only when the view calls it. Both methods
 * schedule their request through RxUtils and send server-side failures to the view's showMessage.
 * Network and other stream errors go to the injected RxErrorHandler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.UserContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Drives the "my" page: the user's info, loaded each time the page comes back, and the version
 * check.
 */
@FragmentScope
public class UserPresenter extends BasePresenter<IModel, UserContract.UserView> {
    /**
     * The error handler, UserModel and CommonModel are the injected fields this presenter reads;
     * they are filled by field injection after the constructor runs.
     */
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;
    @Inject UserModel userModel;
    @Inject CommonModel commonModel;

    @Inject
    public UserPresenter(UserContract.UserView rootView) {
        super(rootView);
    }

    /**
     * Fires on each ON_RESUME of the lifecycle this presenter observes, so returning to the page
     * refreshes the info without a manual call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void getUserInfo() {
        userModel.api().getUserInfo()
                .compose(RxUtils.applySchedulers())
                .doFinally(() -> {
                    if (mRootView != null) mRootView.finishRefresh();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        // A response whose isSuccess is false carries no usable result, so only
                        // its message is shown.
                        if (response.isSuccess()) mRootView.showUserInfo(response.getResult());
                        else mRootView.showMessage(response.getMessage());
                    }
                });
    }

    /** Shows the update dialog when the server has a newer version. */
    public void checkVersion() {
        // The installed version code is sent to the server, which decides whether an update
        // exists.
        commonModel.checkVersion(AppUtils.getAppVersionCode())
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> response) {
                        // Failure shows the server message; an updateStatus of 0 shows the fixed
                        // up-to-date text; any other status, for example 1, opens the update
                        // dialog with the full VersionInfo.
                        if (!response.isSuccess()) mRootView.showMessage(response.getMessage());
                        else if (response.getResult().getUpdateStatus() == 0) mRootView.showMessage("已是最新版本");
                        else mRootView.showVersionUpdateDialog(response.getResult());
                    }
                });
    }
}
