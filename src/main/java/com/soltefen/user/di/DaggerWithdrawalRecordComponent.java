/*
 * Implements WithdrawalRecordComponent by handing every dependency to
 * WithdrawalRecordPresenterFactory as a provider, and caching the resulting presenter with
 * DoubleCheck. The view, four app-wide services, a memoized model and a memoized adapter over a
 * memoized list are passed in. inject(...) then sets that one cached presenter on the activity.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.module.WithdrawalRecordAdapterFactory;
import com.soltefen.user.di.module.WithdrawalRecordListFactory;
import com.soltefen.user.di.module.WithdrawalRecordModelFactory;
import com.soltefen.user.di.module.WithdrawalRecordModule;
import com.soltefen.user.mvp.contract.WithdrawalRecordContract.WithdrawalRecordView;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * WithdrawalRecordComponent in Dagger's generated form (no annotation processor runs).
 */
public final class DaggerWithdrawalRecordComponent implements WithdrawalRecordComponent {
  private Provider<WithdrawalRecordPresenter> presenterProvider;

  private DaggerWithdrawalRecordComponent(AppComponent appComponent, WithdrawalRecordView view) {
    WithdrawalRecordModule module = new WithdrawalRecordModule();
    // InstanceFactory wraps the fixed view as a provider. The method references call AppComponent
    // each time they are read. The model, adapter and list sit inside DoubleCheck, so whatever the
    // factory reads from them, each is built at most once per component.
    this.presenterProvider = DoubleCheck.provider(WithdrawalRecordPresenterFactory.create(InstanceFactory.create(view),
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager,
        DoubleCheck.provider(WithdrawalRecordModelFactory.create(module, appComponent::repositoryManager)),
        DoubleCheck.provider(WithdrawalRecordAdapterFactory.create(module, DoubleCheck.provider(WithdrawalRecordListFactory.create(module))))));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WithdrawalRecordActivity target) {
    // The first call builds the presenter; later calls reuse it.
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder implements WithdrawalRecordComponent.Builder {
    private AppComponent appComponent;

    private WithdrawalRecordView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WithdrawalRecordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerWithdrawalRecordComponent build() {
      // Throws IllegalStateException when appComponent or view is unset.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, WithdrawalRecordView.class);
      return new DaggerWithdrawalRecordComponent(appComponent, view);
    }
  }
}
