/*
 * Exposes WithdrawalAccountModule.provideUserModel as a Factory<UserModel>. Construction stores
 * the module and a repository manager provider, and each get() resolves the manager and forwards
 * it through the static proxy.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalAccountModelFactory implements Factory<UserModel> {
  private final WithdrawalAccountModule module;

  private final Provider<IRepositoryManager> provider;

  public WithdrawalAccountModelFactory(WithdrawalAccountModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static WithdrawalAccountModelFactory create(WithdrawalAccountModule module,
      Provider<IRepositoryManager> provider) {
    return new WithdrawalAccountModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(WithdrawalAccountModule instance,
      IRepositoryManager repositoryManager) {
    // The module wraps the manager in a new UserModel; a null result fails here with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
