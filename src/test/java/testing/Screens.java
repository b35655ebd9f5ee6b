package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.bean.UserInfo;
import cn.gallerix.core.user.UserDBHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests of every part need to open a screen as the app does and to read what it shows.
 */
public final class Screens {

    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private Screens() {
    }

    /**
     * ARouter is set up once per process, with the first test's Application; each test has a new
     * one, so point it at this test's app and register the route tables again (call in @Before).
     * Also resets the rest of the process-wide state earlier tests leave behind (see resetStatics).
     */
    public static void resetRouter() {
        resetStatics();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
        ARouterUtils.registerRouteGroups();
    }

    /** Singletons that are made on first use and keep a Retrofit service or a database of an earlier test's app. */
    private static final Class<?>[] SINGLETONS = {
        cn.gallerix.core.api.CommonModule.class, cn.gallerix.core.base.mvp.BaseActivity.class,
        cn.gallerix.market.net.api.AppModule.class, cn.gallerix.market.net.MarketRepository.class,
        cn.gallerix.business.user.api.UserModule.class, cn.gallerix.business.userprofile.api.UserProfileModule.class,
        cn.gallerix.business.userprofile.api.UserProfileRepository.class,
        cn.gallerix.business.dailywork.b.CompanyRepository.class, cn.gallerix.business.dailywork.api.DailyWorkModule.class,
        cn.gallerix.business.brightkitchen.api.BrightKitchenApi.class,
        cn.gallerix.business.remotesupervision.api.RemoteSupervisionModule.class,
        cn.gallerix.business.onlineexam.api.ExamRepository.class,
        cn.gallerix.business.risklevel.api.RiskLevelModule.class, cn.gallerix.business.risklevel.api.RiskLevelRepository.class,
        cn.gallerix.business.dailysupervision.api.SupervisionApi.class,
        cn.gallerix.business.dailysupervision.api.DailySupervisionModule.class,
        cn.gallerix.coldchain.api.ColdChainRepository.class, cn.gallerix.inspect.api.SuperviseInspectModule.class,
        com.example.traceranking.api.RankingRepository.class, cn.gallerix.core.update.DownloadManager.class,
        com.adffice.library.dbhelper.DBHelper.class,
    };

    /** The gallerix.* system properties (location, printer) as they were before any test set them. */
    private static final java.util.Properties startProperties = (java.util.Properties) System.getProperties().clone();

