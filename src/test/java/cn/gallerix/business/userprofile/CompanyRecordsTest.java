/*
 * Tests the screens that list a company's records, under Robolectric on a 360dp-wide, 1600dp-tall
 * screen. Each test opens a screen by route, with the extras a company tile passes, and waits
 * until the served records appear. It then checks the on-screen text, and the JSON body the screen
 * posted, through the rule's per-path request log. Tests replace an answer with give to make a
 * page fail, come back empty, or hold a chosen number of rows. Unit, province and country
 * dictionaries are cached through loadDict only in the tests that need them, so the other tests
 * see the uncached case.
 */
package cn.gallerix.business.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.business.userprofile.bean.WarehouseVideoEntity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.EmployeesEntity;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.bean.UserCompanyEntity;
import cn.gallerix.core.utils.SaveUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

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
 * A company's records in its archive (一户一档): the ledgers, checks and warehouse records that the
 * company's tiles open, with the back-end stand-in serving the records under userprofile/up2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyRecordsTest {
    /**
     * JSON of the signed-in user, holding role 2 and a region code. setUp passes it to
     * Screens.signIn before every test, so each screen runs under this account.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";

    /**
     * JUnit builds a new rule for each test, so the request logs read through requests and posted
     * start empty in every test. Answers replaced with give do not carry over to the next test. By
     * default, records come from the userprofile/up2 set.
     */
    @Rule
    public BackendRule backend = new BackendRule("userprofile/up2");

    /**
     * The router is reset before signing in, so a route registered or a user signed in by an
     * earlier test cannot affect this one.
     */
    @Before
    public void setUp() {
        // Clears router state left by an earlier test before this test opens any screen by route.
        Screens.resetRouter();
        // Signs in the fixed user, so screens that read the signed-in user's role or region have
        // one.
        Screens.signIn(USER);
    }

    /**
     * Runs after every test, pass or fail.
     */
    @After
    public void tearDown() {
        // Closes the screens this test opened, so a later test's latestToast or nextStarted sees
        // nothing from them.
        Screens.closeAll();
    }

    // ---- catering and food companies ----

    @Test
    public void morningChecksOfTheCompanyShowWithMaskedIdNumbers() throws Exception {
        // Company E301 of type 3, opened with tile type 0. The screen loads its first page as soon
        // as it opens.
        Activity activity = Screens.open("/userprofile/UserMorningCheckActivity", tile("晨检记录", "E301", 3, 0));
        shows(activity, "王芳");
        String shown = screen(activity);
        assertTrue(shown, shown.startsWith("晨检记录"));
        // The ID number must reach the screen with its middle digits starred, not as served in
        // full.
        assertTrue(shown, shown.contains("身份证号：360102********1234") && shown.contains("晨检日期：2024-05-06"));
        assertTrue(shown, shown.contains("刘强") && shown.contains("晨检信息：手部有伤口，暂停上岗"));
        // This name must not be among the records the screen shows.
        assertFalse(shown, shown.contains("周勇"));
        // A page request body holds the page number in current and the filters in a nested param
        // object. The first load asks for page 1.
        JsonObject body = lastBody("/enter/inspectionRecord/pt/page");
        assertEquals(1, body.get("current").getAsInt());
        assertEquals("E301", body.getAsJsonObject("param").get("entId").getAsString());
    }

    @Test
    public void aBlankSearchSendsNothingAndANameGoesOutAsEntname() throws Exception {
        Activity activity = Screens.open("/userprofile/UserMorningCheckActivity", tile("晨检记录", "E301", 3, 0));
        shows(activity, "王芳");
        // Two spaces count as blank, so no request goes out. The log still holds only the opening
        // load.
        search(activity, "  ");
        assertEquals(1, backend.requests("/enter/inspectionRecord/pt/page").size());
        search(activity, "刘强");
        // A real name triggers a second request. The test waits for it, because search only idles
        // once and the answer may still be pending.
        settle(() -> backend.requests("/enter/inspectionRecord/pt/page").size() == 2);
        // The typed name is sent under the key entname inside param.
        assertEquals("刘强", lastParam("/enter/inspectionRecord/pt/page").get("entname").getAsString());
    }

    @Test
    public void aFullPageAsksForTheNextAndAShortPageEndsTheList() throws Exception {
        // Twelve records against pages of 10 rows: page 1 comes back full (10), so the list asks
        // for more. Page 2 holds 2 rows, fewer than 10, so the list marks itself complete.
        List<JsonObject> checks = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            checks.add(JsonParser.parseString("{\"id\": \"n" + i + "\", \"entId\": \"E301\", \"name\": \"员工" + i + "\","
                    + " \"inspectionInfo\": \"正常\"}").getAsJsonObject());
        }
        // Replaces the served morning checks with the twelve built above for this test only.
        backend.give("/enter/inspectionRecord/pt/page", checks.toString());
        Activity activity = Screens.open("/userprofile/UserMorningCheckActivity", tile("晨检记录", "E301", 3, 0));
        // rows counts adapter data, so 10 here means exactly one full page was taken in.
        settle(() -> rows(activity) == 10);
        RecyclerView list = list(activity);
        // Scrolling to the last item lets the adapter ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> rows(activity) == 12);
        // A second scroll after the short page must not send a third request. The test checks this
        // by counting below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets any load that the scroll might have started run before the requests are counted.
        Screens.idle();
        List<JsonObject> requests = backend.requests("/enter/inspectionRecord/pt/page");
        // Two requests: the opening page and page 2. Nothing follows the short page.
        assertEquals(2, requests.size());
        // The second request asks for page 2 (current = 2).
        assertEquals(2, requests.get(1).getAsJsonObject("body").get("current").getAsInt());
        assertTrue(screen(activity), screen(activity).contains("员工12"));
    }

    @Test
    public void orderRecordsFilterByTheChosenStatus() throws Exception {
        // Order records are requested for the company under the key targetId, not entId.
        Activity activity = Screens.open("/userprofile/UserOrderEnterActivity", tile("订货记录", "E201", 2, 0));
        shows(activity, "商户名称：南昌绿源商行");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("预约日期：2024-05-01") && shown.contains("状态：已入场") && shown.contains("核验时间：2024-05-02"));
        assertTrue(shown, shown.contains("商户名称：赣江果蔬店"));
        assertEquals("E201", lastParam("/extend/orderform/page").get("targetId").getAsString());

        // This view opens the status popup. clickText then taps a row of that popup.
        activity.findViewById(R.id.base_tv_filer_1).performClick();
        clickText(activity, "已撤销");
        // The served answer follows the status filter, so the first record going away shows the
        // filtered page has arrived.
        settle(() -> !screen(activity).contains("南昌绿源商行"));
        // Cancelled orders go out as zt = 9.
        assertEquals("9", lastParam("/extend/orderform/page").get("zt").getAsString());
        // The filter view then shows the chosen status as its label.
        assertEquals("已撤销", Screens.text(activity, R.id.base_tv_filer_1));

        activity.findViewById(R.id.base_tv_filer_1).performClick();
        clickText(activity, "未入场");
        // Requests so far: opening load, cancelled, not entered. The third answer brings zt = 0.
        settle(() -> backend.requests("/extend/orderform/page").size() == 3);
        assertEquals("0", lastParam("/extend/orderform/page").get("zt").getAsString());
        activity.findViewById(R.id.base_tv_filer_1).performClick();
        clickText(activity, "全部");
        // Choosing "all" sends a fourth request with no zt key at all, rather than an empty value.
        settle(() -> backend.requests("/extend/orderform/page").size() == 4);
        assertNull(lastParam("/extend/orderform/page").get("zt"));
    }

    @Test
    public void wasteRecordsFilterByTheWayTheyWereHandled() throws Exception {
        // Waste records, filtered by how the waste was handled through the view whose id is
        // base_search_tv_org.
        Activity activity = Screens.open("/userprofile/UserWasteActivity", tile("废弃物处置", "E301", 3, 0));
        shows(activity, "种类：餐厨垃圾");
        String shown = screen(activity);
        // Container and quantity share one text, padded with spaces, so the exact run of spaces is
        // checked.
        assertTrue(shown, shown.contains("存放容器：加盖桶             废弃物数量(KG)：12.5"));
        assertTrue(shown, shown.contains("处理时间：2024-05-06") && shown.contains("接收单位：南昌环卫公司"));
        assertTrue(shown, shown.contains("种类：废弃油脂"));

        activity.findViewById(R.id.base_search_tv_org).performClick();
        // Handled in-house goes out as processType 1.
        clickText(activity, "自行");
        settle(() -> !screen(activity).contains("餐厨垃圾"));
        assertEquals("1", lastParam("/enter/wasteDisposalRecord/pt/page").get("processType").getAsString());
        activity.findViewById(R.id.base_search_tv_org).performClick();
        clickText(activity, "委托个人");
        // Request 3 carries the choice of handing the waste to an individual.
        settle(() -> backend.requests("/enter/wasteDisposalRecord/pt/page").size() == 3);
        // That choice is sent as processType 3, and the filter view shows its label.
        assertEquals("3", lastParam("/enter/wasteDisposalRecord/pt/page").get("processType").getAsString());
        assertEquals("委托个人", Screens.text(activity, R.id.base_search_tv_org));
    }

    @Test
    public void usageLedgerShowsWhatTheKitchenUsed() throws Exception {
        // Caches the unit dictionary first, so quantities read with a unit name rather than the
        // fallback.
        loadDict("SP_UNIT", "SP_SP_UNIT_LIST");
        Activity activity = Screens.open("/userprofile/UserUsedManagerActivity", tile("使用台账", "E301", 3, 0));
        shows(activity, "大米");
        String shown = screen(activity);
        // A quantity of 25 with its unit shows as 25, then the unit in full-width brackets.
        assertTrue(shown, shown.contains("食品编码：6930000000011") && shown.contains("销售数量：25（千克）"));
        assertTrue(shown, shown.contains("使用日期：2024-05-03") && shown.contains("食用油"));
        assertFalse(shown, shown.contains("桂花糕"));
        // The usage ledger uses the materials path with entId and type 1. The production ledger
        // uses the same path with buyerEntId and type 2.
        JsonObject param = lastParam("/erp/outboundorder/meterialpage");
        assertEquals("E301", param.get("entId").getAsString());
        assertEquals("1", param.get("type").getAsString());
    }

    @Test
    public void purchaseLedgerListsTheBoughtGoodsAndOpensTheirCertificates() throws Exception {
        loadDict("SP_UNIT", "SP_SP_UNIT_LIST");
        // Opened with the title for purchase ledger, the screen asks for bills of type 1, with the
        // company sent as buyerEntId.
        Activity activity = Screens.open("/userprofile/UserPurchaseManagerActivity", tile("采购台账", "E301", 3, 0));
        shows(activity, "面粉");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("原料编码：6940000000011") && shown.contains("进货数量：50（千克）"));
        assertTrue(shown, shown.contains("进货日期：2024-05-01") && shown.contains("鸡蛋") && !shown.contains("月饼"));
        JsonObject param = lastParam("/erp/exterWarehousingorder/pageWO");
        assertEquals("E301", param.get("buyerEntId").getAsString());
        assertEquals("1", param.get("type").getAsString());

        // Row 0 must already be laid out. rowView fails with the row number if it is not.
        rowView(activity, 0, R.id.tweetLicence).performClick();
        // The licence button starts the certificate list for that row, passing its barcode, detail
        // id and production date as extras.
        Intent licences = Screens.nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.classify.UserLicenceListActivity", licences.getComponent().getClassName());
        assertEquals("6940000000011", licences.getStringExtra("barcode"));
        assertEquals("d11", licences.getStringExtra("detailsId"));
        assertEquals("2024-04-01", licences.getStringExtra("proDate"));
    }

    @Test
    public void theLedgerTitleDecidesWhichBillsAreAskedFor() throws Exception {
        // Same purchase screen, but a different title sends type 2 and sets a different search
        // hint. The screen chooses from the title it is given, not from its route.
        Activity purchase = Screens.open("/userprofile/UserPurchaseManagerActivity", tile("进货台账", "E301", 3, 0));
        settle(() -> !backend.requests("/erp/exterWarehousingorder/pageWO").isEmpty());
        assertEquals("2", lastParam("/erp/exterWarehousingorder/pageWO").get("type").getAsString());
        assertEquals("请输入原料名称或食品编码", ((EditText) purchase.findViewById(R.id.base_search_ed_query)).getHint().toString());

        // The sales screen with the food-sales title uses the same bills path. The test waits for
        // that path's second request.
        Screens.open("/userprofile/UserSaleManagerActivity", tile("食品销售台账", "E201", 2, 0));
        settle(() -> backend.requests("/erp/exterWarehousingorder/pageWO").size() == 2);
        // With this title the company goes out as entId with deliveryMethod 1, and buyerEntId is
        // left out.
        JsonObject param = lastParam("/erp/exterWarehousingorder/pageWO");
        assertEquals("E201", param.get("entId").getAsString());
        assertEquals("1", param.get("deliveryMethod").getAsString());
        assertNull(param.get("buyerEntId"));
    }

    @Test
    public void salesLedgerLabelsEachSaleAndTracesItsTicket() throws Exception {
        loadDict("SP_UNIT", "SP_SP_UNIT_LIST");
        // With the plain sales title, the company is the buyer and the bills are of type 2.
        Activity activity = Screens.open("/userprofile/UserSaleManagerActivity", tile("销售台账", "E201", 2, 0));
        shows(activity, "月饼");
        String shown = screen(activity);
        // screen joins a row's texts with " | ". The row shows the name, a kind label, the code,
        // the quantity with its unit, and the date, in that order.
        assertTrue(shown, shown.contains("月饼 | 产品 | 食品编码：6950000000011 | 销售数量：12（盒） | 销售日期：2024-05-03"));
        // A non-product sale is labelled with the other kind, and a fractional quantity such as
        // 2.5 keeps its decimal.
        assertTrue(shown, shown.contains("散装糖果 | 其他") && shown.contains("销售数量：2.5（千克）"));
        assertTrue(shown, shown.contains("一票通追溯") && !shown.contains("面粉"));
        JsonObject param = lastParam("/erp/exterWarehousingorder/pageWO");
        assertEquals("E201", param.get("buyerEntId").getAsString());
        assertEquals("2", param.get("type").getAsString());

        // The trace button of row 0 opens the one-ticket trace screen, with the sale's id as the
        // id extra.
        rowView(activity, 0, R.id.tweetCode).performClick();
        Intent ticket = Screens.nextStarted();
        assertEquals("cn.gallerix.coldchain.ui.OneTicketPassActivity", ticket.getComponent().getClassName());
        assertEquals("s1", ticket.getStringExtra("id"));
    }

    @Test
    public void productionLedgerShowsBatchesAndOpensTheirSourceCode() throws Exception {
        // Production ledger for company E101 of type 1. The unit dictionary is left unloaded on
        // purpose.
        Activity activity = Screens.open("/userprofile/UserProduceManagerActivity", tile("生产台账", "E101", 1, 0));
        shows(activity, "桂花糕");
        String shown = screen(activity);
        // no unit dictionary cached: the unit reads 无
        assertTrue(shown, shown.contains("食品编码：6920000000011") && shown.contains("生产数量：120.5（无）"));
        assertTrue(shown, shown.contains("溯源码") && shown.contains("合格证"));
        assertTrue(shown, shown.contains("生产日期：2024-05-01") && shown.contains("米粉") && !shown.contains("大米"));
        JsonObject param = lastParam("/erp/outboundorder/meterialpage");
        assertEquals("E101", param.get("buyerEntId").getAsString());
        assertEquals("2", param.get("type").getAsString());

        // Row 1, not row 0, so the barcode extra shows the tapped row's own code is sent.
        rowView(activity, 1, R.id.tweetCode).performClick();
        Intent source = Screens.nextStarted();
        assertEquals("cn.gallerix.coldchain.ui.SourceCodeDetailActivity", source.getComponent().getClassName());
        assertEquals("6920000000028", source.getStringExtra("barcode"));
        // The source-code screen is also told which module opened it, through from.
        assertEquals("userprofile", source.getStringExtra("from"));
    }

    @Test
    public void searchTextWithChineseIsAGoodsNameAndOtherTextABarcode() throws Exception {
        Activity activity = Screens.open("/userprofile/UserProduceManagerActivity", tile("生产台账", "E101", 1, 0));
        shows(activity, "桂花糕");
        // Chinese text goes out as goodsName. barcode is left out entirely, not sent empty.
        search(activity, "米粉");
        settle(() -> !screen(activity).contains("桂花糕"));
        JsonObject param = lastParam("/erp/outboundorder/meterialpage");
        assertEquals("米粉", param.get("goodsName").getAsString());
        assertNull(param.get("barcode"));

        // Text of digits only goes out as barcode instead, and goodsName is then absent.
        search(activity, "6920000000011");
        // Waits until the other product's row, its name followed by the separator, is gone and the
        // matching product is back.
        settle(() -> screen(activity).contains("桂花糕") && !screen(activity).contains("米粉 |"));
        param = lastParam("/erp/outboundorder/meterialpage");
        assertEquals("6920000000011", param.get("barcode").getAsString());
        assertNull(param.get("goodsName"));
    }

    @Test
    public void stockShowsEachBatchAndFiltersByTheChosenProductionDates() throws Exception {
        // Stock for company E201 of type 2, one row per batch, with the batch number shown.
        Activity activity = Screens.open("/userprofile/UserStockManagerActivity", tile("库存管理", "E201", 2, 0));
        shows(activity, "牛奶");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("产品编码：6960000000011") && shown.contains("批次号：2024-05-01"));
        assertTrue(shown, shown.contains("库存数量：40") && shown.contains("酸奶") && shown.contains("库存数量：12"));
        assertEquals("E201", lastParam("/erp/supervisestock/page").get("entId").getAsString());

        // Posts the same event the date popup sends when a range is confirmed.
        sendRange(activity);
        settle(() -> backend.requests("/erp/supervisestock/page").size() == 2);
        JsonObject param = lastParam("/erp/supervisestock/page");
        // The range start and end go out as proDates and proDatee.
        assertEquals("2024-05-01", param.get("proDates").getAsString());
        assertEquals("2024-05-31", param.get("proDatee").getAsString());
        // The filter view shows the range as start/end.
        assertEquals("2024-05-01/2024-05-31", Screens.text(activity, R.id.base_search_tv_org));
    }

    @Test
    public void theScanButtonAsksTheCameraScreenForACodeForThisLedger() throws Exception {
        Activity activity = Screens.open("/userprofile/UserStockManagerActivity", tile("库存管理", "E201", 2, 0));
        shows(activity, "牛奶");
        // The scan icon must be visible on this ledger before it is clicked.
        View scan = activity.findViewById(R.id.base_search_iv_code);
        assertEquals(View.VISIBLE, scan.getVisibility());
        // Without camera permission, nothing starts and a toast reports the failure.
        scan.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("获取相机权限失败", Screens.latestToast());

        // Once the permission is granted, the same click goes through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        Intent capture = Screens.nextStarted();
        assertEquals("cn.gallerix.market.ui.CaptureActivity", capture.getComponent().getClassName());
        // The capture screen is told which screen asked for the code, through the class name in
        // page.
        assertEquals(activity.getClass().getName(), capture.getStringExtra("page"));
    }

    @Test
    public void anEmployeesDetailShowsTheRecordTheServerHolds() throws Exception {
        // Only the id and name are set. Every other field on screen must come from the record
        // fetched by that id.
        EmployeesEntity employee = new EmployeesEntity();
        employee.id = "p1";
        employee.name = "陈静";
        Bundle extras = new Bundle();
        // The detail screen reads the employee from the info extra.
        extras.putSerializable("info", employee);
        Activity activity = Screens.open("/userprofile/UserPersonnelDetailActivity", extras);
        // Waits for a field that only the fetched record holds, a masked ID number, not the name
        // already passed in.
        shows(activity, "360102********4567");
        String shown = screen(activity);
        assertTrue(shown, shown.startsWith("从业人员详细信息"));
        assertTrue(shown, shown.contains("陈静") && shown.contains("食品安全管理员") && shown.contains("2021-03-01"));
        // Label and value sit in separate views, so they read as label | value. The phone number
        // is masked in its middle.
        assertTrue(shown, shown.contains("联系电话： | 139****1111") && shown.contains("工作状态： | 在职"));
        assertTrue(shown, shown.contains("是否接触食品： | 是") && shown.contains("是否接触进口冷链： | 否"));
        // A field with no value shows a dash.
        assertTrue(shown, shown.contains("是否接种： | -"));
        // Opened this way, the detail screen hides its bottom buttons.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bottom_button).getVisibility());
        // Exactly one fetch of employee p1 by its id.
        assertEquals(1, backend.requests("/enter/entemployee/get/p1").size());
    }

    // ---- cold chain warehouses ----

    @Test
    public void outflowRecordsFilterByTheDestinationProvince() throws Exception {
        // Outflow records of warehouse E501 of type 5, requested with entId.
        Activity activity = Screens.open("/userprofile/UserOutFlowManagerActivity", tile("流出登记", "E501", 5, 0));
        shows(activity, "冷冻牛腩");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("食品编码：6901234500011") && shown.contains("流出企业名称：南昌冻品批发部"));
        assertTrue(shown, shown.contains("登记时间：2024-04-20") && shown.contains("冷冻虾仁"));
        assertEquals("E501", lastParam("/cold/importedgoodsout/page").get("entId").getAsString());

        // the provinces are not cached yet
        activity.findViewById(R.id.base_search_tv_org).performClick();
        // Opening the province picker without a cached list shows a toast and no popup.
        assertEquals("获取省份列表失败", Screens.latestToast());

        // After the province list is cached, the same view opens a picker.
        loadDict("PROVINCE_CODE", "SP_PROVINCE_CODE_LIST");
        activity.findViewById(R.id.base_search_tv_org).performClick();
        clickText(activity, "广东省");
        settle(() -> !screen(activity).contains("冷冻牛腩"));
        // The chosen province's code from the dictionary goes out as provinceTo, and the view
        // shows its name.
        assertEquals("440000", lastParam("/cold/importedgoodsout/page").get("provinceTo").getAsString());
        assertEquals("广东省", Screens.text(activity, R.id.base_search_tv_org));
    }

    @Test
    public void aFailedPageOffersARetryAndAnEmptySearchAfterAnErrorSaysNoData() throws Exception {
        String path = "/cold/importedgoodsout/page";
        List<JsonObject> outflows = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            outflows.add(JsonParser.parseString("{\"id\": \"o" + i + "\", \"entId\": \"E501\", \"goodsName\": \"冷冻牛腩" + i + "\"}").getAsJsonObject());
        }
        // the eleventh record can't be read, so the second page fails
        backend.give(path, outflows.toString().replace("\"冷冻牛腩11\"", "{}"));
        Activity activity = Screens.open("/userprofile/UserOutFlowManagerActivity", tile("流出登记", "E501", 5, 0));
        // Page 1 loads normally with 10 rows.
        settle(() -> rows(activity) == 10);
        RecyclerView list = list(activity);
        // Keeps scrolling to the end inside settle until the failed load shows its retry row. A
        // single scroll may come before the row is ready.
        settle(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return screen(activity).contains("加载失败，请点我重试");
        });
        // Serves readable records again before the retry, so the retried page can succeed.
        backend.give(path, outflows.toString());
        // Tapping the retry row asks for the failed page again.
        clickText(activity, "加载失败，请点我重试");
        settle(() -> rows(activity) == 12);
        // The retry asks for page 2 again, not page 1, and the list reaches all 12 rows.
        assertEquals(2, lastBody(path).get("current").getAsInt());

        // The next answer is a bare JSON string, which cannot be read as a list.
        backend.give(path, "\"broken\"");
        search(activity, "冷冻");
        // Requests: opening page, failed page 2, retry, then this failed search.
        settle(() -> backend.requests(path).size() == 4);
        backend.give(path, outflows.toString());
        // With readable records served again, a search that matches none of them returns an empty
        // list.
        search(activity, "羊肉");
        settle(() -> rows(activity) == 0);
        assertEquals("羊肉", lastParam(path).get("goodsName").getAsString());
        // An empty result after an error shows the empty message, and the earlier parse-error
        // message is gone.
        assertTrue(screen(activity), screen(activity).contains("暂无数据") && !screen(activity).contains("数据解析失败"));
    }

    @Test
    public void aWarehouseTileOpensItsInboundRecordsAndTheirDetail() throws Exception {
        // Entity type 5 makes the classify screen offer the warehouse tiles.
        UserCompanyEntity company = new UserCompanyEntity();
        company.id = "E501";
        company.entName = "南昌集中监管仓";
        company.entType = "5";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        Activity classify = Screens.open("/userprofile/UserProfileClassifyActivity", extras);
        RecyclerView tiles = classify.findViewById(R.id.recyclerView);
        // The tiles come in after the screen opens, so the test waits until there are more than
        // two before looking one up.
        settle(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 2);
        // tilePosition turns the tile's place in the data into an adapter position that counts
        // header rows.
        Screens.tapRow(tiles, tilePosition(tiles, "监管入库"));
        // The activity the tile started is launched, so the test follows the same path a tap
        // takes.
        Activity activity = Screens.launch(Screens.nextStarted());

        shows(activity, "冷冻牛腩");
        String shown = screen(activity);
        // The tile's name becomes the screen's title, shown first.
        assertTrue(shown, shown.startsWith("监管入库"));
        assertTrue(shown, shown.contains("报备单编号：BB20240001") && shown.contains("货主：南昌冻品批发部"));
        assertTrue(shown, shown.contains("驾驶员姓名：李军") && shown.contains("驾驶员联系方式：13700002222"));
        assertTrue(shown, shown.contains("冷冻鸡翅") && shown.contains("入库重量：1600"));
        JsonObject param = lastParam("/cold/centralizedsupervisionimport/page");
        assertEquals("E501", param.get("warehouseEntId").getAsString());
        // Inbound records of the warehouse are asked for with statuss set to 1,2,3 together in one
        // string.
        assertEquals("1,2,3", param.get("statuss").getAsString());

        // Tapping a record opens its detail with type 2.
        Screens.tapRow(list(activity), 0);
        Intent next = Screens.nextStarted();
        assertEquals(2, next.getIntExtra("type", 0));
        // The detail screen, launched from that intent, shows the inbound sheet's fields as label
        // | value.
        Activity detail = Screens.launch(next);
        shown = screen(detail);
        assertTrue(shown, shown.startsWith("入库单详情"));
        assertTrue(shown, shown.contains("报备单号： | BB20240001") && shown.contains("件数： | 200"));
        assertTrue(shown, shown.contains("驾驶员姓名： | 李军") && shown.contains("当前状态： | 入库成功"));
    }

    @Test
    public void filingRecordsOpenTheReleaseCertificate() throws Exception {
        // Same screen as the inbound tile, but opened with tile type 3 it lists filings instead.
        Activity activity = Screens.open("/userprofile/UserSuperviseRecordActivity", tile("备案记录", "E501", 5, 3));
        shows(activity, "冷冻羊排");
        JsonObject param = lastParam("/cold/centralizedsupervisionapply/page");
        assertEquals("E501", param.get("warehouseEntId").getAsString());
        // The filing list is requested with status 3, and the inbound-records path is not used at
        // all.
        assertEquals("3", param.get("status").getAsString());
        assertTrue(backend.requests("/cold/centralizedsupervisionimport/page").isEmpty());

        // Tapping a filing passes its filing number to the next screen.
        Screens.tapRow(list(activity), 0);
        Intent next = Screens.nextStarted();
        assertEquals("BB20240001", next.getStringExtra("filingNo"));
        Activity certificate = Screens.launch(next);
        // The certificate screen shows its number made from the filing number.
        shows(certificate, "证明编号：BB20240001");
        assertEquals("南昌集中监管仓", Screens.text(certificate, R.id.tvCompanyName));
        assertEquals("2024-05-05", Screens.text(certificate, R.id.tvTime));
        String content = Screens.text(certificate, R.id.tvContent);
        // The certificate text is one sentence built from the filing's fields: warehouse, entry
        // date, goods, code, batch, origin, customs number, count, weight, then the test result. A
        // line break separates the entry part from the test part.
        assertTrue(content, content.startsWith("南昌集中监管仓 于 2024-05-05入库冷冻牛腩（货物条形码或自编码6901234500011；批号：L240401；"
                + "产地：巴西；报关单号：CD2024001，共计200件，毛重量约5000KG。\n经南昌集中监管仓新冠病毒核酸检测合格"));
        // The report number is appended in full-width brackets.
        assertTrue(content, content.contains("（核酸检验报告编号：HS2024001。）"));
    }

    @Test
    public void inboundSheetsOpenTheirFilingAndFilterByOriginCountry() throws Exception {
        // Inbound sheets of warehouse E501, opened with tile type 2, from the out-storage page
        // path.
        Activity activity = Screens.open("/userprofile/UserWarehouseSheetActivity", tile("入库单", "E501", 5, 2));
        shows(activity, "委托公司名称：南昌冻品批发部");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("委托公司名称统一信用代码：91360100MA35000001") && shown.contains("入库时间：2024-05-01 09:00:00"));
        assertTrue(shown, shown.contains("业务编号：RK0001") && shown.contains("委托公司名称：九江水产行"));
        assertEquals("E501", lastParam("/cold/centralizedsupervisionimport/outStoragePage").get("warehouseEntId").getAsString());

        activity.findViewById(R.id.base_search_tv_org).performClick();
        // With no country list cached, the origin picker shows a toast and opens nothing.
        assertEquals("获取国家失败", Screens.latestToast());

        // Tapping row 1 passes that row's sheet as bean, with type 1.
        Screens.tapRow(list(activity), 1);
        Intent next = Screens.nextStarted();
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("t2", ((WarehouseEntity) next.getSerializableExtra("bean")).id);
        Activity detail = Screens.launch(next);
        shown = screen(detail);
        // With type 1 the detail screen shows the booking and filing view, with its own title.
        assertTrue(shown, shown.startsWith("预约报备详情"));
        assertTrue(shown, shown.contains("监管仓名称： | 南昌集中监管仓") && shown.contains("报备单号： | BB20240004"));
        assertTrue(shown, shown.contains("食品名称： | 冷冻带鱼") && shown.contains("数量： | 90") && shown.contains("当前状态： | 预约审核通过"));
    }

    @Test
    public void aSheetPickedAfterTheCountryListIsCachedFiltersByItsValue() throws Exception {
        // Gives the country dictionary two entries, then caches it under its key before the screen
        // opens.
        backend.give("/admin/dict/type/COUNTRY_OF_ORIGIN", "[{\"id\": \"1\", \"value\": \"076\", \"label\": \"巴西\"},"
                + " {\"id\": \"2\", \"value\": \"032\", \"label\": \"阿根廷\"}]");
        loadDict("COUNTRY_OF_ORIGIN", "SP_COUNTRY_OF_ORIGIN_LIST");
        Activity activity = Screens.open("/userprofile/UserWarehouseSheetActivity", tile("入库单", "E501", 5, 2));
        shows(activity, "委托公司名称：南昌冻品批发部");
        activity.findViewById(R.id.base_search_tv_org).performClick();
        // Choosing a country by its label sends that entry's value as origin.
        clickText(activity, "阿根廷");
        // The second out-storage request is the filtered one.
        settle(() -> backend.requests("/cold/centralizedsupervisionimport/outStoragePage").size() == 2);
        assertEquals("032", lastParam("/cold/centralizedsupervisionimport/outStoragePage").get("origin").getAsString());
        assertEquals("阿根廷", Screens.text(activity, R.id.base_search_tv_org));
    }

    @Test
    public void positiveDisposalsOfTheWarehouseShowTheirInspectionNumbers() throws Exception {
        // Positive disposal events are requested with the warehouse id sent as supervisionId.
        Activity activity = Screens.open("/userprofile/UserWarehousePositiveActivity", tile("阳性处置", "E501", 5, 0));
        shows(activity, "冷冻虾仁");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("报备单号：BB20240005") && shown.contains("检验检疫单号：JY2024001"));
        // These rows show no quantity text.
        assertTrue(shown, shown.contains("冷冻鱿鱼") && !shown.contains("数量"));
        assertEquals("E501", lastParam("/cold/positivedisposalevent/page").get("supervisionId").getAsString());
    }

    @Test
    public void coldStoreInAndOutRecordsAskTheirOwnListsAndDates() throws Exception {
        // Cold store of type 4. Tile type 2 lists inbound records from the cold-storage page, with
        // the company sent as buyerEntId.
        Activity in = Screens.open("/userprofile/UserWarehousingtActivity", tile("入库记录", "E401", 4, 2));
        shows(in, "委托公司名称：南昌冻品批发部");
        assertTrue(screen(in), screen(in).contains("入库时间：2024-05-01 10:00:00") && screen(in).contains("业务编号：RK1001"));
        assertEquals("E401", lastParam("/erp/exterWarehousingorder/exterGetColdStoragePage").get("buyerEntId").getAsString());
        // Inbound records take the range as startConfirmTime and endConfirmTime.
        sendRange(in);
        settle(() -> backend.requests("/erp/exterWarehousingorder/exterGetColdStoragePage").size() == 2);
        JsonObject param = lastParam("/erp/exterWarehousingorder/exterGetColdStoragePage");
        assertEquals("2024-05-01", param.get("startConfirmTime").getAsString());
        assertEquals("2024-05-31", param.get("endConfirmTime").getAsString());

        // Same screen, tile type 3: outbound records come from another path, with the company sent
        // as entId.
        Activity out = Screens.open("/userprofile/UserWarehousingtActivity", tile("出库记录", "E401", 4, 3));
        shows(out, "委托公司名称：赣州食品公司");
        assertTrue(screen(out), screen(out).contains("出库时间：2024-05-04 10:00:00") && screen(out).contains("业务编号：CK2001"));
        assertEquals("E401", lastParam("/erp/outboundorder/coldpage").get("entId").getAsString());
        // Outbound records take the range under their own keys, starting with outboundStartTime,
        // and the inbound keys are left out.
        sendRange(out);
        settle(() -> backend.requests("/erp/outboundorder/coldpage").size() == 2);
        param = lastParam("/erp/outboundorder/coldpage");
        assertEquals("2024-05-01", param.get("outboundStartTime").getAsString());
        assertNull(param.get("startConfirmTime"));
    }

    @Test
    public void coldStoreStockShowsShelfLifeAndQuantity() throws Exception {
        // Cold-store stock of company E401, one row per goods item with shelf life and quantity.
        Activity activity = Screens.open("/userprofile/UserWarehousingtAdminActivity", tile("库存记录", "E401", 4, 0));
        shows(activity, "委托公司名称：南昌冻品批发部");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("食品编码：6901234500011") && shown.contains("食品名称：冷冻牛腩"));
        // Shelf life and quantity share one text, padded with spaces.
        assertTrue(shown, shown.contains("生产时间：2024-03-01") && shown.contains("保质期：365                库存量：120"));
        assertTrue(shown, shown.contains("食品名称：冷冻虾仁"));
        assertEquals("E401", lastParam("/erp/supervisestock/getClodStorageStockPage").get("entId").getAsString());
    }

    @Test
    public void monitoredCompaniesOpenTheirCameras() throws Exception {
        // Companies with cameras for E301. Each row shows how many devices the company has
        // connected, and zero is shown too.
        Activity activity = Screens.open("/userprofile/UserWarehouseVideoActivity", tile("监控视频", "E301", 3, 0));
        shows(activity, "洪城小厨");
        String shown = screen(activity);
        assertTrue(shown, shown.contains("统一社会信用代码：92360100MA35000003") && shown.contains("企业地址：南昌市东湖区八一大道1号"));
        assertTrue(shown, shown.contains("接入设备数量：2") && shown.contains("接入设备数量：0"));
        assertEquals("E301", lastParam("/video/video/user/page").get("entId").getAsString());

        // Tapping a company opens the camera screen with that company as bean.
        Screens.tapRow(list(activity), 0);
        Intent next = Screens.nextStarted();
        assertEquals("cn.gallerix.business.userprofile.ui.classify.UserVideoActivity", next.getComponent().getClassName());
        assertEquals("vu1", ((WarehouseVideoEntity) next.getSerializableExtra("bean")).id);
    }

    @Test
    public void theCameraScreenPlaysTheFirstFeedAndSwitchesToATappedOne() throws Exception {
        // Only the id, company id and name are set. Devices are fetched for entId.
        WarehouseVideoEntity company = new WarehouseVideoEntity(null, null);
        company.id = "vu1";
        company.entId = "E301";
        company.entName = "洪城小厨";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        // The camera screen reads the company from the bean extra.
        Activity activity = Screens.open("/userprofile/UserVideoActivity", extras);
        shows(activity, "后厨海康");
        // The company name is shown with its label.
        assertEquals("企业名称：洪城小厨", Screens.text(activity, R.id.tvCompanyName));
        assertTrue(screen(activity), screen(activity).contains("仓库"));
        JsonObject body = lastBody("/video/video/device/page");
        assertEquals("E301", body.getAsJsonObject("param").get("entId").getAsString());
        // Devices are asked for with a page size of 99. size is read as a string and compared as
        // text.
        assertEquals("99", body.get("size").getAsString());
        StandardGSYVideoPlayer player = activity.findViewById(R.id.jz_video);
        // Once the devices arrive, the player is given the first feed's address.
        assertEquals("http://video.example/live/1.m3u8", player.getUrl());

        // Tapping the second device switches the player to that feed and starts playing it.
        Screens.tapRow(list(activity), 1);
        assertEquals("http://video.example/live/2.m3u8", player.getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    // ---- a failed next page, a refresh overtaking a search, an empty result after an error, a date range ----

    @Test
    public void inboundRecordsShowTheirStatusAndAFailedNextPageIsAskedAgainFromItsRow() throws Exception {
        // Twelve inbound records with status 5, listed through the inbound tile type 2.
        String path = "/cold/centralizedsupervisionimport/page";
        List<JsonObject> records = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            records.add(JsonParser.parseString("{\"id\": \"w" + i + "\", \"goodsName\": \"冻品" + i + "\", \"status\": \"5\"}").getAsJsonObject());
        }
        backend.give(path, records.toString());
        Activity activity = Screens.open("/userprofile/UserSuperviseRecordActivity", tile("监管入库", "E501", 5, 2));
        settle(() -> rows(activity) == 10);
        // Status 5 shows as the successful-entry label.
        assertTrue(screen(activity), screen(activity).contains("状态：入库成功"));

        // Page 2's answer is made unreadable before the list scrolls to it.
        backend.give(path, "\"服务繁忙\"");
        RecyclerView list = list(activity);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The first scroll sends the page 2 request. The test waits until it is logged.
        settle(() -> backend.requests(path).size() == 2);
        // Scrolls again, so the retry row appended after the failure is brought into view.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> screen(activity).contains("加载失败，请点我重试"));
        backend.give(path, records.toString());
        // The retry row asks for page 2 again, now that readable records are served.
        Screens.clickText(activity, "加载失败，请点我重试");
        settle(() -> rows(activity) == 12);
        // The retried request is page 2, and the list holds 10 + 2 rows.
        assertEquals(2, lastBody(path).get("current").getAsInt());
    }

    @Test
    public void aRefreshPulledBeforeASearchAnswersStillAsksForPageTwoNext() throws Exception {
        String path = "/enter/wasteDisposalRecord/pt/page";
        List<JsonObject> records = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            records.add(JsonParser.parseString("{\"id\": \"x" + i + "\", \"type\": \"餐厨垃圾" + i + "\"}").getAsJsonObject());
        }
        backend.give(path, records.toString());
        Activity activity = Screens.open("/userprofile/UserWasteActivity", tile("废弃物处置", "E301", 3, 0));
        settle(() -> rows(activity) == 10);
        // The search is fired without idling, so its answer is still pending when the refresh
        // starts.
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText("餐厨");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The refresh overtakes the search. It restarts the list from page 1.
        pull(activity);
        // Three requests: opening load, search, refresh. The list ends with one full page of 10.
        settle(() -> backend.requests(path).size() == 3 && rows(activity) == 10);
        RecyclerView list = list(activity);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> rows(activity) == 12);
        // Paging counts on from that page 1, so the next scroll asks for page 2.
        assertEquals(2, lastBody(path).get("current").getAsInt());
    }

    @Test
    public void aLedgerThatFoundNothingAfterAnErrorSaysSo() throws Exception {
        String path = "/erp/outboundorder/meterialpage";
        // The very first answer is unreadable, so the ledger opens with the parse-error message.
        backend.give(path, "\"服务繁忙\"");
        Activity activity = Screens.open("/userprofile/UserUsedManagerActivity", tile("使用台账", "E301", 3, 0));
        shows(activity, "数据解析失败");
        // An empty list answers the next request.
        backend.give(path, "[]");
        search(activity, "大米");
        settle(() -> backend.requests(path).size() == 2);
        // The empty message replaces the error message, rather than appearing alongside it.
        shows(activity, "暂无数据");
        assertFalse(screen(activity), screen(activity).contains("数据解析失败"));
    }

    @Test
    public void coldStoreStockNarrowsToTheChosenEntryDates() throws Exception {
        // Cold-store stock takes a range too, through the same date event.
        String path = "/erp/supervisestock/getClodStorageStockPage";
        Activity activity = Screens.open("/userprofile/UserWarehousingtAdminActivity", tile("库存记录", "E401", 4, 0));
        shows(activity, "委托公司名称：南昌冻品批发部");
        sendRange(activity);
        settle(() -> backend.requests(path).size() == 2);
        JsonObject param = lastParam(path);
        // Here the range goes out as startTime and endTime.
        assertEquals("2024-05-01", param.get("startTime").getAsString());
        assertEquals("2024-05-31", param.get("endTime").getAsString());
        assertEquals("2024-05-01/2024-05-31", Screens.text(activity, R.id.base_search_tv_org));
    }

    // ---- helpers ----

    /** The extras a company's tile passes (UserClassifyActivity); appType is the tile's type. */
    private static Bundle tile(String title, String entId, int entType, int appType) {
        // The company bean carries only the id and entity type, with the type as a string. The
        // other extras repeat them as separate keys.
        UserCompanyEntity company = new UserCompanyEntity();
        company.id = entId;
        company.entType = String.valueOf(entType);
        Bundle bundle = new Bundle();
        // The entity type is passed both as an int extra and as a string inside bean.
        bundle.putInt("entType", entType);
        bundle.putString("from", "user");
        // The type extra is always 1 here. The tile's own type travels only inside the MenuTab, as
        // its last constructor argument.
        bundle.putInt("type", 1);
        bundle.putString("entId", entId);
        bundle.putString("title", title);
        // The menu tab carries the title as its app name and appType as its type. Screens that
        // share a route choose their records by it.
        bundle.putSerializable("menuTab", new MenuTab("t", title, 0, "", "", appType));
        bundle.putSerializable("bean", company);
        return bundle;
    }

    /** Fetches a dictionary as the app's start does and waits until it is cached under key. */
    private static void loadDict(String type, String key) throws InterruptedException {
        // Starts the same dictionary fetch the app's start runs. The result is saved
        // asynchronously, hence the wait below.
        BaseActivity.getDictListByType(type, false);
        // Polls the saved object under key until it exists, so the screen opened next finds the
        // dictionary cached.
        settle(() -> SaveUtils.getObject(key, cn.gallerix.core.bean.DictTypeListEntity.class) != null);
    }

    /** What the date popup (FilterTimePopupView) of the screen sends when a range is confirmed. */
    private static void sendRange(Activity activity) {
        // Only the start and end dates are set. Each screen maps them to its own request keys.
        SearchModel range = new SearchModel();
        range.startTime = "2024-05-01";
        range.endTime = "2024-05-31";
        // The event is tagged with the screen's class name with code 3005, so only a screen whose
        // class matches that tag takes it.
        EventBusUtils.sendEvent(new Event<>(activity.getClass().getName(), 3005, range));
    }

    private static void shows(Activity activity, String text) throws InterruptedException {
        // Waits, through settle, until the whole screen text contains the given text.
        settle(() -> screen(activity).contains(text));
    }

    private static void search(Activity activity, String text) {
        // The query box shared by these screens.
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText(text);
        // Fires the keyboard's search action, as pressing the search key does, then idles. The
        // request's answer may still need a settle.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    /** Pulls the list down as a user does to refresh it (the listener SwipeRefreshLayout calls). */
    private static void pull(Activity activity) throws ReflectiveOperationException {
        // SwipeRefreshLayout keeps its listener in a private field, read here by reflection.
        // Calling onRefresh directly runs the screen's refresh without a drag gesture or
        // animation.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The field is private, so access must be opened first.
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Counts the adapter's data items, not child views, so the retry or end row is never counted,
     * and neither are rows not laid out.
     */
    private static int rows(Activity activity) {
        RecyclerView list = list(activity);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View rowView(Activity activity, int row, int id) {
        // Returns null for a row that is not laid out. The assert turns that into a failure naming
        // the row.
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForLayoutPosition(row);
        assertNotNull("no row " + row, holder);
        return holder.itemView.findViewById(id);
    }

    /**
     * Finds the tile whose app name matches and returns its adapter position.
     */
    private static int tilePosition(RecyclerView tiles, String name) {
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Each data item is cast to MenuTab, so the tile adapter must hold only menu tabs.
            if (name.equals(((MenuTab) data.get(i)).getAppName())) {
                // Adapter positions count header rows before the data. For example, with one
                // header, the tile at data index 2 sits at position 3.
                return i + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getHeaderLayoutCount();
            }
        }
        // A missing tile fails the test with its name.
        throw new AssertionError("no tile " + name);
    }

    /** Clicks the shown text (a popup's row, say): the nearest view that listens for clicks. */
    private static void clickText(Activity activity, String text) throws InterruptedException {
        // Searches the whole window from its decor view, so rows of a popup shown over the screen
        // can be found too.
        Screens.choose(activity.getWindow().getDecorView(), text);
    }

    private JsonObject lastBody(String path) {
        // Every body posted to this path, in order. The last one is the latest request.
        List<JsonElement> bodies = backend.posted(path);
        // Fails with the path if the screen never sent it, rather than raising an index error.
        assertFalse(path + " was not asked", bodies.isEmpty());
        return bodies.get(bodies.size() - 1).getAsJsonObject();
    }

    private JsonObject lastParam(String path) {
        // The param object of the latest body. A filter that was left out reads as null from get,
        // which the tests check with assertNull.
        return lastBody(path).getAsJsonObject("param");
    }
}
