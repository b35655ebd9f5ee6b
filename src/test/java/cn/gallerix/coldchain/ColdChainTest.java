/*
 * Robolectric UI tests open the cold-chain trace lists, their detail screens, the red-code list
 * and the appeal screens through the app's router, while BackendRule answers their requests from
 * the "coldchain" resources and records every body they post. Most tests open a screen with
 * Screens.open, wait with settle until a text appears in screen(), then check the rendered text
 * and the last posted body through lastBody or lastParam. setUp must run before any screen opens:
 * it resets the router, signs in USER and caches the three code dictionaries that the inflow
 * screens and builders read. A few tests call ColdChainDetailBuilder directly, with no screen.
 */
package cn.gallerix.coldchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.coldchain.bean.ColdChainEntity;
import cn.gallerix.coldchain.detail.ColdChainDetailBuilder;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.ui.CaptureActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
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
 * The cold-chain part: the trace lists the workbench opens (ColdChainReviewActivity by "type"),
 * the screens their rows lead to, and the appeal records the home page opens, with the back-end
 * stand-in serving the records under src/test/resources/coldchain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ColdChainTest {
    /**
     * Signed-in user for every test; its phone value is the one the appeal review test expects
     * back as reviewedBy.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"phone\": \"13700000000\", \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * One route serves the trace lists; the "type" extra built by work() decides which list and
     * which request the screen uses.
     */
    private static final String REVIEW = "/coldchain/ColdChainReviewActivity";

    /**
     * give() replaces the answer for a path, posted() returns the JSON bodies sent to a path in
     * order, and requests() returns the calls made to a path.
     */
    @Rule
    public BackendRule backend = new BackendRule("coldchain");

    @Before
    public void setUp() {
        // Reset before signing in, so each test starts from the same router state and
        // nextStarted() sees only this test's intents.
        Screens.resetRouter();
        Screens.signIn(USER);
        // the dictionaries the app's start caches (AppInitIntentService)
        SaveUtils.saveObject("SP_ENTRY_PORT_LIST", dict("2201", "九江港"));
        SaveUtils.saveObject("SP_PROVINCE_CODE_LIST", dict("440000", "广东省"));
        SaveUtils.saveObject("SP_COUNTRY_OF_ORIGIN_LIST", dict("032", "阿根廷"));
    }

    @After
    public void tearDown() {
        // Screens opened by one test must not stay open into the next.
        Screens.closeAll();
    }

    // ---- the trace lists (workbench 101-106) and their detail screens ----

    @Test
    public void traceCodeListShowsTheCodesAndARowOpensItsQrCode() throws Exception {
        // Type 6 is the trace-code list; shows() waits for a goods name, because the rows arrive
        // only after the request answers.
        Activity list = Screens.open(REVIEW, work(6, "溯源码追溯"));
        shows(list, "冻牛肉");
        String shown = screen(list);
        assertTrue(shown, shown.contains("共2条") && shown.contains("企业：南昌冷库有限公司"));
        assertTrue(shown, shown.contains("溯源码：QR0001") && shown.contains("商品编码：6909876543210"));
        // The first load sends today's date, from TimeUtil, as endTime; startTime is only checked
        // for presence, because its value depends on the code that computes it.
        JsonObject param = lastParam("/erp/tracechain/pages");
        assertEquals(cn.gallerix.core.utils.TimeUtil.getCurrentDate(), param.get("endTime").getAsString());
        assertTrue(param.has("startTime"));

        // Position 1 is used rather than 0; in the appeal list, which has one record, tapping
        // position 1 also opens the record, so records start after position 0.
        Screens.tapRow(rows(list), 1);
        Activity detail = Screens.launch(Screens.nextStarted());
        // screen() joins the visible texts with " | ", so the first piece of the split is the
        // detail screen's title.
        assertEquals("溯源码详情", screen(detail).split(" \\| ")[0]);
        // tv_look becoming visible is how the trace-code detail shows that its record was loaded.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_look).getVisibility());
    }

    @Test
    public void aCompanysCodeFromItsArchiveIsLookedUpByBarcodeAndDate() throws Exception {
        // Reached from a company's archive ("from" = "userprofile"), the detail has no record id;
        // it gets only a barcode and a production date.
        Bundle extras = new Bundle();
        extras.putString("from", "userprofile");
        extras.putString("barcode", "6901234567890");
        extras.putString("proDate", "2022-01-05");
        Activity detail = Screens.open("/coldchain/SourceCodeDetailActivity", extras);
        // Wait for tv_look to become visible before reading the request, so the lookup has been
        // posted by then.
        settle(() -> detail.findViewById(R.id.tv_look).getVisibility() == View.VISIBLE);
        // The barcode and date from the extras go into the "param" object of the pageM request
        // unchanged.
        JsonObject param = lastParam("/mock/tracechain/pageM");
        assertEquals("6901234567890", param.get("barcode").getAsString());
        assertEquals("2022-01-05", param.get("proDate").getAsString());
    }

    @Test
    public void aTypedQueryGoesToTheNameOrTheCodeFieldOfTheListsType() throws Exception {
        // Type 1 is the producing-company list; its first load is posted request number 1 to the
        // company page path.
        Activity companies = Screens.open(REVIEW, work(1, "生产企业追溯"));
        shows(companies, "赣江冷冻食品公司");
        assertTrue(screen(companies).contains("地址：南昌市青山湖区"));
        // A plain name is sent as entName; settle counts 2 posts, the first load plus this search.
        search(companies, "洪都");
        settle(() -> backend.posted("/enter/entInfoExter/page/login").size() == 2);
        assertEquals("洪都", lastParam("/enter/entInfoExter/page/login").get("entName").getAsString());
        // An 18-character credit code is sent as regno instead, and entName is left out, so the
        // server gets one filter; entType "1" matches the list's type.
        search(companies, "91360100MA35WXYZ2Y");
        settle(() -> backend.posted("/enter/entInfoExter/page/login").size() == 3);
        JsonObject param = lastParam("/enter/entInfoExter/page/login");
        assertEquals("91360100MA35WXYZ2Y", param.get("regno").getAsString());
        assertFalse(param.has("entName"));
        assertEquals("1", param.get("entType").getAsString());

        // Type 7 is the one-ticket list: a ticket number is sent as billNo, any other text as
        // buyerEntName, never both.
        Activity tickets = Screens.open(REVIEW, work(7, "一票通追溯"));
        shows(tickets, "一票通号：YPT20220302002");
        search(tickets, "YPT20220302002");
        settle(() -> rows(tickets).getAdapter().getItemCount() == 1);
        assertEquals("YPT20220302002", lastParam("/erp/oneticketpass/page").get("billNo").getAsString());
        search(tickets, "无此单位");
        // A search with no hits must show the list's empty text ("没有相关数据").
        shows(tickets, "没有相关数据");
        JsonObject byName = lastParam("/erp/oneticketpass/page");
        assertEquals("无此单位", byName.get("buyerEntName").getAsString());
        assertFalse(byName.has("billNo"));
    }

    @Test
    public void aFullPageAsksForTheNextAndAShortPageEndsTheList() throws Exception {
        // Twelve records against a page size of 10: page 1 returns 10 rows (full, so the list asks
        // for page 2) and page 2 returns 2 (short, so the list stops paging).
        List<JsonObject> tickets = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", "n" + i);
            ticket.addProperty("billNo", "YPT" + (100 + i));
            tickets.add(ticket);
        }
        backend.give("/erp/oneticketpass/page", tickets.toString());
        Activity list = Screens.open(REVIEW, work(7, "一票通追溯"));
        settle(() -> data(rows(list)).size() == 10);
        // Scrolling to the last row is what triggers the load-more request.
        rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
        settle(() -> data(rows(list)).size() == 12);
        // The second request must carry current = 2, so the page number moved on by one.
        assertEquals(2, backend.posted("/erp/oneticketpass/page").get(1).getAsJsonObject().get("current").getAsInt());
        rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
        // Idle, wait 200 ms and idle again, so a late load-more would have time to post before the
        // request count is checked.
        Screens.idle();
        Thread.sleep(200);
        Screens.idle();
        // Still two requests: after a short page, scrolling to the end asks for nothing more.
        assertEquals(2, backend.posted("/erp/oneticketpass/page").size());
    }

    @Test
    public void anEmptyNextPageKeepsTheRowsShown() throws Exception {
        // Exactly 10 records fill page 1 completely, so a second page is asked for, and it comes
        // back empty.
        backend.give("/erp/oneticketpass/page", tickets(10, "1"));
        Activity list = Screens.open(REVIEW, work(7, "一票通追溯"));
        settle(() -> data(rows(list)).size() == 10);
        rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
        // Waiting for the second post is enough; the check that follows is that the empty page
        // neither clears nor replaces the rows already shown.
        settle(() -> backend.posted("/erp/oneticketpass/page").size() == 2);
        assertEquals(10, data(rows(list)).size());
        assertFalse(screen(list), screen(list).contains("没有相关数据"));
    }

    @Test
    public void aScannedBarcodeReplacesTheTypedNameAndAFoodTypeWithoutSubtypesCanBeLeft() throws Exception {
        // The camera permission is granted first, so tapping the scan icon starts the scanner
        // screen and no permission request is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = Screens.open(REVIEW, work(6, "溯源码追溯"));
        shows(list, "冻牛肉");
        // A typed goods name first, so the test can show the scan replacing it; after the first
        // load, this search is post 2.
        search(list, "冻牛肉");
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 2);
        // byUrl classifies the scanned text; type "1" makes the list treat it as a goods barcode.
        backend.give("/erp/tracechain/byUrl", "{\"type\": \"1\"}");
        scan(list, "https://trace.example/goods/6909876543210");
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 3);
        JsonObject param = lastParam("/erp/tracechain/pages");
        assertEquals("https://trace.example/goods/6909876543210", param.get("barcode").getAsString());
        // The scan sends the scanned text as barcode and drops the goodsName typed before it.
        assertFalse(param.has("goodsName"));

        // The food-type answer holds one type with no subtypes.
        backend.give("/erp/goodstype/get", "[{\"id\": \"g1\", \"typeName\": \"水产品\", \"typeCode\": \"02\"}]");
        Screens.click(list.findViewById(R.id.base_tv_filer_1));
        shows(list, "水产品");
        clickText(list, "水产品");
        // After the type is chosen, the popup's province view is clicked and its list must still
        // hold only that one type.
        Screens.click(Screens.popup(list).findViewById(R.id.province));
        RecyclerView types = Screens.popup(list).findViewById(R.id.recyclerView);
        assertEquals(1, types.getAdapter().getItemCount());
    }

    @Test
    public void aCancelledFoodTypeLeavesTheListAndAConfirmedOneFiltersIt() throws Exception {
        // The same single food type as above, given before the list opens so the filter popup
        // finds it.
        backend.give("/erp/goodstype/get", "[{\"id\": \"g1\", \"typeName\": \"水产品\", \"typeCode\": \"02\"}]");
        Activity list = Screens.open(REVIEW, work(6, "溯源码追溯"));
        shows(list, "冻牛肉");
        Screens.click(list.findViewById(R.id.base_tv_filer_1));
        clickText(list, "水产品");
        // Cancel must leave the filter label empty and send no new request; the only post is still
        // the first load.
        Screens.click(Screens.popup(list).findViewById(R.id.tv_cancel));
        assertEquals("", Screens.text(list, R.id.base_tv_filer_1));
        assertEquals(1, backend.posted("/erp/tracechain/pages").size());

        Screens.click(list.findViewById(R.id.base_tv_filer_1));
        // Confirming the chosen type sends its typeCode ("02") as goodsType and shows its typeName
        // as the label.
        Screens.click(Screens.popup(list).findViewById(R.id.tv_confirm));
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 2);
        assertEquals("02", lastParam("/erp/tracechain/pages").get("goodsType").getAsString());
        assertEquals("水产品", Screens.text(list, R.id.base_tv_filer_1));
    }

    @Test
    public void theColourFilterSendsTheCodeOfTheChosenColour() throws Exception {
        Activity list = Screens.open(REVIEW, work(6, "溯源码追溯"));
        shows(list, "冻牛肉");
        Screens.click(list.findViewById(R.id.base_tv_filer_2));
        // Choosing the red code sends qrcodeColor "3", and the answer narrows the list to one row.
        clickText(list, "红码");
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 2);
        assertEquals("3", lastParam("/erp/tracechain/pages").get("qrcodeColor").getAsString());
        settle(() -> data(rows(list)).size() == 1);
        assertEquals("红码", Screens.text(list, R.id.base_tv_filer_2));
        Screens.click(list.findViewById(R.id.base_tv_filer_2));
        // The ordinary code sends "0"; each colour choice posts a new request (count 3 here).
        clickText(list, "普通码");
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 3);
        assertEquals("0", lastParam("/erp/tracechain/pages").get("qrcodeColor").getAsString());
    }

    @Test
    public void aScannedTicketNumberFiltersTheTicketsAndAnotherKindOfCodeIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = Screens.open(REVIEW, work(7, "一票通追溯"));
        shows(list, "YPT20220302002");

        // byUrl type "4" marks a ticket code: the scanned text becomes billNo and is also written
        // into the search box.
        backend.give("/erp/tracechain/byUrl", "{\"type\": \"4\"}");
        scan(list, "https://trace.example/ticket/YPT20220302002");
        settle(() -> backend.posted("/erp/oneticketpass/page").size() == 2);
        assertEquals("https://trace.example/ticket/YPT20220302002",
                lastParam("/erp/oneticketpass/page").get("billNo").getAsString());
        assertEquals("https://trace.example/ticket/YPT20220302002", Screens.text(list, R.id.base_search_ed_query));

        // Type "2" is not a ticket code, so the list only shows a toast ("未获取到一票通号") and posts
        // nothing; the count stays at 2.
        backend.give("/erp/tracechain/byUrl", "{\"type\": \"2\"}");
        scan(list, "https://trace.example/code/QR0001");
        settle(() -> "未获取到一票通号".equals(Screens.latestToast()));
        assertEquals(2, backend.posted("/erp/oneticketpass/page").size());
    }

    @Test
    public void aTicketRowOpensTheTicketWithItsGoods() throws Exception {
        Activity list = Screens.open(REVIEW, work(7, "一票通追溯"));
        shows(list, "一票通号：YPT20220301001");
        // Position 0 here, unlike the trace-code list, because this list's first record is at
        // position 0.
        Screens.tapRow(rows(list), 0);
        Activity ticket = Screens.launch(Screens.nextStarted());
        shows(ticket, "阿根廷冻牛肉");
        String shown = screen(ticket);
        assertTrue(shown, shown.contains("南昌县昌北大道1号") && shown.contains("洪城大市场") && shown.contains("0791-8600002"));
        // Detail rows render as title and value, so each pair appears as "label： | value" in
        // screen().
        assertTrue(shown, shown.contains("销货日期： | 2022-03-01 |"));
        assertTrue(shown, shown.contains("7790000000001 | 阿根廷冻牛肉 | 10kg/箱") && shown.contains("560 | 11200 | 2021-12-01 | 365"));
        // The ticket is fetched once, by its id in the path (p1), and its goods rows come from
        // that answer.
        assertEquals(1, backend.requests("/erp/oneticketpass/getOneTicketPassById/p1").size());
    }

    @Test
    public void anImportedInflowRowOpensItsInflowDetail() throws Exception {
        // Type 4 is the imported-food inflow list; each row shows its inspection number, entry
        // date and food categories.
        Activity list = Screens.open(REVIEW, work(4, "进口食品流入追溯"));
        shows(list, "巴西冻鸡爪");
        assertTrue(screen(list).contains("检验单号：IC2022001 | 入境日期：2022-01-20 | 食品大类：肉类 | 食品中类：牛肉"));
        Screens.tapRow(rows(list), 0);
        Activity detail = Screens.launch(Screens.nextStarted());
        String shown = screen(detail);
        assertTrue(shown, shown.startsWith("流入商品信息"));
        assertTrue(shown, shown.contains("商品编码： | 7790000000001") && shown.contains("发货人： | ARG MEAT SA"));
        assertTrue(shown, shown.contains("报检质量(KG)： | 1200.5") && shown.contains("生产批次： | B01"));
        // The origin, port and province labels come from the dictionaries cached in setUp, looked
        // up by the record's codes.
        assertTrue(shown, shown.contains("原产地： | 阿根廷") && shown.contains("入境口岸： | 九江港"));
        assertTrue(shown, shown.contains("流入类型： | 省市 | 流入省市： | 广东省"));
    }

    @Test
    public void inflowRowsNameThePortOrTheProvinceByTheInflowType() {
        // The builder is called directly; the second argument ("t") is only passed through, and
        // only the rows matter here.
        ColdChainEntity goods = new ColdChainEntity();
        goods.origin = "032";
        goods.entryPort = "2201";
        // inflowType "1" means a port: inflowPort 2201 is looked up in the entry-port dictionary
        // and shown under the port row.
        goods.inflowType = "1";
        goods.inflowPort = "2201";
        List<EditMultipleEntity> byPort = ColdChainDetailBuilder.buildInflowItems(goods, "t");
        assertEquals("阿根廷", row(byPort, "原产地").content);
        assertEquals("口岸", row(byPort, "流入类型").content);
        assertEquals("九江港", row(byPort, "流入口岸").content);

        // inflowType "2" reads the same inflowPort as a province code: 440000 gives the province
        // label under a different row title.
        goods.inflowType = "2";
        goods.inflowPort = "440000";
        List<EditMultipleEntity> byProvince = ColdChainDetailBuilder.buildInflowItems(goods, "t");
        assertEquals("省市", row(byProvince, "流入类型").content);
        assertEquals("广东省", row(byProvince, "流入省市").content);
        // A code missing from the dictionary gives an empty value, not the raw code.
        goods.inflowPort = "999999";
        assertEquals("", row(ColdChainDetailBuilder.buildInflowItems(goods, "t"), "流入省市").content);
    }

    @Test
    public void rowsWithoutACodeShowItsNameBlank() throws Exception {
        ColdChainEntity goods = new ColdChainEntity();
        // With no origin or inflowPort set, the lookups give empty values, and the rows are still
        // built, not dropped.
        goods.inflowType = "2";
        List<EditMultipleEntity> inflow = ColdChainDetailBuilder.buildInflowItems(goods, "t");
        assertEquals("", row(inflow, "原产地").content);
        assertEquals("", row(inflow, "流入省市").content);

        // A record without an origin code still renders its origin label on the list, with nothing
        // after it.
        backend.give("/cold/importedgoodsin/page", "[{\"id\": \"i3\", \"goodsName\": \"智利冻三文鱼\", \"barcode\": \"7800000000003\"}]");
        Activity list = Screens.open(REVIEW, work(2, "进口食品追溯"));
        shows(list, "智利冻三文鱼");
        assertTrue(screen(list), screen(list).contains("商品编码：7800000000003") && screen(list).contains("产地："));
    }

    @Test
    public void aProducersGoodsLeadToTheirBatchesAndTheBatchFlow() throws Exception {
        Activity companies = Screens.open(REVIEW, work(1, "生产企业追溯"));
        // The company list's first row is the company whose id (e1) the goods request must carry.
        shows(companies, "洪都肉类加工厂");
        Screens.tapRow(rows(companies), 0);
        Activity goods = Screens.launch(Screens.nextStarted());
        shows(goods, "冷冻猪肘");
        assertTrue(screen(goods), screen(goods).contains("条码：6900000000011 | 最小包装规格：1kg/袋 | 保质期：180天"));
        // The second goods item in the answer must not appear; only the goods of the tapped
        // company are listed.
        assertFalse(screen(goods).contains("冷冻牛腩"));
        // This request nests its filters under "param", so the company id is read from there.
        assertEquals("e1", lastBody("/erp/exterGoodsRecord/getGoodsRecordByPage").getAsJsonObject("param").get("entId").getAsString());

        Screens.tapRow(rows(goods), 0);
        Activity batches = Screens.launch(Screens.nextStarted());
        shows(batches, "批次：2022-02-10");
        String shown = screen(batches);
        // Each batch row shows incoming, sold and stock quantities; 100 in, 40 sold leaves 60 in
        // stock.
        assertTrue(shown, shown.startsWith("批次列表") && shown.contains("批次：2022-01-05 | 进货数量：100 | 销货数量：40 | 库存数量：60"));
        assertEquals(2, data(rows(batches)).size());
        JsonObject param = lastParam("/erp/exterGoodsRecord/getStockRecordByPage");
        assertEquals("6900000000011", param.get("barcode").getAsString());
        assertEquals("e1", param.get("entId").getAsString());

        // The batch row's trace action opens a web view whose URL ends with the flow diagram query
        // for that barcode and batch date.
        Screens.click(rowView(batches, 0, R.id.tweetTrace));
        Activity flow = Screens.launch(Screens.nextStarted());
        String url = ((WebView) flow.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.endsWith("/flowDiagram?barcode=6900000000011&proDate=2022-01-05"));
    }

    @Test
    public void aCompanysFoodTraceListsItsGoodsAndAGoodOpensItsBatchesOfEveryCompany() throws Exception {
        // Type 11 lists a company's food; the "id" extra (E9) is sent as entId together with
        // isMaterial "1".
        Bundle extras = work(11, "食品追溯");
        extras.putString("id", "E9");
        Activity goods = Screens.open(REVIEW, extras);
        shows(goods, "进口冻鸡翅");
        String shown = screen(goods);
        assertTrue(shown, shown.contains("进口冻虾 | 条码：6900000000033 | 最小包装规格：2kg/盒 | 保质期：365天"));
        // A goods item without a spec or shelf life shows "无" for both, not an empty value.
        assertTrue(shown, shown.contains("最小包装规格：无 | 保质期：无"));
        JsonObject param = lastParam("/erp/exterGoodsRecord/getAllGoodsRecordByPage");
        assertEquals("E9", param.get("entId").getAsString());
        assertEquals("1", param.get("isMaterial").getAsString());

        Screens.tapRow(rows(goods), 0);
        Activity batches = Screens.launch(Screens.nextStarted());
        shows(batches, "批次：2022-03-01");
        JsonObject batch = lastParam("/erp/exterGoodsRecord/getStockRecordByPage");
        assertEquals("6900000000033", batch.get("barcode").getAsString());
        // Batches opened from this list are asked by barcode only, with no entId, so they cover
        // every company.
        assertFalse(batch.has("entId"));
    }

    @Test
    public void aBatchsCompaniesOpenTheRegionListAndTheCompanyCount() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("barcode", "6900000000011");
        extras.putString("entId", "e1");
        extras.putString("title", "批次列表");
        // The batch list can be opened directly, with the barcode, company id and title it
        // normally gets from the goods list.
        Activity batches = Screens.open("/coldchain/ColdGoodsTraceActivity", extras);
        shows(batches, "批次：2022-01-05");
        // tweetCompany on a batch opens the companies involved in that batch: one region row with
        // its stock and company count.
        Screens.click(rowView(batches, 0, R.id.tweetCompany));
        Activity involved = Screens.launch(Screens.nextStarted());
        shows(involved, "库存数量：60");
        String shown = screen(involved);
        assertTrue(shown, shown.contains("商品名称：冷冻猪肘 | 商品编码：6900000000011 | 生产日期：2022-01-05 | 南昌市 | 库存数量：60 | 企业数量：2"));

        // tweetName opens the region list; the request carries regionCode 360100.
        Screens.click(rowView(involved, 0, R.id.tweetName));
        Activity regions = Screens.launch(Screens.nextStarted());
        shows(regions, "南昌市");
        assertEquals("360100", lastParam("/erp/exterGoodsRecord/getOrgfoodInfo").get("regionCode").getAsString());
        Screens.click(rowView(regions, 0, R.id.tweetName));
        Activity region = Screens.launch(Screens.nextStarted());
        shows(region, "南昌市");
        // Tapping a name on the deepest region level only shows the "没有更多了" toast and opens
        // nothing.
        Screens.click(rowView(region, 0, R.id.tweetName));
        assertEquals("没有更多了", Screens.latestToast());

        // tweetCompany on a region row opens the company count for that region, again asked with
        // regionCode.
        Screens.click(rowView(regions, 0, R.id.tweetCompany));
        Activity count = Screens.launch(Screens.nextStarted());
        shows(count, "青山湖超市");
        shown = screen(count);
        assertTrue(shown, shown.startsWith("涉及企业数量") && shown.contains("洪都肉类加工厂 | 统一社会信用代码：91360100MA35ABCD1X | 负责人：王强"));
        assertEquals("360100", lastParam("/erp/supervisestock/getEntStockByPage").get("regionCode").getAsString());
    }

    @Test
    public void anInflowCertificateShowsItsBatchesAndTheirCompanies() throws Exception {
        // Type 9 is the inflow list; a row opens the quarantine certificate screen.
        Activity list = Screens.open(REVIEW, work(9, "流入追溯"));
        shows(list, "企业名称：昌北冷链物流");
        Screens.tapRow(rows(list), 0);
        Activity certificate = Screens.launch(Screens.nextStarted());
        shows(certificate, "商品追溯码：TQ7790001");
        String shown = screen(certificate);
        assertTrue(shown, shown.startsWith("检疫证明数据查询") && shown.contains("检验证明单号： | IC2022001"));
        assertTrue(shown, shown.contains("批次：2021-12-01 | 进货数量：1200 | 销货数量：800 | 库存数量：400"));
        // Unlike most requests, this one sends barcode and batchNumber at the top level of the
        // body, with no "param" wrapper.
        JsonObject body = lastBody("/erp/supervisestock/getTranceChainStockStatistics");
        assertEquals("7790000000001", body.get("barcode").getAsString());
        assertEquals("B01", body.get("batchNumber").getAsString());

        // The certificate's batch list uses a different view id (recyclerview), so the rows()
        // helper cannot find it.
        RecyclerView batches = certificate.findViewById(R.id.recyclerview);
        // tv_bottom_4 opens the companies holding that batch, asked by barcode and the batch's
        // proDate.
        Screens.click(batches.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.tv_bottom_4));
        Activity companies = Screens.launch(Screens.nextStarted());
        shows(companies, "洪城大市场");
        shown = screen(companies);
        assertTrue(shown, shown.startsWith("阿根廷冻牛肉涉及企业信息"));
        assertTrue(shown, shown.contains("昌北冷链物流 | 商品名称：阿根廷冻牛肉 | 批次：2021-12-01 | 商品编码：7790000000001"));
        JsonObject param = lastParam("/mock/trace/goodsStock/findByBarcode2");
        assertEquals("2021-12-01", param.get("proDate").getAsString());

        // On the companies screen, tv_bottom_1 of a row opens the same flow diagram, keyed by
        // barcode and batch date.
        Screens.click(rowView(companies, 1, R.id.tv_bottom_1));
        Activity flow = Screens.launch(Screens.nextStarted());
        String url = ((WebView) flow.findViewById(R.id.webView)).getUrl();
        assertTrue(url, url.endsWith("/flowDiagram?barcode=7790000000001&proDate=2021-12-01"));
    }

    @Test
    public void aColdStorageRowOpensItsStorageDetail() throws Exception {
        Activity list = Screens.open(REVIEW, work(3, "冷库查询"));
        // refresh() has no request for type 3, so the list's rows are put in as the records it would hold
        ColdChainEntity storage = new ColdChainEntity();
        storage.id = "s1";
        storage.entname = "昌北冷库";
        storage.regno = "91360100MA35COLD1X";
        storage.addr = "南昌市经开区";
        ((BaseQuickAdapter<ColdChainEntity, ?>) rows(list).getAdapter()).setNewData(new ArrayList<>(Collections.singletonList(storage)));
        // idle() lets the RecyclerView lay out the new row before screen() reads it.
        Screens.idle();
        // entname fills both the registered and the operating company, and regno is shown as the
        // credit code.
        assertTrue(screen(list), screen(list).contains("备案企业：昌北冷库 | 经营企业：昌北冷库 | 统一社会信用代码：91360100MA35COLD1X"));
        Screens.tapRow(rows(list), 0);
        Activity detail = Screens.launch(Screens.nextStarted());
        String shown = screen(detail);
        // The storage detail shows regno as the record number and addr under the organisation row.
        assertTrue(shown, shown.startsWith("冷库详情 | 冷库信息 | 冷库名称： | 昌北冷库"));
        assertTrue(shown, shown.contains("备案号： | 91360100MA35COLD1X | 机构名称： | 南昌市经开区"));
    }

    // ---- the red codes (溯源码红码) ----

    @Test
    public void theRedCodeListShowsOnlyRedCodesAndARowOpensItsGoodsAndCompanies() throws Exception {
        // The red-code list needs no extras: its first load already sends qrcodeColor "3", and
        // only the red record is shown.
        Activity list = Screens.open("/coldchain/ColdRedCodeActivity", new Bundle());
        shows(list, "赣州食品公司");
        String shown = screen(list);
        assertTrue(shown, shown.startsWith("溯源码红码") && shown.contains("共1条") && shown.contains("商品名称：冻牛肉"));
        assertFalse(shown, shown.contains("冻猪肉"));
        assertEquals("3", lastParam("/erp/tracechain/pages").get("qrcodeColor").getAsString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.base_search_layout).getVisibility());
        // A credit code typed here is sent as uniscid, and the red colour filter is kept in the
        // same request.
        search(list, "91360700MA3XYZ001A");
        settle(() -> backend.posted("/erp/tracechain/pages").size() == 2);
        JsonObject param = lastParam("/erp/tracechain/pages");
        assertEquals("91360700MA3XYZ001A", param.get("uniscid").getAsString());
        assertEquals("3", param.get("qrcodeColor").getAsString());

        shows(list, "溯源码：QR0002");
        Screens.tapRow(rows(list), 1);
        Activity detail = Screens.launch(Screens.nextStarted());
        shows(detail, "负责人：刘强");
        // The detail loads its parts separately; wait until no "加载中" placeholder remains before
        // reading the full text.
        settle(() -> !screen(detail).contains("加载中"));
        shown = screen(detail);
        assertTrue(shown, shown.startsWith("红码详情 | 商品信息 | 商品名称： | 冻牛肉 | 商品编码： | 6909876543210 | 食品类型： | 产品"));
        // Only the stock of the tapped code's goods is shown; rows of another company in the
        // answer must not appear.
        assertTrue(shown, shown.contains("保质期： | 365天") && shown.contains("销货数量：60") && shown.contains("召回量：3"));
        assertFalse(shown, shown.contains("九江水产"));
        // The detail asks the trace by the row's QR code and the stock by that goods' barcode.
        assertEquals("QR0002", lastBody("/mock/trace/code/traceCodeTrace").get("traceabilityQrcode").getAsString());
        assertEquals("6909876543210", lastParam("/mock/trace/orgEntStock/findFoodStockByEnt").get("barcode").getAsString());
    }

    @Test
    public void aFailedNextPageOffersARetryAndANewEmptyResultNoLongerShowsTheError() throws Exception {
        // Ten records fill page 1, so scrolling to the end asks for page 2.
        backend.give("/erp/tracechain/pages", tickets(10, "3"));
        Activity list = Screens.open("/coldchain/ColdRedCodeActivity", new Bundle());
        settle(() -> data(rows(list)).size() == 10);
        // A JSON string where a list is expected makes the page fail, so the load-more row shows
        // its retry text.
        backend.give("/erp/tracechain/pages", "\"no page\"");
        rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
        shows(list, "加载失败，请点我重试");

        backend.give("/erp/tracechain/pages", tickets(12, "3"));
        // Tapping the retry text asks page 2 again (current = 2); the 12-record answer brings the
        // list to 12 rows.
        clickText(list, "加载失败，请点我重试");
        settle(() -> data(rows(list)).size() == 12);
        assertEquals(2, lastBody("/erp/tracechain/pages").get("current").getAsInt());

        // An empty answer to a new search shows the empty text, and the earlier error text must no
        // longer appear.
        backend.give("/erp/tracechain/pages", "[]");
        search(list, "91360700MA3XYZ009Z");
        shows(list, "暂无数据");
        assertFalse(screen(list), screen(list).contains("数据解析失败"));
    }

    @Test
    public void aRedCodesFoodTypeIsNamedByItsCodeAndLeftOutForAnother() {
        ColdChainEntity food = new ColdChainEntity();
        // Type code "1" is shown as raw material, "3" as prepackaged.
        food.type = "1";
        assertEquals("原料", row(ColdChainDetailBuilder.buildFoodTypeItems(food, "t"), "食品类型").content);
        food.type = "3";
        assertEquals("预包装", row(ColdChainDetailBuilder.buildFoodTypeItems(food, "t"), "食品类型").content);
        food.type = "4";
        // Type "4" has no label here, so the builder leaves the food-type row out altogether.
        assertTrue(ColdChainDetailBuilder.buildFoodTypeItems(food, "t").stream().noneMatch(r -> "食品类型".equals(r.title)));
    }

    // ---- appeals against a trace code's colour (home page 申诉) ----

    @Test
    public void anAppealIsReviewedAndTheReviewIsPosted() throws Exception {
        // The appeal record list loads with status "0" (pending) and shows one record, with its
        // code colour and review state.
        Activity appeals = Screens.open("/coldchain/ColdAppealRecordActivity", new Bundle());
        shows(appeals, "溯源码颜色：红色     |     审核状态：待审核");
        assertTrue(screen(appeals).contains("共1条"));
        assertEquals("0", lastParam("/erp/chgApply/exterPage").get("status").getAsString());
        Screens.tapRow(rows(appeals), 1);
        Activity detail = Screens.launch(Screens.nextStarted());
        assertTrue(screen(detail), screen(detail).contains("申请商户： | 洪城大市场 | 所属机构： | 西湖区"));
        RecyclerView detailRows = rows(detail);
        // The detail's last row opens the handler form.
        Screens.tapRow(detailRows, detailRows.getAdapter().getItemCount() - 1);
        Activity handler = Screens.launch(Screens.nextStarted());
        RecyclerView form = rows(handler);
        // The form's rows are addressed from its end: the last row submits and the third from last
        // picks the review result.
        int count = form.getAdapter().getItemCount();

        // Submitting with no result chosen only shows "请选择审核结果".
        tapFormRow(form, count - 1);
        assertEquals("请选择审核结果", Screens.latestToast());
        tapFormRow(form, count - 3);
        clickText(handler, "审核不通过");
        // A rejection without a remark is refused with "请输入不通过的审核备注", so the remark rule is
        // checked before any post.
        tapFormRow(form, count - 1);
        assertEquals("请输入不通过的审核备注", Screens.latestToast());
        tapFormRow(form, count - 3);
        clickText(handler, "审核通过");
        // An approval needs no remark; submit opens a confirmation, and "确定" posts the review.
        tapFormRow(form, count - 1);
        clickText(handler, "确定");
        settle(handler::isFinishing);
        JsonObject review = lastBody("/erp/chgApply/rejectOrAgree");
        // The posted review carries status "1" for approval, the appeal id and the signed-in
        // user's phone as reviewedBy.
        assertEquals("1", review.get("reviewedStatus").getAsString());
        assertEquals("c1", review.get("id").getAsString());
        assertEquals("13700000000", review.get("reviewedBy").getAsString());
        // Both the handler and the detail close, and the appeal list loads again (a second post to
        // exterPage).
        assertTrue(detail.isFinishing());
        settle(() -> backend.posted("/erp/chgApply/exterPage").size() == 2);
    }

    @Test
    public void anAppealsSalesAndPurchasesAreListedForItsCode() throws Exception {
        ColdChainEntity appeal = new ColdChainEntity();
        appeal.id = "c1";
        appeal.traceabilityQrcode = "QR0001";
        appeal.statusName = "待审核";
        Bundle extras = new Bundle();
        // The handler reads the whole record from the "bean" extra, so it can be opened without
        // the list.
        extras.putSerializable("bean", appeal);
        Activity handler = Screens.open("/coldchain/ColdAppealRecordHandlerActivity", extras);
        RecyclerView form = rows(handler);
        int sales = position(form, "销货：");
        // Scroll and idle first: findViewHolderForLayoutPosition returns null for a row that has
        // not been laid out.
        form.scrollToPosition(sales);
        Screens.idle();
        Screens.click(form.findViewHolderForLayoutPosition(sales).itemView);
        Activity records = Screens.launch(Screens.nextStarted());
        shows(records, "分销商：朝阳农贸市场");
        // The records screen asks outbound sales by the appeal id.
        assertEquals("c1", lastParam("/erp/outboundverification/getExterQrcodeOutbound").get("id").getAsString());
        // The purchase records are asked in a separate request, so wait for it before reading its
        // body.
        settle(() -> !backend.posted("/erp/warehousingorder/getExterQrcodePageList").isEmpty());
        JsonObject purchases = lastParam("/erp/warehousingorder/getExterQrcodePageList");
        assertEquals("QR0001", purchases.get("traceabilityQrcode").getAsString());
        assertEquals("c1", purchases.get("id").getAsString());
    }

    // ---- helpers ----

    /** The extras the workbench passes for a trace list (WorkRouter, codes 101-106). */
    private static Bundle work(int type, String title) {
        // Both extras are read by the list screen: "type" picks the list and "title" is its
        // heading.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        return bundle;
    }

    /** n records of a trace list, with the given colour code. */
    private static String tickets(int n, String colour) {
        // Each record gets ids n1 to nN and bill numbers YPT101 upward, so one set serves both the
        // ticket and the trace-code lists.
        List<JsonObject> records = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("id", "n" + i);
            record.addProperty("billNo", "YPT" + (100 + i));
            record.addProperty("goodsName", "冻品" + i);
            record.addProperty("qrcodeColor", colour);
            records.add(record);
        }
        return records.toString();
    }

    private static void shows(Activity activity, String text) throws InterruptedException {
        // Waits through settle until the screen text holds text.
        settle(() -> screen(activity).contains(text));
    }

    private static void search(Activity activity, String text) {
        // The query goes into the shared search box of the list screens.
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText(text);
        // IME_ACTION_SEARCH is what starts the search; setting the text alone sends no request.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    /** Taps the scan icon and hands code to the scanner screen it starts. */
    private static void scan(Activity activity, String code) throws Exception {
        // Tapping the scan icon starts the scanner; nextStarted() returns that intent without
        // launching it.
        Screens.click(activity.findViewById(R.id.base_search_iv_code));
        Intent intent = Screens.nextStarted();
        // The "page" extra names the list that started the scan, which is checked before the
        // scanner is launched with the intent.
        assertEquals(activity.getClass().getName(), intent.getStringExtra("page"));
        CaptureActivity capture = Screens.launch(intent);
        // onScanned delivers the text as a QR code result, as the camera would.
        capture.onScanned(code, com.google.zxing.BarcodeFormat.QR_CODE);
        // Waiting until the scanner finishes ensures the result has gone back before the test
        // checks requests.
        settle(capture::isFinishing);
    }

    /** Clicks the shown text (a popup's row): the nearest view that listens for clicks. */
    private static void clickText(Activity activity, String text) throws InterruptedException {
        // The search starts from the decor view, so it covers the activity's own views.
        Screens.choose(activity.getWindow().getDecorView(), text);
    }

    private static RecyclerView rows(Activity activity) {
        // Most screens here name their list view recyclerView; the certificate's batch list is the
        // exception.
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<?> data(RecyclerView list) {
        // Throws ClassCastException if the list's adapter is not a BaseQuickAdapter; its data
        // holds records, not views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static View rowView(Activity activity, int row, int id) {
        // The holder is null for a row that is not laid out, so the assertion names the row
        // instead of failing on a null.
        RecyclerView.ViewHolder holder = rows(activity).findViewHolderForLayoutPosition(row);
        assertNotNull("no row " + row, holder);
        return holder.itemView.findViewById(id);
    }

    private static void tapFormRow(RecyclerView form, int position) throws InterruptedException {
        // Scroll and idle before tapping, so rows near the end of a long form have a view to tap.
        form.scrollToPosition(position);
        Screens.idle();
        Screens.tapRow(form, position);
    }

    private static int position(RecyclerView form, String title) {
        // Returns the first row whose title equals the given one exactly, including its trailing
        // punctuation.
        List<?> rows = data(form);
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(((EditMultipleEntity) rows.get(i)).title)) {
                return i;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static EditMultipleEntity row(List<EditMultipleEntity> rows, String title) {
        // Same exact-title match over a built list, so a changed label fails here with its name.
        for (EditMultipleEntity row : rows) {
            if (title.equals(row.title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static cn.gallerix.core.bean.DictTypeListEntity dict(String value, String label) {
        // Wraps one code and label in the list type that SaveUtils caches under each dictionary
        // key.
        cn.gallerix.core.bean.DictEntity entry = new cn.gallerix.core.bean.DictEntity(value, label);
        cn.gallerix.core.bean.DictTypeListEntity dict = new cn.gallerix.core.bean.DictTypeListEntity();
        dict.dictList = new ArrayList<>();
        dict.dictList.add(entry);
        return dict;
    }

    private JsonObject lastBody(String path) {
        // Fails with the path's name when nothing was posted, instead of an index error.
        List<JsonElement> bodies = backend.posted(path);
        assertFalse(path + " was not asked", bodies.isEmpty());
        return bodies.get(bodies.size() - 1).getAsJsonObject();
    }

    private JsonObject lastParam(String path) {
        // Most list requests nest their filters under "param"; requests without it must use
        // lastBody.
        return lastBody(path).getAsJsonObject("param");
    }
}