    /**
     * Robolectric runs every test class with the same SDK and config in one class loader, so the
     * statics of the app, its libraries and the stand-ins outlive a test, while the Application,
     * its files and preferences, the main looper's queue and the clock start anew. Resets (by
     * reflection where the field is private) what a test would otherwise inherit:
     * ButterKnife's click switch (off until a posted task, which the looper reset drops, turns it
     * on); the app's double-click guard (its last click time lies ahead of the reset clock);
     * utilcode's SPUtils instances (they hold the preferences of an earlier test's app, so
     * SaveUtils and UserDBHelper read its caches); the EventBus and its subscribers (screens of
     * earlier tests); the shared loading popup; the back-end modules and repositories (Retrofit
     * built for the server address of then) and the stand-in DB helper (an earlier app's
     * database); the AMap stand-in's position, the label printer's link and the gallerix.*
     * properties tests set (gallerix.server is the BackendRule's, set before this runs). Also
     * starts the count of RxJava tasks in flight anew (see drain).
     */
    private static void resetStatics() {
        launched.clear();
        tracked();
        try {
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            setStatic(cn.gallerix.core.utils.Utils.class, "lastClickTime", 0L);
            ((java.util.Map<?, ?>) getStatic(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP")).clear();
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(cn.gallerix.core.widget.LoadingDiaLogUtils.class, "loadingPopup", null);
            for (Class<?> cls : SINGLETONS) {
                for (java.lang.reflect.Field f : cls.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(mod) && !java.lang.reflect.Modifier.isFinal(mod)
                            && java.util.Arrays.asList(SINGLETONS).contains(f.getType())) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
            Object printer = site.cyrero.lib.bluetooth.CXBlueTooth.getInstance();
            for (String name : new String[] {"connectedDevice", "stateListener"}) {
                java.lang.reflect.Field f = printer.getClass().getDeclaredField(name);
                f.setAccessible(true);
                f.set(printer, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("test support out of step with the app's statics", e);
        }
        com.amap.api.location.AMapLocationClient.setStandInLocation(null, null, null);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("gallerix.") && !key.equals("gallerix.server") && !startProperties.containsKey(key)) {
                System.clearProperty(key);
            }
        }
    }

    private static Object getStatic(Class<?> cls, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Stores a signed-in user (a UserInfo as JSON), as the sign-in screen does. */
    public static void signIn(String userJson) {
        UserDBHelper.getInstance().saveUserInfo(new Gson().fromJson(userJson, UserInfo.class));
    }

    /** Opens the route as the app does (ARouterUtils) and starts the screen it names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path, Bundle extras) throws Exception {
        if (extras == null) {
            ARouterUtils.navigation(path);
        } else {
            ARouterUtils.navigation(path, extras);
        }
        return (T) launch(nextStarted());
    }

    /** Starts the screen the intent names (as the system would after startActivity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        T activity = (T) controller.get();
        idle();
        return activity;
    }

    /**
     * Destroys the screens launch() started (call in @After): until destroyed they stay registered
     * on the process-wide EventBus, and would answer the next test's events as well. Runs the main
     * looper and lets calls in flight answer first: ButterKnife's click listeners are off until a
     * posted task turns them on again, and the next test starts with an empty looper.
     */
    public static void closeAll() {
        idle();
        drain();
        for (ActivityController<? extends Activity> controller : launched) {
            if (!controller.get().isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // a screen whose own onDestroy fails stays as it is
                }
            }
        }
        launched.clear();
    }

    /** The next activity started, waiting (main looper and the IO threads) up to 5 s. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            step();
        }
        throw new AssertionError("no screen was started");
    }

    /** Runs the main looper until done holds, up to 5 s (responses come on the IO threads). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            step();
        }
        assertTrue("timed out", done.getAsBoolean());
        drain();
    }

    /**
     * Lets the work still in flight finish, up to 5 s, and runs its answers on the main looper, so
     * that what follows sees them all and a test's late answers don't reach the next test: a screen
     * often sends several requests at once and settle waited for one; an answer is read and parsed
     * on an IO thread (RxJava tasks, tracked by tracked()) before it is posted to the main thread.
     */
    private static void drain() {
        try {
            for (int i = 0; i < 100; i++) {
                idle();
                if (!busy()) {
                    Thread.sleep(5);
                    idle();
                    if (!busy()) {
                        return;
                    }
                }
                step();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** RxJava tasks scheduled and not yet run to the end, with the time each was scheduled. */
    private static final java.util.Map<Runnable, Long> rxTasks = new java.util.concurrent.ConcurrentHashMap<>();

    /** Has RxJava report each task it schedules (once per class loader); the tasks are then counted in rxTasks. */
    private static void tracked() {
        if (io.reactivex.plugins.RxJavaPlugins.getScheduleHandler() == null) {
            io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(task -> {
                Runnable[] counted = new Runnable[1];
                counted[0] = () -> {
                    try {
                        task.run();
                    } finally {
                        rxTasks.remove(counted[0]);
                    }
                };
                rxTasks.put(counted[0], System.nanoTime());
                return counted[0];
            });
        }
        rxTasks.clear();
    }

    /**
     * Whether an RxJava task scheduled in the last 3 s (a disposed task never runs: older ones are
     * left out) has not finished, or the app's OkHttp client still runs a call.
     */
    private static boolean busy() {
        long recent = System.nanoTime() - 3_000_000_000L;
        for (long scheduled : rxTasks.values()) {
            if (scheduled > recent) {
                return true;
            }
        }
        try {
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) getStatic(cn.gallerix.core.net.RetrofitHelper.class, "client");
            return client != null && client.dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("test support out of step with RetrofitHelper", e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        return ((TextView) view).getText().toString();
    }

    /** Every text shown under root, in layout order (visible views only). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** All shown texts of the screen, popups laid over it included, joined with " | ". */
    public static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /**
     * Taps the row shown at layout position (headers count) of a list, as a finger would: a down and
     * an up at its centre, which the BaseQuickAdapter item listeners (addOnItemTouchListener) read.
     */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        View row = list.findViewHolderForLayoutPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /**
     * Clicks view and runs the main looper: ButterKnife's click listeners (@OnClick) ignore every
     * click until the main looper has run after the one before.
     */
    public static void click(View view) {
        assertNotNull("no view to click", view);
        view.performClick();
        idle();
    }

    /** The popup shown last over the activity (the XPopup stand-in lays popups over the decor view). */
    public static com.lxj.xpopup.core.BasePopupView popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof com.lxj.xpopup.core.BasePopupView) {
                return (com.lxj.xpopup.core.BasePopupView) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no popup on " + screen(activity));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Clicks the shown view whose text is text, the topmost first (a popup's button over the
     * screen's own), as a finger on it would.
     */
    public static void clickText(Activity activity, String text) {
        View view = findShown(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " on " + screen(activity), view);
        view.performClick();
        idle();
    }

    /**
     * Waits (up to 5 s) for the text shown under root (a screen's decor view, a PopupWindow's
     * content) and clicks the nearest view from it up that listens for clicks, e.g. a popup list's
     * row whose listener sits on the row and not on its text.
     */
    public static void choose(View root, String text) throws InterruptedException {
        settle(() -> findShown(root, text) != null);
        View view = findShown(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shows text, encoded as a code of format, to the scanner screen's camera as the device would:
     * the preview surface is created (the screen opens the camera), then the camera hands the
     * screen's preview callback one frame (NV21: luminance, then neutral chroma) of the code.
     */
    public static void scan(Activity capture, String text, com.google.zxing.BarcodeFormat format) throws Exception {
        android.view.SurfaceView preview = capture.findViewById(cn.market.supervision.jiangxi.R.id.capture_preview);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        java.lang.reflect.Field opened = capture.getClass().getDeclaredField("camera");
        opened.setAccessible(true);
        android.hardware.Camera camera = (android.hardware.Camera) opened.get(capture);
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        com.google.zxing.common.BitMatrix code = new com.google.zxing.MultiFormatWriter()
                .encode(text, format, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
    }

    /** The text of the last toast (the app's toasts, ToastUtils, show it in their own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> shown = texts(toast.getView());
        return shown.isEmpty() ? null : shown.get(0);
    }
}
