/*
 * Registers the four fragment routes of group "task" into ARouter's map. Under RouteType.FRAGMENT,
 * navigating to one of these paths returns a new fragment of the given class for the caller to
 * place, instead of starting an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.soltefen.task.mvp.ui.fragment.Game2048Fragment;
import com.soltefen.task.mvp.ui.fragment.GameAAFragment;
import com.soltefen.task.mvp.ui.fragment.GameAnswerFragment;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import java.util.Map;

/**
 * ARouter's route table of group "task", in the generated form (no annotation processor runs).
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is the mixed-case path a caller must pass; the map is not keyed by the lowercased
    // copy in the third argument.
    atlas.put("/task/Game2048Fragment", RouteMeta.build(RouteType.FRAGMENT, Game2048Fragment.class, "/task/game2048fragment", "task", null, -1, -2147483648));
    atlas.put("/task/GameAAFragment", RouteMeta.build(RouteType.FRAGMENT, GameAAFragment.class, "/task/gameaafragment", "task", null, -1, -2147483648));
    atlas.put("/task/GameAnswerFragment", RouteMeta.build(RouteType.FRAGMENT, GameAnswerFragment.class, "/task/gameanswerfragment", "task", null, -1, -2147483648));
    atlas.put("/task/ProfitFragment", RouteMeta.build(RouteType.FRAGMENT, ProfitFragment.class, "/task/profitfragment", "task", null, -1, -2147483648));
  }
}
