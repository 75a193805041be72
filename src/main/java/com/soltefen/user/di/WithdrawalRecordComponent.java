/*
 * Assembles the withdrawal record activity's graph. AppComponent supplies shared objects such as
 * the repository manager, WithdrawalRecordModule adds the model, list and adapter, and the
 * builder's view instance completes it before inject() runs.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.WithdrawalRecordModule;
import com.soltefen.user.mvp.contract.WithdrawalRecordContract.WithdrawalRecordView;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 提现记录 Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {WithdrawalRecordModule.class})
public interface WithdrawalRecordComponent {
    // Fills the activity's @Inject fields from this component's bindings.
    void inject(WithdrawalRecordActivity activity);
    
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WithdrawalRecordView view);

        Builder appComponent(AppComponent appComponent);
        WithdrawalRecordComponent build();
    }
}
