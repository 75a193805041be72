/*
 * Builds the fragment-scoped graph for the transfer record fragment from AppComponent and
 * TransferRecordModule. Set view and appComponent on the builder, call build(), then inject() the
 * fragment so its @Inject fields receive these bindings.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.module.TransferRecordModule;
import com.soltefen.user.mvp.contract.TransferRecordContract.TransferRecordView;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 转账记录列表 Component
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TransferRecordModule.class})
public interface TransferRecordComponent {
    // FragmentScope bindings are cached per component instance, so each built component holds its
    // own set.
    void inject(TransferRecordFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TransferRecordView view);

        Builder appComponent(AppComponent appComponent);
        TransferRecordComponent build();
    }
}
