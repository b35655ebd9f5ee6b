package cn.gallerix.core.base.app;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Application (named in the manifest). It sets up the base library through
 * AppConfig.initConfig and runs the IAppLife entries that the manifest lists (ApplicationDelegate).
 */
public class BaseApplication extends Application {
    /** Crash reporting (Bugly) and pgyer update checks are off in this build. */
    public static boolean isOpenBugly = false;
    public static boolean isOpenPgy = false;
    /** Enterprise a screen is limited to; null means no limit. */
    public static String entId;

    private static BaseApplication instance;

    private ApplicationDelegate applicationDelegate;
    private ExecutorService cachedThreadPool;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applicationDelegate = new ApplicationDelegate(base);
        applicationDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.INSTANCE.initConfig(this);
        applicationDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        applicationDelegate.onTerminate(this);
    }

    /**
     * Shared pool for short background jobs (e.g. printing).
     */
    public synchronized ExecutorService getCachedThreadPool() {
        if (cachedThreadPool == null) {
            cachedThreadPool = Executors.newCachedThreadPool();
        }
        return cachedThreadPool;
    }

    /**
     * Bugly crash reporting is a hosted service that is not part of this build; nothing is set up.
     */
    public static void initBuglySDK(Application application) {
    }

    /**
     * The pgyer update service is not part of this build; nothing is set up.
     */
    public static void initPgyerSDK(Application application) {
    }
}
