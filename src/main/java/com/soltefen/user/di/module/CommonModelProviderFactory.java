/*
 * Wraps provideCommonModel for Dagger the same way CommonModelFactory and CommonModelModuleFactory
 * do. The module and provider are fixed at construction, and each get() resolves the manager
 * before delegating to the static proxy.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Calls provideCommonModel on CommonUserModule with a repository manager fetched on each get().
 * Every call yields a new CommonModel unless the component caches it.
 */
public final class CommonModelProviderFactory implements Factory<CommonModel> {
  private final CommonUserModule module;

  private final Provider<IRepositoryManager> provider;

  public CommonModelProviderFactory(CommonUserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, provider.get());
  }

  public static CommonModelProviderFactory create(CommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonModelProviderFactory(module, provider);
  }

  /**
   * Callable without a factory instance, so generated code can invoke the module directly with a
   * manager it already holds.
   */
  public static CommonModel proxyProvideCommonModel(CommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
