package com.hjq.umeng;

import android.app.Application;

/**
 * Entry point of the app's umeng module. The analytics service itself is a stand-in (MobclickAgent in
 * stubs/), so init only keeps the application, whose context StatisticsEvent reports with.
 */
public final class UmengClient {

    /** Set by init; StatisticsEvent reads its application context. */
    public static Application application;

    private UmengClient() {
    }

    /** logEnable would switch the service's log on; the stand-in service logs nothing. */
    public static void init(Application application, boolean logEnable) {
        UmengClient.application = application;
    }
}
