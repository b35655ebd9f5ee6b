package com.alibaba.android.arouter.routes;

import cn.gallerix.inspect.ui.DailyInspectActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "inspect" group, in the same form as the other group tables.
 */
public class ARouter$$Group$$inspect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/inspect/DailyInspectActivity", RouteMeta.build(RouteType.ACTIVITY, DailyInspectActivity.class, "/inspect/dailyinspectactivity", "inspect", null, -1, -2147483648));
  }
}
