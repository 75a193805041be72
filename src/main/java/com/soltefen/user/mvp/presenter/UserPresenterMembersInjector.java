/*
 * Static setters that each write one dependency into a field of a UserPresenter, called by
 * UserPresenterFactory right after construction. Each method only assigns its argument, so passing
 * null leaves that field null and a second call overwrites the first value; the fields must be
 * reachable from this package for the assignments to compile.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Member injector class required for user presenter
 */
public final class UserPresenterMembersInjector {
  public static void injectErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(UserPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  public static void injectCommonModel(UserPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
