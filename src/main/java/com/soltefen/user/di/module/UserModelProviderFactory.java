/*
 * Runs the same path as UserModelFactory: create() or the constructor captures the module and
 * provider, and get() pulls an IRepositoryManager and passes it through the static proxy to
 * provideUserModel.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls provideUserModel on CommonUserModule with a freshly fetched IRepositoryManager. This class
 * does no caching, so scoping is left to the component.
 */
public final class UserModelProviderFactory implements Factory<UserModel> {
  private final CommonUserModule module;

  private final Provider<IRepositoryManager> provider;

  public UserModelProviderFactory(CommonUserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static UserModelProviderFactory create(CommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new UserModelProviderFactory(module, provider);
  }

  /**
   * Static, so callers holding a module and a manager can skip building a factory.
   */
  public static UserModel proxyProvideUserModel(CommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // Preconditions converts a null module result into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
