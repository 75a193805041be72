/*
 * Builds ProfitPresenter for ProfitFragment from the view and four AppComponent objects (error
 * handler, application, image loader and app manager), with no model. Each is wrapped in a
 * Provider that calls appComponent only on get, and DoubleCheck makes the presenter on the first
 * inject and reuses it afterwards. build needs both appComponent and view.
 */
package com.soltefen.task.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.ProfitContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;
import com.soltefen.task.mvp.presenter.ProfitPresenter_Factory;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The quiz and game pages' component, in Dagger's generated form (no annotation processor runs):
 * one ProfitPresenter for the page, on the AppComponent's objects.
 */
public final class ProfitComponent {
  private Provider<ProfitPresenter> profitPresenterProvider;

  private ProfitComponent(AppComponent appComponent, ProfitContract.ProfitView view) {
    // These are method references, so appComponent is asked only when the factory calls get.
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    // The view goes in through InstanceFactory, which always returns that same object; the
    // argument order must match what ProfitPresenter_Factory.create takes.
    this.profitPresenterProvider = DoubleCheck.provider(ProfitPresenter_Factory.create(InstanceFactory.create(view),
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ProfitFragment fragment) {
    // Sets the presenter into the fragment's mPresenter field; repeated injects on one component
    // hand over the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, profitPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ProfitContract.ProfitView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(ProfitContract.ProfitView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ProfitComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // build throws when either required value was not set.
      Preconditions.checkBuilderRequirement(view, ProfitContract.ProfitView.class);
      return new ProfitComponent(appComponent, view);
    }
  }
}
