/*
 * Provides both the CommonModel and the UserModel for the user fragment, each built around the
 * shared repository manager. @FragmentScope lets a fragment-scoped component hold one instance of
 * each.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class CommonUserModule {
    
    @FragmentScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }
    
    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
}
