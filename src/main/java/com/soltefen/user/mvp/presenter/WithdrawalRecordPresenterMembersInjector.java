/*
 * Static setters used by WithdrawalRecordPresenterFactory to place each dependency into a field of
 * a freshly built WithdrawalRecordPresenter. Every method is a single assignment, so null is
 * stored as given and repeated calls simply replace the earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Member injector class required for injecting the withdrawal record presenter
 */
public final class WithdrawalRecordPresenterMembersInjector {
  public static void injectErrorHandler(
      WithdrawalRecordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WithdrawalRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WithdrawalRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WithdrawalRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(WithdrawalRecordPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The adapter stored here is the one the factory takes from its adapter provider, so the
   * presenter works with whatever instance that provider returns.
   */
  public static void injectAdapter(WithdrawalRecordPresenter instance, WithdrawaRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
