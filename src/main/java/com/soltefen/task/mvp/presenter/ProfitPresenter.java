/*
 * Presenter bound to ProfitContract.ProfitView that only holds its four injected dependencies and
 * releases them on destroy; it makes no requests.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.ProfitContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ProfitPresenter extends BasePresenter<IModel, ProfitContract.ProfitView> {
    @Inject RxErrorHandler errorHandler;
    @Inject Application application;
    @Inject ImageLoader imageLoader;
    @Inject AppManager appManager;

    @Inject
    public ProfitPresenter(ProfitContract.ProfitView rootView) {
        super(rootView);
    }

    /**
     * Calls the base destroy first, then drops the four injected references so the presenter no
     * longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
