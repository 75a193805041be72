/*
 * Produces WithdrawalAccountAdapter for Dagger: each get() takes the WithdrawalAccount list from
 * its provider and hands it through the static proxy to
 * WithdrawalAccountModule.provideWithdrawalAccountAdapter. The factory itself caches nothing, so
 * two get() calls yield two adapters unless the component wraps it in a scope.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawalAccountAdapterFactory implements Factory<WithdrawalAccountAdapter> {
  private final WithdrawalAccountModule module;

  /**
   * Source of the list that the adapter is constructed with.
   */
  private final Provider<List<WithdrawalAccount>> provider;

  public WithdrawalAccountAdapterFactory(WithdrawalAccountModule module,
      Provider<List<WithdrawalAccount>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WithdrawalAccountAdapter get() {
    return proxyProvideWithdrawalAccountAdapter(module, provider.get());
  }

  public static WithdrawalAccountAdapterFactory create(WithdrawalAccountModule module,
      Provider<List<WithdrawalAccount>> provider) {
    return new WithdrawalAccountAdapterFactory(module, provider);
  }

  public static WithdrawalAccountAdapter proxyProvideWithdrawalAccountAdapter(
      WithdrawalAccountModule instance, List<WithdrawalAccount> datas) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountAdapter(datas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
