package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;

import java.util.Map;

/**
 * ARouter's route table of group "app", in the generated form (no annotation processor runs).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/Main1Activity", RouteMeta.build(RouteType.ACTIVITY, Main1Activity.class, "/app/main1activity", "app", null, -1, -2147483648));
  }
}
