/*
 * Builds TaskPresenter by passing the view to the constructor, then setting errorHandler,
 * application, imageLoader, appManager and taskModel through TaskPresenter_MembersInjector, each
 * from its own Provider. Every get() returns a new presenter with each provider read once. The
 * flags loaded and statsLoaded therefore start false on each instance.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds six providers, one per constructor argument or injected field; none is read until get().
 */
public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final Provider<TaskContract.TaskView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<TaskModel> taskModelProvider;

  public TaskPresenter_Factory(
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<TaskModel> taskModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.taskModelProvider = taskModelProvider;
  }

  /**
   * The view must come through the constructor because the base presenter receives it there. The
   * remaining dependencies can only be set after the object exists.
   */
  @Override
  public TaskPresenter get() {
    TaskPresenter presenter = new TaskPresenter(viewProvider.get());
    TaskPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    TaskPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    TaskPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    TaskPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // taskModel is injected last, and every request method of TaskPresenter goes through it, so
    // the presenter is usable only after this line.
    TaskPresenter_MembersInjector.injectTaskModel(presenter, taskModelProvider.get());
    return presenter;
  }

  public static TaskPresenter_Factory create(
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<TaskModel> taskModelProvider) {
    return new TaskPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider);
  }
}
