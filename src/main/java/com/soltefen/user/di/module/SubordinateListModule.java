/*
 * Holds the subordinate list activity's bindings: a repository-backed UserModel, an empty
 * SubordinateListItem list and an adapter built on that list. All are @ActivityScope, so one
 * component keeps a single instance of each.
 */
package com.soltefen.user.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.SubordinateListItem;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 下级用户列表 module
 *
 */
@Module
public class SubordinateListModule {
    
    @ActivityScope
    @Provides
    public UserModel provideUserModel(IRepositoryManager repositoryManager) {
        return new UserModel(repositoryManager);
    }
    
    @ActivityScope
    @Provides
    public SubordinateListAdapter provideSubordinateListAdapter(List<SubordinateListItem> datas) {
        return new SubordinateListAdapter(datas);
    }
    
    @ActivityScope
    @Provides
    public List<SubordinateListItem> provideSubordinateList() {
        return new ArrayList<>();
    }
}
