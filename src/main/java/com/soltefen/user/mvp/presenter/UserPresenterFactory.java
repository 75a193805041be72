/*
 * Builds UserPresenter instances for Dagger's Factory contract from seven providers kept as
 * fields. Each get() runs newUserPresenter, which uses the view provider for the constructor
 * argument, then takes one value from each of the other six providers and passes it to the
 * matching UserPresenterMembersInjector setter. Nothing is cached here, so every call yields a new
 * presenter and calls each provider once; any sharing of dependencies comes from how the providers
 * themselves are scoped.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.UserContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for creating UserPresenter
 */
public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserContract.UserView> userView;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<CommonModel> commonModelProvider;

  /**
   * Only stores the providers; none of them is called until get() or newUserPresenter runs, so a
   * provider that fails only does so when a presenter is actually requested.
   */
  public UserPresenterFactory(
      Provider<UserContract.UserView> userView,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    this.userView = userView;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public UserPresenter get() {
    return newUserPresenter();
  }

  /**
   * Same as calling the constructor with the providers in the same order; the factory it returns
   * holds no other state.
   */
  public static UserPresenterFactory create(
      Provider<UserContract.UserView> userView,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    return new UserPresenterFactory(
        userView,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        userModelProvider,
        commonModelProvider);
  }

  /**
   * The view is the only constructor argument; the six field injections come after construction
   * because they write fields on the finished object. Each setter touches a distinct field, so
   * their order among themselves does not change the result.
   */
  public UserPresenter newUserPresenter() {
    UserPresenter instance = new UserPresenter(userView.get());
    UserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    UserPresenterMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }
}
