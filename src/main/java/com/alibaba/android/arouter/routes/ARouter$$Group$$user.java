/*
 * Registers ten activity routes for the user group in the map passed to loadInto, its only method.
 * UserActivity comes from the user base package and the other nine from its ui subpackage.
 */
package com.alibaba.android.arouter.routes;

import cn.gallerix.business.user.UserActivity;
import cn.gallerix.business.user.ui.AppFeedbackActivity;
import cn.gallerix.business.user.ui.AppHelpActivity;
import cn.gallerix.business.user.ui.LoginActivity;
import cn.gallerix.business.user.ui.UserCalendarActivity;
import cn.gallerix.business.user.ui.UserCalendarAddActivity;
import cn.gallerix.business.user.ui.UserInfoActivity;
import cn.gallerix.business.user.ui.UserTaskActivity;
import cn.gallerix.business.user.ui.WarningListActivity;
import cn.gallerix.business.user.ui.WarningListClassActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "user" group, in the same form as the other group tables. The user part's
 * other screens join it as they come into the build.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Every RouteMeta here holds RouteType.ACTIVITY, the class, the key lowercased as path, "user"
   * as group, a null parameter-type map, priority -1 and Integer.MIN_VALUE as extra. Because put
   * replaces values under equal keys, loading this group into a map that already holds these keys
   * leaves ten entries, not twenty.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/AppFeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, AppFeedbackActivity.class, "/user/appfeedbackactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AppHelpActivity", RouteMeta.build(RouteType.ACTIVITY, AppHelpActivity.class, "/user/apphelpactivity", "user", null, -1, -2147483648));
    // LoginActivity is registered exactly like the other entries, with the same priority -1 and
    // extra value and no parameter-type map. Only the key form "/user/LoginActivity" matches under
    // String equality, not the lowercase path.
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserActivity", RouteMeta.build(RouteType.ACTIVITY, UserActivity.class, "/user/useractivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserCalendarActivity", RouteMeta.build(RouteType.ACTIVITY, UserCalendarActivity.class, "/user/usercalendaractivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserCalendarAddActivity", RouteMeta.build(RouteType.ACTIVITY, UserCalendarAddActivity.class, "/user/usercalendaraddactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/user/userinfoactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserTaskActivity", RouteMeta.build(RouteType.ACTIVITY, UserTaskActivity.class, "/user/usertaskactivity", "user", null, -1, -2147483648));
    // WarningListActivity and WarningListClassActivity share a prefix but are distinct keys, so
    // both entries are kept.
    atlas.put("/user/WarningListActivity", RouteMeta.build(RouteType.ACTIVITY, WarningListActivity.class, "/user/warninglistactivity", "user", null, -1, -2147483648));
    atlas.put("/user/WarningListClassActivity", RouteMeta.build(RouteType.ACTIVITY, WarningListClassActivity.class, "/user/warninglistclassactivity", "user", null, -1, -2147483648));
  }
}
