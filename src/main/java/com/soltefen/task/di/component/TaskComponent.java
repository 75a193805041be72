/*
 * Builds TaskPresenter for TaskFragment from the view, four AppComponent objects and a TaskModel
 * over the repository manager. Every input is a Provider, read only when the factory calls get,
 * and DoubleCheck creates the presenter on the first inject and keeps it for later ones. The
 * Builder needs appComponent and view before build.
 */
package com.soltefen.task.di.component;

import android.app.Application;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.presenter.TaskPresenter_Factory;
import com.soltefen.task.mvp.ui.fragment.TaskFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The quiz and game pages' component, in Dagger's generated form (no annotation processor runs):
 * one TaskPresenter for the page, on the AppComponent's objects.
 */
public final class TaskComponent {
  private Provider<TaskPresenter> taskPresenterProvider;

  private TaskComponent(AppComponent appComponent, TaskContract.TaskView view) {
    Provider<IRepositoryManager> repositoryManagerProvider = appComponent::repositoryManager;
    // Each get makes a fresh TaskModel, which fetches its Retrofit service from the repository
    // manager per request.
    Provider<TaskModel> taskModelProvider = () -> new TaskModel(repositoryManagerProvider.get());
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<Application> applicationProvider = appComponent::application;
    Provider<ImageLoader> imageLoaderProvider = appComponent::imageLoader;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    // The view comes first and the model last, in the order TaskPresenter_Factory.create takes;
    // the view comes through InstanceFactory, which always returns that one object.
    this.taskPresenterProvider = DoubleCheck.provider(TaskPresenter_Factory.create(InstanceFactory.create(view),
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(TaskFragment fragment) {
    // Fragment version of the member injector: sets mPresenter, giving the same presenter on every
    // call for this component.
    BaseFragment_MembersInjector.injectMPresenter(fragment, taskPresenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private TaskContract.TaskView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(TaskContract.TaskView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public TaskComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Throws if the view was never set, even when appComponent was.
      Preconditions.checkBuilderRequirement(view, TaskContract.TaskView.class);
      return new TaskComponent(appComponent, view);
    }
  }
}
