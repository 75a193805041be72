package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import java.util.Map;

/**
 * ARouter's route table of group "user", in the generated form (no annotation processor runs).
 */
public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/MyFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/myfragment", "user", null, -1, -2147483648));
  }
}
