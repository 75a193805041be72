/*
 * Fills an AdRewardVideoActivity's videoService field by building the route path through the
 * ARouter singleton and casting what navigation() returns. The target passed to inject must be an
 * AdRewardVideoActivity, or the cast throws ClassCastException.
 */
package com.soltefen.task.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdRewardVideoService;

/**
 * ARouter injector for AdRewardVideoActivity (generated form): fills videoService from the
 * "/service/AdRewardVideoService" route.
 */
public class AdRewardVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdRewardVideoActivity substitute = (AdRewardVideoActivity)target;
    // Whatever the route resolves to must be an AdRewardVideoService, or this cast throws.
    substitute.videoService = (AdRewardVideoService) ARouter.getInstance().build("/service/AdRewardVideoService").navigation();
  }
}
