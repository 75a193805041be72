package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;

import java.util.Map;

/**
 * ARouter's route table of group "task", in the generated form (no annotation processor runs).
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/task/GameAnswerFragment", RouteMeta.build(RouteType.FRAGMENT, GameAnswerFragment.class, "/task/gameanswerfragment", "task", null, -1, -2147483648));
  }
}
