/*
 * Creates TransferRecordAdapter instances by taking the TransferRecordItem list from its provider
 * on each get() and passing it through the static proxy to
 * TransferRecordModule.provideTransferRecordAdapter. create() is how a component obtains the
 * factory.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.TransferRecordItem;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TransferRecordAdapterFactory implements Factory<TransferRecordAdapter> {
  private final TransferRecordModule module;

  /**
   * Resolved per call, so whether the list is the same object across calls follows the component's
   * scoping of that binding.
   */
  private final Provider<List<TransferRecordItem>> provider;

  public TransferRecordAdapterFactory(TransferRecordModule module,
      Provider<List<TransferRecordItem>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransferRecordAdapter get() {
    return proxyProvideTransferRecordAdapter(module, provider.get());
  }

  public static TransferRecordAdapterFactory create(TransferRecordModule module,
      Provider<List<TransferRecordItem>> provider) {
    return new TransferRecordAdapterFactory(module, provider);
  }

  public static TransferRecordAdapter proxyProvideTransferRecordAdapter(
      TransferRecordModule instance, List<TransferRecordItem> datas) {
    // A null adapter from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTransferRecordAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
  }
}
