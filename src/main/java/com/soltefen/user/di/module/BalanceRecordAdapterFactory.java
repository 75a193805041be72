/*
 * Produces BalanceRecordAdapter instances for Dagger. It pulls a List<BalanceRecord> from its
 * provider and passes it to BalanceRecordModule.provideBalanceRecordAdapter. create() is how a
 * component builds the factory, and the static proxy makes the module call without a factory
 * instance.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BalanceRecordAdapterFactory implements Factory<BalanceRecordAdapter> {
  private final BalanceRecordModule module;

  private final Provider<List<BalanceRecord>> provider;

  public BalanceRecordAdapterFactory(BalanceRecordModule module,
      Provider<List<BalanceRecord>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BalanceRecordAdapter get() {
    return proxyProvideBalanceRecordAdapter(module, provider.get());
  }

  public static BalanceRecordAdapterFactory create(BalanceRecordModule module,
      Provider<List<BalanceRecord>> provider) {
    return new BalanceRecordAdapterFactory(module, provider);
  }

  public static BalanceRecordAdapter proxyProvideBalanceRecordAdapter(BalanceRecordModule instance,
      List<BalanceRecord> list) {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideBalanceRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
