/*
 * Builds MainPresenter for the main screen from the AppComponent's error handler and repository
 * manager, and sets it into Main1Activity. The Builder needs both appComponent and view before
 * build; inject may be called more than once and always gets the same presenter.
 */
package com.soltefen.hztask.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.soltefen.hztask.mvp.presenter.MainPresenter;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * The main screen's component, in Dagger's generated form (no annotation processor runs).
 */
public final class DaggerMainComponent {
  private Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(AppComponent appComponent, MainContract.View view) {
    // DoubleCheck makes the presenter lazy and single per component: the lambda runs on the first
    // get, and its result is reused afterwards.
    this.presenterProvider = DoubleCheck.provider(() -> new MainPresenter(view, appComponent.rxErrorHandler(),
        new CommonModel(appComponent.repositoryManager())));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(Main1Activity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MainContract.View view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(MainContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerMainComponent build() {
      // Throws if appComponent or view was never set; the setters already reject null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }
}
