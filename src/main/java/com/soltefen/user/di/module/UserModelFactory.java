/*
 * Adapts CommonUserModule.provideUserModel to Factory<UserModel>. The module and a repository
 * manager provider are stored at construction, and each get() resolves the manager and delegates
 * to the static proxy.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final CommonUserModule module;

  private final Provider<IRepositoryManager> provider;

  public UserModelFactory(CommonUserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static UserModelFactory create(CommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new UserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(CommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // The module makes a new UserModel per call; a null result fails here with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
