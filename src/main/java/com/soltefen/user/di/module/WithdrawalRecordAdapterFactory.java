/*
 * Produces WithdrawaRecordAdapter instances for the WithdrawalRecordModule binding: get() fetches
 * the WithdrawalRecordItem list from its provider and passes it through the static proxy to
 * provideWithdrawalRecordAdapter. Nothing is cached here, so repeated get() calls yield separate
 * adapters unless the component scopes the binding.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawalRecordAdapterFactory implements Factory<WithdrawaRecordAdapter> {
  private final WithdrawalRecordModule module;

  /**
   * Resolved on each get(), never at construction.
   */
  private final Provider<List<WithdrawalRecordItem>> provider;

  public WithdrawalRecordAdapterFactory(WithdrawalRecordModule module,
      Provider<List<WithdrawalRecordItem>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WithdrawaRecordAdapter get() {
    return proxyProvideWithdrawalRecordAdapter(module, provider.get());
  }

  public static WithdrawalRecordAdapterFactory create(WithdrawalRecordModule module,
      Provider<List<WithdrawalRecordItem>> provider) {
    return new WithdrawalRecordAdapterFactory(module, provider);
  }

  public static WithdrawaRecordAdapter proxyProvideWithdrawalRecordAdapter(
      WithdrawalRecordModule instance, List<WithdrawalRecordItem> datas) {
    // A null adapter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawalRecordAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
  }
}
