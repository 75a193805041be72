/*
 * Holds the withdrawal record activity's bindings: a repository-backed UserModel, an empty
 * WithdrawalRecordItem list, and a WithdrawaRecordAdapter constructed on that list. @ActivityScope
 * lets a matching component cache one of each.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecordItem;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录 module
 *
 */
@Module
public class WithdrawalRecordModule {
    
    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
    
    @ActivityScope
    @Provides
    public WithdrawaRecordAdapter provideWithdrawalRecordAdapter(List<WithdrawalRecordItem> datas) {
        return new WithdrawaRecordAdapter(datas);
    }
    
    @ActivityScope
    @Provides
    public List<WithdrawalRecordItem> provideWithdrawalRecordList() {
        return new ArrayList<>();
    }
}
