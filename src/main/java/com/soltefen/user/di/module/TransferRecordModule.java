/*
 * Declares the transfer record fragment's bindings: a UserModel over the repository manager, an
 * empty TransferRecordItem list and an adapter constructed on that list. All are @FragmentScope,
 * so a matching component caches one instance of each.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.TransferRecordItem;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class TransferRecordModule {
    
    @FragmentScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
    
    @FragmentScope
    @Provides
    public TransferRecordAdapter provideTransferRecordAdapter(List<TransferRecordItem> datas) {
        return new TransferRecordAdapter(datas);
    }
    
    @FragmentScope
    @Provides
    public List<TransferRecordItem> provideTransferRecordList() {
        return new ArrayList<>();
    }
}
