package cn.gallerix.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Lets a screen post work to the main thread after a delay.
 */
public interface HandlerUtils {

    default void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
