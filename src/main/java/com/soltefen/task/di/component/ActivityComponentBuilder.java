/*
 * Builds the reward video screen's presenter and sets it into AdRewardVideoActivity. The
 * constructor turns each AppComponent object into a Provider and hands them, with the view, to
 * AdRewardVideoPresenter_Factory. DoubleCheck wraps the factory, so the presenter is made on the
 * first inject and reused on later ones. The Builder must receive appComponent and view before
 * build.
 */
package com.soltefen.task.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.contract.AdRewardVideoContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenter;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenter_Factory;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The reward video screen's component, in Dagger's generated form (no annotation processor runs):
 * one AdRewardVideoPresenter for the page, on the AppComponent's objects.
 */
public final class ActivityComponentBuilder {
  private Provider<AdRewardVideoPresenter> adRewardVideoPresenterProvider;

  private ActivityComponentBuilder(AppComponent appComponent, AdRewardVideoContract.AdRewardVideoView view) {
    // Method references defer each call on appComponent until a provider's get, so nothing is
    // fetched while the component is built.
    Provider<IRepositoryManager> repositoryManagerProvider = appComponent::repositoryManager;
    // Makes a new TaskModel over the repository manager on every get.
    Provider<TaskModel> taskModelProvider = () -> new TaskModel(repositoryManagerProvider.get());
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    // InstanceFactory turns the already checked view into a provider that always returns that same
    // view object.
    this.adRewardVideoPresenterProvider = DoubleCheck.provider(AdRewardVideoPresenter_Factory.create(InstanceFactory.create(view),
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AdRewardVideoActivity activity) {
    // The first call here creates the presenter through the factory; any later call on this
    // component sets the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, adRewardVideoPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AdRewardVideoContract.AdRewardVideoView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AdRewardVideoContract.AdRewardVideoView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ActivityComponentBuilder build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Fails with an exception if appComponent or view was never given.
      Preconditions.checkBuilderRequirement(view, AdRewardVideoContract.AdRewardVideoView.class);
      return new ActivityComponentBuilder(appComponent, view);
    }
  }
}
