/*
 * Wires the add-withdrawal-account screen. A Builder collects the AppComponent and the view,
 * build() checks that both are set, and inject(...) hands the activity its presenter. The
 * presenter is created on the first inject call and reused afterwards, so one component instance
 * yields exactly one presenter.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.mvp.contract.addwithdrawalmode.AddWithdrawalModeView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.AddWithdrawalModePresenter;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The add-withdrawal-account screen's component, in Dagger's generated form (no annotation
 * processor runs).
 */
public final class AddWithdrawalModeComponent {
  private Provider<AddWithdrawalModePresenter> presenterProvider;

  private AddWithdrawalModeComponent(AppComponent appComponent, AddWithdrawalModeView view) {
    // DoubleCheck memoizes the lambda. It runs only on the first get(), and that is when a new
    // UserModel is made from the app-wide repository manager together with the error handler.
    this.presenterProvider = DoubleCheck.provider(() -> new AddWithdrawalModePresenter(view, appComponent.rxErrorHandler(),
        new UserModel(appComponent.repositoryManager())));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AddWithdrawalModeActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AddWithdrawalModeView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, at the call site, not later inside
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AddWithdrawalModeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public AddWithdrawalModeComponent build() {
      // If either setter was never called, build() throws IllegalStateException before any
      // presenter can be made.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AddWithdrawalModeView.class);
      return new AddWithdrawalModeComponent(appComponent, view);
    }
  }
}
