/*
 * Registers the four activity routes of the "app" group: loadInto adds one RouteMeta per path key
 * to the map its caller passes in, so a lookup by that exact key yields the activity class for
 * that route. Nothing is removed or cleared, and an entry already stored under the same key would
 * be replaced.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.CaptureActivity;
import cn.gallerix.market.ui.function.FunctionManagerActivity;
import cn.gallerix.market.ui.workbench.AllFunManagerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key reads AllFunMangerActivity while the class is AllFunManagerActivity, so callers must
    // use the key exactly as written here.
    atlas.put("/app/AllFunMangerActivity", RouteMeta.build(RouteType.ACTIVITY, AllFunManagerActivity.class, "/app/allfunmangeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/app/captureactivity", "app", null, -1, -2147483648));
    atlas.put("/app/FunctionManagerActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionManagerActivity.class, "/app/functionmanageractivity", "app", null, -1, -2147483648));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
  }
}
