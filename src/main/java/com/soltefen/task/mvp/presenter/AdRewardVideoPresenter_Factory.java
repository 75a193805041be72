/*
 * Builds AdRewardVideoPresenter for Dagger in two steps. The view goes into the constructor, then
 * each of the five @Inject fields is filled through AdRewardVideoPresenter_MembersInjector from
 * its own Provider. Each get() call makes a new presenter and reads each provider once, so the
 * presenter is fully wired before it is returned and before requestReward can use taskModel.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.AdRewardVideoContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider per dependency; none is read until get() is called.
 */
public final class AdRewardVideoPresenter_Factory implements Factory<AdRewardVideoPresenter> {
  private final Provider<AdRewardVideoContract.AdRewardVideoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<TaskModel> taskModelProvider;

  /**
   * Stores the providers as given, in the same order as the create parameters.
   */
  public AdRewardVideoPresenter_Factory(
      Provider<AdRewardVideoContract.AdRewardVideoView> viewProvider,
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

  @Override
  public AdRewardVideoPresenter get() {
    // The constructor runs before any field injection, so the injected fields are still null
    // inside the constructor.
    AdRewardVideoPresenter presenter = new AdRewardVideoPresenter(viewProvider.get());
    AdRewardVideoPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AdRewardVideoPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    AdRewardVideoPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AdRewardVideoPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // taskModel is set last, and requestReward calls through it, so it must be in place before the
    // presenter is used.
    AdRewardVideoPresenter_MembersInjector.injectTaskModel(presenter, taskModelProvider.get());
    return presenter;
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static AdRewardVideoPresenter_Factory create(
      Provider<AdRewardVideoContract.AdRewardVideoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<TaskModel> taskModelProvider) {
    return new AdRewardVideoPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider);
  }
}
