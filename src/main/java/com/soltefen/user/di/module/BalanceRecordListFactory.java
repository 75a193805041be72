/*
 * Supplies the List<BalanceRecord> binding by calling BalanceRecordModule.provideBalanceRecordList
 * on each get(). It takes no other dependency, since the module builds the list from nothing.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.BalanceRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BalanceRecordListFactory implements Factory<List<BalanceRecord>> {
  private final BalanceRecordModule module;

  public BalanceRecordListFactory(BalanceRecordModule module) {
    this.module = module;
  }

  @Override
  public List<BalanceRecord> get() {
    // Each call yields a fresh empty list unless the component wraps this factory in a scoped
    // cache.
    return proxyProvideBalanceRecordList(module);
  }

  public static BalanceRecordListFactory create(BalanceRecordModule module) {
    return new BalanceRecordListFactory(module);
  }

  public static List<BalanceRecord> proxyProvideBalanceRecordList(BalanceRecordModule instance) {
    return Preconditions.checkNotNull(instance.provideBalanceRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
