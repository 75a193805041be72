/*
 * Supplies the List<TransferRecordItem> binding from
 * TransferRecordModule.provideTransferRecordList, holding only the module because the list needs
 * no inputs.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.TransferRecordItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TransferRecordListFactory implements Factory<List<TransferRecordItem>> {
  private final TransferRecordModule module;

  public TransferRecordListFactory(TransferRecordModule module) {
    this.module = module;
  }

  @Override
  public List<TransferRecordItem> get() {
    // Unscoped, each call yields another empty ArrayList; the module's @FragmentScope lets a
    // fragment-scoped component reuse one.
    return proxyProvideTransferRecordList(module);
  }

  public static TransferRecordListFactory create(TransferRecordModule module) {
    return new TransferRecordListFactory(module);
  }

  public static List<TransferRecordItem> proxyProvideTransferRecordList(
      TransferRecordModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTransferRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
