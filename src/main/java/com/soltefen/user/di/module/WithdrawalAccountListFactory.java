/*
 * Backs the List<WithdrawalAccount> binding by calling
 * WithdrawalAccountModule.provideWithdrawalAccountList. The module needs no inputs, so the factory
 * keeps only the module reference.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.WithdrawalAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawalAccountListFactory implements Factory<List<WithdrawalAccount>> {
  private final WithdrawalAccountModule module;

  public WithdrawalAccountListFactory(WithdrawalAccountModule module) {
    this.module = module;
  }

  @Override
  public List<WithdrawalAccount> get() {
    // Every call makes a new empty ArrayList; for consumers to share one list, the component must
    // cache this binding.
    return proxyProvideWithdrawalAccountList(module);
  }

  public static WithdrawalAccountListFactory create(WithdrawalAccountModule module) {
    return new WithdrawalAccountListFactory(module);
  }

  public static List<WithdrawalAccount> proxyProvideWithdrawalAccountList(
      WithdrawalAccountModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
