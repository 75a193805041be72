/*
 * Backs the List<SubordinateListItem> binding by calling
 * SubordinateListModule.provideSubordinateList. Since the list needs no inputs, the factory holds
 * only the module.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.SubordinateListItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SubordinateListFactory implements Factory<List<SubordinateListItem>> {
  private final SubordinateListModule module;

  public SubordinateListFactory(SubordinateListModule module) {
    this.module = module;
  }

  @Override
  public List<SubordinateListItem> get() {
    // Without scoping, every call returns a new empty ArrayList, so two consumers would hold
    // different lists; the module's @ActivityScope lets a matching component share one.
    return proxyProvideSubordinateList(module);
  }

  public static SubordinateListFactory create(SubordinateListModule module) {
    return new SubordinateListFactory(module);
  }

  public static List<SubordinateListItem> proxyProvideSubordinateList(
      SubordinateListModule instance) {
    return Preconditions.checkNotNull(instance.provideSubordinateList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
