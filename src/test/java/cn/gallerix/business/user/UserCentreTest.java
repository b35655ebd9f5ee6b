/*
 * Runs Robolectric tests over the user-centre screens, the feedback and help screens reached from
 * the my tab, and the start-up service that fills the caches. Each test starts from a reset router
 * and a signed-in user, and every screen is closed afterwards. Screens are opened by route or
 * launched from the intent a click started. The backend rule serves the answers a test gives for a
 * path and records what was asked. The start-up tests take the service intent the app started, run
 * the service by hand through a ServiceController, and then read SaveUtils to check what it
 * stored.
 */
package cn.gallerix.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.nextStarted;
import static testing.Screens.open;
import static testing.Screens.screen;
import static testing.Screens.settle;
import static testing.Screens.text;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.user.ui.AppFeedbackActivity;
import cn.gallerix.business.user.ui.AppHelpActivity;
import cn.gallerix.business.user.ui.UserCalendarAddActivity;
import cn.gallerix.business.user.ui.WarningListClassActivity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.market.MainActivity;
import cn.gallerix.market.ui.splash.SplashActivity;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import server.BackendRule;
import testing.Screens;

/**
 * The user centre (user info, to-do list, calendar, warning lists), the feedback and help screens
 * of the my tab, and the start-up service that caches the org tree and the dictionaries
 * (AppInitIntentService). Nothing in the app opens the user centre's screens but each other (the
 * warning list its categories, the calendar its new entry): the tests open them by their routes,
 * as ARouterUtils does; feedback and help are opened from their rows on the my tab.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * The signed-in user for every test; its userId is what the user-info query and the feedback
     * post must carry.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}";

    /** The dictionaries the signed-in start caches (JOB_TYPE aside, which comes from the exam dictionary). */
    private static final String[] DICTIONARIES = {"ENT_TYPE", "CHECK_TYPE", "FS_MANAGE_1", "FS_MANAGERANGE_2", "FS_MANAGERANGE_3",
            "ENT_LIC_TYPE", "SP_UNIT", "RECORD_TYPE", "PROVINCE_CODE", "COUNTRY_OF_ORIGIN", "ENTRY_PORT", "VIDEO_PLATETYPE",
            "VIDEO_SPILLEGAL_TYPE", "C0004", "revenue_type"};

    /** The start-up's back-end data: the org tree and the dictionaries (see user/init). */
    @Rule
    public BackendRule backend = new BackendRule("user/init");

    /**
     * Runs before each test, so every screen opened afterwards finds a signed-in user with this id
     * and region.
     */
    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        // Closes every screen after each test so no activity from one test is still around in the
        // next.
        Screens.closeAll();
    }

    /**
     * All list screens here share the one list id; findViewById gives null when the screen has no
     * such view.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void userInfoShowsTheSignedInUsersRecord() throws Exception {
        // Two records are served, but only the one whose userId matches the signed-in user may
        // become rows.
        backend.give("/admin/user/info", "[{\"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\", \"phone\": \"13800000001\", \"regionName\": \"南昌市\"},"
                + " {\"userId\": \"10002\", \"name\": \"李华\", \"empno\": \"JX0002\", \"phone\": \"13800000002\", \"regionName\": \"东湖区\"}]");
        Activity activity = open("/user/UserInfoActivity", null);
        // The adapter is set only once the answer has been handled, so waiting on it waits for the
        // request too.
        settle(() -> list(activity).getAdapter() != null);

        assertEquals("用户信息", text(activity, R.id.title));
        // texts flattens the rows in order: one heading, then label and value pairs, with nothing
        // from the second record.
        assertEquals(Arrays.asList("基本信息", "姓名：", "张明", "工号：", "JX0001", "手机号：", "13800000001", "所属区域：", "南昌市"),
                texts(list(activity)));
        // The request carries the signed-in id as a query parameter, and the screen still keeps
        // only the matching record from the answer.
        assertEquals("10001", backend.requests("/admin/user/info").get(0).getAsJsonObject("query").get("userId").getAsString());
    }

    @Test
    public void userInfoShowsNoRowsWhenTheBackEndHoldsNoRecordOfTheUser() throws Exception {
        // Only another user's record is served, so the answer holds nothing for the signed-in id.
        backend.give("/admin/user/info", "[{\"userId\": \"10002\", \"name\": \"李华\"}]");
        Activity activity = open("/user/UserInfoActivity", null);
        settle(() -> list(activity).getAdapter() != null);

        // The adapter exists but has zero rows, and the other user's name appears nowhere on the
        // screen.
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertFalse(screen(activity).contains("李华"));
    }

    @Test
    public void userCentreShowsItsTitle() throws Exception {
        Activity activity = open("/user/UserActivity", null);
        assertEquals("用户中心", text(activity, R.id.title));
    }

    @Test
    public void taskListShowsFiveToDoRows() throws Exception {
        Activity activity = open("/user/UserTaskActivity", null);
        assertEquals("待办事项", text(activity, R.id.title));
        // No answer is given for this screen, and it still shows five rows; the first row's title
        // repeats the screen title.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals("待办事项", text(list(activity).getChildAt(0), R.id.tv_task_title));
    }

    @Test
    public void warningListShowsTheCategoriesOverTwelveDeviceWarnings() throws Exception {
        Activity activity = open("/user/WarningListActivity", null);
        assertEquals("预警信息", text(activity, R.id.title));
        // The category buttons sit in warning_layout, which is shown on the main list and hidden
        // on each category list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.warning_layout).getVisibility());
        assertEquals("证照过期", text(activity, R.id.warning_licence));
        // Twelve device warnings, and the first row is titled with the device category.
        assertEquals(12, list(activity).getAdapter().getItemCount());
        assertEquals("设备", text(list(activity).getChildAt(0), R.id.tv_task_title));
    }

    @Test
    public void eachWarningCategoryOpensItsOwnList() throws Exception {
        Activity warnings = open("/user/WarningListActivity", null);
        // buttons and titles run in parallel: index i gives the button, the expected title, the
        // type extra i + 1 and a count of 3 + i rows.
        int[] buttons = {R.id.warning_licence, R.id.warning_special, R.id.warning_ai};
        String[] titles = {"证照过期", "设备", "智能抓拍"};
        for (int i = 0; i < buttons.length; i++) {
            Screens.click(warnings.findViewById(buttons[i]));
            // Robolectric only records a started activity; nextStarted takes that intent and
            // launch then actually builds the screen.
            Intent started = nextStarted();
            assertEquals(WarningListClassActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("type", 0));

            Activity category = Screens.launch(started);
            assertEquals(titles[i], text(category, R.id.title));
            // For i = 2 (the AI capture button) the intent has type 3 and the list shows five rows
            // under a count of five.
            assertEquals((3 + i) + "条预警信息", text(category, R.id.warning_num));
            assertEquals(3 + i, list(category).getAdapter().getItemCount());
            assertEquals(titles[i], text(list(category).getChildAt(0), R.id.tv_task_title));
            assertTrue(category.findViewById(R.id.warning_layout).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void calendarShowsThisMonthAndItsAddIconOpensANewEntry() throws Exception {
        // Read before opening, so the expected year and month come from the current date.
        java.util.Calendar today = java.util.Calendar.getInstance();
        Activity activity = open("/user/UserCalendarActivity", null);
        assertEquals("任务日历", text(activity, R.id.title));
        assertEquals(today.get(java.util.Calendar.YEAR) + "年", text(activity, R.id.calendar_year));
        // Calendar months are 0-based, hence the + 1 to match the label.
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月", text(activity, R.id.calendar_month));

        Screens.click(activity.findViewById(R.id.calendar_add));
        Intent started = nextStarted();
        assertEquals(UserCalendarAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("新建日程", text(Screens.launch(started), R.id.title));
    }

    @Test
    public void aDayOfTheNextMonthShowsThatMonthAndTheTodayIconComesBack() throws Exception {
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Moving to day 1 first keeps the addition on the next month; from December the year rolls
        // over, which the year assertion also covers.
        java.util.Calendar next = (java.util.Calendar) today.clone();
        next.set(java.util.Calendar.DAY_OF_MONTH, 1);
        next.add(java.util.Calendar.MONTH, 1);
        Activity activity = open("/user/UserCalendarActivity", null);
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // The tap must go to the month page itself, not to the CalendarView that wraps it.
        View page = findMonthPage(calendar);

        // the page's last cell (bottom right) is always a day of the next month
        tap(page, page.getWidth() - 2, page.getHeight() - 2);
        // After tapping a day of the next month, the header follows that day's year and month.
        assertEquals(next.get(java.util.Calendar.YEAR) + "年", text(activity, R.id.calendar_year));
        assertEquals((next.get(java.util.Calendar.MONTH) + 1) + "月", text(activity, R.id.calendar_month));
        // Both views are shown when the shown month is not this month; calendar_date is the icon
        // that leads back to today.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calendar_month).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calendar_date).getVisibility());

        // Clicking calendar_date brings the header back to today's year and month.
        Screens.click(activity.findViewById(R.id.calendar_date));
        assertEquals(today.get(java.util.Calendar.YEAR) + "年", text(activity, R.id.calendar_year));
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月", text(activity, R.id.calendar_month));
    }

    /** Taps the row of the my tab (MainActivity) and starts the screen it opens. */
    private Activity fromMyTab(int row, Class<? extends Activity> expected) throws Exception {
        // Gives the home count path an answer of zero before the main screen is launched.
        backend.give("/statistical/home/needToBe", "{\"positiveNum\": \"0\"}");
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((RadioButton) main.findViewById(R.id.main_tab_my)).setChecked(true);
        // Lets the tab switch run before the row is looked up.
        Screens.idle();
        // Clears what launching the main screen started, so nextStarted returns only what the row
        // click opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(main.findViewById(row));
        Intent started = nextStarted();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Screens.launch(started);
    }

    @Test
    public void feedbackPostsTheTypedTextWithTheUsersIdAndCloses() throws Exception {
        Activity activity = fromMyTab(R.id.my_app_feedback_layout, AppFeedbackActivity.class);
        assertEquals("意见反馈", text(activity, R.id.title));

        ((EditText) activity.findViewById(R.id.et_content)).setText("扫码后列表加载较慢");
        // Text is typed first; the submit with text is what posts and closes.
        Screens.click(activity.findViewById(R.id.btn_submit));
        // Waits until the screen finishes, which happens after the save has been answered.
        settle(activity::isFinishing);
        assertEquals("提交成功", Screens.latestToast());
        // The save body carries the signed-in user's id next to the typed text.
        JsonObject saved = backend.records("/admin/feedback/save").get(0).getAsJsonObject();
        assertEquals("10001", saved.get("userId").getAsString());
        assertEquals("扫码后列表加载较慢", saved.get("content").getAsString());
    }

    @Test
    public void feedbackRefusesAnEmptyText() throws Exception {
        Activity activity = fromMyTab(R.id.my_app_feedback_layout, AppFeedbackActivity.class);
        // Submitting with nothing typed must toast, keep the screen open and send no request at
        // all.
        Screens.click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", Screens.latestToast());
        assertFalse(activity.isFinishing());
        assertTrue(backend.requests("/admin/feedback/save").isEmpty());
    }

    @Test
    public void helpShowsItsText() throws Exception {
        Activity activity = fromMyTab(R.id.my_app_help_layout, AppHelpActivity.class);
        assertEquals("帮助", text(activity, R.id.title));
        // The help screen shows the whole help string resource as it stands.
        assertEquals(activity.getString(R.string.app_help_text), text(activity, R.id.tv_content));
    }

    /** The calendar's month page (the layout's MeiZuMonthView). */
    private static View findMonthPage(View view) {
        // Depth-first search in child order; the first month view found is returned, or null if
        // there is none.
        if (view instanceof cn.gallerix.business.user.widget.MeiZuMonthView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findMonthPage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        // Both events share one down time and position, so the pair reads as a single tap at (x,
        // y).
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(e);
            // Each obtained event goes back to the pool once it has been dispatched.
            e.recycle();
        }
        // Runs the work the tap posted, so the header has changed when the caller asserts.
        Screens.idle();
    }

    /** The next service the app started whose class is type (others started before it skipped). */
    private static Intent startedService(Class<?> type) {
        Intent intent;
        // Each call consumes one entry of the started-service queue, so services skipped here
        // can't be found again.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Thrown once the queue is drained without a match.
        throw new AssertionError("no " + type.getSimpleName() + " was started");
    }

    @Test
    public void theSignedInStartCachesTheOrgTreeAndDictionariesThatTheCompanyListShows() throws Exception {
        backend.give("/statistical/home/needToBe", "{\"positiveNum\": \"0\"}");
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The signed-in start must start the init service; the default false means a true result
        // proves the extra was set.
        Intent intent = startedService(AppInitIntentService.class);
        assertTrue(intent.getBooleanExtra("isJustApi", false));
        // Robolectric doesn't run a started service by itself, so it is built from that intent,
        // created and given one start command (flags 0, start id 1).
        ServiceController<AppInitIntentService> service = Robolectric.buildService(AppInitIntentService.class, intent).create().startCommand(0, 1);
        // every dictionary is asked for (and answered before the test ends: the answers write the caches)
        settle(() -> Arrays.stream(DICTIONARIES).noneMatch(type -> backend.requests("/admin/dict/type/" + type).isEmpty()));
        // The four cache keys are written by the answers, so the test waits for all of them before
        // stopping the service.
        settle(() -> SaveUtils.getObject("orgListData", OrgListEntity.class) != null
                && SaveUtils.getObject("SP_ENT_TYPE_LIST", CompanyTypeListEntity.class) != null
                && SaveUtils.getObject("SP_company_status", DictTypeListEntity.class) != null
                && SaveUtils.getObject("SP_PERSONNEL_TYPE", DictTypeListEntity.class) != null);
        // Stops the service only after the caches exist.
        service.destroy();

        // the first root of the tree, with its children
        OrgListEntity org = SaveUtils.getObject("orgListData", OrgListEntity.class);
        // The cached tree's first root and its two children come from the init data.
        assertEquals("江西省市场监督管理局", org.name);
        assertEquals(2, org.children.size());
        // the posts' job dictionary comes from the exam dictionary
        assertEquals("JOB_TYPE", backend.posted("/admin/dict/getDict").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals(Arrays.asList("厨师", "采购员"), SaveUtils.getObject("SP_PERSONNEL_TYPE", DictTypeListEntity.class)
                .dictList.stream().map(d -> d.label).collect(Collectors.toList()));
        // The start also records today's date in yyyyMMdd form under home_data_take.
        assertEquals(TimeUtil.getCurrentTimeyyyyMMdd(), SaveUtils.getString("home_data_take"));

        // the company list's filters read those caches
        Bundle extras = new Bundle();
        // Type 12 with this title is how the company list is opened in these tests.
        extras.putInt("type", 12);
        extras.putString("title", "一户一档");
        Activity companies = open("/userprofile/UserProfileActivity", extras);
        View screen = companies.getWindow().getDecorView();
        // The status filter's options come from the cached dictionary, so waiting for two of them
        // proves the cache was read.
        Screens.click(companies.findViewById(R.id.base_tv_filer_2));
        settle(() -> texts(screen).containsAll(Arrays.asList("正常经营", "停业")));
        Screens.click(companies.findViewById(R.id.base_tv_filer_3));
        // The type filter lists the cached company types.
        settle(() -> texts(screen).containsAll(Arrays.asList("生产", "流通", "餐饮", "小作坊")));

        Screens.click(companies.findViewById(R.id.base_tv_filer_1));
        // Picking the root shows its two children, while a name outside the cached tree never
        // appears.
        Screens.choose(screen, "江西省市场监督管理局");
        settle(() -> texts(screen).containsAll(Arrays.asList("南昌市市场监督管理局", "九江市市场监督管理局")));
        assertFalse(texts(screen).contains("其他机构"));
    }

    @Test
    public void theStartBeforeSignInFetchesNothingAndRecordsTheDay() throws Exception {
        // The splash start also starts the init service.
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent intent = startedService(AppInitIntentService.class);
        // The default is true, so false here means the extra was set to false.
        assertFalse(intent.getBooleanExtra("isJustApi", true));
        ServiceController<AppInitIntentService> service = Robolectric.buildService(AppInitIntentService.class, intent).create().startCommand(0, 1);
        // Waits only for the day to be recorded, since nothing else is expected.
        settle(() -> SaveUtils.getString("home_data_take", null) != null);
        service.destroy();

        assertEquals(TimeUtil.getCurrentTimeyyyyMMdd(), SaveUtils.getString("home_data_take"));
        // No org tree or dictionary is fetched in this mode, and the org cache stays empty.
        assertTrue(backend.requests("/admin/sysorganization/tree2").isEmpty());
        assertTrue(backend.requests("/admin/dict/type/ENT_TYPE").isEmpty());
        assertNull(SaveUtils.getObject("orgListData", OrgListEntity.class));
    }
}
