/*
 * Wires the "my" page's presenter in the shape of a Dagger component. The builder collects the app
 * component and the view, and the constructor turns them into one lazily built presenter provider.
 * inject then hands that presenter to a UserFragment. Both builder inputs must be set and non-null
 * before build, or Dagger's preconditions throw. The user model and the common model read one
 * shared repository manager source.
 */
package com.soltefen.user.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di.UserFragmentComponent;
import com.soltefen.user.di.module.CommonModelFactory;
import com.soltefen.user.di.module.CommonUserModule;
import com.soltefen.user.di.module.UserModelFactory;
import com.soltefen.user.mvp.contract.UserContract;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.presenter.UserPresenterFactory;
import com.soltefen.user.mvp.ui.fragment.UserFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The "my" page's UserFragmentComponent, in Dagger's generated form (no annotation processor
 * runs).
 */
public final class UserComponent implements UserFragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get on this
   * component returns that same instance.
   */
  private Provider<UserPresenter> presenterProvider;

  private UserComponent(AppComponent appComponent, UserContract.UserView view) {
    CommonUserModule module = new CommonUserModule();
    // The method reference keeps the lookup lazy; both model factories read the repository manager
    // through it.
    Provider<IRepositoryManager> repositoryManagerProvider = appComponent::repositoryManager;
    this.presenterProvider = DoubleCheck.provider(UserPresenterFactory.create(InstanceFactory.create(view),
        appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager,
        DoubleCheck.provider(UserModelFactory.create(module, repositoryManagerProvider)),
        DoubleCheck.provider(CommonModelFactory.create(module, repositoryManagerProvider))));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserFragment target) {
    // Sets the fragment's mPresenter field through the base fragment's injector; injecting twice
    // from one component gives the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder implements UserFragmentComponent.Builder {
    private AppComponent appComponent;

    private UserContract.UserView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UserContract.UserView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException naming the missing type if appComponent was never called; the
      // view check below works the same way.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, UserContract.UserView.class);
      return new UserComponent(appComponent, view);
    }
  }
}
