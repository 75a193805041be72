/*
 * Gives the user part's presenters the Retrofit service for UserApi, and builds the multipart
 * request that uploads an image file.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.model.api.UserApi;

import java.io.File;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The user part's requests, over UserApi.
 */
public class UserModel implements IModel {
    private final IRepositoryManager repositoryManager;

    public UserModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public UserApi api() {
        // Looks the service up through the repository manager on every call instead of keeping it
        // in a field.
        return repositoryManager.obtainRetrofitService(UserApi.class);
    }

    /** Uploads the image file at this path. */
    public Observable<BaseResponse<String>> uploadImage(String path) {
        File file = new File(path);
        return api().uploadImage(MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file)));
    }
}
