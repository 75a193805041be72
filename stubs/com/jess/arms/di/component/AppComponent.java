/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;

/** The app-wide objects that the screens' components are built on. */
public class AppComponent {
    private final Application application;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();
    private final AppManager appManager;

    /**
     * @param baseUrl     the server the Retrofit services talk to
     * @param interceptor sees every request first, e.g. to add headers
     */
    public AppComponent(Application application, String baseUrl, RxErrorHandler rxErrorHandler, Interceptor interceptor) {
        this.application = application;
        this.repositoryManager = new RepositoryManager(baseUrl, interceptor);
        this.rxErrorHandler = rxErrorHandler;
        this.appManager = new AppManager(application);
    }

    public Application application() {
        return application;
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public AppManager appManager() {
        return appManager;
    }
}
