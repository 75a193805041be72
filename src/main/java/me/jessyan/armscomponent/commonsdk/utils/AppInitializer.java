package me.jessyan.armscomponent.commonsdk.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The main screen's one-time start-up work: the ad services a page may need are initialised
 * ahead of their first use.
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private boolean initialized;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (initialized) return;
        initialized = true;
        // ARouter initialises a provider on its first lookup.
        ARouter.getInstance().build("/service/AdRewardVideoService").navigation();
        ARouter.getInstance().build("/service/AdBannerService").navigation();
    }
}
