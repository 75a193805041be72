/*
 * Assigns each injected field of a TaskPresenter, one static setter per field.
 * TaskPresenter_Factory calls these right after construction.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.model.TaskModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenter_MembersInjector {
  public static void injectErrorHandler(TaskPresenter instance, RxErrorHandler errorHandler) {
    // Writes the package-private field directly, so this class must share the presenter's package;
    // the value is stored as given.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TaskPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TaskPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TaskPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectTaskModel(TaskPresenter instance, TaskModel taskModel) {
    instance.taskModel = taskModel;
  }
}
