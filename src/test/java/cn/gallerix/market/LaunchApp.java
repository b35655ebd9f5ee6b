package cn.gallerix.market;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.market.supervision.jiangxi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendRule;

/**
 * "Runs the app" (the README's start command): starts the back-end stand-in with the data in
 * stubs/server/data, launches the launcher activity (SplashActivity) in Robolectric, signs in on
 * the sign-in screen, reaches MainActivity, optionally switches to a tab, opens a route and clicks
 * views (by their id names), then prints the shown screen's view tree with its texts and writes a PNG
 * of it. After each step it runs the services that the app started, as Android would (Robolectric
 * only records them), and follows the screen that the step started, or the one below a screen that closed.
 * <pre>
 *   mvn -q test -Dtest=LaunchApp [-Droute=/dailysupervision/CheckInformActivity] [-Dtab=home|workbench|map|my]
 *       [-Dclick=rl_desktop_all,tvCompanyList] [-Daccount=zhangming] [-Dpng=target/launch.png] [-Ddata=stubs/server/data]
 *       [-Dextras=from=detail,id=7,type:int=1,isSchoolFood:bool=false] [-Dtap=recyclerView:1,recyclerView:7:tvContent]
 *       [-Dclick=my_app_feedback_layout,et_content=text,btn_submit -Drecords=/admin/feedback/save]
 *       [-Dtab=map -Dclick=base_search_iv_code -Dscan=https://trace.example/e/1] [-Dscan=6901234567892,EAN_13]
 * </pre>
 * -Dextras are the route's extras as its callers put them: key=value (a String), key:int=value,
 * key:bool=value.
 * The map tab locates at gallerix.lat/gallerix.lng (set here to Nanchang unless given).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class LaunchApp {
    @Rule
    public BackendRule backend = new BackendRule(System.getProperty("data", "stubs/server/data"));

    @Test
    public void launch() throws Exception {
        if (System.getProperty("gallerix.lat") == null) {
            System.setProperty("gallerix.lat", "28.68");
            System.setProperty("gallerix.lng", "115.89");
        }
        Context app = RuntimeEnvironment.getApplication();
        // the permissions the app asks for, as the user grants them in the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        Activity screen = start(launch);
        System.out.println("launched " + screen.getClass().getName());
        Intent next = waitForStarted(screen);
        screen = start(next);
        System.out.println("opened " + screen.getClass().getName());

        if (!(screen instanceof MainActivity)) {
            String account = System.getProperty("account", "zhangming");
            ((EditText) screen.findViewById(cn.gallerix.business.user.R.id.et_account)).setText(account);
            ((EditText) screen.findViewById(cn.gallerix.business.user.R.id.et_password)).setText("123456");
            screen.findViewById(cn.gallerix.business.user.R.id.btn_login).performClick();
            System.out.println("signed in as " + account);
            screen = start(waitForStarted(screen));
            System.out.println("opened " + screen.getClass().getName());
        }

        String tab = System.getProperty("tab");
        if (tab != null && !tab.isEmpty() && screen instanceof MainActivity) {
            int id = "workbench".equals(tab) ? R.id.main_tab_workbench : "map".equals(tab) ? R.id.main_tab_map
                    : "my".equals(tab) ? R.id.main_tab_my : R.id.main_tab_home;
            ((RadioButton) screen.findViewById(id)).setChecked(true);
            settle();
            System.out.println("tab " + tab);
        }

        String route = System.getProperty("route");
        if (route != null && !route.isEmpty()) {
            String extras = System.getProperty("extras");
            if (extras == null || extras.isEmpty()) {
                ARouterUtils.navigation(route);
            } else {
                ARouterUtils.navigation(route, bundle(extras));
            }
            screen = start(waitForStarted(screen));
            System.out.println("route " + route + " -> " + screen.getClass().getName());
        }

        // -Dclick=a,b clicks views in turn, following each screen a click starts (or the one below a
        // screen it closes); a step id=text types text into that field instead, list:n (list:n:child) taps as -Dtap
        // does (list:n:child=text types into the row's field), and a text that names no id clicks the shown view
        // with that text (a popup's row); a click goes to a pager's current page
        String click = System.getProperty("click");
        for (String step : click == null || click.isEmpty() ? new String[0] : click.split(",")) {
            if (step.matches("\\w+:\\d+(:\\w+)?(=.*)?")) {
                screen = tap(screen, step);
                continue;
            }
            String name = step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
            int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
            View target = shownView(screen.getWindow().getDecorView(), id);
            if (target == null && (target = screen.findViewById(id)) == null && step.contains("=")) {
                throw new AssertionError("no view #" + name + " on " + screen.getClass().getSimpleName());
            }
            if (step.contains("=")) {
                ((TextView) target).setText(step.substring(step.indexOf('=') + 1));
                System.out.println("typed #" + step);
                continue;
            }
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            if (target != null) {
                target.performClick();
            } else { // no view of that id: the shown text of a popup's row or button
                testing.Screens.choose(screen.getWindow().getDecorView(), step);
            }
            settle();
            System.out.println("clicked #" + name);
            printToast(toasts);
            screen = followed(screen);
            // -Dscan=text[,format] shows the scanner the click opened a code (zxing format name, QR_CODE unless given)
            String scan = System.getProperty("scan", "");
            if (screen instanceof cn.gallerix.market.ui.CaptureActivity && !scan.isEmpty()) {
                int comma = scan.lastIndexOf(',');
                com.google.zxing.BarcodeFormat format = comma < 0 ? com.google.zxing.BarcodeFormat.QR_CODE
                        : com.google.zxing.BarcodeFormat.valueOf(scan.substring(comma + 1));
                String text = comma < 0 ? scan : scan.substring(0, comma);
                toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
                testing.Screens.scan(screen, text, format);
                settle();
                System.out.println("scanned " + format + " " + text);
                printToast(toasts);
                screen = followed(screen);
            }
        }

        // -Dtap=recyclerView:2,recyclerView:5 taps list rows (layout positions, headers count) in turn,
        // or clicks a view in the row (recyclerView:7:tvContent), following each screen a tap starts
        String tap = System.getProperty("tap");
        for (String step : tap == null || tap.isEmpty() ? new String[0] : tap.split(",")) {
            screen = tap(screen, step);
        }

        // -Drecords=/path prints the records the back-end stand-in holds at that path
        String records = System.getProperty("records");
        if (records != null && !records.isEmpty()) {
            System.out.println("records " + records + " " + backend.records(records));
        }
        dump(screen.getWindow().getDecorView(), "");
        writePng(screen, new File(System.getProperty("png", "target/launch.png")));
    }

    /**
     * Taps row n of list (list:n), or clicks the view child in it (list:n:child) or types into it
     * (list:n:child=text); the screen that follows.
     */
    private static Activity tap(Activity screen, String step) throws Exception {
        String text = step.contains("=") ? step.substring(step.indexOf('=') + 1) : null;
        String[] parts = step.replaceFirst("=.*", "").split(":");
        androidx.recyclerview.widget.RecyclerView list = shownView(screen.getWindow().getDecorView(),
                screen.getResources().getIdentifier(parts[0], "id", screen.getPackageName()));
        int position = Integer.parseInt(parts[1]);
        list.scrollToPosition(position);
        settle();
        View child = parts.length > 2 ? list.findViewHolderForLayoutPosition(position).itemView
                .findViewById(screen.getResources().getIdentifier(parts[2], "id", screen.getPackageName())) : null;
        if (text != null) {
            ((TextView) child).setText(text);
            System.out.println("typed #" + step);
            return screen;
        } else if (child != null) {
            child.performClick();
        } else {
            testing.Screens.tapRow(list, position);
        }
        settle();
        System.out.println("tapped #" + step);
        return followed(screen);
    }

    /** Prints the last toast if one was shown since the count was before. */
    private static void printToast(int before) {
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > before) {
            System.out.println("toast \"" + testing.Screens.latestToast() + "\"");
        }
    }

    /** The first shown view with this id under view (a tab's list, not a hidden tab's; a pager's current page), or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shownView(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (offPage(view, ((ViewGroup) view).getChildAt(i))) {
                    continue;
                }
                T found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The extras "k=v,k:int=v,k:bool=v" as a Bundle. */
    private static Bundle bundle(String extras) {
        Bundle bundle = new Bundle();
        for (String pair : extras.split(",")) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                bundle.putInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                bundle.putBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                bundle.putString(key, value);
            }
        }
        return bundle;
    }

    /** The started screens, the shown one first. */
    private static final Deque<Activity> screens = new ArrayDeque<>();

    /** Starts the activity of intent and lets it load (main looper, the back-end's answers). */
    private static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        screens.push(activity);
        settle();
        return activity;
    }

    /** After a step on screen: the screen it started, else the shown one (the one below screens that closed). */
    private static Activity followed(Activity screen) throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started != null) {
            screen = start(started);
            System.out.println("opened " + screen.getClass().getName());
            return screen;
        }
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            screens.pop();
        }
        if (screens.peek() != screen) {
            System.out.println("closed, back to " + screens.peek().getClass().getName());
        }
        return screens.peek();
    }

    /**
     * Runs the main looper for a while (delayed posts up to 3 s), giving the IO threads time, then
     * runs each service that the app started, as Android does, and settles again for its work.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null) {
            Class<?> cls = Class.forName(service.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                // created, the intent handled (onHandleIntent), stopped by itself and destroyed
                Robolectric.buildIntentService(cls.asSubclass(IntentService.class), service).create().startCommand(0, 1).destroy();
            } else {
                Robolectric.buildService(cls.asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            System.out.println("ran service " + cls.getName());
            settle();
        }
    }

    /** The next activity that from (or the app) starts, waiting up to 10 s. */
    private static Intent waitForStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(from).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = "";
        if (v instanceof EditText) {
            CharSequence t = ((EditText) v).getText();
            CharSequence hint = ((EditText) v).getHint();
            text = " \"" + (t.length() > 0 ? t : "") + "\"" + (hint != null ? " hint \"" + hint + "\"" : "");
        } else if (v instanceof TextView) {
            text = " \"" + ((TextView) v).getText() + "\"";
        }
        String id = (v.getId() >>> 24) == 0x7f ? " #" + idName(v) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (offPage(v, child)) {
                    continue;
                }
                dump(child, indent + "  ");
            }
        }
    }

    /** A pager shows only its current page (where a page change's scroll ends; Robolectric draws no animation). */
    private static boolean offPage(View v, View child) {
        if (v instanceof ViewPager) {
            v.computeScroll(); // the pager's scroll to its current page runs on, as a drawing would run it
        }
        int x = v.getScrollX();
        return v instanceof ViewPager && (child.getLeft() - x >= v.getWidth() || child.getRight() - x <= 0);
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    private static void writePng(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
