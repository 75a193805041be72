/*
 * Builds the splash screen's presenter and gives SplashActivity both it and the AppComponent's
 * image loader. The Builder must get appComponent and view; the presenter is created on the first
 * inject and reused on any later one.
 */
package com.soltefen.hztask.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.presenter.SplashPresenter;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * The splash screen's component, in Dagger's generated form (no annotation processor runs).
 */
public final class DaggerSplashComponent {
  private Provider<SplashPresenter> presenterProvider;
  private ImageLoader imageLoader;

  private DaggerSplashComponent(AppComponent appComponent, SplashContract.View view) {
    // Read once when the component is built, unlike the presenter, which waits for the first
    // inject.
    this.imageLoader = appComponent.imageLoader();
    // The presenter gets its own CommonModel over the shared repository manager; DoubleCheck keeps
    // the first one built.
    this.presenterProvider = DoubleCheck.provider(() -> new SplashPresenter(view, appComponent.rxErrorHandler(),
        new CommonModel(appComponent.repositoryManager())));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(SplashActivity target) {
    BaseActivity_MembersInjector.injectMPresenter(target, presenterProvider.get());
    SplashActivity_MembersInjector.injectImageLoader(target, imageLoader);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SplashContract.View view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(SplashContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerSplashComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A missing view or appComponent fails here with an exception rather than later inside the
      // presenter.
      Preconditions.checkBuilderRequirement(view, SplashContract.View.class);
      return new DaggerSplashComponent(appComponent, view);
    }
  }
}
