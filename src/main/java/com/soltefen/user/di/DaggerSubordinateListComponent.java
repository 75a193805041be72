/*
 * Implements SubordinateListComponent by wiring a generic list presenter for the subordinate list
 * activity. The model is built once, eagerly, while the component is constructed. The presenter is
 * made on the first inject and cached. It receives an adapter and a page loader that asks the
 * model's api for subordinates of the view's type at a requested page.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.module.SubordinateListAdapterFactory;
import com.soltefen.user.di.module.SubordinateListFactory;
import com.soltefen.user.di.module.SubordinateListModelFactory;
import com.soltefen.user.di.module.SubordinateListModule;
import com.soltefen.user.mvp.contract.SubordinateListContract.SubordinateListView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.RecordListPresenter;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * SubordinateListComponent in Dagger's generated form (no annotation processor runs): its list
 * presenter, on the module's model and adapter.
 */
public final class DaggerSubordinateListComponent implements SubordinateListComponent {
  private Provider<RecordListPresenter> presenterProvider;

  private DaggerSubordinateListComponent(AppComponent appComponent, SubordinateListView view) {
    SubordinateListModule module = new SubordinateListModule();
    // Unlike the presenter, the model is created at once through the factory's get(), without a
    // caching provider. It still exists only once, because the constructor runs once per
    // component.
    UserModel userModel = SubordinateListModelFactory.create(module, appComponent::repositoryManager).get();
    // The adapter and its list come from new factories inside the lambda; DoubleCheck runs the
    // lambda once, so there is one adapter per component. view.getType() is read on every page
    // request, so a type change on the view applies to the next load.
    this.presenterProvider = DoubleCheck.provider(() -> new RecordListPresenter<>(view, appComponent.rxErrorHandler(),
        SubordinateListAdapterFactory.create(module, SubordinateListFactory.create(module)).get(), page -> userModel.api().getSubordinates(view.getType(), page)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SubordinateListActivity target) {
    // Repeated inject calls hand out the same cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder implements SubordinateListComponent.Builder {
    private AppComponent appComponent;

    private SubordinateListView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SubordinateListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerSubordinateListComponent build() {
      // Throws IllegalStateException if appComponent or view was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, SubordinateListView.class);
      return new DaggerSubordinateListComponent(appComponent, view);
    }
  }
}
