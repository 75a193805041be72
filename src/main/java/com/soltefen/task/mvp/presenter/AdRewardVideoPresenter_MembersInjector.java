/*
 * Sets each injected field of an AdRewardVideoPresenter from a supplied value, one static method
 * per field. AdRewardVideoPresenter_Factory calls these methods after construction.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.model.TaskModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdRewardVideoPresenter_MembersInjector {
  public static void injectErrorHandler(AdRewardVideoPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes the package-private field directly, which is why this class must stay in the
    // presenter's package; the value is stored as given.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AdRewardVideoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AdRewardVideoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AdRewardVideoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectTaskModel(AdRewardVideoPresenter instance, TaskModel taskModel) {
    instance.taskModel = taskModel;
  }
}
