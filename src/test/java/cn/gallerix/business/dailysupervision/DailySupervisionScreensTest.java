/*
 * Opens each daily supervision screen as the app opens it, by route with Screens and extras shaped
 * like the app's, drives it with clicks, touch taps and EventBus events, and asserts on the
 * rendered text, toasts, the next started intent and the bodies the BackendRule recorded. The tall
 * qualifier lays most rows of a list out at once; one test narrows it so paging has to scroll. The
 * private helpers at the end find views by their visible text (the last shown match wins), wait
 * with settle and shows, and idle the main looper after clicks so posted work and popups are
 * complete before the next step. Every test begins with a reset router and the signed-in USER and
 * ends with all screens closed.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.bean.CheckCacheEntity;
import cn.gallerix.business.dailysupervision.bean.CheckTableEntity;
import cn.gallerix.business.dailysupervision.printer.PrintfManager;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.SaveUtils;

import com.android.print.sdk.PrinterInstance;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.BackendRule;
import testing.Screens;

/**
 * The daily supervision screens (site checks and their results, rectification reviews, random
 * checks, positive samples, claims, leave records, the added daily check, feedback detail, A4 printing,
 * wholesale market checks), opened as the app
 * opens them, with the back-end stand-in serving the records under dailysupervision/ds1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DailySupervisionScreensTest {
    /**
     * Besides the name, the userId 10001 appears in the unfinished-check cache key and the
     * regionCode 360100 is what the claim test expects to be sent.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"empno\": \"JX0001\", \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";

    /**
     * Each test reads this rule's posted and requests lists; give() replaces a path's answer for
     * the rest of that test.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds1");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    // ---- site checks ----

    @Test
    public void siteCheckListsTheCompaniesOfEachTabAndStartsACheck() throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseCompanyActivity",
                extras("type", 1, "title", "现场检查", "from", "home"));
        // shows waits until the first tab has loaded before the whole screen text is read.
        shows(activity, "绳金塔饭店");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("生产企业") && shown.contains("餐饮企业"));
        assertTrue(shown, shown.contains("洪都食品厂") && shown.contains("赣江调味品厂") && shown.contains("滕王阁超市"));
        assertTrue(shown, shown.contains("年度检查次数：2") && shown.contains("进贤米粉作坊 | ") && shown.contains("小作坊"));
        // A company that is not in business stays out of the default list; another test finds it
        // only by search.
        assertFalse(shown, shown.contains("瑶湖食品厂"));

        // Tapping a company row opens its detail panel with the check buttons on the same screen.
        tapRow(activity, "洪都食品厂");
        shows(activity, "检查次数：2");
        // The daily check button starts CheckInformActivity with the same extras CheckFlowTest
        // builds in newCheck.
        click(activity.findViewById(R.id.btn_check_daily));
        Intent check = Screens.nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.check.CheckInformActivity", check.getComponent().getClassName());
        assertEquals("add", check.getStringExtra("from"));
        assertEquals("1", check.getStringExtra("checkType"));
        assertEquals("1", check.getStringExtra("channel"));
        assertEquals("e1", ((CompanyEntity) check.getSerializableExtra("bean")).id);
    }

    @Test
    public void checkResultsOpenFromTheSiteCheckAndShowEachCheckWithItsRectificationState() throws Exception {
        Activity companies = Screens.open("/dailysupervision/SuperviseCompanyActivity",
                extras("type", 1, "title", "现场检查", "from", "home"));
        // The results line is found by its visible text, and the screen it starts is launched by
        // hand.
        click(text(companies, "检查结果"));
        Activity activity = Screens.launch(Screens.nextStarted());
        shows(activity, "绳金塔饭店");
        String shown = screen(activity);
        assertTrue(shown, shown.startsWith("现场检查结果"));
        assertTrue(shown, shown.contains("检查编号：JC2024001") && shown.contains("整改状态：待处理") && shown.contains("整改审核"));
        assertTrue(shown, shown.contains("整改状态：整改通过") && shown.contains("整改状态：待反馈"));

        // The review link of a pending rectification opens DailyFeedbackActivity for the check's
        // id.
        click(text(activity, "整改审核"));
        Intent review = Screens.nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.DailyFeedbackActivity", review.getComponent().getClassName());
        assertEquals("c1", review.getStringExtra("id"));
    }

    @Test
    public void aCompanyPickedFromTheCompanyListStartsACheckOfIt() throws Exception {
        Activity results = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 1, "title", "现场检查结果", "page", "SuperviseCompanyActivity", "entType", "1"));
        // right_text opens the company picker limited to the entType extra, so a sales company of
        // another type is absent.
        click(results.findViewById(R.id.right_text));
        Activity list = Screens.launch(Screens.nextStarted());
        shows(list, "赣江调味品厂");
        assertFalse(screen(list), screen(list).contains("滕王阁超市"));

        tapRow(list, "赣江调味品厂");
        // Picking a company finishes the picker and starts the check with that company and its
        // entType as a String.
        assertTrue(list.isFinishing());
        Intent check = Screens.nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.check.CheckInformActivity", check.getComponent().getClassName());
        assertEquals("e2", ((CompanyEntity) check.getSerializableExtra("bean")).id);
        assertEquals("1", check.getStringExtra("entType"));
    }

    @Test
    public void randomChecksListTheTasksAndOpenTheirDetail() throws Exception {
        // Type 4 turns the inspect screen into the random-check list.
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 4, "title", "双随机检查", "from", "home"));
        shows(activity, "抽查任务编号：RW002");
        assertTrue(screen(activity), screen(activity).contains("市场主体名称：绳金塔饭店"));

        tapRow(activity, "抽查任务编号：RW002");
        Activity detail = Screens.launch(Screens.nextStarted());
        shows(detail, "青山湖片区抽查");
        assertTrue(screen(detail), screen(detail).contains("不定向抽查"));
    }

    @Test
    public void aRandomCheckRangeEndsAtTheEndOfItsLastDay() throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 4, "title", "双随机检查", "from", "home"));
        shows(activity, "抽查任务编号：RW002");
        // what the date popup (FilterTimePopupView) sends for a one-day range
        cn.gallerix.core.base.model.SearchModel day = new cn.gallerix.core.base.model.SearchModel();
        day.startTime = "2024-04-02";
        day.endTime = "2024-04-02";
        // The event is addressed to the activity's class name so only this screen reacts and
        // reloads.
        cn.gallerix.core.base.eventbus.EventBusUtils.sendEvent(new cn.gallerix.core.base.eventbus.Event<>(
                activity.getClass().getName(), cn.gallerix.core.base.eventbus.EventCode.FILTER_CHOOSE_DATE, day));
        // Waits for the reload whose param carries endTime, since the first page request has none.
        settle(() -> last(backend.posted("/spentreview/drraninsres/page")).getAsJsonObject("param").has("endTime"));
        JsonObject param = last(backend.posted("/spentreview/drraninsres/page")).getAsJsonObject("param");
        // The single day is widened to whole-day bounds: the start gets 00:00:00 and the end
        // 23:59:59, so checks later that day still fall inside.
        assertEquals("2024-04-02 00:00:00", param.get("startTime").getAsString());
        assertEquals("2024-04-02 23:59:59", param.get("endTime").getAsString());
    }

    @Test
    public void aResetRandomCheckListDropsTheSearchedTask() throws Exception {
        RecyclerView list = searchedRandomChecks("青山湖");
        click(list.getRootView().findViewById(R.id.base_tv_filter_reset));
        // The fixture holds two tasks, so two rows back after reset means the search filter was
        // dropped.
        settle(() -> dataCount(list) == 2);
    }

    @Test
    public void clearingTheRandomCheckSearchListsAllTasksAgain() throws Exception {
        RecyclerView list = searchedRandomChecks("RW002");
        click(list.getRootView().findViewById(R.id.base_search_iv_clear));
        // Clearing the search box also reloads without the search term, again giving both tasks.
        settle(() -> dataCount(list) == 2);
    }

    /** The random check list after searching text in its search box. */
    private RecyclerView searchedRandomChecks(String text) throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 4, "title", "双随机检查", "from", "home"));
        shows(activity, "抽查任务编号：RW001");
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText(text);
        // Searching is triggered through the keyboard's search action, not a button.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // One remaining row means the searched request has answered.
        settle(() -> dataCount(list) == 1);
        return list;
    }

    @Test
    public void aCheckStartedFromTheSalesTabPicksAmongSalesCompanies() throws Exception {
        Activity results = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 1, "title", "现场检查结果", "page", "SuperviseCompanyActivity", "entType", "1"));
        ((androidx.viewpager.widget.ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        click(results.findViewById(R.id.right_text));
        Activity list = Screens.launch(Screens.nextStarted());
        shows(list, "滕王阁超市");
        assertFalse(screen(list), screen(list).contains("洪都食品厂"));
    }

    @Test
    public void aCompanyTypeChosenInTheCheckCompanyListListsCompaniesOfThatType() throws Exception {
        Activity list = Screens.open("/dailysupervision/CheckCompanyListActivity",
                extras("type", 1, "page", "SuperviseInspectActivity", "entType", "1"));
        shows(list, "赣江调味品厂");
        // The event carries the chosen type's label and value "2"; the list reloads with companies
        // of that type only.
        EventBusUtils.sendEvent(new Event<>(EventCode.COMPANY_TYPE_CHOOSE, new CommonMenu("销售企业", "2")));
        shows(list, "滕王阁超市");
        assertFalse(screen(list), screen(list).contains("赣江调味品厂"));
    }

    @Test
    public void aCompanysRandomCheckIsFetchedByItsCreditCode() throws Exception {
        // The detail is looked up by the company's credit code alone, with no task id.
        Activity detail = Screens.open("/dailysupervision/RandomCheckDetailActivity", extras("uniscid", "91360100MA3500004D"));
        shows(detail, "绳金塔片区抽查");
        assertTrue(screen(detail), screen(detail).contains("东湖区市场监管局") && screen(detail).contains("未发现问题"));
    }

    @Test
    public void theSupervisionTabListsTheChecksOfOneCompany() throws Exception {
        // The replaced answer also holds another company's check; only e1's is shown, and the
        // request itself already asks for entId e1.
        backend.give("/spentreview/spentreview/page", "[{\"id\": \"c7\", \"entId\": \"e1\", \"entName\": \"洪都食品厂\","
                + " \"reviewNo\": \"JC2024007\", \"reviewTime\": \"2024-05-01\", \"remediationStatus\": \"5\"},"
                + " {\"id\": \"c8\", \"entId\": \"e9\", \"entName\": \"别家食品厂\", \"reviewNo\": \"JC2024008\"}]");
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectSingleActivity", extras("entType", 1,
                "from", "user", "type", 1, "entId", "e1", "entName", "洪都食品厂", "title", "监管信息"));
        shows(activity, "检查编号：JC2024007");
        // remediationStatus "5" is rendered as the no-feedback-needed state.
        assertTrue(screen(activity), screen(activity).contains("整改状态：无需反馈"));
        assertFalse(screen(activity), screen(activity).contains("别家食品厂"));
        JsonObject body = backend.posted("/spentreview/spentreview/page").get(0).getAsJsonObject();
        assertEquals("e1", body.getAsJsonObject("param").get("entId").getAsString());
    }

    @Test
    public void aCompanyNotInBusinessIsFoundOnlyBySearchAndOffersAStateChangeInsteadOfACheck() throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseCompanyActivity",
                extras("type", 1, "title", "现场检查", "from", "home"));
        shows(activity, "洪都食品厂");
        EditText search = activity.findViewById(R.id.base_search_ed_query);
        search.setText("瑶湖");
        // Searching reaches companies hidden from the default list; the request carries the term
        // and drops the activationFlag filter.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shows(activity, "瑶湖食品厂");
        JsonObject param = last(backend.posted("/enter/entInfoExter/applistInProvince")).getAsJsonObject("param");
        assertEquals("瑶湖", param.get("search").getAsString());
        assertFalse(param.toString(), param.has("activationFlag"));

        tapRow(activity, "瑶湖食品厂");
        // For a company not in business the detail panel offers a change of state instead of check
        // buttons.
        shows(activity, "去变更");
        assertTrue(screen(activity), screen(activity).contains("当前企业实际经营业态为：歇业"));
        click(text(activity, "去变更"));
        assertEquals("cn.gallerix.business.dailywork.ui.CompanyChangeAddActivity", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aSchoolCheckOffersTheTablesThatFitTheCompanysType() throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseCompanyActivity",
                extras("type", 2, "title", "校园专项检查", "from", "home"));
        shows(activity, "滕王阁超市");
        tapRow(activity, "滕王阁超市");
        // For a sales company in a school check the normal button is disabled and the kitchen
        // button is relabelled for food sales.
        assertFalse(activity.findViewById(R.id.btn_check_normal).isEnabled());
        assertEquals("食品销售：", Screens.text(activity, R.id.tv_check_kitchen));
        click(activity.findViewById(R.id.btn_check_kitchen));
        Intent sales = Screens.nextStarted();
        // That button starts the check with checkType 5, checkTableType -1 and channel 1.
        assertEquals("5", sales.getStringExtra("checkType"));
        assertEquals("-1", sales.getStringExtra("checkTableType"));
        assertEquals("1", sales.getStringExtra("channel"));

        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Screens.idle();
        tapRow(activity, "绳金塔饭店");
        assertFalse(activity.findViewById(R.id.btn_check_kitchen).isEnabled());
        click(activity.findViewById(R.id.btn_check_normal));
        Intent canteen = Screens.nextStarted();
        assertEquals("1", canteen.getStringExtra("checkTableType"));
        assertEquals("2", canteen.getStringExtra("channel"));
        assertTrue(canteen.getBooleanExtra("isSchoolFood", false));
    }

    // ---- rectification ----

    @Test
    public void pendingRectificationsListTheChecksWaitingForReviewAndFilterByState() throws Exception {
        Activity activity = Screens.open("/dailysupervision/SuperviseTrackActivity", new Bundle());
        shows(activity, "洪都食品厂");
        assertTrue(screen(activity), screen(activity).startsWith("整改待审核"));
        assertFalse(screen(activity), screen(activity).contains("赣江调味品厂"));
        // The first page request asks for remediationStatus 0 and searchType 0, the checks waiting
        // for review.
        JsonObject param = backend.posted("/spentreview/spentreview/page").get(0).getAsJsonObject().getAsJsonObject("param");
        assertEquals("0", param.get("remediationStatus").getAsString());
        assertEquals("0", param.get("searchType").getAsString());

        // The first filter opens a popup; picking the approved state reloads with
        // remediationStatus 1 and swaps the listed company.
        click(activity.findViewById(R.id.base_tv_filer_1));
        click(rowOf(text(activity, "整改通过")));
        shows(activity, "赣江调味品厂");
        assertFalse(screen(activity), screen(activity).contains("洪都食品厂"));
        param = last(backend.posted("/spentreview/spentreview/page")).getAsJsonObject("param");
        assertEquals("1", param.get("remediationStatus").getAsString());
    }

    @Test
    public void aRectificationIsApprovedWithTheReviewersName() throws Exception {
        // The page extra tells the feedback screen it was opened from the rectification list.
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c1", "page", "SuperviseTrackFragment"));
        shows(activity, "已更换过期许可证");
        // The reviewer field is filled with the signed-in user's name when the review is still
        // pending.
        assertEquals("待审核", Screens.text(activity, R.id.tvContentState));
        assertEquals("张明", Screens.text(activity, R.id.tvContentReviewer));
        ((EditText) activity.findViewById(R.id.tvContentRemark)).setText("许可证已更新");

        // btn_cancel is the button that approves here: after confirming, the update it posts
        // carries remediationStatus 1.
        click(activity.findViewById(R.id.btn_cancel));
        click(text(activity, "确定"));
        settle(() -> !backend.posted("/spentreview/spentreviewrecord/update").isEmpty());
        settle(activity::isFinishing);
        JsonObject review = backend.posted("/spentreview/spentreviewrecord/update").get(0).getAsJsonObject();
        // rec2 is the pending record of check c1, so the update goes to that record and not to the
        // check itself.
        assertEquals("rec2", review.get("id").getAsString());
        assertEquals("1", review.get("remediationStatus").getAsString());
        assertEquals("张明", review.get("reviewer").getAsString());
        assertEquals("许可证已更新", review.get("review").getAsString());
        assertEquals("审核完成", Screens.latestToast());
    }

    @Test
    public void aReviewWithoutAReviewerIsRefused() throws Exception {
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c1", "page", "SuperviseTrackFragment"));
        shows(activity, "已更换过期许可证");
        ((EditText) activity.findViewById(R.id.tvContentReviewer)).setText("");
        click(activity.findViewById(R.id.btn_confirm));
        Screens.idle();
        assertEquals("请输入审核人", Screens.latestToast());
        assertFalse(screen(activity), screen(activity).contains("确定提交审核吗？"));
    }

    @Test
    public void aReviewedRectificationIsShownReadOnly() throws Exception {
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c2", "page", "SuperviseTrackFragment"));
        shows(activity, "整改到位");
        assertEquals("审核通过", Screens.text(activity, R.id.tvContentState));
        assertEquals("李华", Screens.text(activity, R.id.tvContentReviewer));
        // For a reviewed record the reviewer field is disabled and the bottom buttons are hidden.
        assertFalse(activity.findViewById(R.id.tvContentReviewer).isEnabled());
        assertFalse(activity.findViewById(R.id.base_layout_bottom_button).isShown());
    }

    @Test
    public void earlierFeedbackOpensInTheFeedbackHistory() throws Exception {
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c1", "page", "SuperviseTrackFragment"));
        shows(activity, "已更换过期许可证");
        click(activity.findViewById(R.id.feedback_more));
        Activity history = Screens.launch(Screens.nextStarted());
        shows(history, "正在办理许可证");
        assertTrue(screen(history), screen(history).contains("第1次反馈"));
        // The history lists only earlier feedback; the current one stays on the feedback page.
        assertFalse(screen(history), screen(history).contains("已更换过期许可证"));
    }

    @Test
    public void unfinishedChecksAreListedFromTheCacheAndCanBeDeleted() throws Exception {
        CheckCacheEntity cache = new CheckCacheEntity();
        cache.type = 1;
        cache.checkType = "1";
        cache.channel = "1";
        cache.list = new ArrayList<>();
        CheckCacheEntity.CacheEntity entry = new CheckCacheEntity.CacheEntity();
        entry.checkTime = "2024-03-08";
        entry.checkTableEntity = new cn.gallerix.business.dailysupervision.bean.CheckTableEntity();
        entry.checkTableEntity.entName = "洪都食品厂";
        entry.checkTableEntity.entRegno = "91360100MA3500001A";
        entry.companyEntity = new CompanyEntity();
        cache.list.add(entry);
        // The key joins USER's userId 10001 with a trailing 1, which the entry's type and
        // checkType both equal; the company list reads this entry for its banner.
        SaveUtils.saveObject("daily_check_cache_10001_1", cache);

        Activity companies = Screens.open("/dailysupervision/SuperviseCompanyActivity",
                extras("type", 1, "title", "现场检查", "from", "home"));
        TextView banner = companies.findViewById(R.id.tv_cache_list);
        // The banner count is the number of cached entries, one here.
        assertEquals("你有1条未完成的现场检查结果", banner.getText().toString());
        banner.performClick();
        Activity list = Screens.launch(Screens.nextStarted());
        shows(list, "统一社会信用代码：91360100MA3500001A");
        assertTrue(screen(list), screen(list).startsWith("现场检查缓存列表"));

        // Deleting the only entry and confirming finishes the list; the stored cache remains with
        // an empty list rather than being removed.
        click(list.findViewById(R.id.tweetDel));
        click(text(list, "确定"));
        settle(list::isFinishing);
        assertTrue(SaveUtils.getObject("daily_check_cache_10001_1", CheckCacheEntity.class).list.isEmpty());
    }

    // ---- desktop counters ----

    @Test
    public void positiveSamplesArePushedToTheSampledUnit() throws Exception {
        Activity activity = Screens.open("/dailysupervision/CheckPositiveActivity", new Bundle());
        shows(activity, "象湖米业");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("阳性:2") && shown.contains("样品名称：晚籼米"));
        // The unit has not been pushed yet, so the pushed label is absent.
        assertFalse(shown, shown.contains("已推送米店"));

        click(activity.findViewById(R.id.tweetStatus));
        // The push asks for confirmation first; continuing posts an update with the sample's id
        // and pushStatus 1.
        click(text(activity, "继续"));
        settle(() -> !backend.posted("/extend/ricedetection/update").isEmpty());
        JsonObject push = backend.posted("/extend/ricedetection/update").get(0).getAsJsonObject();
        assertEquals("s1", push.get("id").getAsString());
        assertEquals("1", push.get("pushStatus").getAsString());
        settle(() -> "推送成功".equals(Screens.latestToast()));
    }

    @Test
    public void anUnclaimedCompanyIsClaimedForTheUsersRegion() throws Exception {
        Activity activity = Screens.open("/dailysupervision/CheckClaimActivity", new Bundle());
        shows(activity, "八一广场小吃店");
        // The unclaimed list shows a province flag and the company's category.
        assertTrue(screen(activity), screen(activity).contains("省份标识：外省") && screen(activity).contains("小餐饮"));

        tapRow(activity, "红谷滩便利店");
        Activity detail = Screens.launch(Screens.nextStarted());
        shows(detail, "证照信息");
        assertTrue(screen(detail), screen(detail).contains("刘芳") && screen(detail).contains("2028-05-01"));

        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // The confirm row is last in the detail list, so the list is scrolled to its end and laid
        // out before tapping it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.idle();
        tapRow(detail, "确定");
        click(text(detail, "确定"));
        settle(detail::isFinishing);
        // The claim goes as query parameters: the company's id and the signed-in user's region
        // code.
        JsonObject claim = backend.requests("/video/video/user/updateRegion").get(0).getAsJsonObject("query");
        assertEquals("k1", claim.get("entId").getAsString());
        assertEquals("360100", claim.get("regionCode").getAsString());
        assertEquals("认领成功", Screens.latestToast());
    }

    @Test
    public void leaveRecordsAreSearchedByCompanyNameAndPagedTenAtATime() throws Exception {
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            // Dates use i % 9 + 1, so the day digit stays between 1 and 9 (i = 9 gives 1, i = 12
            // gives 4) and the zero-padded date stays valid.
            records.append(i > 1 ? "," : "").append("{\"id\": \"l").append(i).append("\", \"entName\": \"请假企业").append(i)
                    .append("\", \"title\": \"春节放假\", \"startTime\": \"2024-02-0").append(i % 9 + 1).append("\", \"dayTag\": \"1\"}");
        }
        backend.give("/enter/foodsafetyleaverecord/jg_page", records.append("]").toString());
        Activity activity = Screens.open("/dailysupervision/CompanyLeaveActivity", new Bundle());
        shows(activity, "请假企业1");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling to the end of the first page asks for more, and the second request carries
        // current 2.
        settle(() -> backend.posted("/enter/foodsafetyleaverecord/jg_page").size() == 2);
        JsonObject second = backend.posted("/enter/foodsafetyleaverecord/jg_page").get(1).getAsJsonObject();
        assertEquals(2, second.get("current").getAsInt());
        // Ten rows on the first page plus two on the second make twelve.
        settle(() -> dataCount(list) == 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // A second scroll, given time to act, sends no third request because the two-row page
        // ended the paging.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("a short page is the last", 2, backend.posted("/enter/foodsafetyleaverecord/jg_page").size());

        EditText search = activity.findViewById(R.id.base_search_ed_query);
        search.setText("请假企业12");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(() -> dataCount(list) == 1);
        // Index 2 is the request after the two pages, the searched one, carrying the typed company
        // name.
        JsonObject query = backend.posted("/enter/foodsafetyleaverecord/jg_page").get(2).getAsJsonObject();
        assertEquals("请假企业12", query.getAsJsonObject("param").get("entName").getAsString());
    }

    // ---- daily check detail ----

    @Test
    public void aFinishedDailyCheckShowsItsCompanyAndFindings() throws Exception {
        // The detail is loaded by id; the entType extra comes along with it.
        Activity activity = Screens.open("/dailysupervision/DailyCheckDetailActivity", extras("id", "d1", "entType", "1"));
        shows(activity, "王厂长");
        String shown = screen(activity);
        assertTrue(shown, shown.startsWith("日常检查") && shown.contains("洪都食品厂") && shown.contains("SC10136010000001"));
        assertTrue(shown, shown.contains("南昌市青山湖区洪都北大道9号"));

        // Confirm opens the check's table read-only, marked by from "detail".
        click(activity.findViewById(R.id.btn_confirm));
        Intent table = Screens.nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.check.CheckTableActivity", table.getComponent().getClassName());
        assertEquals("detail", table.getStringExtra("from"));
    }

    // ---- added daily check, feedback detail, A4 printing ----

    @Test
    public void theAddDailyCheckScreenOpensFromTheFunctionGridWithItsCompanySearch() throws Exception {
        Activity activity = Screens.open("/dailysupervision/AddDailyCheckActivity", extras("title", "日常检查",
                "menuTab", new MenuTab("1001", "日常检查", 0, "/dailysupervision/AddDailyCheckActivity", "", 0)));
        assertEquals("日常检查", Screens.text(activity, R.id.title));
        EditText query = activity.findViewById(R.id.base_company_query);
        assertEquals("请输入企业名称", query.getHint().toString());
        enter(query, "洪都");
        click(activity.findViewById(R.id.base_company_search));
        // its search only closes the keyboard: nothing in the screen loads companies
        assertEquals(0, dataCount(activity.findViewById(R.id.companyRecyclerView)));
    }

    @Test
    public void aSupervisionFeedbackOpensItsDetailWithTheReviewWhileItAwaitsReview() throws Exception {
        // a record of the feedback list (SuperviseFeedbackFragment, /spentreview/spentreview/page), handed on as its row does
        CheckTableEntity record = new Gson().fromJson(backend.records("/spentreview/spentreview/page").get(1), CheckTableEntity.class);
        Activity activity = Screens.open("/dailysupervision/FeedbackDetailActivity",
                extras("id", record.id, "entType", record.licType, "bean", record, "type", 2));
        shows(activity, "赣江调味品厂");
        assertEquals("监督反馈详情", Screens.text(activity, R.id.title));
        // While a review is due the confirm button reads as review.
        assertEquals("审核", Screens.text(activity, R.id.btn_confirm));
        click(activity.findViewById(R.id.layout_bottom_button));
        // Pressing the bottom bar without picking pass or fail only shows this toast.
        assertEquals("审核通过或者不通过", Screens.latestToast());
    }

    @Test
    public void aSheetIsPrintedOnTheA4PrinterPickedOnTheConnectScreen() throws Exception {
        // The Bluetooth permissions are granted and one bonded device is set up so the connect
        // screen has a printer to list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("MHT-P29L");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(java.util.Collections.singleton(printer));
        Activity preview = Screens.open("/dailysupervision/A4PrintPreviewActivity",
                extras("printPngUrl1", page(Color.BLACK), "printPngUrl2", page(Color.WHITE)));
        // no printer yet: the prompt leads to the connect screen
        click(preview.findViewById(R.id.btn_print));
        // With no printer connected, printing asks to connect; confirming starts the connect
        // screen with Type "1".
        Screens.clickText(preview, "确定");
        Intent next = Screens.nextStarted();
        assertEquals("1", next.getStringExtra("Type"));
        Activity connect = Screens.launch(next);
        RecyclerView devices = connect.findViewById(R.id.recyclerview);
        assertEquals("MHT-P29L1", Screens.text(devices.getChildAt(0), R.id.tv_content));
        // Tapping the listed device connects it, and the connected bar then shows its name and
        // address separated by CR LF.
        devices.getChildAt(0).findViewById(R.id.rl_recycleview_item).performClick();
        settle(() -> connect.findViewById(R.id.rl_connectdevicename).getVisibility() == View.VISIBLE);
        assertEquals("MHT-P29L\r\n00:11:22:33:44:66", Screens.text(connect, R.id.tv_content));
        // Finishing the connect screen returns to the preview, where printing now goes to the
        // connected printer.
        connect.finish();

        click(preview.findViewById(R.id.btn_print));
        // The printer instance is private to PrintfManager, so it is read by reflection from the
        // same instance the preview uses.
        java.lang.reflect.Field link = PrintfManager.class.getDeclaredField("printerInstance");
        link.setAccessible(true);
        PrinterInstance instance = (PrinterInstance) link.get(PrintfManager.getInstance(preview));
        // each page is 1680 dots (210 bytes) wide, a row framed 0x16 n .. 0x15 1, then the feed
        int pageBytes = (210 + 4) * 20 + 6;
        settle(() -> instance.getSentData().length == 2 * pageBytes);
        // Only the black page's data bytes should be 0xFF: 210 bytes by 20 rows is 4200, which
        // also requires no framing or feed byte to be 0xFF.
        int black = 0;
        for (byte b : instance.getSentData()) {
            black += b == (byte) 0xFF ? 1 : 0;
        }
        assertEquals(210 * 20, black);
    }

    /** A 1680x20 page (the printer's width) of one colour, as a PNG file. */
    private static String page(int color) throws java.io.IOException {
        // 1680 pixels make exactly 210 bytes of 8 dots per row, the width the byte count above
        // assumes.
        Bitmap bitmap = Bitmap.createBitmap(1680, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A temp file in the cache dir gets a unique name, so the black and white pages don't
        // overwrite each other.
        java.io.File file = java.io.File.createTempFile("page", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    // ---- wholesale market checks ----

    @Test
    public void wholesaleResultsListSubmittedChecksAndDeleteOne() throws Exception {
        Activity activity = Screens.open("/dailysupervision/WholesaleResultCompanyActivity", new Bundle());
        shows(activity, "洪城大市场");
        String shown = screen(activity);
        // Only submitted checks are listed, with their total count, so the unsubmitted market is
        // absent.
        assertTrue(shown, shown.contains("共2条") && shown.contains("监管机构：青山湖区市场监管局") && !shown.contains("向塘农贸批发市场"));
        // The page request asks for status 1, the submitted checks.
        assertEquals("1", backend.posted("/spentreview/marketdailyinspectioninfo/page").get(0).getAsJsonObject()
                .getAsJsonObject("param").get("status").getAsString());

        click(activity.findViewById(R.id.twDelete));
        // Delete sends the check's id w1 in the path, and the success toast follows.
        settle(() -> !backend.requests("/spentreview/marketdailyinspectioninfo/delete/w1").isEmpty());
        settle(() -> "删除成功！".equals(Screens.latestToast()));
    }

    @Test
    public void aStoredWholesaleCheckIsViewedThroughItsThreeSteps() throws Exception {
        Activity results = Screens.open("/dailysupervision/WholesaleResultCompanyActivity", new Bundle());
        shows(results, "南昌深圳农产品中心批发市场");
        tapRow(results, "南昌深圳农产品中心批发市场");
        Activity check = Screens.launch(Screens.nextStarted());
        shows(check, "李华");
        String shown = screen(check);
        assertTrue(shown, shown.contains("南昌市青山湖区昌东大道") && shown.contains("2024-04-02") && shown.contains("执法人员-2"));

        androidx.viewpager.widget.ViewPager steps = check.findViewById(R.id.viewPager);
        // step(check) limits the search to the current page of the pager, since several step pages
        // are kept beside each other.
        click(text(step(check), "下一步"));
        assertEquals(1, steps.getCurrentItem());
        shows(check, "6.1.1定量检测样品数");
        assertTrue(screen(check), screen(check).contains("入场销售者数量 | 120"));
        // The second step of a stored check shows its counts but not the certificate-and-invoice
        // content.
        assertFalse(screen(check), screen(check).contains("索证索票内容"));

        click(text(step(check), "下一步"));
        assertEquals(2, steps.getCurrentItem());
        shows(check, "市场管理规范");
        // On a stored check the last step closes and restarts the result list.
        click(text(step(check), "关闭"));
        assertEquals("cn.gallerix.business.dailysupervision.ui.WholesaleResultCompanyActivity",
                Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unsubmittedWholesaleChecksOpenForEditing() throws Exception {
        Activity results = Screens.open("/dailysupervision/WholesaleResultCompanyActivity", new Bundle());
        // titleLayout opens the unsubmitted checks, which hold only the market not in the
        // submitted list.
        click(results.findViewById(R.id.titleLayout));
        Activity waiting = Screens.launch(Screens.nextStarted());
        shows(waiting, "向塘农贸批发市场");
        assertFalse(screen(waiting), screen(waiting).contains("洪城大市场"));

        tapRow(waiting, "向塘农贸批发市场");
        Activity check = Screens.launch(Screens.nextStarted());
        shows(check, "张明");
        click(text(step(check), "下一步"));
        click(text(step(check), "下一步"));
        // the draft's last step submits it (not 关闭), with what was changed, as an update
        ((EditText) step(check).findViewById(R.id.etRemark)).setText("复查");
        click(text(step(check), "提交"));
        Screens.clickText(check, "确定");
        settle(() -> !backend.posted("/spentreview/marketdailyinspectioninfo/update").isEmpty());
        JsonObject posted = backend.posted("/spentreview/marketdailyinspectioninfo/update").get(0).getAsJsonObject();
        // The three fields are joined so a failure shows id, remark and status together; status 1
        // marks the draft as submitted.
        assertEquals("w3 复查 1", posted.get("id").getAsString() + " " + posted.get("remark").getAsString() + " " + posted.get("status").getAsString());
        // submitted: the result list shows it, 待提交 no longer does
        Activity listed = Screens.launch(Screens.nextStarted());
        shows(listed, "向塘农贸批发市场");
        click(listed.findViewById(R.id.titleLayout));
        Activity left = Screens.launch(Screens.nextStarted());
        // The unsubmitted list is empty afterwards.
        shows(left, "暂无数据");
        assertFalse(screen(left), screen(left).contains("向塘农贸批发市场"));
    }

    @Test
    public void aNewWholesaleCheckNeedsAMarketAndTwoOfficers() throws Exception {
        Activity results = Screens.open("/dailysupervision/WholesaleResultCompanyActivity", new Bundle());
        click(results.findViewById(R.id.mButton));
        Activity check = Screens.launch(Screens.nextStarted());
        shows(check, "农批市场检查情况表");
        click(text(step(check), "下一步"));
        // The first step needs a market before moving on.
        assertEquals("请选择检查市场", Screens.latestToast());

        tapRow(check, "请选择");
        Activity markets = Screens.launch(Screens.nextStarted());
        shows(markets, "南昌深圳农产品中心批发市场");
        // The market picker leaves out a market outside the user's area.
        assertFalse(screen(markets), screen(markets).contains("九江农产品批发市场"));
        tapRow(markets, "南昌深圳农产品中心批发市场");
        settle(markets::isFinishing);
        Screens.idle();
        shows(check, "南昌市青山湖区昌东大道");

        click(text(step(check), "下一步"));
        // With a market chosen, the first step still needs the second officer.
        assertEquals("请选择执法人员-2", Screens.latestToast());

        RecyclerView officers = check.findViewById(R.id.recyclerViewCheck);
        // Child 1 of the officer list is the second officer slot; its name opens the people
        // picker.
        click(officers.getChildAt(1).findViewById(R.id.tvName));
        Activity people = Screens.launch(Screens.nextStarted());
        shows(people, "王强");
        // The picker leaves out people of another city, and picking one finishes it and fills the
        // slot.
        assertFalse(screen(people), screen(people).contains("外市人员"));
        tapRow(people, "王强");
        assertTrue(people.isFinishing());
        Screens.idle();
        shows(check, "王强");

        click(text(step(check), "下一步"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) check.findViewById(R.id.viewPager)).getCurrentItem());
        shows(check, "入场销售者数量 | 86");
        assertTrue(screen(check), screen(check).contains("是否设立食品安全管理机构 | 是"));
        click(text(step(check), "下一步"));
        // The second step needs the safety-officer question answered before it moves on.
        assertEquals("请选择或填充食品安全员是否与备案一致", Screens.latestToast());
    }

    @Test
    public void aNewWholesaleCheckIsRefusedUntilItsCountsAgreeAndSignedThenSaved() throws Exception {
        Activity check = newCheckAtTable();
        RecyclerView table = step(check).findViewById(R.id.recyclerView);
        // Row 1 of the table is fixed, so its edit button only shows a toast.
        click(row(table, 1).findViewById(R.id.iv_done));
        assertEquals("该题不可编辑", Screens.latestToast());
        // Rows 3, 5, 24 and 27 each get the negative answer through the popup their button opens.
        for (int position : new int[] {3, 5, 24, 27}) {
            click(row(table, position).findViewById(R.id.iv_done));
            click(rowOf(text(check, "否")));
        }
        // Rows 14 and 15 add up into row 13: 3 + 4 = 7, which is the sellUnrecordNum the save
        // later carries.
        enter(row(table, 14).findViewById(R.id.tvContent), "3");
        enter(row(table, 15).findViewById(R.id.tvContent), "4");
        assertEquals("7", ((TextView) row(table, 13).findViewById(R.id.tvContent2)).getText().toString());
        enter(row(table, 32).findViewById(R.id.tvContent), "5");
        // Row 32 is the count of samples tested (5) and row 33 the count that failed (6); 6 > 5
        // makes the step refuse to move on.
        enter(row(table, 33).findViewById(R.id.tvContent), "6");
        enter(row(table, 34).findViewById(R.id.tvContent), "1");
        enter(row(table, 35).findViewById(R.id.tvContent), "2.5");
        // The deal method is chosen from a popup and confirmed; the chosen option is saved as
        // rationCheckDealMethod "4".
        click(row(table, 36).findViewById(R.id.mButton));
        click(rowOf(text(check, "销毁")));
        click(text(check, "确定"));

        click(text(step(check), "下一步"));
        assertEquals("6.1.2不合格样品数应小于等于6.1.1定量检测样品数", Screens.latestToast());
        // Lowering the failed count to 2, not above 5, lets the step move on to the third page.
        enter(row(table, 33).findViewById(R.id.tvContent), "2");
        click(text(step(check), "下一步"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) check.findViewById(R.id.viewPager)).getCurrentItem());

        click(text(step(check), "提交"));
        click(text(check, "确定"));
        // The first submit stops at the company contact's missing signature.
        settle(() -> "请法人或联系人签名".equals(Screens.latestToast()));
        for (String signer : new String[] {"法人或联系人签名：", "张明签名：", "王强签名："}) {
            // Each signature row opens the sign pad; the row's hint changes once the signature is
            // back, and the loop waits for that before the next signer.
            click(rowOf(text(step(check), signer)).findViewById(R.id.tvContent));
            sign(Screens.launch(Screens.nextStarted()));
            settle(() -> "点击更改签名".contentEquals(((TextView) rowOf(text(step(check), signer)).findViewById(R.id.tvContent)).getHint()));
        }
        click(text(step(check), "提交"));
        click(text(check, "确定"));
        settle(() -> !backend.posted("/spentreview/marketdailyinspectioninfo/save").isEmpty());
        JsonObject saved = backend.posted("/spentreview/marketdailyinspectioninfo/save").get(0).getAsJsonObject();
        assertEquals("1", saved.get("status").getAsString());
        assertEquals("m1", saved.get("entId").getAsString());
        assertEquals("7", saved.get("sellUnrecordNum").getAsString());
        assertEquals("2", saved.get("rationCheckBadNum").getAsString());
        assertEquals("4", saved.get("rationCheckDealMethod").getAsString());
        // The company's signature is saved as an uploaded file path, and the second officer is
        // named among the reviewers.
        assertTrue(saved.toString(), saved.get("fssignPic").getAsString().contains("/file/info/"));
        assertTrue(saved.toString(), saved.get("reviewer").getAsString().contains("王强"));
        Intent back = Screens.nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.WholesaleResultCompanyActivity", back.getComponent().getClassName());
        // After saving, the result list is restarted with isRefresh set so it reloads.
        assertTrue(back.getBooleanExtra("isRefresh", false));
    }

    @Test
    public void aSignatureForTheCheckFormComesBackAsImageAndFile() throws Exception {
        // CheckInformActivity's signature field opens the pad with its view id and no sort
        Activity activity = Screens.open("/dailysupervision/SignActivity", extras("viewLabel", R.id.tvSign1));
        // Registration happens before signing and is undone in finally, so a failing sign never
        // leaves this receiver on the default bus for later tests.
        SignReceiver receiver = new SignReceiver();
        org.greenrobot.eventbus.EventBus.getDefault().register(receiver);
        try {
            sign(activity);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(receiver);
        }
        assertTrue(activity.isFinishing());
        // The event returns the view id it was opened with, so the form knows which signature
        // field to fill.
        assertEquals(R.id.tvSign1, receiver.event.getViewLabel());
        android.graphics.Bitmap drawn = receiver.event.getImgBmp();
        // The drawn bitmap has the height of the pad view, and the saved file decodes to the same
        // width as that bitmap.
        assertEquals(activity.findViewById(R.id.signView).getHeight(), drawn.getHeight());
        android.graphics.Bitmap saved = android.graphics.BitmapFactory.decodeFile(receiver.event.getImgPath());
        assertEquals(drawn.getWidth(), saved.getWidth());
    }

    public static class SignReceiver {
        cn.gallerix.business.dailysupervision.bean.event.ImageEvent<?> event;

        @org.greenrobot.eventbus.Subscribe
        public void onSigned(cn.gallerix.business.dailysupervision.bean.event.ImageEvent<?> e) {
            event = e;
        }
    }

    // ---- pages that come back without data ----

    @Test
    public void aFirstPageWithoutDataShowsTheEmptyListNotTheLoadingOne() throws Exception {
        // A literal null body stands for a page without data.
        backend.give("/extend/ricedetection/page", "null");
        Activity activity = Screens.open("/dailysupervision/CheckPositiveActivity", new Bundle());
        shows(activity, "暂无数据");
        // The empty view replaces the loading view rather than leaving it showing.
        assertFalse(screen(activity), screen(activity).contains("加载中…"));
    }

    @Test
    public void aLaterPageWithoutDataCanBeAskedForAgain() throws Exception {
        StringBuilder markets = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            markets.append(i > 1 ? "," : "").append("{\"id\": \"q").append(i).append("\", \"entName\": \"农批市场").append(i).append("\"}");
        }
        String records = markets.append("]").toString();
        backend.give("/enter/entInfoExter/marketPage", records);
        Activity activity = Screens.open("/dailysupervision/WholesaleCompanyActivity", new Bundle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Ten rows first: the back end answers one page of the twelve markets.
        settle(() -> dataCount(list) == 10);
        // The next page answers null, which shows the retry footer instead of ending the list.
        backend.give("/enter/entInfoExter/marketPage", "null");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(activity, "加载失败，请点我重试");

        // With the records back, tapping the footer loads the missing page and the list reaches
        // twelve.
        backend.give("/enter/entInfoExter/marketPage", records);
        click(text(activity, "加载失败，请点我重试"));
        settle(() -> dataCount(list) == 12);
    }

    @Test
    public void aPendingRectificationWhoseTableFailsToLoadOffersNoReview() throws Exception {
        // The record has no templateList, so its check table cannot be built.
        backend.give("/spentreview/spentreview/getRecordById", "[{\"id\": \"c3\", \"checkType\": \"1\", \"entType\": \"1\","
                + " \"reviewerList\": [{\"reviewer\": \"张明\"}], \"recordList\": [{\"id\": \"rec4\", \"remediationStatus\": \"0\"}]}]");
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c3", "page", "SuperviseTrackFragment"));
        // The failure toast is waited for because the table loads after the record.
        settle(() -> "检查表数据加载失败".equals(Screens.latestToast()));
        // its review buttons would send the photos of a photo list that was never set up
        assertFalse(activity.findViewById(R.id.base_layout_bottom_button).isShown());
    }

    // ---- a failed next page, the feedback's inspectors ----

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aRandomCheckPageThatFailsShowsARetryThatLoadsIt() throws Exception {
        String path = "/spentreview/drraninsres/page";
        StringBuilder rows = new StringBuilder("[");
        // Twelve tasks numbered RW11 to RW22 keep the texts distinct from the other fixtures.
        for (int i = 11; i <= 22; i++) {
            rows.append(i > 11 ? "," : "").append("{\"id\": \"r").append(i).append("\", \"raninstaskid\": \"RW").append(i).append("\"}");
        }
        String records = rows.append("]").toString();
        backend.give(path, records);
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectActivity",
                extras("type", 4, "title", "双随机检查", "from", "home"));
        shows(activity, "抽查任务编号：RW11");
        // the next page fails (an answer the app can't read), then loads on a tap on the footer
        backend.give(path, "\"down\"");
        ((RecyclerView) rowOf(text(activity, "抽查任务编号：RW11")).getParent()).scrollToPosition(10);
        shows(activity, "加载失败，请点我重试");
        backend.give(path, records);
        click(text(activity, "加载失败，请点我重试"));
        // RW21 is the first row of the second page, so its appearance shows the retry loaded it.
        shows(activity, "抽查任务编号：RW21");
    }

    @Test
    public void aSupervisionFeedbackNamesItsInspectorsNotTheCompanysContact() throws Exception {
        CheckTableEntity record = new Gson().fromJson(backend.records("/spentreview/spentreview/page").get(1), CheckTableEntity.class);
        // The company contact is set on the record so the page can be seen to show it as the legal
        // person and still name the reviewers as inspectors.
        record.entLinkman = "王芳";
        Activity activity = Screens.open("/dailysupervision/FeedbackDetailActivity",
                extras("id", record.id, "bean", record, "type", 2));
        shows(activity, "赣江调味品厂");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("法人： | 王芳") && shown.contains("检查人员： | 李华"));
    }

    @Test
    public void theFeedbackListNamesEachChecksInspectors() throws Exception {
        // Type 5 makes the inspect screen list the feedback, each row naming the check's
        // inspectors.
        Activity activity = Screens.open("/dailysupervision/SuperviseInspectActivity", extras("type", 5));
        shows(activity, "检查人员：李华");
    }

    @Test
    public void theFeedbackHistoryNumbersEachEarlierFeedbackAndShowsItsOwnPicturesAndReview() throws Exception {
        // r4 is the current, pending feedback (status 0); r3, r2 and r1 are earlier and get
        // numbered in the history.
        backend.give("/spentreview/spentreview/getRecordById", "[{\"id\": \"c4\", \"checkType\": \"1\", \"entType\": \"1\","
                + " \"reviewerList\": [{\"reviewer\": \"张明\"}], \"templateList\": [], \"recordList\": ["
                + "{\"id\": \"r4\", \"remediationStatus\": \"0\", \"feedback\": \"第四次整改\"},"
                + "{\"id\": \"r3\", \"remediationStatus\": \"2\", \"feedbackMan\": \"王厂长\", \"feedbackPic\": \"/a.jpg,/b.jpg\", \"reviewer\": \"李华\", \"review\": \"照片不清\"},"
                + "{\"id\": \"r2\", \"remediationStatus\": \"2\", \"feedbackMan\": \"王厂长\", \"reviewer\": \"王强\", \"review\": \"未到位\"},"
                + "{\"id\": \"r1\", \"remediationStatus\": \"2\", \"feedbackMan\": \"王厂长\", \"reviewer\": \"张明\", \"review\": \"未整改\"}]}]");
        Activity activity = Screens.open("/dailysupervision/DailyFeedbackActivity", extras("id", "c4", "page", "SuperviseTrackFragment"));
        shows(activity, "第四次整改");
        click(activity.findViewById(R.id.feedback_more));
        Activity history = Screens.launch(Screens.nextStarted());
        shows(history, "第1次反馈");
        String shown = screen(history);
        assertTrue(shown, shown.contains("第3次反馈") && shown.contains("第2次反馈") && shown.contains("审核人：李华 | 审核描述：照片不清"));
        // the row of r3 (two pictures) recycled for r2 (none)
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Binding position 1 (r2, no pictures) into the holder of position 0 (r3, two pictures)
        // checks the row drops the old pictures and reviewer instead of keeping them.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(0, ((RecyclerView) holder.itemView.findViewById(R.id.feedback_recyclerView)).getAdapter().getItemCount());
        assertEquals("审核人：王强", Screens.text(holder.itemView, R.id.tweetReviewer));
    }

    @Test
    public void aCompanyWithoutADetailRecordIsStillClaimed() throws Exception {
        Activity activity = Screens.open("/dailysupervision/CheckClaimActivity", new Bundle());
        shows(activity, "八一广场小吃店");
        // This company has no detail record, and the detail page still reaches its confirm row.
        tapRow(activity, "八一广场小吃店");
        Activity detail = Screens.launch(Screens.nextStarted());
        shows(detail, "认领信息");
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.idle();
        tapRow(detail, "确定");
        click(text(detail, "确定"));
        settle(detail::isFinishing);
        // The claim still carries the company's id k2.
        assertEquals("k2", backend.requests("/video/video/user/updateRegion").get(0).getAsJsonObject("query").get("entId").getAsString());
    }

    // ---- helpers ----

    /** Draws a stroke on the signature pad and confirms it. */
    private static void sign(Activity signing) {
        View pad = signing.findViewById(R.id.signView);
        // One gesture of down, move and up, 20 ms apart, on the pad; btn_ok then confirms the
        // stroke.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 200, 60, 0));
        click(signing.findViewById(R.id.btn_ok));
    }

    /** Starts a new wholesale check of market m1 with two officers and goes on to its table. */
    private Activity newCheckAtTable() throws Exception {
        Activity results = Screens.open("/dailysupervision/WholesaleResultCompanyActivity", new Bundle());
        click(results.findViewById(R.id.mButton));
        Activity check = Screens.launch(Screens.nextStarted());
        shows(check, "农批市场检查情况表");
        tapRow(check, "请选择");
        Activity markets = Screens.launch(Screens.nextStarted());
        shows(markets, "南昌深圳农产品中心批发市场");
        tapRow(markets, "南昌深圳农产品中心批发市场");
        settle(markets::isFinishing);
        // Child 1 of the officer list is the second officer slot, as in the validation test.
        click(((RecyclerView) check.findViewById(R.id.recyclerViewCheck)).getChildAt(1).findViewById(R.id.tvName));
        Activity people = Screens.launch(Screens.nextStarted());
        shows(people, "王强");
        tapRow(people, "王强");
        click(text(step(check), "下一步"));
        // Returns once the second step has loaded the market's counts.
        shows(check, "入场销售者数量 | 86");
        return check;
    }

    /** The row view at adapter position of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A short idle lets the list lay out after scrolling; if the position is still not laid
        // out, findViewHolderForAdapterPosition returns null and the call fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row that holds view. */
    private static View rowOf(View view) {
        // Climbs parents until the direct child of a RecyclerView; view must sit inside a list or
        // the cast eventually fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types text into a field the way a user does: focus it, type, move on. */
    private static void enter(View field, String text) {
        field.requestFocus();
        ((EditText) field).setText(text);
        // Focus is cleared after the text is set, so a field that reacts when it is left sees the
        // new value; Screens.idle then lets posted work run.
        field.clearFocus();
        Screens.idle();
    }

    private static JsonObject last(java.util.List<com.google.gson.JsonElement> bodies) {
        // The last recorded body is the latest request; an empty list throws.
        return bodies.get(bodies.size() - 1).getAsJsonObject();
    }

    /** Waits until the screen shows text; on a timeout the failure names what it showed. */
    private static void shows(Activity activity, String text) throws InterruptedException {
        try {
            settle(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            // On timeout the message names the text that was waited for and everything on screen.
            throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        }
    }

    /**
     * The last shown TextView on screen whose text is text (popups lie over the screen, so last is
     * topmost; pages a pager keeps beside the current one are off screen).
     */
    private static TextView text(Activity activity, String text) {
        TextView[] found = new TextView[1];
        View decor = activity.getWindow().getDecorView();
        // The decor width turns on the x check in find, so views placed left of the window are
        // skipped.
        find(decor, text, decor.getWidth(), found);
        assertNotNull("no \"" + text + "\" on " + screen(activity), found[0]);
        return found[0];
    }

    /** The view of the pager's current page (the wholesale check's steps). */
    private static View step(Activity activity) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        // The view of the fragment the adapter returns for the current position is the page the
        // user sees.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The shown TextView under root whose text is text. */
    private static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        // Integer.MAX_VALUE turns the x check off, so any shown view under root can match.
        find(root, text, Integer.MAX_VALUE, found);
        assertNotNull("no \"" + text + "\" in " + String.join(" | ", Screens.texts(root)), found[0]);
        return found[0];
    }

    private static void find(View view, String text, int width, TextView[] found) {
        // A view that is not shown, or inside a hidden parent, is skipped together with its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Only views whose left edge lies at x >= 0 in the window count, unless the check is off.
        boolean onScreen = width == Integer.MAX_VALUE || at[0] >= 0;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && onScreen) {
            // The walk is depth-first in child order and keeps overwriting, so the last match, the
            // topmost popup's, wins.
            found[0] = (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, width, found);
            }
        }
    }

    /**
     * Clicks view and lets the next frame pass, so what the click posted runs (ButterKnife's click
     * guard re-arms on the main looper) and a popup it opened is laid out.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps the list row that shows text, as a finger would (rows take taps through touch listeners). */
    private static void tapRow(Activity activity, String text) {
        View row = text(activity, text);
        ViewParent parent = row.getParent();
        // Climbs from the text view up to the row that is a direct child of the list, whose layout
        // position Screens.tapRow needs.
        while (!(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        RecyclerView list = (RecyclerView) parent;
        Screens.tapRow(list, list.getChildLayoutPosition(row));
    }

    private static int dataCount(RecyclerView list) {
        // Counts the adapter's data, not the laid-out children, so rows off screen are included.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        // Arguments alternate key and value; an odd count throws on the missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            // Integer, Boolean and String values get their own put calls; anything else must be
            // Serializable or the cast throws.
            if (value instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean((String) pairs[i], (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString((String) pairs[i], (String) value);
            } else {
                bundle.putSerializable((String) pairs[i], (java.io.Serializable) value);
            }
        }
        return bundle;
    }
}
