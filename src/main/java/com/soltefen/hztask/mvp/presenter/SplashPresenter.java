/*
 * Fetches the app configuration once per init call and reports the outcome to the splash view. On
 * a successful response, the configuration is stored in the ConfigManager singleton before the
 * view hears of it. A failed response and a request error both end in onInitFailed, so both kinds
 * of failure reach the view the same way.
 */
package com.soltefen.hztask.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.hztask.mvp.contract.SplashContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.AppConfig;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Start: loads the app's configuration from the server into ConfigManager.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<IModel, SplashContract.View> {
    private final RxErrorHandler errorHandler;
    private final CommonModel commonModel;

    @Inject
    public SplashPresenter(SplashContract.View view, RxErrorHandler errorHandler, CommonModel commonModel) {
        super(view);
        this.errorHandler = errorHandler;
        this.commonModel = commonModel;
    }

    public void init() {
        commonModel.getConfig()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppConfig>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppConfig> response) {
                        if (response.isSuccess()) {
                            // Stored before onInitSuccess so that code run from that callback
                            // already finds the new configuration.
                            ConfigManager.getInstance().setConfig(response.getResult());
                            mRootView.onInitSuccess();
                        } else {
                            mRootView.onInitFailed();
                        }
                    }

                    /** The splash tells of the failure itself. */
                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so the RxErrorHandler, which
                        // ErrorHandleSubscriber would otherwise pass the error to, does not see
                        // it.
                        mRootView.onInitFailed();
                    }
                });
    }
}
