/*
 * Wires the subordinate list activity. The builder takes the view instance and the AppComponent,
 * build() yields a component that holds AppComponent's bindings plus SubordinateListModule's, and
 * inject() then fills the activity's @Inject fields.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.SubordinateListModule;
import com.soltefen.user.mvp.contract.SubordinateListContract.SubordinateListView;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 下级用户列表 Component
 *
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = {SubordinateListModule.class})
public interface SubordinateListComponent {
    void inject(SubordinateListActivity activity);
    
    @Component.Builder
    interface Builder {
        /**
         * Binds the caller's view object as it is, so anything injected with SubordinateListView
         * gets that exact instance.
         */
        @BindsInstance
        Builder view(SubordinateListView view);

        Builder appComponent(AppComponent appComponent);
        SubordinateListComponent build();
    }
}
