package cn.gallerix.core.base.arouter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.gallerix.core.bean.MenuTab;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens screens by their ARouter path (e.g. "/dailysupervision/CheckInformActivity").
 */
public class ARouterUtils {

    private ARouterUtils() {
    }

    public static void navigation(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * The bundle's entries become the started screen's intent extras.
     */
    public static void navigation(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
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
        ARouter.getInstance().build(menuTab.getAndroidGoPage()).with(bundle).navigation(context);
    }
}
