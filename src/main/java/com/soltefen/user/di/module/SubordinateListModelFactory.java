/*
 * Exposes SubordinateListModule.provideUserModel as a Factory<UserModel>. Construction stores the
 * module and a repository manager provider, and each get() resolves the manager and forwards it
 * through the static proxy, which builds a UserModel around it.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubordinateListModelFactory implements Factory<UserModel> {
  private final SubordinateListModule module;

  private final Provider<IRepositoryManager> provider;

  public SubordinateListModelFactory(SubordinateListModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return proxyProvideUserModel(module, provider.get());
  }

  public static SubordinateListModelFactory create(SubordinateListModule module,
      Provider<IRepositoryManager> provider) {
    return new SubordinateListModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(SubordinateListModule instance,
      IRepositoryManager repositoryManager) {
    // Non-null is enforced here: a null UserModel from the module becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
