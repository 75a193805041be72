/*
 * Supplies the List<WithdrawalRecordItem> binding by calling
 * WithdrawalRecordModule.provideWithdrawalRecordList. It holds only the module, since the list
 * needs no inputs.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawalRecordListFactory implements Factory<List<WithdrawalRecordItem>> {
  private final WithdrawalRecordModule module;

  public WithdrawalRecordListFactory(WithdrawalRecordModule module) {
    this.module = module;
  }

  @Override
  public List<WithdrawalRecordItem> get() {
    // Unscoped, each call returns a distinct empty ArrayList; the module's @ActivityScope lets a
    // matching component reuse one.
    return proxyProvideWithdrawalRecordList(module);
  }

  public static WithdrawalRecordListFactory create(WithdrawalRecordModule module) {
    return new WithdrawalRecordListFactory(module);
  }

  public static List<WithdrawalRecordItem> proxyProvideWithdrawalRecordList(
      WithdrawalRecordModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideWithdrawalRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
