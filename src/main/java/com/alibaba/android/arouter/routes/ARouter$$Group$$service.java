/*
 * Registers the five advert service routes of group "service" into the map ARouter passes to
 * loadInto. Each path is filed under RouteType.PROVIDER, so navigating to one yields an instance
 * of its implementation class rather than opening a page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.ad.component.service.AdBannerServiceImpl;
import com.soltefen.ad.component.service.AdInterstitialFullServiceImpl;
import com.soltefen.ad.component.service.AdInterstitialServiceImpl;
import com.soltefen.ad.component.service.AdRewardVideoServiceImpl;
import com.soltefen.ad.component.service.AdSplashServiceImpl;

import java.util.Map;

/**
 * ARouter's route table of group "service", in the generated form (no annotation processor runs).
 */
public class ARouter$$Group$$service implements IRouteGroup {
  /**
   * Only adds entries; as with Map.put, an entry already under the same path is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's mixed case, while the third argument holds it in lower case.
    // Lookups in this map match the key exactly, so callers must use the key's spelling.
    atlas.put("/service/AdBannerService", RouteMeta.build(RouteType.PROVIDER, AdBannerServiceImpl.class, "/service/adbannerservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdInterstitialFullService", RouteMeta.build(RouteType.PROVIDER, AdInterstitialFullServiceImpl.class, "/service/adinterstitialfullservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdInterstitialService", RouteMeta.build(RouteType.PROVIDER, AdInterstitialServiceImpl.class, "/service/adinterstitialservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdRewardVideoService", RouteMeta.build(RouteType.PROVIDER, AdRewardVideoServiceImpl.class, "/service/adrewardvideoservice", "service", null, -1, -2147483648));
    atlas.put("/service/AdSplashService", RouteMeta.build(RouteType.PROVIDER, AdSplashServiceImpl.class, "/service/adsplashservice", "service", null, -1, -2147483648));
  }
}
