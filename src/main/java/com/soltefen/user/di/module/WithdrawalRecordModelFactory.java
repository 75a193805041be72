/*
 * Turns WithdrawalRecordModule.provideUserModel into a Factory<UserModel>. Each get() reads the
 * IRepositoryManager from the stored provider and hands it to the static proxy, which asks the
 * module for a UserModel and rejects null.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalRecordModelFactory implements Factory<UserModel> {
  private final WithdrawalRecordModule module;

  /**
   * Kept as a Provider so the manager is resolved when get() runs, not when the factory is built.
   */
  private final Provider<IRepositoryManager> provider;

  public WithdrawalRecordModelFactory(WithdrawalRecordModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static WithdrawalRecordModelFactory create(WithdrawalRecordModule module,
      Provider<IRepositoryManager> provider) {
    return new WithdrawalRecordModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(WithdrawalRecordModule instance,
      IRepositoryManager repositoryManager) {
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
