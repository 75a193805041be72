package com.soltefen.hztask.app;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$service;
import com.alibaba.android.arouter.routes.ARouter$$Group$$task;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.hztask.R;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The program's start: builds the AppComponent that every screen's component is built on (its
 * server from the server_url setting; each request carries the stored token in its "token"
 * header), and registers the route groups with ARouter, whose own
 * scan of the dex finds none of them under Robolectric.
 */
public class HzTaskApplication extends Application implements App {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        appComponent = new AppComponent(this, getString(R.string.server_url), new RxErrorHandler(this, (context, t) -> {
            Log.w("HzTaskApplication", "request failed", t);
            ToastUtils.showShort("网络异常，请稍后重试~~");
        }), chain -> chain.proceed(chain.request().newBuilder()
                .header("token", SPUtils.getInstance("share_data").getString("token")).build()));
        ARouter.init(this);
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$arouter());
        router.addRouteGroup(new ARouter$$Group$$app());
        router.addRouteGroup(new ARouter$$Group$$service());
        router.addRouteGroup(new ARouter$$Group$$task());
        router.addRouteGroup(new ARouter$$Group$$user());
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
