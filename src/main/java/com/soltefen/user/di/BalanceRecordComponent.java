/*
 * Wires the balance records screen. A Builder gathers the AppComponent and the view, and
 * inject(...) gives the activity both a presenter and a list adapter. One module instance feeds
 * three memoized providers (model, list and adapter). The presenter's lambda reads the same
 * adapterProvider, so the adapter injected into the activity is the same object the presenter
 * holds. Every object is created on first use and reused for the life of this component.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.module.BalanceRecordAdapterFactory;
import com.soltefen.user.di.module.BalanceRecordListFactory;
import com.soltefen.user.di.module.BalanceRecordModelFactory;
import com.soltefen.user.di.module.BalanceRecordModule;
import com.soltefen.user.mvp.contract.balancerecord.BalanceRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity_MembersInjector;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The balance records screen's component, in Dagger's generated form (no annotation processor
 * runs):
 * its presenter and the adapter both fill.
 */
public final class BalanceRecordComponent {
  private Provider<BalanceRecordPresenter> presenterProvider;
  private Provider<BalanceRecordAdapter> adapterProvider;

  private BalanceRecordComponent(AppComponent appComponent, BalanceRecordView view) {
    BalanceRecordModule module = new BalanceRecordModule();
    // Wrapped in DoubleCheck, so the first UserModel built is the only one this component hands
    // out.
    Provider<UserModel> userModelProvider = DoubleCheck.provider(BalanceRecordModelFactory.create(module, appComponent::repositoryManager));
    // The list provider is memoized as well, so the adapter is built around one list instance.
    this.adapterProvider = DoubleCheck.provider(BalanceRecordAdapterFactory.create(module,
        DoubleCheck.provider(BalanceRecordListFactory.create(module))));
    // The lambda reads the cached adapterProvider instead of building a new adapter. That is what
    // keeps the presenter and the activity on one adapter.
    this.presenterProvider = DoubleCheck.provider(() -> new BalanceRecordPresenter(view, appComponent.rxErrorHandler(), userModelProvider.get(), adapterProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(BalanceRecordActivity target) {
    // Fetching the presenter first creates the shared adapter; the next line then only reads it
    // back from the cache.
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
    BalanceRecordActivity_MembersInjector.injectAdapter(target, adapterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private BalanceRecordView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException right away.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(BalanceRecordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public BalanceRecordComponent build() {
      // An unset appComponent or view makes build() throw IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, BalanceRecordView.class);
      return new BalanceRecordComponent(appComponent, view);
    }
  }
}
