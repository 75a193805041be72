/*
 * Wraps TransferRecordModule.provideUserModel as a Factory<UserModel>. Each get() takes the
 * IRepositoryManager from the stored provider and hands it to the static proxy, which asks the
 * module for a UserModel and checks that it is non-null.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferRecordModelFactory implements Factory<UserModel> {
  private final TransferRecordModule module;

  /**
   * A Provider rather than the manager itself, so resolution waits until get() is called.
   */
  private final Provider<IRepositoryManager> provider;

  public TransferRecordModelFactory(TransferRecordModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static TransferRecordModelFactory create(TransferRecordModule module,
      Provider<IRepositoryManager> provider) {
    return new TransferRecordModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(TransferRecordModule instance,
      IRepositoryManager repositoryManager) {
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
