/*
 * Asks the server, through CommonModel, whether a version newer than the installed one exists, and
 * tells the view only when it does. The request runs on the schedulers RxUtils applies, and
 * failures go to the injected RxErrorHandler rather than to the view.
 */
package com.soltefen.hztask.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.hztask.mvp.contract.MainContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The main screen's version check.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<IModel, MainContract.View> {
    /**
     * Passed to the subscriber, so request errors are handled there instead of reaching onNext.
     */
    private final RxErrorHandler errorHandler;
    private final CommonModel commonModel;

    @Inject
    public MainPresenter(MainContract.View view, RxErrorHandler errorHandler, CommonModel commonModel) {
        super(view);
        this.errorHandler = errorHandler;
        this.commonModel = commonModel;
    }

    /** Shows the update dialog when the server has a newer version; says nothing otherwise. */
    public void checkVersion() {
        // Sends the installed app's version code as the request's only argument.
        commonModel.checkVersion(AppUtils.getAppVersionCode())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> response) {
                        // Both conditions must hold: a failed response, or a successful one whose
                        // updateStatus is 0, shows nothing.
                        if (response.isSuccess() && response.getResult().getUpdateStatus() != 0) {
                            mRootView.showUpdateDialog(response.getResult());
                        }
                    }
                });
    }
}
