/*
 * Writes four app-wide dependencies straight into a ProfitPresenter's fields, with one static
 * method per field, so those fields must be reachable from this package. Each method only assigns
 * the value, with no null check, and no method here depends on another having run first.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets ProfitPresenter's injected fields (Dagger's generated form).
 */
public final class ProfitPresenter_MembersInjector {
  public static void injectErrorHandler(ProfitPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ProfitPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ProfitPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ProfitPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
