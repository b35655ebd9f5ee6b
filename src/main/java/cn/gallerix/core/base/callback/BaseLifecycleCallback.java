package cn.gallerix.core.base.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.gallerix.core.base.adaptScreen.IAdaptScreen;
import cn.gallerix.core.base.adaptScreen.ScreenAdaptManager;
import cn.gallerix.core.utils.activity.ActivityTracker;

/**
 * App-wide activity hooks, set up once from AppConfig: every created activity gets the screen
 * adaptation (its IAdaptScreen settings), and ActivityTracker keeps the stack of live activities
 * (ActivityTracker.get().finish(cls) and the like).
 */
public class BaseLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private static final BaseLifecycleCallback INSTANCE = new BaseLifecycleCallback();

    private Application application;

    private BaseLifecycleCallback() {
    }

    public static BaseLifecycleCallback getInstance() {
        return INSTANCE;
    }

    /**
     * Registers on application; a later call moves the hooks to the new application.
     */
    public void init(Application application) {
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this);
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ActivityTracker.get().endTracking();
        ActivityTracker.get().beginTrackingIfPossible(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ScreenAdaptManager manager = ScreenAdaptManager.getInstance();
        if (manager != null) {
            manager.adapt(activity, activity instanceof IAdaptScreen ? (IAdaptScreen) activity : null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
