package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RouterUtils {
    private RouterUtils() {
    }

    /**
     * Opens the page registered at this route. The app has no interceptors: the green channel goes
     * past ARouter's interceptor service, which its own start sets up only from the scanned routes.
     */
    public static void navigation(Context context, String path) {
        ARouter.getInstance().build(path).greenChannel().navigation(context);
    }
}
