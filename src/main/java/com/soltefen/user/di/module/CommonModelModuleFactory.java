/*
 * Follows the same call path as CommonModelFactory. create() or the constructor stores the module
 * and the repository manager provider, and get() pulls the manager and passes it through the
 * static proxy to provideCommonModel.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Calls provideCommonModel on CommonUserModule with an IRepositoryManager fetched on each get().
 * Each call gives a new CommonModel unless the component caches the binding.
 */
public final class CommonModelModuleFactory implements Factory<CommonModel> {
  private final CommonUserModule module;

  /**
   * Kept as a Provider so the manager is resolved at get() time, not when the factory is
   * constructed.
   */
  private final Provider<IRepositoryManager> provider;

  public CommonModelModuleFactory(CommonUserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, provider.get());
  }

  public static CommonModelModuleFactory create(CommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonModelModuleFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(CommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // Preconditions turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
