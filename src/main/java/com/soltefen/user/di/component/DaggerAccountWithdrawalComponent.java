/*
 * Wires the withdrawal screen. The Builder supplies the AppComponent and the view, and inject(...)
 * gives the activity a presenter and an accounts adapter. Here the adapter goes only to the
 * activity. The presenter receives the view, the error handler and the model, but not the adapter.
 * Every provider is memoized, so repeated inject calls on one component give the same presenter
 * and the same adapter.
 */
package com.soltefen.user.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.module.WithdrawalAccountAdapterFactory;
import com.soltefen.user.di.module.WithdrawalAccountListFactory;
import com.soltefen.user.di.module.WithdrawalAccountModelFactory;
import com.soltefen.user.di.module.WithdrawalAccountModule;
import com.soltefen.user.mvp.contract.AccountWithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.AccountWithdrawalPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity_MembersInjector;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The withdrawal screen's component, in Dagger's generated form (no annotation processor runs):
 * its presenter and its accounts' adapter.
 */
public final class DaggerAccountWithdrawalComponent {
  private Provider<AccountWithdrawalPresenter> presenterProvider;
  private Provider<WithdrawalAccountAdapter> adapterProvider;

  private DaggerAccountWithdrawalComponent(AppComponent appComponent, AccountWithdrawalContract.AccountWithdrawalView view) {
    WithdrawalAccountModule module = new WithdrawalAccountModule();
    // Memoized, so the presenter's first get() fixes the only UserModel this component uses.
    Provider<UserModel> userModelProvider = DoubleCheck.provider(WithdrawalAccountModelFactory.create(module, appComponent::repositoryManager));
    // The adapter and the list it is built on are each created once and then reused.
    this.adapterProvider = DoubleCheck.provider(WithdrawalAccountAdapterFactory.create(module,
        DoubleCheck.provider(WithdrawalAccountListFactory.create(module))));
    // Built on the first inject. The model is read through userModelProvider at that moment.
    this.presenterProvider = DoubleCheck.provider(() -> new AccountWithdrawalPresenter(view, appComponent.rxErrorHandler(), userModelProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(AccountWithdrawalActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
    // The adapter is injected separately; the presenter made above does not receive it.
    AccountWithdrawalActivity_MembersInjector.injectAdapter(target, adapterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AccountWithdrawalContract.AccountWithdrawalView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(AccountWithdrawalContract.AccountWithdrawalView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerAccountWithdrawalComponent build() {
      // Throws IllegalStateException if a required setter was not called, so a half-configured
      // component never exists.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, AccountWithdrawalContract.AccountWithdrawalView.class);
      return new DaggerAccountWithdrawalComponent(appComponent, view);
    }
  }
}
