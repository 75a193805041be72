/*
 * Each method asks the repository manager for the Retrofit service built from CommonApi and
 * returns its call as an Observable. Nothing is sent until the Observable is subscribed to, and
 * scheduling is left to the caller.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.entity.AppConfig;
import me.jessyan.armscomponent.commonsdk.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests every part makes: the app's configuration and its newest version.
 */
public class CommonModel implements IModel {
    private final IRepositoryManager repositoryManager;

    public CommonModel(IRepositoryManager repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public Observable<BaseResponse<AppConfig>> getConfig() {
        return repositoryManager.obtainRetrofitService(CommonApi.class).getConfig();
    }

    public Observable<BaseResponse<VersionInfo>> checkVersion(int versionCode) {
        return repositoryManager.obtainRetrofitService(CommonApi.class).checkVersion(versionCode);
    }

    public interface CommonApi {
        @GET("common/config")
        Observable<BaseResponse<AppConfig>> getConfig();

        /**
         * The version code goes in as a query parameter: checkVersion(12) requests
         * common/version?version_code=12 against the service's base URL.
         */
        @GET("common/version")
        Observable<BaseResponse<VersionInfo>> checkVersion(@Query("version_code") int versionCode);
    }
}
