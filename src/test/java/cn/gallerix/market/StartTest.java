/*
 * Drives the app's start-up in Robolectric against a BackendRule that answers the user-info and
 * home-count endpoints. The splash screen goes to sign-in or straight to MainActivity depending on
 * whether a user is stored. Signing in stores the user the back end returns and opens
 * MainActivity, whose tabs, events and scanner then act on the canned answers. Each test begins
 * with a fresh router and ends by clearing the stored user, so sign-in state never carries from
 * one test to the next. Screens helpers hand back the started intent, wait on conditions while the
 * main looper runs, and read texts and toasts.
 */
package cn.gallerix.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.gallerix.business.user.ui.LoginActivity;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.market.ui.CaptureActivity;
import cn.gallerix.market.ui.splash.SplashActivity;
import cn.gallerix.market.ui.workbench.AllFunManagerActivity;
import cn.market.supervision.jiangxi.R;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import testing.Screens;

/**
 * The app's start: splash, sign-in, MainActivity with its tabs, the route registration, and the
 * scan screen that the tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Groups whose generated ARouter route tables the route test tries to load. A group with no
     * generated class is skipped, and only app and user must yield a route.
     */
    private static final String[] GROUPS = {"app", "user", "userprofile", "dailysupervision", "dailywork",
            "onlineexam", "risklevel", "remotesupervision", "brightkitchen", "coldchain", "inspect", "traceranking"};

    /**
     * Canned answers. User-info returns a one-element list with account, user id, name, roles and
     * region. needToBe returns the home counts: positive 7, reviewed 8, register audit 9. Tests
     * add answers with give and read what the app sent with requests.
     */
    @Rule
    public BackendRule backend = new BackendRule("scan")
            .give("/admin/user/info", "[{\"id\": \"lihua\", \"userId\": \"20002\", \"name\": \"李华\","
                    + " \"roles\": [2], \"regionCode\": \"360102\", \"regionName\": \"东湖区\"}]")
            .give("/statistical/home/needToBe", "{\"positiveNum\": \"7\", \"rectificationAiditNum\": \"8\","
                    + " \"registerAuditNum\": \"9\"}");

    @Before
    public void pointRouterAtThisApp() {
        // ARouter is set up once per process (its first Application); each test has a new one.
        testing.Screens.resetRouter();
    }

    /**
     * Without this, the next test's splash would find a stored user and go to MainActivity instead
     * of sign-in.
     */
    @After
    public void signOut() {
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void startReachesSignInWhenNobodyIsSignedIn() throws Exception {
        // setup runs create through resume, which is enough for the splash to decide with no
        // stored user and start sign-in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tappingEnterOnTheSplashOpensSignInOnce() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The tap is followed by a second of main-looper time, so a start the splash posts with a
        // delay has run before the check.
        splash.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // nextStarted has already taken the one sign-in intent, so the queue must now be empty; a
        // second entry would mean sign-in was opened twice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInStoresTheUserAndReachesMainActivityWithItsTabs() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(cn.gallerix.business.user.R.id.et_account)).setText("lihua");
        ((EditText) login.findViewById(cn.gallerix.business.user.R.id.et_password)).setText("secret");
        login.findViewById(cn.gallerix.business.user.R.id.btn_login).performClick();

        // MainActivity is later built from this exact intent, so it starts with whatever extras
        // sign-in gave it.
        Intent main = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The stored name and user id come from the back end's record, not from the typed account.
        assertEquals("李华", UserDBHelper.getInstance().getUserInfo().name);
        assertEquals("20002", UserDBHelper.getInstance().getUserId());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Waits until the home counts arrive; 7 and 8 are the canned positiveNum and
        // rectificationAiditNum.
        Screens.settle(() -> "7".equals(Screens.text(activity, R.id.tvPositive)));
        assertEquals("8", Screens.text(activity, R.id.tvReviewed));
        assertEquals(MainActivity.TAB_HOME, activity.getCurrentTab());

        ((RadioButton) activity.findViewById(R.id.main_tab_my)).setChecked(true);
        // Checking the radio button switches tabs through its listener; idling lets the tab's
        // views show before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.TAB_MY, activity.getCurrentTab());
        assertEquals("李华", Screens.text(activity, R.id.my_user_name));
        assertEquals("东湖区", Screens.text(activity, R.id.my_app_org_name));

        // the next start skips sign-in
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The stored user outlives the activities, so a fresh splash goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anEmptyAccountIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the account left empty, the refusal must happen before any request: a toast, no
        // user-info request, no started screen and no stored user.
        login.findViewById(cn.gallerix.business.user.R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("请输入账号", Screens.latestToast());
        assertTrue(backend.requests("/admin/user/info").isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserDBHelper.getInstance().getUserInfo());
    }

    @Test
    public void anAccountTheBackEndLacksIsRefused() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(cn.gallerix.business.user.R.id.et_account)).setText("nobody");
        login.findViewById(cn.gallerix.business.user.R.id.btn_login).performClick();

        // The login button is disabled while the request runs, so it being enabled again means the
        // answer has been handled.
        Screens.settle(() -> login.findViewById(cn.gallerix.business.user.R.id.btn_login).isEnabled());
        assertEquals("账号不存在", Screens.latestToast());
        // Exactly one user-info request was made, so the refusal followed the back end's answer
        // rather than a local check.
        assertEquals(1, backend.requests("/admin/user/info").size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(UserDBHelper.getInstance().getUserInfo());
    }

    @Test
    public void aRouteOfEachRegisteredGroupOpensItsScreen() throws Exception {
        List<String> opened = new ArrayList<>();
        for (String group : GROUPS) {
            Class<?> table;
            try {
                // Generated tables are named ARouter$$Group$$ plus the group name. Loading them by
                // reflection needs no compile-time reference, and a missing one only skips that
                // group.
                table = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Map<String, RouteMeta> atlas = new HashMap<>();
            ((IRouteGroup) table.getDeclaredConstructor().newInstance()).loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                // Only activity routes start an intent; routes of other types are passed over.
                if (route.getValue().getType() == RouteType.ACTIVITY) {
                    ARouterUtils.navigation(route.getKey());
                    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    assertNotNull(route.getKey() + " opened nothing", started);
                    assertEquals(route.getKey(), route.getValue().getDestination().getName(),
                            started.getComponent().getClassName());
                    opened.add(group);
                    break;
                }
            }
        }
        // Groups without a table are skipped, so only app and user are required; the message lists
        // the groups that opened.
        assertTrue(opened.toString(), opened.contains("app") && opened.contains("user"));
    }

    @Test
    public void aWorkbenchFunctionOpensItsRoute() throws Exception {
        // Stores a user directly instead of signing in, so MainActivity starts with no login round
        // trip.
        UserDBHelper.getInstance().saveUserInfo(new com.google.gson.Gson().fromJson(
                "{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}", cn.gallerix.core.bean.UserInfo.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.main_tab_workbench)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = activity.findViewById(R.id.gv_fun_grid);
        // The last grid cell must be the more-functions entry. Clicking it by position opens
        // AllFunManagerActivity with the workbench title.
        int last = grid.getAdapter().getCount() - 1;
        assertEquals("更多功能", ((TextView) grid.getAdapter().getView(last, null, grid)
                .findViewById(R.id.tv_gridview)).getText().toString());
        // A null view is allowed here; position and id are both passed as last.
        grid.performItemClick(null, last, last);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllFunManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("工作台", started.getStringExtra("title"));
    }

    @Test
    public void aCompanyListEventShowsTheMapTabInListMode() throws Exception {
        UserDBHelper.getInstance().saveUserInfo(new com.google.gson.Gson().fromJson(
                "{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}", cn.gallerix.core.bean.UserInfo.class));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchModel model = new SearchModel();
        model.regionCode = "360102";
        model.regionName = "东湖区";
        // An Event for page MainActivity with code 1100 carries the filter. MainActivity switches
        // to the map tab in list mode and searches with the filter's region.
        EventBusUtils.sendEvent(new Event<>("MainActivity", 1100, model));
        Screens.settle(() -> !backend.requests("/es/esentinfo/geoSearchEntInfoPage").isEmpty());

        assertEquals(MainActivity.TAB_MAP, activity.getCurrentTab());
        assertEquals("地图模式", Screens.text(activity, R.id.tvListMode));
        assertEquals("东湖区", Screens.text(activity, R.id.base_tv_filer_1));
        // The posted body nests the filter under param, so the region code sent is the one from
        // the event's model.
        JsonObject body = backend.requests("/es/esentinfo/geoSearchEntInfoPage").get(0).getAsJsonObject("body");
        assertEquals("360102", body.getAsJsonObject("param").get("regionCode").getAsString());
    }

    @Test
    public void aCompanyListThatFailsToLoadOffersToLoadAgain() throws Exception {
        // The company page is answered with a bare JSON string instead of a page object, so the
        // load fails.
        backend.give("/es/esentinfo/geoSearchEntInfoPage", "\"not a page\"");
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBusUtils.sendEvent(new Event<>("MainActivity", 1100, new SearchModel()));
        Screens.settle(() -> !backend.requests("/es/esentinfo/geoSearchEntInfoPage").isEmpty());

        String shown = Screens.screen(activity);
        // After the failure the empty view shows, not the loading one. Tapping its text must send
        // a second request, which the final settle waits for.
        assertTrue(shown, shown.contains("暂无数据") && !shown.contains("加载中"));
        Screens.choose(activity.getWindow().getDecorView(), "暂无数据");
        Screens.settle(() -> backend.requests("/es/esentinfo/geoSearchEntInfoPage").size() == 2);
    }

    @Test
    public void aScannedLinkFindsTheCompanyTheBackEndNamesOnTheMapTab() throws Exception {
        // The back end resolves the scanned link to a company. Its credit code fills the query
        // field, and a second page request searches by it.
        MainActivity activity = scanOnTheMapTab("https://trace.example/ent/E002");
        Screens.settle(() -> Screens.screen(activity).contains("青山湖粮油批发部"));
        assertEquals("91360100MA300002X", Screens.text(activity, R.id.et_map_query));
        // Index 1 is used because index 0 is the map tab's own first load, sent before the scan.
        JsonObject body = backend.requests("/es/esentinfo/geoSearchEntInfoPage").get(1).getAsJsonObject("body");
        assertEquals("91360100MA300002X", body.getAsJsonObject("param").get("uniscid").getAsString());
    }

    @Test
    public void aLinkTheBackEndDoesNotKnowShowsTheError() throws Exception {
        scanOnTheMapTab("https://trace.example/ent/UNKNOWN");
        Screens.settle(() -> "未识别的二维码".equals(Screens.latestToast()));
        // Only the map tab's first load was sent; an unknown link ends at the error toast without
        // a search.
        assertEquals(1, backend.requests("/es/esentinfo/geoSearchEntInfoPage").size());
    }

    @Test
    public void aBarCodeGoesBackAsTextAndAQrCodeAsAScan() throws Exception {
        // The receiver is registered only for this test. finally unregisters it and closes the
        // launched scanners even when an assertion fails.
        ScanReceiver receiver = new ScanReceiver();
        EventBusUtils.register(receiver);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("page", "X");
            // An EAN-13 result reaches the receiver as plain text data, while a QR result arrives
            // wrapped in an EventScan.
            Screens.scan(Screens.launch(intent), "6901234567892", com.google.zxing.BarcodeFormat.EAN_13);
            assertEquals("6901234567892", receiver.event.getData());
            Screens.scan(Screens.launch(intent), "91360100MA300002X", com.google.zxing.BarcodeFormat.QR_CODE);
            assertEquals("91360100MA300002X", ((EventScan) receiver.event.getData()).result);
        } finally {
            EventBusUtils.unregister(receiver);
            Screens.closeAll();
        }
    }

    /** Signs in, opens the map tab, taps its scan icon and shows the scanner screen a QR code of text. */
    private MainActivity scanOnTheMapTab(String text) throws Exception {
        // Grants camera, location and audio up front, so the permission checks on the map tab and
        // in the scanner find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.RECORD_AUDIO);
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2]}");
        com.amap.api.location.AMapLocationClient.setStandInLocation(28.68, 115.89, "南昌市");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.main_tab_map)).setChecked(true);
        // The map tab's first company search must have been sent before the scan, which is why
        // callers count requests from one.
        Screens.settle(() -> !backend.requests("/es/esentinfo/geoSearchEntInfoPage").isEmpty());
        Screens.click(activity.findViewById(R.id.base_search_iv_code));
        // The scan icon starts the scanner; launching that intent and feeding it a QR code hands
        // the result back to the map tab.
        Screens.scan(Screens.launch(Screens.nextStarted()), text, com.google.zxing.BarcodeFormat.QR_CODE);
        return activity;
    }

    /**
     * EventBus subscriber that keeps the latest event with code 9999 and ignores all others. MAIN
     * thread mode delivers on the main looper, so the field is set once the scan's looper work has
     * run.
     */
    public static class ScanReceiver {
        Event<?> event;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event<?> e) {
            if (e.getCode() == 9999) {
                event = e;
            }
        }
    }
}
