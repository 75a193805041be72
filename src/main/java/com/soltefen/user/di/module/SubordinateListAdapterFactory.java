/*
 * Produces SubordinateListAdapter for Dagger: get() fetches the SubordinateListItem list from its
 * provider and hands it to SubordinateListModule.provideSubordinateListAdapter via the static
 * proxy. The list is resolved on each call, so whether other consumers share it depends on the
 * component scoping that binding.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.SubordinateListItem;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SubordinateListAdapterFactory implements Factory<SubordinateListAdapter> {
  private final SubordinateListModule module;

  /**
   * Supplies the list that is passed to the adapter's constructor.
   */
  private final Provider<List<SubordinateListItem>> provider;

  public SubordinateListAdapterFactory(SubordinateListModule module,
      Provider<List<SubordinateListItem>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubordinateListAdapter get() {
    return proxyProvideSubordinateListAdapter(module, provider.get());
  }

  public static SubordinateListAdapterFactory create(SubordinateListModule module,
      Provider<List<SubordinateListItem>> provider) {
    return new SubordinateListAdapterFactory(module, provider);
  }

  public static SubordinateListAdapter proxyProvideSubordinateListAdapter(
      SubordinateListModule instance, List<SubordinateListItem> datas) {
    // Rejects a null adapter from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubordinateListAdapter(datas),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
