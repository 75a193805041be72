package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.AdRewardVideoContract;
import com.soltefen.task.mvp.model.TaskModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/*
 * 视频广告
 */
@ActivityScope
public class AdRewardVideoPresenter extends BasePresenter<IModel, AdRewardVideoContract.AdRewardVideoView> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    @Inject TaskModel taskModel;

    @Inject
    public AdRewardVideoPresenter(AdRewardVideoContract.AdRewardVideoView rootView) {
        super(rootView);
    }

    /**
     * Sends advert data through TaskModel.createAdvert using plain schedulers, so no loading state
     * is shown, errors go to errorHandler and a refusal shows the server's message. Here the int
     * (the bidding type) is the last argument, while TaskPresenter.setAdvertReward takes its int
     * (the click flag) second.
     */
    public void requestReward(
            String answerId,
            String requestId,
            String platformName,
            String ritId,
            String ecpm,
            int biddingType) {
        // 提交广告数据到服务器
        taskModel.createAdvert(answerId, requestId, platformName, ritId, ecpm, biddingType)
                .compose(RxUtils.<BaseResponse>applySchedulers())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The screen may have closed before the answer came.
                        if (!response.isSuccess() && mRootView != null) {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after super.onDestroy, so a destroyed presenter
        // holds none of them. taskModel is not cleared here.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
