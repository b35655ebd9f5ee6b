package cn.gallerix.core.base.adaptScreen;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import cn.gallerix.core.utils.SaveUtils;

/**
 * Screen adaptation: layouts are drawn for a design size (in dp), and each screen's density is set
 * so that the design width (or height) fills the real screen. build() keeps the design size and
 * stores it under "designed_width" / "designed_height" (what IAdaptScreen.needResetAdapt compares
 * against).
 */
public class ScreenAdaptManager {
    public static final String KEY_DESIGNED_WIDTH = "designed_width";
    public static final String KEY_DESIGNED_HEIGHT = "designed_height";

    private static ScreenAdaptManager instance;

    private final int designedWidth;
    private final int designedHeight;

    private ScreenAdaptManager(int designedWidth, int designedHeight) {
        this.designedWidth = designedWidth;
        this.designedHeight = designedHeight;
    }

    public static Builder newBuild() {
        return new Builder();
    }

    /**
     * The manager made by the last build(), or null before that.
     */
    public static ScreenAdaptManager getInstance() {
        return instance;
    }

    /**
     * Sets the activity's (and the application's) density from screen's settings: nothing is
     * scaled when it cancels adaptation; otherwise getScreenSize() dp span the screen's width
     * (isBaseOnWidth) or height. An activity that is no IAdaptScreen gets the design width.
     */
    public void adapt(Activity activity, IAdaptScreen screen) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        boolean baseOnWidth = screen == null || screen.isBaseOnWidth();
        float density;
        if (screen != null && screen.cancelAdapt()) {
            density = system.density;
        } else {
            int designSize = screen != null ? screen.getScreenSize() : designedWidth;
            if (screen != null && screen.needResetAdapt()) {
                SaveUtils.save(baseOnWidth ? KEY_DESIGNED_WIDTH : KEY_DESIGNED_HEIGHT, designSize);
            }
            int pixels = baseOnWidth ? Math.min(system.widthPixels, system.heightPixels)
                    : Math.max(system.widthPixels, system.heightPixels);
            density = designSize > 0 ? (float) pixels / designSize : system.density;
        }
        float scaledDensity = density * (system.scaledDensity / system.density);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static class Builder {
        private int designedWidth;
        private int designedHeight;

        public Builder designedWidth(int designedWidth) {
            this.designedWidth = designedWidth;
            return this;
        }

        public Builder designedHeight(int designedHeight) {
            this.designedHeight = designedHeight;
            return this;
        }

        public ScreenAdaptManager build() {
            instance = new ScreenAdaptManager(designedWidth, designedHeight);
            SaveUtils.save(KEY_DESIGNED_WIDTH, designedWidth);
            SaveUtils.save(KEY_DESIGNED_HEIGHT, designedHeight);
            return instance;
        }
    }
}
