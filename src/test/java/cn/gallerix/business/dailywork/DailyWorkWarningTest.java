/*
 * Robolectric tests for the daily-work warning and staff-health screens. Each test opens a screen
 * by its route path, or launches the intent an earlier screen started, and lets the BackendRule
 * answer from the dailywork/warnings records. It then checks the shown texts and the request
 * bodies the rule recorded per path. setUp signs the user in and saves four company types that the
 * tabbed warning lists build their pages from. The tab, data, titles and content helpers read tab
 * pages and EditMultipleEntity rows, so asserts can name a row by its title; most checks first
 * settle on the condition the later asserts depend on.
 */
package cn.gallerix.business.dailywork;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.settle;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.business.dailywork.ui.EarlyWarningListActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendRule;
import testing.Screens;

/**
 * Daily work on warnings and staff: the warning groups (workbench 205), the staff health list with
 * a person's detail, the health check form, a warning's detail and a sample check, with the
 * back-end stand-in serving the records under dailywork/warnings.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkWarningTest {
    /**
     * Signed-in user; its regionCode 360100 is the value the license-warning requests are later
     * checked to carry as regionCode.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";

    /**
     * Replies come from the dailywork/warnings record set; posted(path) is read as the JSON bodies
     * sent to that path, the last one being the newest.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailywork/warnings");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
        // The four saved types, codes 1 to 4, are the company types the warning lists show as
        // tabs; the tab helper finds a page by its name, such as 销售企业 with code 2.
        CompanyTypeListEntity types = new CompanyTypeListEntity();
        types.entTypeList = new ArrayList<>(asList(new DictEntity("1", "生产企业"), new DictEntity("2", "销售企业"),
                new DictEntity("3", "餐饮企业"), new DictEntity("4", "单位食堂")));
        SaveUtils.saveObject("SP_ENT_TYPE_LIST", types);
    }

    @After
    public void tearDown() {
        // Closes the screens the test opened, so none carries into the next test.
        Screens.closeAll();
    }

    // ---- 预警信息 (205) ----

    @Test
    public void aWarningGroupOpensItsListOnTheChosenTab() throws Exception {
        // Group type 1 opens the warning menu, whose title is 企业预警信息 whatever title the extras
        // carry.
        Activity menu = Screens.open("/dailywork/EarlyWarningActivity", extras(1, "预警信息"));
        assertEquals("企业预警信息", Screens.text(menu, R.id.title));
        // The license entry is checked through the intent it records: type 1 and position 1.
        Screens.click(menu.findViewById(R.id.lic_sale_company));
        Intent next = Screens.nextStarted();
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(1, next.getIntExtra("position", 0));
        // Launching the recorded intent yields the list screen, a FragmentActivity whose pages the
        // tab helper searches.
        FragmentActivity warnings = (FragmentActivity) Screens.launch(next);
        assertEquals("证照信息预警", Screens.text(warnings, R.id.title));
        RecyclerView sale = tab(warnings, "销售企业");
        // The sale page only fills after its request is answered, so the test waits for one of its
        // records before asserting.
        settle(() -> texts(sale).contains("东湖区便民超市"));
        assertTrue(texts(sale).containsAll(asList("证照类型：食品经营许可证", "临期", "许可证将于30天后过期")));
        // Each tab shows only its own type: the producer record is absent here and is awaited on
        // the 生产企业 page instead.
        assertFalse(texts(sale).contains("南昌糕点厂"));
        settle(() -> texts(tab(warnings, "生产企业")).contains("南昌糕点厂"));
        // Three license-warning requests have been sent by now; each carries warningType "2" for
        // list type 1 and the user's region 360100.
        List<JsonElement> asked = backend.posted("/enter/exterEntNum/findEntLicenseWarning");
        assertEquals(3, asked.size());
        for (JsonElement body : asked) {
            JsonObject param = body.getAsJsonObject().getAsJsonObject("param");
            assertEquals("2", param.get("warningType").getAsString());
            assertEquals("360100", param.get("regionCode").getAsString());
        }

        // The keyboard's search key sends a fourth request carrying the typed name and entType
        // "2", the code of 销售企业, the second saved type.
        EditText query = warnings.findViewById(R.id.base_search_ed_query);
        query.setText("便民");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> backend.posted("/enter/exterEntNum/findEntLicenseWarning").size() == 4);
        JsonObject param = lastParam("/enter/exterEntNum/findEntLicenseWarning");
        assertEquals("便民", param.get("entName").getAsString());
        assertEquals("2", param.get("entType").getAsString());
    }

    @Test
    public void foodAndStaffWarningsReadTheirOwnListsAndMarkExpiredFood() throws Exception {
        // Food-expiry warnings are list type 2, checked on their producer page.
        FragmentActivity food = Screens.open("/dailywork/EarlyWarningListActivity", listExtras(2, "食品过期预警"));
        RecyclerView product = tab(food, "生产企业");
        settle(() -> texts(product).contains("食品条码：6900000000011"));
        List<String> shown = texts(product);
        // Texts are located relative to each barcode: the expired row's tag is two texts before it
        // and its message two after, and the near-expiry row's name and production date sit one
        // after.
        int expired = shown.indexOf("食品条码：6900000000011");
        int near = shown.indexOf("食品条码：6900000000028");
        assertEquals("过期", shown.get(expired - 2));
        assertEquals("预警信息：已过期5天", shown.get(expired + 2));
        assertEquals("临期", shown.get(near - 2));
        assertEquals("食品名称：桃酥          生产时间：2024-03-01", shown.get(near + 1));
        // The stock-warning requests may come in any page order, so their entType values are
        // sorted before comparing; codes 1, 2 and 3 are asked for.
        List<String> entTypes = new ArrayList<>();
        for (JsonElement body : backend.posted("/erp/supervisestock/getEntStockWarningByPage")) {
            entTypes.add(body.getAsJsonObject().getAsJsonObject("param").get("entType").getAsString());
        }
        assertEquals(asList("1", "2", "3"), entTypes.stream().sorted().collect(java.util.stream.Collectors.toList()));

        // Staff warnings are list type 3 and read a list of their own; their rows show the office
        // and warning type, and none shows the expiry tag.
        FragmentActivity staff = Screens.open("/dailywork/EarlyWarningListActivity", listExtras(3, "应用预警"));
        RecyclerView staffList = tab(staff, "生产企业");
        settle(() -> texts(staffList).contains("预警信息：2人健康证过期"));
        assertTrue(texts(staffList).containsAll(asList("监管机构：东湖区市场监管局", "预警类型：健康证过期")));
        assertFalse(texts(staffList).contains("过期"));
    }

    @Test
    public void aTypeChosenInTheFilterMarksTheFilterButton() throws Exception {
        Activity warnings = Screens.open("/dailywork/EarlyWarningListActivity", listExtras(1, "证照信息预警"));
        // The button's drawable is checked by the resource it was created from.
        ImageView filter = warnings.findViewById(R.id.base_search_filter);
        Screens.click(filter);
        RecyclerView types = Screens.popup(warnings).findViewById(R.id.filter_type_recycler);
        settle(() -> texts(types).contains("食品经营"));
        // The type row is found at the index its text has among the list's texts.
        Screens.click(types.getChildAt(texts(types).indexOf("食品经营")));
        Screens.click(Screens.popup(warnings).findViewById(R.id.bottom_popup_confirm));
        assertEquals(R.mipmap.icon_filter_choosed, shadowOf(filter.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedReachesTheShownList() throws Exception {
        // Built directly with Robolectric.buildActivity so the controller can recreate the screen;
        // it is torn down in finally even when an assert fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarlyWarningListActivity.class)
                .putExtras(listExtras(2, "食品过期预警"));
        ActivityController<EarlyWarningListActivity> food = Robolectric.buildActivity(EarlyWarningListActivity.class, intent).setup();
        String path = "/erp/supervisestock/getEntStockWarningByPage";
        try {
            // The first creation sends three stock-warning requests, one per page it loads.
            settle(() -> backend.posted(path).size() == 3);
            // rotation: the pager's fragments come back from the saved state and load again
            food.recreate();
            // The pages restored from saved state each ask again, giving six; the search is then
            // expected to bring the count to exactly seven, with the typed text as entName.
            settle(() -> backend.posted(path).size() == 6);
            EditText query = food.get().findViewById(R.id.base_search_ed_query);
            query.setText("糕点");
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            settle(() -> backend.posted(path).size() == 7);
            assertEquals("糕点", lastParam(path).get("entName").getAsString());
        } finally {
            // The controller is paused, stopped and destroyed in that lifecycle order.
            food.pause().stop().destroy();
        }
    }

    // ---- staff health (健康证核查) ----

    @Test
    public void staffAreListedAndAPersonShowsTheExamsLeft() throws Exception {
        // The staff list opens with no extras.
        Activity staff = Screens.open("/dailywork/HealthCheckActivity", null);
        RecyclerView list = staff.findViewById(R.id.recyclerView);
        settle(() -> texts(list).contains("王芳"));
        // Both the working and the departed person are listed, with the id number masked as
        // served.
        assertTrue(texts(list).containsAll(asList("身份证号：360102********1234", "在职", "联系电话：13900000031",
                "职位类型：食品安全管理员", "刘强", "离职", "职位类型：从业人员")));
        EditText query = staff.findViewById(R.id.base_search_ed_query);
        query.setText("王芳");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search sends the name to /enter/entEmployee/jg/page, and the list is awaited until
        // the other person drops out.
        settle(() -> !texts(list).contains("刘强"));
        assertEquals("王芳", lastParam("/enter/entEmployee/jg/page").get("name").getAsString());
        Screens.tapRow(list, 0);

        // Tapping the first row starts the person's detail, whose rows are read by title and
        // content.
        Activity person = Screens.launch(Screens.nextStarted());
        RecyclerView rows = person.findViewById(R.id.recyclerView);
        // The exam count comes from its own request, whose body carries the row's entId E-A1 and
        // userId U1.
        settle(() -> content(rows, "考试剩余次数") != null);
        assertEquals("2", content(rows, "考试剩余次数"));
        assertEquals("360102********1234", content(rows, "身份证号"));
        assertEquals("在职", content(rows, "工作状态"));
        assertEquals("是", content(rows, "是否接触食品"));
        assertEquals("合格", content(rows, "年度考试状态"));
        JsonObject times = backend.posted("/exam/examinfo/remaining/times").get(0).getAsJsonObject();
        assertEquals("E-A1", times.get("entId").getAsString());
        assertEquals("U1", times.get("userId").getAsString());
        // The exam row is reached through tapTitle; the intent it starts carries userId U1 and
        // examType "2".
        tapTitle(rows, "查看考试情况");
        Intent exams = Screens.nextStarted();
        assertEquals("U1", exams.getStringExtra("userId"));
        assertEquals("2", exams.getStringExtra("examType"));
    }

    @Test
    public void withoutAnExamCountAPersonShowsNoExamsLeft() throws Exception {
        // A reply with only a total and no count field; the detail falls back to showing "0".
        backend.give("/exam/examinfo/remaining/times", "{\"total\": 3}");
        Activity staff = Screens.open("/dailywork/HealthCheckActivity", null);
        RecyclerView list = staff.findViewById(R.id.recyclerView);
        settle(() -> texts(list).contains("王芳"));
        Screens.tapRow(list, 0);
        Activity person = Screens.launch(Screens.nextStarted());
        RecyclerView rows = person.findViewById(R.id.recyclerView);
        settle(() -> content(rows, "考试剩余次数") != null);
        assertEquals("0", content(rows, "考试剩余次数"));
    }

    @Test
    public void theHealthCheckFormRefusesAnEmptyRequiredRow() throws Exception {
        // Type 2 opens the form as 健康证添加, with these six rows in this order.
        Bundle add = new Bundle();
        add.putInt("type", 2);
        Activity form = Screens.open("/dailywork/HealthCheckDetailActivity", add);
        assertEquals("健康证添加", Screens.text(form, R.id.title));
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        assertEquals(asList("注册号", "监管人员", "核查时间", "健康证过期情况", "未办证情况", "备注"), titles(rows));
        // With every row empty, the toast names the first required row, 注册号.
        Screens.click(form.findViewById(R.id.btn_pass));
        assertEquals("注册号为必填项", Screens.latestToast());
    }

    // ---- a warning's detail, a sample check ----

    @Test
    public void aComplaintShowsItsDetailAndTakesFeedback() throws Exception {
        // A complaint is warnType "1" with id J1.
        Activity detail = Screens.open("/dailywork/EarlyWarningJilinDetailActivity", warningExtras("J1", "1"));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> "红烧肉".equals(content(rows, "食品/服务名称")));
        assertEquals("12315投诉详情", Screens.text(detail, R.id.title));
        assertEquals("南昌味美餐饮店", Screens.text(detail, R.id.exam_result_title));
        assertEquals("统一信用代码： 91360100MA3A0001X", Screens.text(detail, R.id.tvUseTime));
        assertEquals("经营地址： 东湖区八一大道1号", Screens.text(detail, R.id.tvAddress));
        // For a complaint the time view and the source button are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tvTime).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnSource).getVisibility());
        // Two rows share the title 投诉内容 and the last one holds the text; content() would return
        // the first, so lastIndexOf is used instead.
        assertEquals("菜品有异味", data(rows).get(titles(rows).lastIndexOf("投诉内容")).content);
        assertEquals("2024-05-02", content(rows, "投诉时间"));

        // Confirming the feedback popup with no text only toasts; once text is entered, confirming
        // finishes the screen.
        Screens.click(detail.findViewById(R.id.btnHandle));
        PopupWindow feedback = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(feedback.isShowing());
        Screens.click(feedback.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("请输入反馈内容", Screens.latestToast());
        ((EditText) feedback.getContentView().findViewById(R.id.et_content)).setText("已责令整改");
        Screens.click(feedback.getContentView().findViewById(R.id.tv_confirm));
        settle(detail::isFinishing);
        // The update's id is J1, the bundle id and warnModuleId, not the row bean's id W-J1;
        // entName comes from the bean.
        JsonObject sent = backend.posted("/spentreview/complaintsreport/update").get(0).getAsJsonObject();
        assertEquals("J1", sent.get("id").getAsString());
        assertEquals("已责令整改", sent.get("processFeedback").getAsString());
        assertEquals("南昌味美餐饮店", sent.get("entName").getAsString());
    }

    @Test
    public void aSampleWarningStartsAnInspectionOfTheSampledCompany() throws Exception {
        // A sample warning is warnType "2" with id K1.
        Activity detail = Screens.open("/dailywork/EarlyWarningJilinDetailActivity", warningExtras("K1", "2"));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> "绿豆糕".equals(content(rows, "抽检食品")));
        assertEquals("抽检详情", Screens.text(detail, R.id.title));
        assertEquals("南昌糕点厂", content(rows, "企业名称"));
        // Confirm starts the inspection form with entType "1", the same value as the row's
        // smaple_ent_type; the company id SC-K1 is none of the values the extras carry.
        Screens.click(detail.findViewById(R.id.btn_confirm));
        Intent inspect = Screens.nextStarted();
        assertEquals("1", inspect.getStringExtra("entType"));
        assertEquals("add", inspect.getStringExtra("from"));
        CompanyEntity company = (CompanyEntity) inspect.getSerializableExtra("bean");
        assertEquals("南昌糕点厂", company.entName);
        assertEquals("E-K1", company.entId);
        assertEquals("SC-K1", company.id);
    }

    @Test
    public void aSampleCheckShowsItsResultItems() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "抽样登记");
        extras.putString("id", "K1");
        // The spot-check screen keeps its rows in R.id.recyclerview, in lower case, unlike the
        // other screens.
        Activity check = Screens.open("/dailywork/SpotCheckDetailActivity", extras);
        RecyclerView rows = check.findViewById(R.id.recyclerview);
        settle(() -> "绿豆糕".equals(content(rows, "抽检食品")));
        assertEquals("抽样登记", Screens.text(check, R.id.title));
        // One title carries the sample number joined to its label.
        assertTrue(titles(rows).contains("抽样编号CJ2024001"));
        assertEquals("生产企业", content(rows, "企业类型"));
        assertEquals("不合格", content(rows, "检验结论"));
        assertEquals("超标", content(rows, "菌落总数"));
    }

    // ---- helpers ----

    private static Bundle extras(int type, String title) {
        // Puts type as an int and title as a string; listExtras builds on this.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        return bundle;
    }

    /** What the warning menu (EarlyWarningActivity) passes for a group's first entry. */
    private static Bundle listExtras(int type, String title) {
        Bundle bundle = extras(type, title);
        bundle.putInt("position", 0);
        return bundle;
    }

    /** What the warning list (EarlyWarningJilinFragment) passes for a pending row. */
    private static Bundle warningExtras(String id, String warnType) {
        // Derives every id from the one given, e.g. K1 gives row id W-K1, warnModuleId K1 and
        // entId E-K1.
        WarnCollect row = new WarnCollect();
        row.id = "W-" + id;
        row.warnModuleId = id;
        row.warnType = warnType;
        // warnType "1" names the complaint's company, and any other value names the sample's.
        row.entName = "1".equals(warnType) ? "南昌味美餐饮店" : "南昌糕点厂";
        row.entId = "E-" + id;
        row.smaple_ent_type = "1";
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // position is put as a string here, not as an int as in listExtras.
        bundle.putString("position", "0");
        bundle.putString("warnType", warnType);
        bundle.putSerializable("bean", row);
        return bundle;
    }

    private static RecyclerView tab(FragmentActivity activity, String positionType) {
        // Scans the fragment manager's pages for the positionType argument; with no match the
        // AssertionError names the tab asked for.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && positionType.equals(page.getArguments().getString("positionType"))) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + positionType);
    }

    @SuppressWarnings("unchecked")
    private static List<EditMultipleEntity> data(RecyclerView rows) {
        // With no adapter yet the list is empty, so content returns null and a settle condition on
        // it keeps waiting instead of throwing.
        return rows.getAdapter() == null ? new ArrayList<>()
                : ((BaseQuickAdapter<EditMultipleEntity, ?>) rows.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (EditMultipleEntity row : data(rows)) {
            titles.add(row.title);
        }
        return titles;
    }

    private static String content(RecyclerView rows, String title) {
        // The first row with the title wins; null when no row has it.
        for (EditMultipleEntity row : data(rows)) {
            if (title.equals(row.title)) {
                return row.content;
            }
        }
        return null;
    }

    private static void tapTitle(RecyclerView rows, String title) {
        // The row's index is its title's index; scrolling first brings the row into the laid-out
        // part of the list.
        int i = titles(rows).indexOf(title);
        rows.scrollToPosition(i);
        // lets the list's change animations end (a row being redrawn takes no taps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapRow(rows, i);
    }

    private JsonObject lastParam(String path) {
        List<JsonElement> bodies = backend.posted(path);
        // Fails with the path when nothing was posted there; otherwise returns the newest body's
        // param object.
        assertFalse(path + " was not asked", bodies.isEmpty());
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("param");
    }
}
