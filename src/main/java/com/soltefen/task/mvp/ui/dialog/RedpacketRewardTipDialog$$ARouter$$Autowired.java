/*
 * Fills a RedpacketRewardTipDialog's adBannerService field by building the route path through the
 * ARouter singleton and casting the result. The object passed to inject must be that dialog, or
 * the cast throws ClassCastException.
 */
package com.soltefen.task.mvp.ui.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonservice.ads.service.AdBannerService;

/**
 * ARouter injector for RedpacketRewardTipDialog (generated form): fills adBannerService from the
 * "/service/AdBannerService" route.
 */
public class RedpacketRewardTipDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedpacketRewardTipDialog substitute = (RedpacketRewardTipDialog)target;
    // If the route resolves to anything other than an AdBannerService, this cast throws.
    substitute.adBannerService = (AdBannerService) ARouter.getInstance().build("/service/AdBannerService").navigation();
  }
}
