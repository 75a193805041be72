/*
 * Supplies the withdrawal account screen's bindings: a UserModel over the repository manager, an
 * empty WithdrawalAccount list and an adapter built on it. Each is @ActivityScope, so a matching
 * component holds one instance.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.adapter.WithdrawalAccountAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现列表 module
 *
 */
@Module
public class WithdrawalAccountModule {
    
    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
    
    @ActivityScope
    @Provides
    public WithdrawalAccountAdapter provideWithdrawalAccountAdapter(List<WithdrawalAccount> datas) {
        return new WithdrawalAccountAdapter(datas);
    }
    
    @ActivityScope
    @Provides
    public List<WithdrawalAccount> provideWithdrawalAccountList() {
        return new ArrayList<>();
    }
}
