/*
 * Wires the balance transfer screen. A Builder takes the AppComponent and the view, build()
 * insists that both were given, and inject(...) sets the activity's presenter. The presenter, with
 * its own new UserModel over the app's repository manager, is built lazily on the first inject and
 * then cached by DoubleCheck for this component.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.mvp.contract.balancetransfer.BalanceTransferView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.BalanceTransferPresenter;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The balance transfer screen's component, in Dagger's generated form (no annotation processor
 * runs).
 */
public final class BalanceTransferComponent {
  private Provider<BalanceTransferPresenter> presenterProvider;

  private BalanceTransferComponent(AppComponent appComponent, BalanceTransferView view) {
    // The lambda body runs once, on the first get(). Later calls return the same presenter.
    this.presenterProvider = DoubleCheck.provider(() -> new BalanceTransferPresenter(view, appComponent.rxErrorHandler(),
        new UserModel(appComponent.repositoryManager())));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BalanceTransferActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BalanceTransferView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails fast here with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(BalanceTransferView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public BalanceTransferComponent build() {
      // A missing setter call makes this throw IllegalStateException, and no component is created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BalanceTransferView.class);
      return new BalanceTransferComponent(appComponent, view);
    }
  }
}
