/*
 * Implements TransferRecordComponent for a fragment instead of an activity, so the presenter is
 * set through BaseFragment_MembersInjector. The model is created eagerly in the constructor. The
 * list presenter is built on the first inject and cached, with its adapter and a loader that
 * requests transfer records one page at a time.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di.module.TransferRecordAdapterFactory;
import com.soltefen.user.di.module.TransferRecordListFactory;
import com.soltefen.user.di.module.TransferRecordModelFactory;
import com.soltefen.user.di.module.TransferRecordModule;
import com.soltefen.user.mvp.contract.TransferRecordContract.TransferRecordView;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.RecordListPresenter;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * TransferRecordComponent in Dagger's generated form (no annotation processor runs): its list
 * presenter, on the module's model and adapter.
 */
public final class DaggerTransferRecordComponent implements TransferRecordComponent {
  private Provider<RecordListPresenter> presenterProvider;

  private DaggerTransferRecordComponent(AppComponent appComponent, TransferRecordView view) {
    TransferRecordModule module = new TransferRecordModule();
    // Built immediately when the component is constructed, not on first inject, and shared by
    // every page request made through the loader below.
    UserModel userModel = TransferRecordModelFactory.create(module, appComponent::repositoryManager).get();
    // The lambda runs once under DoubleCheck, so the adapter and its list are created once. The
    // loader passes only the page number; no type from the view is involved here.
    this.presenterProvider = DoubleCheck.provider(() -> new RecordListPresenter<>(view, appComponent.rxErrorHandler(),
        TransferRecordAdapterFactory.create(module, TransferRecordListFactory.create(module)).get(), page -> userModel.api().getTransferRecords(page)));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TransferRecordFragment target) {
    // Every call gives the fragment the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(target, presenterProvider.get());
  }

  public static final class Builder implements TransferRecordComponent.Builder {
    private AppComponent appComponent;

    private TransferRecordView view;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(TransferRecordView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerTransferRecordComponent build() {
      // Throws IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, TransferRecordView.class);
      return new DaggerTransferRecordComponent(appComponent, view);
    }
  }
}
