/*
 * ARouter injector for SplashActivity, run when the activity calls ARouter inject on itself.
 * inject looks up the serialization service, then fills adSplashService by building the
 * "/service/AdSplashService" route, navigating to it and casting the result.
 */
package com.soltefen.hztask.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdSplashService;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SplashActivity substitute = (SplashActivity)target;
        substitute.adSplashService = (AdSplashService) ARouter.getInstance().build("/service/AdSplashService").navigation();
    }
}
