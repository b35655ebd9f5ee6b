package cn.gallerix.core.base.arouter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.gallerix.core.bean.MenuTab;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path (e.g. "/dailysupervision/CheckInformActivity"). The app has
 * no interceptors (and ARouter finds no interceptor service without a dex scan), so every
 * navigation takes the green channel.
 */
public class ARouterUtils {

    /**
     * The route groups of the app: each one's table is com.alibaba.android.arouter.routes.
     * ARouter$$Group$$<group>, with a row per @Route of the group.
     */
    private static final String[] ROUTE_GROUPS = {"app", "user", "userprofile", "dailysupervision",
            "dailywork", "onlineexam", "risklevel", "remotesupervision", "brightkitchen", "coldchain",
            "inspect", "traceranking"};

    private ARouterUtils() {
    }

    /**
     * Registers the route table of every group whose table is in this build (ARouter.init finds
     * tables only by scanning an APK's dex). A group without a table is skipped. Call after
     * ARouter.init.
     */
    public static void registerRouteGroups() {
        for (String group : ROUTE_GROUPS) {
            Class<?> table;
            try {
                table = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ARouter.getInstance().addRouteGroup((IRouteGroup) table.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route table of group " + group, e);
            }
        }
    }

    public static void navigation(String path) {
        ARouter.getInstance().build(path).greenChannel().navigation();
    }

    /**
     * The bundle's entries become the started screen's intent extras.
     */
    public static void navigation(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).greenChannel().navigation();
    }

    /**
     * Opens the screen of a menu entry (its androidGoPage) from context. The screen gets the
     * entry's name as "title" and the entry itself as "menuTab". An entry without a page opens
     * nothing.
     */
    public static void navigation(MenuTab menuTab, Context context) {
        if (menuTab == null || TextUtils.isEmpty(menuTab.getAndroidGoPage())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", menuTab.getAppName());
        bundle.putSerializable("menuTab", menuTab);
        ARouter.getInstance().build(menuTab.getAndroidGoPage()).with(bundle).greenChannel().navigation(context);
    }
}
