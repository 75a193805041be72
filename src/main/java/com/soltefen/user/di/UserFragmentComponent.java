/*
 * Builds the user fragment's graph from AppComponent and CommonUserModule, which gives it both
 * CommonModel and UserModel. The builder needs the view and the AppComponent before build(), after
 * which inject() fills the fragment's @Inject fields.
 */
package com.soltefen.user.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.module.CommonUserModule;
import com.soltefen.user.mvp.contract.UserContract.UserView;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 用户界面 Component
 *
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {CommonUserModule.class})
public interface UserFragmentComponent {
    void inject(UserFragment fragment);
    
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UserView view);

        Builder appComponent(AppComponent appComponent);
        UserFragmentComponent build();
    }
}
