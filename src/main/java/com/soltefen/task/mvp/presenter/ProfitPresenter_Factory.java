/*
 * Builds ProfitPresenter by passing the view to the constructor, then setting errorHandler,
 * application, imageLoader and appManager through ProfitPresenter_MembersInjector, each from its
 * own Provider. Every get() builds a new presenter and reads each provider once. Unlike the task
 * factories there is no TaskModel, matching the four injected fields of ProfitPresenter.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.ProfitContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps one Provider per constructor or field dependency, five in all, and reads them only in
 * get().
 */
public final class ProfitPresenter_Factory implements Factory<ProfitPresenter> {
  private final Provider<ProfitContract.ProfitView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ProfitPresenter_Factory(
      Provider<ProfitContract.ProfitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Construction must come before field injection because the injector methods need an instance.
   * Fields are assigned in declaration order.
   */
  @Override
  public ProfitPresenter get() {
    ProfitPresenter presenter = new ProfitPresenter(viewProvider.get());
    ProfitPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ProfitPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    ProfitPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ProfitPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  /**
   * Static creator with the constructor's parameter order; it only wraps the providers.
   */
  public static ProfitPresenter_Factory create(
      Provider<ProfitContract.ProfitView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProfitPresenter_Factory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
