/*
 * Supplies WithdrawalRecordPresenter objects through Dagger's Factory interface, holding seven
 * providers that are only read when a presenter is built. get() delegates to
 * newWithdrawalRecordPresenter, which constructs the presenter around the record view and then
 * fills six fields through WithdrawalRecordPresenterMembersInjector, the list adapter among them.
 * Nothing is cached, so each call produces a new presenter and calls every provider once.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.WithdrawalRecordContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for creating WithdrawalRecordPresenter
 */
public final class WithdrawalRecordPresenterFactory implements Factory<WithdrawalRecordPresenter> {
  /**
   * Source of the only constructor argument; the other six providers feed field setters after the
   * object exists.
   */
  private final Provider<WithdrawalRecordContract.WithdrawalRecordView> withdrawalRecordViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Supplies the list adapter handed to the presenter; whether two presenters share one adapter
   * depends on how this provider is scoped.
   */
  private final Provider<WithdrawaRecordAdapter> adapterProvider;

  /**
   * Stores the providers without resolving them; resolution happens on each get().
   */
  public WithdrawalRecordPresenterFactory(
      Provider<WithdrawalRecordContract.WithdrawalRecordView> withdrawalRecordViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<WithdrawaRecordAdapter> adapterProvider) {
    this.withdrawalRecordViewProvider = withdrawalRecordViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public WithdrawalRecordPresenter get() {
    return newWithdrawalRecordPresenter();
  }

  /**
   * Equivalent to the constructor with the arguments in the same order.
   */
  public static WithdrawalRecordPresenterFactory create(
      Provider<WithdrawalRecordContract.WithdrawalRecordView> withdrawalRecordViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<WithdrawaRecordAdapter> adapterProvider) {
    return new WithdrawalRecordPresenterFactory(
        withdrawalRecordViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        userModelProvider,
        adapterProvider);
  }

  /**
   * Construction comes first because the setters need an instance to write into; each following
   * line resolves one provider and assigns one distinct field, so the setters could run in any
   * order with the same outcome.
   */
  public WithdrawalRecordPresenter newWithdrawalRecordPresenter() {
    WithdrawalRecordPresenter instance =
        new WithdrawalRecordPresenter(withdrawalRecordViewProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    WithdrawalRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
