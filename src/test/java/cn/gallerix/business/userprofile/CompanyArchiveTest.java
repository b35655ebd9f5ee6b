/*
 * Runs Robolectric tests over the company archive screens: the company list with its search,
 * filters and paging, a company's menu and its map view, the company pickers, the archive tabs and
 * two add forms. Before each test the router is reset, a user is signed in and three company types
 * are cached. Menu tabs are opened by route with the extras that tab() builds for company E1.
 * Helpers fill or click views as a user would, wait on requests with settle, and read the param
 * object of what was posted. Picker results go out on EventBus; EventCatcher is registered only
 * around the tap that sends them.
 */
package cn.gallerix.business.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.nextStarted;
import static testing.Screens.open;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.SaveUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendRule;
import testing.Screens;

/**
 * Company archives (一户一档): the company list, a company's menu, and the archive screens its menu opens
 * (up to 无证商户), each opened as the app opens it, with the back-end stand-in serving the test's records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyArchiveTest {
    /**
     * Its regionCode is what the company list must send as its region.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}";

    /**
     * Built with no path, so every answer a test needs is given inside that test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test: reset router, sign-in, and the type list that rows and filters read
     * their labels from.
     */
    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
        // the company types the app's start caches from the ENT_TYPE dictionary
        CompanyTypeListEntity types = new CompanyTypeListEntity();
        // Values 1 to 3 stand for the producer, circulation and catering labels the rows show; the
        // catering one is checked on the menu screens.
        types.entTypeList = new ArrayList<>(Arrays.asList(new DictEntity("1", "生产"), new DictEntity("2", "流通"), new DictEntity("3", "餐饮")));
        // Saved under the same key the start-up fills, so no screen has to wait for a dictionary
        // request.
        SaveUtils.saveObject("SP_ENT_TYPE_LIST", types);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The extras UserClassifyActivity gives the screen of a tapped menu tab. */
    private static Bundle tab(String title, String page, int appType, String entType) {
        // appType is the last MenuTab argument; the disinfection tab uses it as the record
        // category (1 or 2).
        MenuTab menuTab = new MenuTab(null, title, 0, page, null, appType);
        UserCompanyEntity company = new UserCompanyEntity();
        // Company id E1 is why each tab's request is expected to carry E1.
        company.id = "E1";
        company.entName = "洪城乳制品厂";
        company.entType = entType;
        Bundle bundle = new Bundle();
        // entType is parsed to an int, so a non-numeric type would throw NumberFormatException
        // here.
        bundle.putInt("entType", Integer.parseInt(entType));
        bundle.putString("from", "user");
        bundle.putInt("type", 1);
        bundle.putString("entId", "E1");
        bundle.putString("entName", company.entName);
        bundle.putString("title", title);
        bundle.putSerializable("menuTab", menuTab);
        bundle.putSerializable("bean", company);
        return bundle;
    }

    /** Opens a menu tab's screen and waits for its list to show rows. */
    private Activity openTab(String title, String page, int appType, String entType) throws Exception {
        // The same route is passed to open and is also stored as the tab's page.
        Activity activity = open(page, tab(title, page, appType, entType));
        // Returns only once the adapter's data holds at least one record, so the answer has been
        // handled.
        settle(() -> list(activity).getAdapter() != null && !((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().isEmpty());
        return activity;
    }

    /** Asserts that each text is shown on the screen (as the whole text of a view). */
    private static void shows(Activity activity, String... parts) {
        // Matching is against whole view texts, so a part of a label never counts as shown.
        java.util.List<String> shown = Screens.texts(activity.getWindow().getDecorView());
        for (String part : parts) {
            // The failure message lists everything shown, which helps when a label has changed.
            assertTrue(part + " not in " + shown, shown.contains(part));
        }
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Reads the param object of the newest body posted to path.
     */
    private JsonObject lastParam(String path) {
        java.util.List<com.google.gson.JsonElement> bodies = backend.posted(path);
        // With nothing posted yet the index is -1 and get throws, so call this only after the
        // screen has loaded.
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("param");
    }

    @Test
    public void companyListShowsThePagesOfTheUsersRegionAndOpensACompany() throws Exception {
        // The second record lacks most fields and is flagged small, so it shows the fallbacks and
        // a label other than its type.
        backend.give("/enter/entInfoExter/page/login", "[{\"id\": \"E1\", \"entName\": \"红谷滩鲜果超市\", \"uniscid\": \"91360100MA300001X\", \"entType\": \"2\","
                + " \"entTypeName\": \"流通\", \"director\": \"李四\", \"bindPhone\": \"13800000001\", \"regionName\": \"东湖区\", \"activationFlagName\": \"正常\", \"tenantIdName\": \"已通过\"},"
                + " {\"id\": \"E2\", \"entName\": \"洪城乳制品厂\", \"entType\": \"1\", \"isSpecial\": \"0\", \"smallFlag\": \"1\"}]");
        Bundle extras = new Bundle();
        extras.putInt("type", 12);
        extras.putString("title", "一户一档");
        Activity activity = open("/userprofile/UserProfileActivity", extras);
        // Rows appear only after the first page arrives.
        settle(() -> !((BaseQuickAdapter<?, ?>) list(activity).getAdapter()).getData().isEmpty());
        // The header counts all records in the answer, two here.
        shows(activity, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014   企业总数:2   \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        // The contact number keeps its first three and last four digits and masks the middle four.
        shows(activity, "红谷滩鲜果超市", "流通", "统一社会信用代码：91360100MA300001X", "负责人：李四 | 联系电话：138****0001", "所属机构：东湖区", "实际经营状态：正常", "许可系统验证：已通过");
        // Absent code, manager, phone and org each show the fallback text.
        shows(activity, "洪城乳制品厂", "小作坊", "统一社会信用代码：无", "负责人：无 | 联系电话：无", "所属机构：无");
        JsonObject body = backend.posted("/enter/entInfoExter/page/login").get(0).getAsJsonObject();
        // Paging starts at page 1.
        assertEquals(1, body.get("current").getAsInt());
        // The region comes from the signed-in user, and only companies with status 1 are asked
        // for.
        assertEquals("360100", body.getAsJsonObject("param").get("regionCode").getAsString());
        assertEquals("1", body.getAsJsonObject("param").get("entStatus").getAsString());

        // Position 2 is the second company, so the adapter holds one row before the records.
        Screens.tapRow(list(activity), 2);
        Intent started = nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.UserClassifyActivity", started.getComponent().getClassName());
        // The tapped company goes on as the bean extra of the menu screen.
        assertEquals("E2", ((UserCompanyEntity) started.getSerializableExtra("bean")).id);
    }

    @Test
    public void companyMenuShowsTheRiskGradeAndTheTabsOfItsTypeAndOpensATab() throws Exception {
        // The grade answer; the menu shows it once it arrives.
        backend.give("/spentreview/spvfoodrisk/getRiskLevel", "{\"endLevel\": \"B\"}");
        UserCompanyEntity company = new UserCompanyEntity();
        company.id = "E3";
        company.entName = "八一广场小吃店";
        company.entType = "3";
        // No credit code is set, so the menu shows the fallback text for it.
        company.businessAddr = "南昌市东湖区13号";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        Activity activity = open("/userprofile/UserProfileClassifyActivity", extras);
        // The grade is shown only after its answer, so the wait ends there.
        settle(() -> screen(activity).contains("风险等级：B"));
        shows(activity, "八一广场小吃店", "企业类型：餐饮", "风险等级：B", "统一社会信用代码：", "无", "南昌市东湖区13号");
        // A catering company (type 3) gets these menu tabs.
        shows(activity, "基本信息", "从业人员", "晨检记录", "留样记录", "餐具消毒", "场所消毒", "废弃物处置");
        // The grade is asked for by the company id.
        assertEquals("E3", backend.posted("/spentreview/spvfoodrisk/getRiskLevel").get(0).getAsJsonObject().get("entId").getAsString());

        RecyclerView tabs = activity.findViewById(R.id.recyclerView);
        // Position 2 is the third tab, the morning check.
        Screens.tapRow(tabs, 2);
        Intent started = nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.classify.UserMorningCheckActivity", started.getComponent().getClassName());
        assertEquals("晨检记录", started.getStringExtra("title"));
        assertEquals("E3", started.getStringExtra("entId"));
        assertEquals(3, started.getIntExtra("entType", 0));
        // The bean passed on now carries the grade that came back.
        assertEquals("B", ((UserCompanyEntity) started.getSerializableExtra("bean")).creditGrade);
    }

    @Test
    public void companyOnTheMapShowsItsTabsVideosAndSupervisionEntries() throws Exception {
        // The second device has no placement; the video list still gets two rows.
        backend.give("/video/app/video/user/find", "{\"portalPic\": \"p.png\", \"deviceList\": [{\"placement\": \"后厨\", \"intranet\": \"rtsp://cam/1\"}, {\"intranet\": \"rtsp://cam/2\"}]}");
        CompanyEntity2 company = new CompanyEntity2();
        company.id = "E3";
        company.entName = "八一广场小吃店";
        company.entType = "3";
        company.uniscid = "91360100MA300003X";
        company.creditGrade = "C";
        company.entStatus = "9";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        Activity activity = open("/userprofile/MapUserClassifyActivity", extras);
        settle(() -> screen(activity).contains("后厨"));
        // A map bean brings its own grade and credit code, so the header needs no grade request.
        shows(activity, "八一广场小吃店", "企业类型：餐饮", "风险等级：C", "统一社会信用代码：", "91360100MA300003X");
        shows(activity, "后厨", "播放中");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerViewVideo)).getAdapter().getItemCount());
        // The supervision entries shown for this catering company.
        shows(activity, "日常监督", "校园专项检查", "飞行检查", "双随机检查", "风险评定", "日管控", "周排查", "月调度");
        shows(activity, "快检记录", "监管信息");
        assertEquals("E3", backend.posted("/video/app/video/user/find").get(0).getAsJsonObject().get("entId").getAsString());

        // a cancelled company opens no check
        Screens.tapRow(activity.findViewById(R.id.recyclerViewJianguan), 0);
        assertEquals("企业处于注销状态", Screens.latestToast());

        // the rapid-test tab goes by credit code
        RecyclerView tabs = activity.findViewById(R.id.recyclerView);
        // The rapid-test tab is second from the end of the tab list.
        int rice = tabs.getAdapter().getItemCount() - 2;
        // Only laid-out rows can be tapped, so the row is scrolled into view and layout runs
        // first.
        tabs.scrollToPosition(rice);
        Screens.idle();
        Screens.tapRow(tabs, rice);
        Intent started = nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceDealtActivity", started.getComponent().getClassName());
        // The rapid-test screen opens with type 2 and the company's credit code, not its id.
        assertEquals(2, started.getIntExtra("type", 0));
        assertEquals("91360100MA300003X", started.getStringExtra("uniscid"));
    }

    @Test
    public void companyPickerListsMatchesWithATypeAndSendsTheChosenOneBack() throws Exception {
        // Three matches are served; the one without a type is left out of the list.
        backend.give("/enter/entInfoExter/listByEntNameOrRegno", "[{\"entName\": \"红谷滩鲜果超市\", \"uniscid\": \"91360100MA300001X\", \"entType\": \"2\", \"linkman\": \"李四\", \"dom\": \"东湖区1号\"},"
                + " {\"entName\": \"无类型商行\", \"uniscid\": \"91360100MA300009X\"},"
                + " {\"entName\": \"洪城乳制品厂\", \"uniscid\": \"91360100MA300004X\", \"entType\": \"1\"}]");
        Bundle extras = new Bundle();
        // page names the caller to send the result to; from search is what this picker mode uses.
        extras.putString("page", "AiCaptureActivity");
        extras.putString("from", "search");
        Activity activity = open("/userprofile/CompanyListActivity", extras);
        RecyclerView companies = activity.findViewById(R.id.companyRecyclerView);
        // Waits for two laid-out rows, the two typed companies.
        settle(() -> companies.getChildCount() >= 2);
        String shown = screen(activity);
        // The contact phone is absent, so it shows the fallback text.
        shows(activity, "红谷滩鲜果超市", "流通", "统一社会信用代码：91360100MA300001X", "联系人：李四  |  联系方式：无", "地址：东湖区1号");
        shows(activity, "洪城乳制品厂");
        assertFalse(shown, shown.contains("无类型商行"));
        assertEquals(2, companies.getAdapter().getItemCount());

        // Registered only around the tap and unregistered in finally, so a failed tap leaves no
        // subscriber behind for later tests.
        EventCatcher catcher = new EventCatcher();
        EventBusUtils.register(catcher);
        try {
            Screens.tapRow(companies, 1);
        } finally {
            EventBusUtils.unregister(catcher);
        }
        // With from set to search the result goes out under code 4004, addressed to the page from
        // the extras.
        assertEquals(4004, catcher.event.getCode());
        assertEquals("AiCaptureActivity", catcher.event.getPage());
        CompanyEntity chosen = (CompanyEntity) catcher.event.getData();
        assertEquals("洪城乳制品厂", chosen.entName);
        // The chosen company's credit code comes back in regno.
        assertEquals("91360100MA300004X", chosen.regno);
        // The picker closes once it has sent the result.
        assertTrue(activity.isFinishing());
    }

    /**
     * Subscribes to every Event on EventBus and keeps only the latest one.
     */
    public static class EventCatcher {
        /**
         * Stays null until an event arrives, so the asserts that read it then fail with a
         * NullPointerException.
         */
        Event<?> event;

        @Subscribe
        public void onEvent(Event<?> e) {
            event = e;
        }
    }

    @Test
    public void basicInformationShowsTheFetchedCompanyAndItsLicences() throws Exception {
        // The record answer and, below, the licence answer fill different parts of the same
        // screen.
        backend.give("/enter/entInfoExter/info", "[{\"id\": \"E1\", \"entName\": \"八一广场小吃店\", \"entType\": \"3\", \"uniscid\": \"91360100MA300003X\", \"smallFlag\": \"0\","
                + " \"businessAddr\": \"东湖区13号\", \"director\": \"赵六\", \"mealNumber\": \"80\"}]");
        backend.give("/enter/entlicense/page", "[{\"licType\": \"1\", \"licNo\": \"JY13601000001\", \"expireTime\": \"2026-05-01 00:00:00\", \"entId\": \"E1\"}]");
        Bundle extras = tab("基本信息", "/userprofile/UserBasicActivity", 0, "3");
        ((UserCompanyEntity) extras.getSerializable("bean")).creditGrade = "B";
        Activity activity = open("/userprofile/UserBasicActivity", extras);
        // Waits for both answers, the licence number and the record's manager.
        settle(() -> screen(activity).contains("JY13601000001") && screen(activity).contains("赵六"));
        // smallFlag 0 shows the "no" label in the small-business row.
        shows(activity, "企业名称：", "八一广场小吃店", "统一社会信用代码：", "91360100MA300003X", "是否三小：", "否", "经营地址：", "东湖区13号", "负责人：", "赵六");
        // The grade comes from the bean's creditGrade, not from a request.
        shows(activity, "风险等级：", "B");
        shows(activity, "用餐人数：", "80");
        // The licence expiry time of day is cut off, leaving only the date.
        shows(activity, "证照号：JY13601000001", "有效期至：2026-05-01");
    }

    @Test
    public void businessNoticesListCooperatingCompanies() throws Exception {
        // The second record has only a name and an address.
        backend.give("/mock/coopinfo/page", "[{\"entName\": \"赣江冷链仓储中心\", \"businessAddr\": \"东湖区16号\", \"uniscid\": \"91360100MA300006X\", \"director\": \"钱七\", \"contactTel\": \"0791-1234\"},"
                + " {\"entName\": \"湾里茶叶商行\", \"businessAddr\": \"湾里区1号\"}]");
        Activity activity = openTab("经营公示", "/userprofile/UserBusinessInfoActivity", 0, "1");
        // A record without a type shows the "other" label, and the two phone parts are joined by a
        // spaced bar.
        shows(activity, "赣江冷链仓储中心", "其他", "地址：东湖区16号", "统一社会信用代码：91360100MA300006X", "负责人：钱七  |  联系电话：0791-1234");
        shows(activity, "湾里茶叶商行");
    }

    @Test
    public void checkResultsListRapidTestSamples() throws Exception {
        // The second date carries no time, the first one does; both show as a bare date.
        backend.give("/extend/exterKjsample/sampleByPage", "[{\"sampleId\": \"KJ001\", \"entName\": \"朝阳农贸市场\", \"sampleName\": \"青菜\", \"sampleDate\": \"2024-04-01 09:00:00\"},"
                + " {\"sampleId\": \"KJ002\", \"entName\": \"朝阳农贸市场\", \"sampleName\": \"猪肉\", \"sampleDate\": \"2024-04-02\"}]");
        Activity activity = openTab("进货查验", "/userprofile/UserCheckResultActivity", 0, "2");
        shows(activity, "抽样单编号：KJ001", "被抽样单位名称：朝阳农贸市场", "样品名称：青菜", "采样时间：2024-04-01");
        shows(activity, "抽样单编号：KJ002");
    }

    @Test
    public void checkSamplesListRapidTestsOfTypeOne() throws Exception {
        // Both test types are served, but only type 1 may be shown.
        backend.give("/extend/exterKjsample/sampleByPage", "[{\"sampleId\": \"KJ011\", \"entName\": \"快检站\", \"sampleName\": \"豆芽\", \"sampleDate\": \"2024-04-03\", \"testType\": \"1\"},"
                + " {\"sampleId\": \"KJ012\", \"entName\": \"快检站\", \"sampleName\": \"牛奶\", \"sampleDate\": \"2024-04-04\", \"testType\": \"2\"}]");
        Activity activity = openTab("快检样品", "/userprofile/UserCheckSampleActivity", 0, "6");
        String shown = screen(activity);
        shows(activity, "抽样单编号：KJ011", "被抽样单位名称：快检站", "样品名称：豆芽", "采样时间：2024-04-03");
        // KJ012 has test type 2, so it stays off the screen even though it was served.
        assertFalse(shown, shown.contains("KJ012"));
        // The request itself asks only for test type 1.
        assertEquals("1", lastParam("/extend/exterKjsample/sampleByPage").get("testType").getAsString());
    }

    @Test
    public void selfChecksListTheCompanysChecksAndOpenTheCheckTable() throws Exception {
        // The second check has only a remark, so its other fields fall back.
        backend.give("/spentreview/spentcheck/page", "[{\"id\": \"C1\", \"entId\": \"E1\", \"entName\": \"洪城乳制品厂\", \"licNo\": \"SC1360100\", \"fzr\": \"孙八\", \"checkRemark\": \"无异常\", \"entType\": \"1\"},"
                + " {\"id\": \"C2\", \"entId\": \"E1\", \"entName\": \"洪城乳制品厂\", \"checkRemark\": \"待整改\"}]");
        // The answer for opening a check.
        backend.give("/spentreview/spentcheck/get", "[{\"id\": \"C1\"}]");
        Activity activity = openTab("自查记录", "/userprofile/UserCompanySelfCheckList", 0, "1");
        // The header counts two checks.
        shows(activity, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014   总数:2   \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        // The licence number is shown in the credit-code row and the manager as the contact.
        shows(activity, "洪城乳制品厂", "生产", "统一社会信用代码：SC1360100", "联系人：孙八  |  联系方式：无", "自检备注：无异常");
        shows(activity, "自检备注：待整改");
        assertEquals("E1", lastParam("/spentreview/spentcheck/page").get("entId").getAsString());

        // Position 1 is the first check, since position 0 holds the header.
        Screens.tapRow(list(activity), 1);
        Intent started = nextStarted();
        assertEquals("cn.gallerix.business.dailysupervision.ui.check.CheckTableActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isSelfCheck", false));
        // The check table opens in self-check mode with the tapped check C1 as its bean.
        assertEquals("C1", ((CompanyEntity) started.getSerializableExtra("bean")).id);
    }

    @Test
    public void disinfectionRecordsOfATabListItsCategory() throws Exception {
        // Two records of category 1 and one of category 2; the tab's appType picks which are
        // shown.
        backend.give("/enter/disinfectionRecord/pt/page", "[{\"goods\": \"碗筷\", \"disinfectantTypeText\": \"高温\", \"disinfectionDate\": \"2024-05-01 10:00:00\", \"disinfector\": \"周九\", \"disinfectionCategory\": \"1\"},"
                + " {\"disinfectantTypeText\": \"紫外线\", \"disinfectionDate\": \"2024-05-02\", \"disinfectionCategory\": \"1\"},"
                + " {\"goods\": \"后厨\", \"disinfectantTypeText\": \"喷洒\", \"disinfectionDate\": \"2024-05-03\", \"disinfectionCategory\": \"2\"}]");
        // appType 1 opens the tableware disinfection list.
        Activity activity = openTab("餐具消毒", "/userprofile/UserDisinfectRecordActivity", 1, "3");
        String shown = screen(activity);
        shows(activity, "消毒物品：碗筷", "消毒方式：高温", "消毒日期：2024-05-01", "消毒员：周九");
        // Absent goods and disinfector show the fallback text.
        shows(activity, "消毒物品：无", "消毒方式：紫外线", "消毒日期：2024-05-02", "消毒员：无");
        // The category 2 record's goods never appear on the category 1 list.
        assertFalse(shown, shown.contains("后厨"));

        // appType 2 opens the place list, whose rows show the place and the method in one line.
        Activity places = openTab("场所消毒", "/userprofile/UserDisinfectRecordActivity", 2, "3");
        assertTrue(screen(places), screen(places).contains("地点：后厨 | 消毒方式：喷洒"));
        // The request asks for category 2.
        assertEquals("2", lastParam("/enter/disinfectionRecord/pt/page").get("disinfectionCategory").getAsString());
    }

    @Test
    public void employeesAreListedAndOpenTheirExamsAndDetails() throws Exception {
        // The second employee has status 0, the leaver status, and nothing else but a name.
        backend.give("/enter/entEmployee/jg/page", "[{\"id\": \"P1\", \"name\": \"吴一\", \"idNo\": \"360102199001011234\", \"phone\": \"13912345678\", \"jobTypeName\": \"厨师\","
                + " \"entryTime\": \"2023-01-01 00:00:00\", \"status\": \"1\", \"entId\": \"E1\", \"userId\": \"U1\"},"
                + " {\"id\": \"P2\", \"name\": \"郑二\", \"status\": \"0\"}]");
        Activity activity = openTab("从业人员", "/userprofile/UserEmployeesActivity", 0, "3");
        shows(activity, "吴一");
        // The job label is padded with spaces inside its text, which has to match in full.
        shows(activity, "职    位：厨师");
        // The entry time loses its time part, and the phone keeps three plus four digits.
        shows(activity, "入职时间：2023-01-01", "联系电话：139****5678");
        shows(activity, "郑二");
        shows(activity, "离职");
        assertEquals("E1", lastParam("/enter/entEmployee/jg/page").get("entId").getAsString());

        // The first row's holder; its buttons start the exam and the detail screens.
        android.view.View row = list(activity).findViewHolderForLayoutPosition(0).itemView;
        // The exam screen gets the employee's userId, not the record id.
        row.findViewById(R.id.tweetExam).performClick();
        Intent exam = nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.classify.UserEmployeesExamActivity", exam.getComponent().getClassName());
        assertEquals("U1", exam.getStringExtra("userId"));
        row.findViewById(R.id.tweetDetail).performClick();
        Intent detail = nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.classify.UserPersonnelDetailActivity", detail.getComponent().getClassName());
    }

    @Test
    public void examsOfAnEmployeeAreListed() throws Exception {
        // The second exam lacks an id card and a pass score.
        backend.give("/exam/examinfo/page", "[{\"entName\": \"八一广场小吃店\", \"examerName\": \"吴一\", \"idCard\": \"3601**1234\", \"title\": \"食品安全知识\", \"score\": \"92\", \"passScore\": \"60\", \"userId\": \"U1\"},"
                + " {\"entName\": \"八一广场小吃店\", \"examerName\": \"吴一\", \"title\": \"餐饮卫生\", \"score\": \"75\", \"userId\": \"U1\"}]");
        Bundle extras = new Bundle();
        extras.putString("title", "在线考试数据表格");
        // The ids are stored with putSerializable, as the calling screen does.
        extras.putSerializable("entId", "E1");
        extras.putSerializable("userId", "U1");
        Activity activity = open("/userprofile/UserEmployeesExamActivity", extras);
        // More than one laid-out row means both exams have arrived.
        settle(() -> list(activity).getChildCount() > 1);
        shows(activity, "八一广场小吃店", "培训人员姓名：吴一", "身份证号：3601**1234", "考试内容：食品安全知识", "考试分数：92", "合格分数：60");
        shows(activity, "考试内容：餐饮卫生", "考试分数：75");
        // Exams are asked for by the employee's userId.
        assertEquals("U1", lastParam("/exam/examinfo/page").get("userId").getAsString());
    }

    @Test
    public void foodChecksListMarketSamples() throws Exception {
        // These rows show the market name in place of a sample number.
        backend.give("/extend/exterKjsample/sampleByPage", "[{\"sampleName\": \"白菜\", \"entName\": \"刘记蔬菜\", \"marketName\": \"朝阳农贸市场\", \"sampleDate\": \"2024-04-05 08:00:00\"},"
                + " {\"sampleName\": \"鸡蛋\", \"entName\": \"陈记禽蛋\", \"marketName\": \"朝阳农贸市场\", \"sampleDate\": \"2024-04-06\"}]");
        Activity activity = openTab("食品抽检", "/userprofile/UserFoodCheckActivity", 0, "7");
        shows(activity, "样品名称：白菜", "商户名称：刘记蔬菜", "农批市场名称：朝阳农贸市场", "采样时间：2024-04-05");
        shows(activity, "样品名称：鸡蛋");
        // The market food checks send sampleAddr 1 instead of a test type.
        assertEquals("1", lastParam("/extend/exterKjsample/sampleByPage").get("sampleAddr").getAsString());
    }

    @Test
    public void productsOfTheCompanyAreListed() throws Exception {
        // The second product has no shelf life.
        backend.give("/erp/exterGoods/pageGoodsInfo", "[{\"goodsName\": \"纯牛奶\", \"barcode\": \"6901\", \"specification\": \"250ml\", \"shelfLife\": \"30\"},"
                + " {\"goodsName\": \"酸奶\", \"barcode\": \"6902\", \"specification\": \"200g\"}]");
        Activity activity = openTab("产品信息", "/userprofile/UserFoodRecordActivity", 0, "1");
        shows(activity, "纯牛奶", "食品编码：6901", "最小包装规格：250ml", "保质期：30（天）");
        // An absent shelf life still gets the day suffix after the fallback text.
        shows(activity, "酸奶", "食品编码：6902", "最小包装规格：200g", "保质期：无（天）");
        assertEquals("E1", lastParam("/erp/exterGoods/pageGoodsInfo").get("entId").getAsString());
    }

    @Test
    public void retainedSamplesAreListed() throws Exception {
        // The second sample has only a food name and a meal.
        backend.give("/mock/foodretentionsamplerecord/page", "[{\"foodName\": \"红烧肉\", \"mealTimes\": \"午餐\", \"sampleRetentionPerson\": \"冯三\", \"sampleRetentionTime\": \"2024-05-01 12:00:00\","
                + " \"destroyer\": \"冯三\", \"destroyTime\": \"2024-05-03 12:00:00\"}, {\"foodName\": \"米饭\", \"mealTimes\": \"晚餐\"}]");
        Activity activity = openTab("留样记录", "/userprofile/UserFoodSampleActivity", 0, "3");
        // The sample and destroy times lose their time of day.
        shows(activity, "食品名称：红烧肉", "餐次：午餐", "留样人：冯三 |留样时间：2024-05-01", "销毁人|销毁时间：冯三 2024-05-03");
        // With no sample time the time stays empty, and with no destroyer and time the row ends in
        // the fallback and a trailing space.
        shows(activity, "食品名称：米饭", "餐次：晚餐", "留样人：无 |留样时间：", "销毁人|销毁时间：无 ");
    }

    @Test
    public void samplingsListRapidTestsOfTypeTwo() throws Exception {
        backend.give("/extend/exterKjsample/sampleByPage", "[{\"sampleId\": \"CY01\", \"entName\": \"八一广场小吃店\", \"sampleName\": \"凉菜\", \"sampleDate\": \"2024-04-07\", \"testType\": \"2\"},"
                + " {\"sampleId\": \"CY02\", \"entName\": \"八一广场小吃店\", \"sampleName\": \"卤味\", \"sampleDate\": \"2024-04-08\", \"testType\": \"2\"}]");
        Activity activity = openTab("食品抽样", "/userprofile/UserFoodSamplingActivity", 0, "3");
        shows(activity, "抽样单编号：CY01", "被抽样单位名称：八一广场小吃店", "样品名称：凉菜", "采样时间：2024-04-07");
        shows(activity, "抽样单编号：CY02");
        assertEquals("2", lastParam("/extend/exterKjsample/sampleByPage").get("testType").getAsString());
    }

    @Test
    public void goodsHandlingsShowTheHandlingKindFromItsDictionary() throws Exception {
        // The handling labels come from this dictionary, so it is served first.
        backend.give("/admin/dict/type/GOODS_HANDLE_TYPE", "[{\"value\": \"1\", \"label\": \"销毁\"}, {\"value\": \"2\", \"label\": \"退货\"}]");
        // Fetches the dictionary into its cache the way the screens do; settle then waits until
        // SP_GOODS_HANDLE_TYPE holds it.
        cn.gallerix.core.base.mvp.BaseActivity.getDictListByType("GOODS_HANDLE_TYPE", false);
        settle(() -> cn.gallerix.core.utils.SaveUtils.getObject("SP_GOODS_HANDLE_TYPE", cn.gallerix.core.bean.DictTypeListEntity.class) != null);
        // Type 1 and type 2 map to the two dictionary labels.
        backend.give("/mock/goodshandle/page", "[{\"goodsName\": \"过期面包\", \"barcode\": \"6903\", \"proDate\": \"2024-01-01 00:00:00\", \"type\": \"1\"},"
                + " {\"goodsName\": \"破损罐头\", \"barcode\": \"6904\", \"proDate\": \"2024-02-01\", \"type\": \"2\"}]");
        Activity activity = openTab("货品处置", "/userprofile/UserGoodsHandleActivity", 0, "2");
        // The production date is shown as the batch number without its time.
        shows(activity, "过期面包", "食品编码：6903", "批次号：2024-01-01", "处理方式：销毁");
        shows(activity, "破损罐头", "食品编码：6904", "批次号：2024-02-01", "处理方式：退货");
        assertEquals("E1", lastParam("/mock/goodshandle/page").get("entId").getAsString());
    }

    @Test
    public void inflowsOfImportedGoodsAreListed() throws Exception {
        // The second inflow's date has no time part; both show as a date.
        backend.give("/cold/importedgoodsin/page", "[{\"goodsName\": \"冻牛肉\", \"barcode\": \"7001\", \"inspectionCertificateNo\": \"JY2024001\", \"inflowDate\": \"2024-03-10 00:00:00\"},"
                + " {\"goodsName\": \"冻虾\", \"barcode\": \"7002\", \"inspectionCertificateNo\": \"JY2024002\", \"inflowDate\": \"2024-03-11\"}]");
        Activity activity = openTab("流入登记", "/userprofile/UserInflowManagerActivity", 0, "5");
        shows(activity, "冻牛肉", "食品编码：7001", "检疫检验单号：JY2024001", "流入日期：2024-03-10");
        shows(activity, "冻虾", "食品编码：7002");
        assertEquals("E1", lastParam("/cold/importedgoodsin/page").get("entId").getAsString());
    }

    @Test
    public void licensedMerchantsOfTheMarketAreListed() throws Exception {
        // The second merchant has no address and a short landline number.
        backend.give("/enter/entinfo/licensedMerchantPage", "[{\"entName\": \"刘记蔬菜\", \"marketName\": \"朝阳农贸市场\", \"contact\": \"刘一\", \"contactTel\": \"13700001111\", \"businessAddr\": \"A区3号\"},"
                + " {\"entName\": \"陈记禽蛋\", \"marketName\": \"朝阳农贸市场\", \"contact\": \"陈二\", \"contactTel\": \"0791-22\"}]");
        Activity activity = openTab("有证商户", "/userprofile/UserLicenceHaveActivity", 0, "7");
        // An eleven-digit mobile is masked in the middle; the landline on the next line shows as
        // it is.
        shows(activity, "商户名称：刘记蔬菜", "所属农批市场名称：朝阳农贸市场", "联系人：刘一 | 联系电话：137****1111", "经营地址：A区3号");
        shows(activity, "商户名称：陈记禽蛋", "所属农批市场名称：朝阳农贸市场", "联系人：陈二 | 联系电话：0791-22", "经营地址：无");
        // The company id is sent as the market id.
        assertEquals("E1", lastParam("/enter/entinfo/licensedMerchantPage").get("agriculturalMarketId").getAsString());
    }

    @Test
    public void unlicensedStallsOfTheMarketAreListed() throws Exception {
        // The unlicensed rows join manager and phone in one text.
        backend.give("/enter/entinfo/unLicensedMerchantPage", "[{\"director\": \"黄五\", \"contactTel\": \"13600002222\", \"marketName\": \"朝阳农贸市场\", \"boothNo\": \"B-12\", \"regTime\": \"2023-06-01 00:00:00\"},"
                + " {\"director\": \"林六\", \"contactTel\": \"13600003333\", \"marketName\": \"朝阳农贸市场\", \"boothNo\": \"B-13\", \"regTime\": \"2023-06-02\"}]");
        Activity activity = openTab("无证商户", "/userprofile/UserLicenceNoActivity", 0, "7");
        // The stall phone is shown unmasked, and the registration time loses its time part.
        shows(activity, "商铺负责人：黄五 13600002222", "农批市场名称：朝阳农贸市场", "摊位号：B-12", "注册时间：2023-06-01");
        shows(activity, "商铺负责人：林六 13600003333");
        assertEquals("E1", lastParam("/enter/entinfo/unLicensedMerchantPage").get("agriculturalMarketId").getAsString());
    }

    @Test
    public void certificatesOfABatchAreShownByType() throws Exception {
        // Three licences are served; two rows are shown, labelled by licence type.
        backend.give("/erp/exterGoods/pageLicense", "[{\"licType\": \"1\", \"picPath\": \"a.png\", \"barcode\": \"6901\"}, {\"licType\": \"2\", \"picPath\": \"b.png\", \"barcode\": \"6901\"},"
                + " {\"licType\": \"1\", \"barcode\": \"6999\"}]");
        Bundle extras = new Bundle();
        extras.putString("from", "userprofile");
        extras.putString("barcode", "6901");
        extras.putString("proDate", "2024-01-01");
        // detailsId is sent as mid, next to the batch date.
        extras.putString("detailsId", "D1");
        Activity activity = open("/userprofile/UserLicenceListActivity", extras);
        settle(() -> list(activity).getChildCount() >= 2);
        shows(activity, "合格证明", "入境货物检验检疫证明");
        assertEquals(2, list(activity).getAdapter().getItemCount());
        JsonObject param = lastParam("/erp/exterGoods/pageLicense");
        assertEquals("D1", param.get("mid").getAsString());
        assertEquals("2024-01-01", param.get("proDate").getAsString());
    }

    /** Types text into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity activity, String text) {
        android.widget.EditText box = activity.findViewById(R.id.base_search_ed_query);
        box.setText(text);
        // onEditorAction with the search action runs the box's editor listener as the keyboard key
        // would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Lets the search request go out before the caller reads it.
        Screens.idle();
    }

    /** Clicks the view with this id, then the option with this text in the list it drops down. */
    private static void choose(Activity activity, int filter, String option) throws InterruptedException {
        // Opens the filter's drop-down.
        activity.findViewById(filter).performClick();
        settle(() -> last(activity.getWindow().getDecorView(), option) != null);
        // The last match is used because popups sit after the screen's own views, so a same-named
        // label on the screen loses.
        android.view.View row = last(activity.getWindow().getDecorView(), option);
        // The text view itself is often not clickable, so parents are climbed until one has a
        // click listener.
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        Screens.idle();
    }

    /**
     * Depth-first; a later match replaces an earlier one, so the result is the last match in
     * drawing order.
     */
    private static android.view.View last(android.view.View view, String text) {
        android.view.View found = null;
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            found = view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View child = last(((android.view.ViewGroup) view).getChildAt(i), text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** The last shown view with this id under view (popups come last), or null. */
    private static android.view.View shown(android.view.View view, int id) {
        // isShown also needs every parent to be visible, so hidden copies of the id don't match.
        android.view.View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View child = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** Waits for the n-th request to path and returns its body's param. */
    private JsonObject param(String path, int n) throws InterruptedException {
        // n counts from 1: param(path, 2) waits for the second post and returns its param.
        settle(() -> backend.posted(path).size() >= n);
        return backend.posted(path).get(n - 1).getAsJsonObject().getAsJsonObject("param");
    }

    /**
     * The list as the app opens it for the archives (type 12).
     */
    private static Activity companyList() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 12);
        extras.putString("title", "一户一档");
        return open("/userprofile/UserProfileActivity", extras);
    }

    @Test
    public void companyListSearchesANameOrACodeWithoutTheActivationFilter() throws Exception {
        String path = "/enter/entInfoExter/page/login";
        backend.give(path, "[{\"id\": \"E1\", \"entName\": \"红谷滩鲜果超市\", \"uniscid\": \"91360100MA300001X\"}]");
        Activity activity = companyList();
        // The first load filters on activation flag 1.
        assertEquals("1", param(path, 1).get("activationFlag").getAsString());

        // A name search sends only entName and drops the activation flag.
        search(activity, "红谷");
        JsonObject byName = param(path, 2);
        assertEquals("红谷", byName.get("entName").getAsString());
        assertFalse(byName.has("uniscid"));
        assertFalse(byName.has("activationFlag"));

        // Text in credit-code form is sent as uniscid instead of a name.
        search(activity, "91360100MA300001X");
        JsonObject byCode = param(path, 3);
        assertEquals("91360100MA300001X", byCode.get("uniscid").getAsString());
        assertFalse(byCode.has("entName"));

        // An empty search clears both fields and restores the activation flag.
        search(activity, "");
        JsonObject none = param(path, 4);
        assertFalse(none.has("uniscid"));
        assertEquals("1", none.get("activationFlag").getAsString());

        // a scanned company code (type 3) is searched; another kind of code is refused
        EventScan scan = new EventScan();
        scan.type = "3";
        scan.result = "91360100MA300002X";
        // Scan results arrive as code 9999 addressed to the list's class name.
        EventBusUtils.sendEvent(new Event<>(UserProfileActivity.class.getName(), 9999, scan));
        // A type 3 scan is sent as a code search: post 5.
        assertEquals("91360100MA300002X", param(path, 5).get("uniscid").getAsString());
        // The same scan object is sent again with type 1.
        scan.type = "1";
        EventBusUtils.sendEvent(new Event<>(UserProfileActivity.class.getName(), 9999, scan));
        Screens.idle();
        // Any other scan type only toasts, so the post count stays at 5.
        assertEquals("未获取到统一社会信用代码", Screens.latestToast());
        assertEquals(backend.posted(path).toString(), 5, backend.posted(path).size());
    }

    @Test
    public void companyListFiltersSendTheirFieldsAndResetRestoresTheDefaults() throws Exception {
        String path = "/enter/entInfoExter/page/login";
        // Status options come from the C0004 dictionary.
        backend.give("/admin/dict/type/C0004", "[{\"value\": \"1\", \"label\": \"在营\"}, {\"value\": \"2\", \"label\": \"停业\"}]");
        Activity activity = companyList();
        // Waits for the first load so the filter posts below start at 2.
        param(path, 1);

        // Passed sends tenantId 2 and not passed sends 1.
        choose(activity, R.id.base_tv_filer_4, "已通过");
        assertEquals("2", param(path, 2).get("tenantId").getAsString());
        choose(activity, R.id.base_tv_filer_4, "未通过");
        assertEquals("1", param(path, 3).get("tenantId").getAsString());

        // The chosen status's dictionary value goes out as activationFlagBak.
        choose(activity, R.id.base_tv_filer_2, "停业");
        assertEquals("2", param(path, 4).get("activationFlagBak").getAsString());

        // The small-workshop choice is sent as a producer with smallFlag 1 and isSpecial 0.
        choose(activity, R.id.base_tv_filer_3, "小作坊");
        JsonObject workshop = param(path, 5);
        assertEquals("1", workshop.get("entType").getAsString());
        assertEquals("1", workshop.get("smallFlag").getAsString());
        assertEquals("0", workshop.get("isSpecial").getAsString());
        // Catering sends type 3 with smallFlag 0 and no isSpecial at all.
        choose(activity, R.id.base_tv_filer_3, "餐饮");
        JsonObject catering = param(path, 6);
        assertEquals("3", catering.get("entType").getAsString());
        assertEquals("0", catering.get("smallFlag").getAsString());
        assertFalse(catering.has("isSpecial"));

        // Reset drops every filter field and keeps the region and activation flag 1.
        activity.findViewById(R.id.base_tv_filter_reset).performClick();
        JsonObject reset = param(path, 7);
        assertFalse(reset.has("entType") || reset.has("tenantId") || reset.has("smallFlag") || reset.has("activationFlagBak"));
        assertEquals("360100", reset.get("regionCode").getAsString());
        assertEquals("1", reset.get("activationFlag").getAsString());
    }

    @Test
    public void companyListFromADesktopCounterKeepsToItsType() throws Exception {
        String path = "/enter/entInfoExter/page/login";
        Bundle extras = new Bundle();
        extras.putInt("type", 12);
        // An entType extra presets the type filter before the first request.
        extras.putString("entType", "1");
        extras.putString("title", "一户一档");
        Activity activity = open("/userprofile/UserProfileActivity", extras);
        // Type 1 from a counter means plain producers: smallFlag 0 and isSpecial 0, with the
        // filter label set to match.
        JsonObject producers = param(path, 1);
        assertEquals("1", producers.get("entType").getAsString());
        assertEquals("0", producers.get("smallFlag").getAsString());
        assertEquals("0", producers.get("isSpecial").getAsString());
        assertEquals("生产", Screens.text(activity, R.id.base_tv_filer_3));
    }

    @Test
    public void companyListAsksForTheNextPageUntilAShortPageArrives() throws Exception {
        String path = "/enter/entInfoExter/page/login";
        StringBuilder records = new StringBuilder("[");
        // Builds 13 records E1 to E13.
        for (int i = 1; i <= 13; i++) {
            records.append(i > 1 ? "," : "").append("{\"id\": \"E").append(i).append("\", \"entName\": \"企业").append(i).append("\"}");
        }
        backend.give(path, records.append("]").toString());
        Activity activity = companyList();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(activity).getAdapter();
        // The first page holds ten of the thirteen.
        settle(() -> adapter.getData().size() == 10);
        // The header shows the full total, 13, after the first page.
        shows(activity, "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014   企业总数:13   \u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
        // Scrolling to the end loads page 2, after which all thirteen are held.
        list(activity).scrollToPosition(adapter.getItemCount() - 1);
        settle(() -> adapter.getData().size() == 13);
        // The second page brought three, fewer than ten, so this scroll must ask for nothing.
        list(activity).scrollToPosition(adapter.getItemCount() - 1);
        Screens.idle();
        // One more wait pass lets any late request go out before the count is checked.
        settle(() -> true);
        // Exactly two posts, the second for page 2.
        assertEquals(2, backend.posted(path).size());
        assertEquals(2, backend.posted(path).get(1).getAsJsonObject().get("current").getAsInt());
        // The last company and the no-more-data footer are both shown.
        shows(activity, "企业13", "没有更多数据");
    }

    @Test
    public void companyMenuShowsAnUnratedGradeAndGivesSpecialProducersTheBasicTabs() throws Exception {
        UserCompanyEntity company = new UserCompanyEntity();
        company.id = "E4";
        company.entName = "洪城特医食品厂";
        company.entType = "1";
        // A special producer that is not small.
        company.isSpecial = "1";
        company.smallFlag = "0";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        Activity activity = open("/userprofile/UserProfileClassifyActivity", extras);
        settle(() -> screen(activity).contains("风险等级："));
        // No grade is served, so the unrated label shows; the special producer gets only the basic
        // and supervision tabs.
        shows(activity, "风险等级：未评定", "基本信息", "监管信息");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Reopened as type 5 with a record number and no special flag.
        company.entType = "5";
        company.isSpecial = null;
        company.regno = "BA3601";
        Activity warehouse = open("/userprofile/UserProfileClassifyActivity", extras);
        // Type 5 shows the record-number row and the warehouse tabs.
        shows(warehouse, "备案号：", "BA3601", "入库单", "阳性处置");
        // The grade view is hidden for type 5.
        assertEquals(android.view.View.GONE, warehouse.findViewById(R.id.tvEntLevel).getVisibility());
    }

    @Test
    public void mapCompanyChecksTakeTheirTableTypeFromTheCompany() throws Exception {
        // The yearly answer that feeds the count in the popup.
        backend.give("/spentreview/spreviewentreport/getThisYearByEntIdForApp", "{\"reviewNum\": \"3\"}");
        CompanyEntity2 company = new CompanyEntity2();
        company.id = "E3";
        company.entName = "八一广场小吃店";
        company.entType = "3";
        company.entStatus = "1";
        // With this newer type, the entries have no risk-rating item.
        company.newEntType = "309";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        Activity activity = open("/userprofile/MapUserClassifyActivity", extras);
        RecyclerView entries = activity.findViewById(R.id.recyclerViewJianguan);
        assertFalse(Screens.texts(entries).contains("风险评定"));

        // Entry 0 opens a popup that shows the year's check count.
        Screens.tapRow(entries, 0);
        settle(() -> screen(activity).contains("检查次数：3"));
        // The popup's daily button starts a check with type 1, table type -1 and channel 1.
        shown(activity.getWindow().getDecorView(), R.id.btn_check_daily).performClick();
        Intent daily = nextStarted();
        assertEquals("1", daily.getStringExtra("checkType"));
        assertEquals("-1", daily.getStringExtra("checkTableType"));
        assertEquals("1", daily.getStringExtra("channel"));
        // The company id goes on as the bean's entId.
        assertEquals("E3", ((CompanyEntity) daily.getSerializableExtra("bean")).entId);

        // Entry 2 opens a popup whose button carries the btn_school_canteen id.
        Screens.tapRow(entries, 2);
        settle(() -> shown(activity.getWindow().getDecorView(), R.id.btn_school_canteen) != null);
        shown(activity.getWindow().getDecorView(), R.id.btn_school_canteen).performClick();
        Intent flight = nextStarted();
        // That button starts the flight check: type 4, table type 4, channel 5 and int type 3.
        assertEquals("4", flight.getStringExtra("checkType"));
        assertEquals("4", flight.getStringExtra("checkTableType"));
        assertEquals("5", flight.getStringExtra("channel"));
        assertEquals(3, flight.getIntExtra("type", 0));
    }

    @Test
    public void companyPickerForAChangeSearchesByNameOrCodeAndOtherCallersGet4002() throws Exception {
        String path = "/enter/entChangeStateLog/getAlterationEnt";
        backend.give(path, "[{\"entName\": \"红谷滩鲜果超市\", \"uniscid\": \"91360100MA300001X\", \"licNo\": \"JY001\", \"entType\": \"2\"}]");
        Bundle extras = new Bundle();
        extras.putString("from", "search");
        extras.putString("page", "CompanyChangeAddActivity");
        // Type 1000 with this page makes the picker query the change list instead.
        extras.putInt("type", 1000);
        Activity activity = open("/userprofile/CompanyListActivity", extras);
        Screens.idle();
        // In this mode nothing is asked for until the user searches.
        assertTrue(backend.requests(path).isEmpty());
        ((android.widget.EditText) activity.findViewById(R.id.base_company_query)).setText("红谷");
        activity.findViewById(R.id.base_company_search).performClick();
        // The name search sends entName.
        assertEquals("红谷", param(path, 1).get("entName").getAsString());
        RecyclerView companies = activity.findViewById(R.id.companyRecyclerView);
        settle(() -> companies.getChildCount() == 1);
        // Change-list rows add the licence number.
        shows(activity, "红谷滩鲜果超市", "许可证号：JY001", "统一社会信用代码：91360100MA300001X");

        backend.give("/enter/entInfoExter/listByEntNameOrRegno", "[{\"entName\": \"洪城乳制品厂\", \"entType\": \"1\"}]");
        Bundle plain = new Bundle();
        plain.putString("page", "VideoDeviceActivity");
        // Opened with only a page and no from, the picker loads matches at once.
        Activity picker = open("/userprofile/CompanyListActivity", plain);
        RecyclerView rows = picker.findViewById(R.id.companyRecyclerView);
        settle(() -> rows.getChildCount() == 1);
        EventCatcher catcher = new EventCatcher();
        EventBusUtils.register(catcher);
        try {
            Screens.tapRow(rows, 0);
        } finally {
            EventBusUtils.unregister(catcher);
        }
        // Without from set to search, the result goes out under 4002 rather than 4004.
        assertEquals(4002, catcher.event.getCode());
        assertEquals("VideoDeviceActivity", catcher.event.getPage());
    }

    @Test
    public void sampleFiltersSendTheChosenConclusion() throws Exception {
        String path = "/extend/exterKjsample/sampleByPage";
        backend.give(path, "[{\"sampleId\": \"KJ001\", \"sampleName\": \"青菜\"}]");
        Activity results = openTab("进货查验", "/userprofile/UserCheckResultActivity", 0, "2");
        // The positive choice sends testConclusion 1.
        choose(results, R.id.base_tv_filer_1, "阳性");
        assertEquals("1", param(path, 2).get("testConclusion").getAsString());
        search(results, "青菜");
        // A name search keeps the conclusion already chosen.
        JsonObject byName = param(path, 3);
        assertEquals("青菜", byName.get("sampleName").getAsString());
        assertEquals("1", byName.get("testConclusion").getAsString());

        // Both screens post to the same path, so this open is post 4 and its filter post 5.
        Activity checks = openTab("食品抽检", "/userprofile/UserFoodCheckActivity", 0, "7");
        choose(checks, R.id.base_tv_filer_1, "不合格");
        // The unqualified choice sends 3, and the all choice drops the field.
        assertEquals("3", param(path, 5).get("testConclusion").getAsString());
        choose(checks, R.id.base_tv_filer_1, "全部");
        assertFalse(param(path, 6).has("testConclusion"));
    }

    @Test
    public void aScannedCodeReplacesTheSearchedNameAndANameTheCode() throws Exception {
        String path = "/mock/coopinfo/page";
        backend.give(path, "[{\"entName\": \"赣江冷链仓储中心\", \"uniscid\": \"91360100MA300006X\"}]");
        Activity notices = openTab("经营公示", "/userprofile/UserBusinessInfoActivity", 0, "1");
        search(notices, "赣江");
        // The notice list sends its name as entname, in lower case.
        assertEquals("赣江", param(path, 2).get("entname").getAsString());
        // A scan arrives as a plain string under code 9999 addressed to this screen's class.
        EventBusUtils.sendEvent(new Event<>(notices.getClass().getName(), 9999, "91360100MA300006X"));
        JsonObject byCode = param(path, 3);
        assertEquals("91360100MA300006X", byCode.get("uniscid").getAsString());
        // The scanned code replaces the name: only uniscid goes out.
        assertFalse(byCode.has("entname"));
        search(notices, "赣江");
        // A later name search drops the code again.
        assertFalse(param(path, 4).has("uniscid"));

        String samples = "/extend/exterKjsample/sampleByPage";
        backend.give(samples, "[{\"sampleId\": \"KJ001\", \"sampleName\": \"青菜\"}]");
        Activity results = openTab("进货查验", "/userprofile/UserCheckResultActivity", 0, "2");
        search(results, "青菜");
        assertEquals("青菜", param(samples, 2).get("sampleName").getAsString());
        // On the rapid-test list a scanned string is sent as barcode.
        EventBusUtils.sendEvent(new Event<>(results.getClass().getName(), 9999, "6900000000011"));
        JsonObject byBarcode = param(samples, 3);
        assertEquals("6900000000011", byBarcode.get("barcode").getAsString());
        // The barcode replaces the sample name.
        assertFalse(byBarcode.has("sampleName"));
    }

    @Test
    public void employeesFilterByAuditStateAndLeaversOfferNoExam() throws Exception {
        String path = "/enter/entEmployee/jg/page";
        // One employee with status 1 and one leaver with status 0.
        backend.give(path, "[{\"id\": \"P1\", \"name\": \"吴一\", \"status\": \"1\"}, {\"id\": \"P2\", \"name\": \"郑二\", \"status\": \"0\"}]");
        Activity activity = openTab("从业人员", "/userprofile/UserEmployeesActivity", 0, "3");
        android.view.View leaver = list(activity).findViewHolderForLayoutPosition(1).itemView;
        // The leaver's row hides both the exam and the training buttons.
        assertEquals(android.view.View.GONE, leaver.findViewById(R.id.tweetExam).getVisibility());
        assertEquals(android.view.View.GONE, leaver.findViewById(R.id.tweetTrain).getVisibility());
        android.view.View employed = list(activity).findViewHolderForLayoutPosition(0).itemView;
        // The employed row keeps the exam button.
        assertEquals(android.view.View.VISIBLE, employed.findViewById(R.id.tweetExam).getVisibility());
        shows(activity, "在职", "离职");

        // This org filter picks the audit state; not approved sends 2.
        choose(activity, R.id.base_search_tv_org, "审核不通过");
        assertEquals("2", param(path, 2).get("auditStatus").getAsString());
        // An id-number search sends idNo and no name.
        search(activity, "360102199001011234");
        JsonObject byId = param(path, 3);
        assertEquals("360102199001011234", byId.get("idNo").getAsString());
        assertFalse(byId.has("name"));
    }

    @Test
    public void basicInformationRowsFollowTheCompanyType() throws Exception {
        // A type 5 record; its credit code is shown as the record number.
        backend.give("/enter/entInfoExter/info", "[{\"id\": \"E1\", \"entName\": \"昌北集中监管仓\", \"entType\": \"5\", \"uniscid\": \"BA360100014\"}]");
        Activity warehouse = open("/userprofile/UserBasicActivity", tab("基本信息", "/userprofile/UserBasicActivity", 0, "5"));
        settle(() -> screen(warehouse).contains("BA360100014"));
        // Type 5 adds a cold-store question and leaves out grade and small-business rows.
        shows(warehouse, "备案号：", "BA360100014", "是否从事冷库租赁：");
        assertFalse(screen(warehouse).contains("风险等级"));
        assertFalse(screen(warehouse).contains("是否三小"));

        backend.give("/enter/entInfoExter/info", "[{\"id\": \"E1\", \"entName\": \"东湖快检站\", \"entType\": \"6\", \"uniscid\": \"13900000015\"}]");
        // A type 6 record is shown as a test lab with its own labels.
        Activity lab = open("/userprofile/UserBasicActivity", tab("基本信息", "/userprofile/UserBasicActivity", 0, "6"));
        settle(() -> screen(lab).contains("13900000015"));
        shows(lab, "快检机构名称：", "东湖快检站", "登录号（手机号）：");
        // Across both screens the licence list is asked for exactly once.
        assertTrue(backend.requests("/enter/entlicense/page").size() == 1);
    }

    @Test
    public void pickedTimeRangesFilterGoodsHandlingsAndLicensedMerchants() throws Exception {
        backend.give("/mock/goodshandle/page", "[{\"goodsName\": \"过期面包\"}]");
        backend.give("/enter/entinfo/licensedMerchantPage", "[{\"entName\": \"刘记蔬菜\"}]");
        // The range a time filter sends on confirm.
        cn.gallerix.core.base.model.SearchModel range = new cn.gallerix.core.base.model.SearchModel();
        range.startTime = "2024-01-01";
        range.endTime = "2024-01-31";

        Activity goods = openTab("货品处置", "/userprofile/UserGoodsHandleActivity", 0, "2");
        // what FilterTimePopupView sends on confirm
        EventBusUtils.sendEvent(new Event<>(goods.getClass().getName(), 3005, range));
        JsonObject handled = param("/mock/goodshandle/page", 2);
        // Goods handlings send the range as production-date bounds.
        assertEquals("2024-01-01", handled.get("proDateStart").getAsString());
        assertEquals("2024-01-31", handled.get("proDateEnd").getAsString());
        // The filter label shows start and end joined by a slash.
        assertEquals("2024-01-01/2024-01-31", Screens.text(goods, R.id.base_search_tv_org));

        Activity merchants = openTab("有证商户", "/userprofile/UserLicenceHaveActivity", 0, "7");
        EventBusUtils.sendEvent(new Event<>(merchants.getClass().getName(), 3005, range));
        JsonObject registered = param("/enter/entinfo/licensedMerchantPage", 2);
        // Licensed merchants send the same range as registration bounds.
        assertEquals("2024-01-01", registered.get("registerStart").getAsString());
        assertEquals("2024-01-31", registered.get("registerEnd").getAsString());
    }

    @Test
    public void additivesOfTheCompanyAreListed() throws Exception {
        // The second additive has no user.
        backend.give("/enter/additiveUseRecord/pt/page", "[{\"goodsName\": \"山梨酸钾\", \"barcode\": \"690001\", \"useDate\": \"2024-03-01 08:00:00\", \"useBy\": \"王五\"},"
                + " {\"goodsName\": \"柠檬酸\", \"barcode\": \"690002\", \"useDate\": \"2024-03-02\"}]");
        Activity activity = openTab("添加剂使用", "/userprofile/UserAdditiveActivity", 0, "1");
        shows(activity, "添加剂名称：山梨酸钾", "食品编码：690001", "使用日期：2024-03-01", "使用人：王五");
        // The absent user shows the fallback text.
        shows(activity, "添加剂名称：柠檬酸", "食品编码：690002", "使用日期：2024-03-02", "使用人：无");
        assertEquals("E1", lastParam("/enter/additiveUseRecord/pt/page").get("entId").getAsString());
    }

    // ---- the add forms (opened by route; UserProfileDetailActivity and DeviceListActivity pass these extras) ----

    /**
     * Fills the form row at position as a user does: types value into a text row, picks the option
     * value in a choice row, or confirms the date picker of a date row; returns what the row shows.
     */
    private static String fill(Activity activity, int position, String value) throws InterruptedException {
        RecyclerView form = list(activity);
        // Scrolled first, since only laid-out rows have a holder to fill.
        form.scrollToPosition(position);
        Screens.idle();
        // Each form row keeps its input in a view with the tvContent id.
        android.view.View content = form.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.tvContent);
        if (content instanceof android.widget.EditText) {
            ((android.widget.EditText) content).setText(value);
        } else if (value != null) {
            Screens.click(content);
            // Choice rows open a list and pick the option whose text matches value.
            Screens.choose(activity.getWindow().getDecorView(), value);
        } else {
            Screens.click(content);
            // A null value on a non-text row confirms the date picker as it opens, leaving the
            // date it offers.
            Screens.click(shown(activity.getWindow().getDecorView(), R.id.tv_finish));
        }
        Screens.idle();
        // Read after idle, so the return value is what the row shows once the pick is done.
        return ((android.widget.TextView) form.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.tvContent)).getText().toString();
    }

    @Test
    public void addingACompanyPostsTheFormsValues() throws Exception {
        Bundle extras = new Bundle();
        // Type 1 opens the company form.
        extras.putInt("type", 1);
        Activity activity = open("/userprofile/UserProfileAddActivity", extras);
        // Index 0 is null so array index and row position match; row 0 is never filled.
        String[] values = {null, "洪城米粉店", "92360100MA35000009", "食品餐饮企业", "南昌市西湖区1号", "赵六", "13800000009", "米粉"};
        for (int i = 1; i < values.length; i++) {
            fill(activity, i, values[i]);
        }
        // Row 8 is a date row; the shown date is kept to check the posted time.
        String registered = fill(activity, 8, null);
        // Two licence blocks start at rows 11 and 16: number, type, then date at +1 and +2.
        for (int licence : new int[] {11, 16}) {
            fill(activity, licence, "L" + licence);
            fill(activity, licence + 1, "营业执照");
            fill(activity, licence + 2, null);
        }
        // Confirm posts only with every row above filled.
        Screens.click(activity.findViewById(R.id.btn_confirm));
        settle(() -> !backend.posted("/enter/entinfo/save").isEmpty());
        JsonObject body = backend.posted("/enter/entinfo/save").get(0).getAsJsonObject();
        assertEquals("洪城米粉店", body.get("entname").getAsString());
        assertEquals("92360100MA35000009", body.get("regno").getAsString());
        // The chosen company kind goes out as type 3.
        assertEquals("3", body.get("entType").getAsString());
        assertEquals("南昌市西湖区1号", body.get("addr").getAsString());
        // The one address fills both the address and the business address.
        assertEquals("南昌市西湖区1号", body.get("manageAddr").getAsString());
        assertEquals("赵六", body.get("fzr").getAsString());
        assertEquals("13800000009", body.get("fzrLinktel").getAsString());
        // The picked date goes out with a midnight time appended.
        assertEquals(registered + " 00:00:00", body.get("createTime").getAsString());
        settle(activity::isFinishing);
        assertEquals("新增成功", Screens.latestToast());
    }

    @Test
    public void addingARecordPostsTheFormsValuesOnceTheRequiredRowsAreFilled() throws Exception {
        // The illegal-type choices the record form offers.
        backend.give("/admin/dict/type/FSUSER_ILLEAGL", "[{\"id\": \"i1\", \"label\": \"无证经营\", \"value\": \"1\"}]");
        Bundle extras = new Bundle();
        extras.putString("entType", "2");
        extras.putSerializable("bean", new cn.gallerix.core.bean.Enterinfo(new CompanyEntity()));
        Activity activity = open("/userprofile/RecordAddActivity", extras);
        settle(() -> list(activity).getAdapter() != null);
        // Row 1 takes the company's code.
        fill(activity, 1, "91360100MA300001X");
        Screens.click(activity.findViewById(R.id.btn_confirm));
        // Confirm checks required rows one at a time and toasts the first empty one.
        assertEquals("违法类型为必填项", Screens.latestToast());
        // Rows 8 and 9 are the illegal type and the next required text.
        fill(activity, 8, "无证经营");
        fill(activity, 9, "A01");
        Screens.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("积分值为必填项", Screens.latestToast());
        // Nothing is posted while a required row is empty.
        assertTrue(backend.posted("/spentreview/patrol/save").isEmpty());

        // Row 10 takes the points, the last required row.
        fill(activity, 10, "2");
        Screens.click(activity.findViewById(R.id.btn_confirm));
        settle(() -> !backend.posted("/spentreview/patrol/save").isEmpty());
        JsonObject body = backend.posted("/spentreview/patrol/save").get(0).getAsJsonObject();
        // The typed code goes out as fsuserId, and the record type is fixed to the licence label.
        assertEquals("91360100MA300001X", body.get("fsuserId").getAsString());
        assertEquals("营业执照", body.get("patrolType").getAsString());
    }

    // ---- a company without a type or kitchen video, a code searched after a name, a record submitted early ----

    @Test
    public void aCompanyWithoutATypeOrKitchenVideoStillOpens() throws Exception {
        // The video answer is null.
        backend.give("/video/app/video/user/find", "null");
        CompanyEntity2 company = new CompanyEntity2();
        company.id = "E9";
        company.entName = "无类型商行";
        // A map bean with no type and an open status.
        company.entStatus = "1";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        // an answer that the screen fails on ends the app: RxJava hands it to the main thread
        java.util.List<Throwable> crashes = new ArrayList<>();
        // Every error RxJava reports is collected instead of ending the run.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Activity map = open("/userprofile/MapUserClassifyActivity", extras);
            settle(() -> !backend.posted("/video/app/video/user/find").isEmpty());
            // A missing type shows the other label.
            shows(map, "无类型商行", "企业类型：其他");
            Screens.tapRow(map.findViewById(R.id.recyclerViewJianguan), 0);
            // The check popup must still open.
            settle(() -> shown(map.getWindow().getDecorView(), R.id.btn_check_daily) != null);
            // Nothing may have been reported while the screen was open.
            assertEquals("[]", crashes.toString());
        } finally {
            // Resets the handler in finally so later tests get the default handling.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }

        UserCompanyEntity plain = new UserCompanyEntity();
        plain.id = "E9";
        plain.entName = "无类型商行";
        Bundle menuExtras = new Bundle();
        menuExtras.putSerializable("bean", plain);
        // A menu bean with no type must still open.
        Activity menu = open("/userprofile/UserProfileClassifyActivity", menuExtras);
        shows(menu, "无类型商行");
    }

    @Test
    public void aCodeSearchedAfterANameGoesOutAlone() throws Exception {
        String path = "/enter/entChangeStateLog/getAlterationEnt";
        Bundle extras = new Bundle();
        extras.putString("from", "search");
        extras.putString("page", "CompanyChangeAddActivity");
        extras.putInt("type", 1000);
        Activity activity = open("/userprofile/CompanyListActivity", extras);
        android.widget.EditText query = activity.findViewById(R.id.base_company_query);
        // A name first, then a code from the same box.
        query.setText("红谷");
        activity.findViewById(R.id.base_company_search).performClick();
        assertEquals("红谷", param(path, 1).get("entName").getAsString());
        query.setText("91360100MA300001X");
        activity.findViewById(R.id.base_company_search).performClick();
        JsonObject byCode = param(path, 2);
        assertEquals("91360100MA300001X", byCode.get("uniscid").getAsString());
        // The code goes out alone, with no name left from the earlier search.
        assertFalse(byCode.has("entName"));
    }

    @Test
    public void aRecordSubmittedBeforeItsTypesArriveIsNotSent() throws Exception {
        // The dictionary answer is a bare string, not a list of types.
        backend.give("/admin/dict/type/FSUSER_ILLEAGL", "\"服务繁忙\"");
        Bundle extras = new Bundle();
        extras.putString("entType", "2");
        extras.putSerializable("bean", new cn.gallerix.core.bean.Enterinfo(new CompanyEntity()));
        Activity activity = open("/userprofile/RecordAddActivity", extras);
        // Waits for the dictionary request so the submit comes after its failed answer.
        settle(() -> !backend.requests("/admin/dict/type/FSUSER_ILLEAGL").isEmpty());
        Screens.click(activity.findViewById(R.id.btn_confirm));
        // The screen stays open and nothing is posted.
        assertFalse(activity.isFinishing());
        assertTrue(backend.posted("/spentreview/patrol/save").isEmpty());
    }
}
