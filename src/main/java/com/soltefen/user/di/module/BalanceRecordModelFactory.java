/*
 * Turns BalanceRecordModule.provideUserModel into a Factory<UserModel>. Each get() fetches the
 * IRepositoryManager from the stored provider and hands it to the module, which builds the model
 * around it.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BalanceRecordModelFactory implements Factory<UserModel> {
  private final BalanceRecordModule module;

  /**
   * Read on each get() rather than at construction, so the manager need not exist when the factory
   * is created.
   */
  private final Provider<IRepositoryManager> provider;

  public BalanceRecordModelFactory(BalanceRecordModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static BalanceRecordModelFactory create(BalanceRecordModule module,
      Provider<IRepositoryManager> provider) {
    return new BalanceRecordModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(BalanceRecordModule instance,
      IRepositoryManager repositoryManager) {
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
