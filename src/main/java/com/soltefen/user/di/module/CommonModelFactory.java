/*
 * Adapts CommonUserModule.provideCommonModel to Dagger's Factory<CommonModel>. The constructor or
 * create() stores the module and a repository manager provider, and each get() reads the provider
 * and routes through the static proxy method.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class CommonModelFactory implements Factory<CommonModel> {
  private final CommonUserModule module;

  private final Provider<IRepositoryManager> provider;

  public CommonModelFactory(CommonUserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, provider.get());
  }

  public static CommonModelFactory create(CommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(CommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // The module builds a new CommonModel on each call; a null return would raise
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
