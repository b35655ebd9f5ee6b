/*
 * Robolectric tests that open the statistics screens by their routes, let them load their numbers
 * from the shared back-end server, and check both the texts they show and the requests they sent.
 * Each test opens a screen with Screens.open, or a screen started by a click with
 * Screens.nextStarted and Screens.launch. It then waits with settle until one expected value
 * appears, and reads the rest of the screen or backend.requests and backend.posted. setUp resets
 * the process-wide state and signs a user in before any screen opens, and tearDown destroys every
 * launched screen so late answers and EventBus subscribers don't carry over into the next test.
 */
package com.example.traceranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.settle;
import static testing.Screens.text;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.traceranking.ui.RiskDataStatisticsActivity;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import server.BackendRule;
import testing.Screens;

/**
 * The statistics screens: the statistics pager the home banner opens (inspections, food sampling,
 * the three rankings, bright kitchen, supervised companies), the screens its pages open, and the
 * ranking and cockpit pagers that are reached by their routes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StatisticsScreensTest {
    /**
     * Before each test the rule clears the server's store, loads the traceranking folder's records
     * and sets gallerix.server. A give() call in a test replaces that path's records for this test
     * only.
     */
    @Rule
    public BackendRule backend = new BackendRule("traceranking");

    @Before
    public void setUp() {
        // This must come before signIn: resetStatics clears SPUtils' cached instances and nulls
        // the singleton fields, DBHelper included. Signing in first could store the user through
        // state the reset then drops.
        Screens.resetRouter();
        Screens.signIn("{\"id\": \"lihua\", \"userId\": \"20002\", \"name\": \"李华\", \"regionCode\": \"360000\","
                + " \"regionName\": \"江西省\"}");
    }

    @After
    public void tearDown() {
        // closeAll runs the looper and drains RxJava and OkHttp work still in flight before
        // destroying the screens, so a slow answer can't land in the next test.
        Screens.closeAll();
    }

    /** Opens the statistics pager on a page, as the home banner does. */
    private static Activity statistics(int selected, String title) throws Exception {
        // "selected" is the page the pager opens on and "title" is the bar title; the tests below
        // check both (title at the title view, selection at the page indicator).
        Bundle extras = new Bundle();
        extras.putInt("selected", selected);
        extras.putString("title", title);
        // Screens.open navigates through ARouterUtils, then launches the intent that navigation
        // started and idles the main looper once.
        return Screens.open("/traceranking/StatisticsPageActivity", extras);
    }

    /** The view of the pager's page at position (FragmentPagerAdapter tags its pages so). */
    private static View page(Activity activity, int position) {
        // A page the pager has not created yet has no fragment under this tag, so the assertion
        // fails here naming the position, instead of a null view failing later.
        Fragment page = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        assertNotNull("no page " + position, page);
        return page.getView();
    }

    private static List<String> rows(View root, int listId) {
        // texts() collects only visible, non-empty TextViews in layout order, so only rows the
        // RecyclerView has laid out count. The tall w360dp-h1600dp window set in @Config leaves
        // room for more of them.
        return texts(root.findViewById(listId));
    }

    @Test
    public void inspectionPageShowsTheTotalsOfEachCheckType() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        View page = page(activity, 0);
        // settle waits for one field, then drains the remaining answers, so the other totals below
        // are already filled in.
        settle(() -> "120".equals(text(page, R.id.tv_inspect_sum)));

        assertEquals("监督检查统计", text(activity, R.id.title));
        assertEquals("45", text(page, R.id.tv_inspecter_sum));
        assertEquals("60", text(page, R.id.tv_daily_inspect_num));
        assertEquals("30", text(page, R.id.tv_risk_inspect_num));
        assertEquals("10", text(page, R.id.tv_fly_inspect_num));
        assertEquals("20", text(page, R.id.tv_special_inspect_num));
        assertEquals("80%", text(page, R.id.tv_examer_rate));
        assertEquals("92.5%", text(page, R.id.tv_qualified_rate));
        // The trend title is built from the device's current year, not from the records. It is
        // awaited separately because it may be written by a different answer than the totals.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        settle(() -> (year + "年日常检查月度变化趋势").equals(text(page, R.id.tv_ranking_title)));
        // Each recorded request is {"method", "query", "body"}; the first HzStat request is the
        // one the first tab sends on open.
        JsonObject first = backend.requests("/share/stInspect/HzStat").get(0);
        assertEquals("1", first.getAsJsonObject("body").get("entType").getAsString());
    }

    @Test
    public void inspectionTabsFetchOncePerTypeAndCarryTheirTypeToTheDetails() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        View page = page(activity, 0);
        settle(() -> "120".equals(text(page, R.id.tv_inspect_sum)));

        TextView sum = page.findViewById(R.id.tv_inspect_sum);
        // The sale tab's canned answer also totals 120. Clearing the field first means the settle
        // below can only pass once that answer has written it again.
        sum.setText("");
        // the next tab has no per-type counts and no monthly trend: the first tab's don't stay shown
        backend.give("/share/stInspect/HzStat", "{\"total\": {\"hc\": \"120\", \"rc\": \"45\"}}");
        backend.give("/share/stInspect/InspectLineChart", "[]");
        page.findViewById(R.id.ll_tab_sale).performClick();
        settle(() -> "120".equals(sum.getText().toString()));
        // The daily count reads "" rather than the first tab's "60", so a tab whose answer lacks a
        // field clears it.
        assertEquals("", text(page, R.id.tv_daily_inspect_num));
        assertFalse(page.findViewById(R.id.chart_trend).isShown());
        // posted() keeps only requests that had a body; index 1 is the sale tab's request, after
        // the first tab's at index 0.
        assertEquals("2", backend.posted("/share/stInspect/HzStat").get(1).getAsJsonObject().get("entType").getAsString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tab_sale).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tab_produce).getVisibility());
        // the selected tab again, and the first tab (kept from its first load), fetch nothing
        page.findViewById(R.id.ll_tab_sale).performClick();
        page.findViewById(R.id.ll_tab_produce).performClick();
        page.findViewById(R.id.ll_tab_sale).performClick();
        // With a condition that already holds, settle takes no steps but still drains, so any
        // request these clicks sent would be recorded before the count below.
        Screens.settle(() -> true);
        // Still two: reselecting the sale tab and returning to the produce tab reuse the answers
        // each tab already got.
        assertEquals(2, backend.requests("/share/stInspect/HzStat").size());

        // the flight checks open the detail with the type of the tab now selected
        page.findViewById(R.id.ll_fly_inspect).performClick();
        // nextStarted polls the started-activity queue, stepping the looper up to 100 times,
        // instead of launching the screen.
        Intent next = Screens.nextStarted();
        assertEquals("2", next.getStringExtra("entType"));
        assertEquals("4", next.getStringExtra("checkType"));
        assertEquals("飞行检查统计", next.getStringExtra("title"));
    }

    @Test
    public void anInspectionAnswerArrivingAfterTheNextTabIsChosenIsKeptForItsOwnTab() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        View page = page(activity, 0);
        settle(() -> "120".equals(text(page, R.id.tv_inspect_sum)));
        // the next tab is chosen before the sale tab's answers are run
        page.findViewById(R.id.ll_tab_sale).performClick();
        page.findViewById(R.id.ll_tab_food).performClick();
        // Three HzStat requests means produce, sale and food; the answer sale asked for is then
        // run while food is the selected tab.
        settle(() -> backend.requests("/share/stInspect/HzStat").size() == 3);
        page.findViewById(R.id.ll_tab_sale).performClick();
        Screens.settle(() -> true);
        assertEquals(3, backend.requests("/share/stInspect/HzStat").size());
        // "60" comes from the folder's records for the sale request. Showing it with no fourth
        // request proves the late answer was stored under sale rather than dropped.
        assertEquals("60", text(page, R.id.tv_daily_inspect_num));
    }

    @Test
    public void dailyChecksOpenTheAreaDetailWithTheParentFirst() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        page(activity, 0).findViewById(R.id.ll_daily_inspect).performClick();
        // The click only starts an intent; launch builds and sets up that activity so its own
        // requests go out.
        Activity detail = Screens.launch(Screens.nextStarted());
        settle(() -> rows(detail.getWindow().getDecorView(), R.id.recyclerView).contains("九江市"));

        assertEquals("日常检查统计", text(detail, R.id.title));
        List<String> rows = rows(detail.getWindow().getDecorView(), R.id.recyclerView);
        assertTrue(rows.toString(), rows.indexOf("江西省") < rows.indexOf("南昌市"));
        assertTrue(rows.toString(), rows.containsAll(List.of("500", "60%", "93.3%", "70%", "97.6%")));
        // entType 1 is the first tab's type, and checkType 1 is the daily check the clicked row
        // stands for.
        JsonObject body = backend.posted("/share/stInspect/InspectDetail").get(0).getAsJsonObject();
        assertEquals("1", body.get("entType").getAsString());
        assertEquals("1", body.get("checkType").getAsString());
    }

    @Test
    public void riskAssessmentOpensTheRiskLevelsPerArea() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        page(activity, 0).findViewById(R.id.ll_daily_risk).performClick();
        Intent next = Screens.nextStarted();
        // The component class is checked before launch because the click names the activity class
        // directly rather than a route.
        assertEquals(RiskDataStatisticsActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.launch(next);
        settle(() -> rows(detail.getWindow().getDecorView(), R.id.recyclerView).contains("赣州市"));

        assertEquals("风险评定统计", text(detail, R.id.title));
        List<String> rows = rows(detail.getWindow().getDecorView(), R.id.recyclerView);
        assertTrue(rows.toString(), rows.containsAll(List.of("江西省", "400", "100", "80%", "南昌市", "69%")));
        // The risk screen posts checkType 2, unlike the daily detail's 1.
        assertEquals("2", backend.posted("/share/stInspect/FoodRiskDetail").get(0).getAsJsonObject()
                .get("checkType").getAsString());
    }

    @Test
    public void rankingDetailListsAreasThatExpandIntoTheirDistricts() throws Exception {
        Activity activity = statistics(0, "监督检查统计");
        page(activity, 0).findViewById(R.id.tv_data_detail).performClick();
        Activity ranking = Screens.launch(Screens.nextStarted());
        View root = ranking.getWindow().getDecorView();
        settle(() -> rows(root, R.id.recyclerView).contains("上饶市"));

        assertEquals("日常检查排行", text(ranking, R.id.title));
        // Unlike the trend title, this year comes from the answer and so is fixed at 2024.
        assertEquals("2024年日常检查排名", text(root, R.id.tv_title));
        assertTrue(rows(root, R.id.recyclerView).containsAll(List.of("南昌市", "3000", "800", "26.7")));
        assertFalse(rows(root, R.id.recyclerView).contains("东湖区"));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The first laid-out row is 南昌市's; clicking it inserts its districts, and idle runs the
        // layout that shows them.
        list.getChildAt(0).performClick();
        Screens.idle();
        assertTrue(rows(root, R.id.recyclerView).contains("东湖区"));
    }

    @Test
    public void openingOnALaterPageReportsItOnceAndMarksItsDot() throws Exception {
        // Counting from the events already recorded isolates those this opening reports.
        int before = MobclickAgent.getEvents().size();
        Activity activity = statistics(2, "注册运用率排行");

        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        // Exactly one statistics_page event: opening directly on page 2 must not report it a
        // second time.
        assertEquals(1, events.subList(before, events.size()).stream().filter(e -> "statistics_page".equals(e.id)).count());
        assertEquals(2, ((PageIndicatorView) activity.findViewById(R.id.pageIndicator)).getSelection());
    }

    @Test
    public void foodSamplingPageShowsBatchesAndRankedAreas() throws Exception {
        Activity activity = statistics(1, "食品抽检统计");
        View page = page(activity, 1);
        // The four values come from separate requests, so waiting for only one would read the
        // other lists before their answers arrive.
        settle(() -> "1200".equals(text(page, R.id.tv_total_batch)) && rows(page, R.id.rv_rice).contains("宜春市")
                && "5000".equals(text(page, R.id.tv_total)) && rows(page, R.id.rv_all).contains("宜春市"));

        assertEquals("食品抽检统计", text(activity, R.id.title));
        assertEquals("5000", text(page, R.id.tv_total));
        assertEquals("0.5%", text(page, R.id.tv_positive_rate));
        assertEquals("100%", text(page, R.id.tv_total_batch_rate));
        assertEquals("16.7%", text(page, R.id.tv_rice_rate));
        // a header row, then the areas numbered by rank
        assertEquals(List.of("排名", "地区", "总数（条）", "阳性数(条)", "阳性率(%)", "批次数(%)", "1", "南昌市", "900", "6",
                "0.67", "30", "2", "宜春市", "700", "3", "0.43", "22"), rows(page, R.id.rv_all));
        // Requests whose query has no testType map to "" and are skipped; the first one that
        // carries a testType must carry 4.
        assertEquals("4", backend.requests("/share/stsample/getKjCntSort").stream()
                .map(r -> r.getAsJsonObject("query").has("testType") ? r.getAsJsonObject("query").get("testType")
                        .getAsString() : "").filter(t -> !t.isEmpty()).findFirst().orElse(null));
    }

    @Test
    public void usageAndEntryRankingsFillTheirOwnColumns() throws Exception {
        Activity activity = statistics(2, "注册运用率排行");
        View use = page(activity, 2);
        settle(() -> rows(use, R.id.recyclerView).contains("吉安市"));

        // Pages 2 and 3 share one layout; only the label and which fields of the answer fill each
        // column differ.
        assertEquals("运用率：", text(use, R.id.tv_register));
        assertEquals("85.2%", text(use, R.id.tv_register_rate));
        assertEquals("148", text(use, R.id.tv_no_use_total));
        assertTrue(rows(use, R.id.recyclerView).containsAll(List.of("南昌市", "90.1", "300", "270", "30")));
        RecyclerView list = use.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Screens.idle();
        assertTrue(rows(use, R.id.recyclerView).contains("东湖区"));

        // the next page ranks data entry: other labels and fields of the same answer
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        View entry = page(activity, 3);
        settle(() -> "3.5条/户".equals(text(entry, R.id.tv_register_rate)));
        assertEquals("数据录入率排行", text(activity, R.id.title));
        assertEquals("2600", text(entry, R.id.tv_no_use_total));
        assertTrue(rows(entry, R.id.recyclerView).containsAll(List.of("南昌市", "4.2", "270", "320", "900")));
        List<JsonObject> asked = backend.requests("/share/stent/useRank");
        // The most recent useRank request is the entry page's, and it asks for type 2.
        assertEquals("2", asked.get(asked.size() - 1).getAsJsonObject("body").get("type").getAsString());
    }

    @Test
    public void marketRankingOpensTheMarketDetail() throws Exception {
        Activity activity = statistics(4, "农批市场排行");
        View page = page(activity, 4);
        settle(() -> rows(page, R.id.recyclerView).contains("赣南果蔬批发市场")
                && "75%".equals(text(page, R.id.tv_register_rate)));

        assertEquals("75%", text(page, R.id.tv_register_rate));
        assertEquals("注册率：", text(page, R.id.tv_register));
        assertTrue(rows(page, R.id.recyclerView).containsAll(List.of("洪都农产品批发市场", "25.5", "88", "4.1", "0.8")));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The market list's listener is a BaseQuickAdapter item touch listener, which reads touch
        // events; performClick on the row would not reach it.
        Screens.tapRow(list, 0);
        Activity detail = Screens.launch(Screens.nextStarted());

        assertEquals("农批市场详情", text(detail, R.id.title));
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        // the name, counts as given, weights rounded half up to two places
        assertTrue(shown.toString(), shown.containsAll(List.of("洪都农产品批发市场", "176", "200", "3.13", "1100.50",
                "2300.50", "25.50")));
    }

    @Test
    public void brightKitchenOpensRankingsThatShowFourRowsUntilExpanded() throws Exception {
        Activity activity = statistics(5, "互联网+明厨亮灶统计");
        View page = page(activity, 5);
        // 860 entered kitchens arrive with the other counts, so after the settle the three rates
        // below can be read directly.
        settle(() -> "860".equals(text(page, R.id.tv_enter_count)));
        assertEquals("71%", text(page, R.id.tv_connect_rate));
        assertEquals("96.8%", text(page, R.id.tv_connect_rate_2));
        assertEquals("37", text(page, R.id.tv_positive_count));

        page.findViewById(R.id.linearDetail).performClick();
        Activity ranking = Screens.launch(Screens.nextStarted());
        // bottomLayout holds the two rankings as its first and second child; each is read
        // separately below.
        ViewGroup bottom = ranking.findViewById(R.id.bottomLayout);
        settle(() -> texts(bottom.getChildAt(0)).contains("上饶市") && texts(bottom.getChildAt(1)).contains("九江市"));

        assertEquals("互联网+明厨亮灯统计", text(ranking, R.id.title));
        // 吉安市 ranks past the fourth row of the first list, so it stays hidden until linearMore is
        // tapped.
        assertFalse(texts(bottom.getChildAt(0)).contains("吉安市"));
        assertTrue(texts(bottom.getChildAt(1)).containsAll(List.of("南昌市", "15", "12", "3", "80%")));
        View more = bottom.getChildAt(0).findViewById(R.id.linearMore);
        more.performClick();
        Screens.idle();
        assertTrue(texts(bottom.getChildAt(0)).contains("吉安市"));
        // A second tap on linearMore collapses the list back to four rows.
        more.performClick();
        Screens.idle();
        assertFalse(texts(bottom.getChildAt(0)).contains("吉安市"));
    }

    @Test
    public void brightKitchenMoreShowsTheRowsOfTheLatestLoad() throws Exception {
        // An empty illegalRectify answer makes the second list show its no-data row, which the
        // test taps below.
        backend.give("/statistical/app/statistical/video/illegalRectify", "[]");
        Activity ranking = Screens.open("/traceranking/StatisticsActivity", new Bundle());
        ViewGroup bottom = ranking.findViewById(R.id.bottomLayout);
        settle(() -> texts(bottom.getChildAt(0)).contains("上饶市") && texts(bottom.getChildAt(1)).contains("没有相关数据"));

        // a tap on the empty list reloads both lists, and now fewer than four areas come back
        backend.give("/statistical/app/statistical/video/ranking", "[{\"orgCode\": \"360100\", \"orgName\": \"南昌市\","
                + " \"videoUserNum\": \"300\", \"deviceNum\": \"320\", \"deviceRatio\": \"93.8%\"}]");
        // choose climbs from the "没有相关数据" text to the nearest ancestor with a click listener, as
        // that row's listener is not on the text itself.
        Screens.choose(bottom.getChildAt(1), "没有相关数据");
        // 上饶市 disappearing shows the reload's single-area answer has replaced the first list.
        settle(() -> !texts(bottom.getChildAt(0)).contains("上饶市"));
        bottom.getChildAt(0).findViewById(R.id.linearMore).performClick();
        Screens.idle();
        // After the reload, expanding shows only the one area just loaded, not the hidden rows of
        // the first load.
        assertTrue(texts(bottom.getChildAt(0)).contains("南昌市"));
        assertFalse(texts(bottom.getChildAt(0)).contains("吉安市"));
    }

    @Test
    public void supervisedCompaniesPageFeedsItsChartsToTheChartPage() throws Exception {
        Activity activity = statistics(6, "包保企业不合格食品抽检统计");
        View page = page(activity, 6);
        WebView bars = page.findViewById(R.id.threeYearBarChart);
        WebView levels = page.findViewById(R.id.currentYearchart);
        // A non-null last URL shows each WebView has begun loading; the charts' data only follows
        // once loading completes.
        settle(() -> "150".equals(text(page, R.id.tv_total)) && shadowOf(levels).getLastLoadedUrl() != null
                && shadowOf(bars).getLastLoadedUrl() != null);

        assertEquals("20", text(page, R.id.tv_gfxqy_sum));
        assertEquals("80", text(page, R.id.tv_dfxqy_sum));
        ShadowWebView bar = shadowOf(bars);
        assertEquals("file:///android_asset/echarts.html", bar.getLastLoadedUrl());
        // once the page has loaded, the options go to its loadEcharts function
        bar.getWebChromeClient().onProgressChanged(bars, 100);
        assertTrue(bar.getLastLoadedUrl(), bar.getLastLoadedUrl().startsWith("javascript:loadEcharts('")
                && bar.getLastLoadedUrl().contains("2024年") && bar.getLastLoadedUrl().contains("2022年"));
        shadowOf(levels).getWebChromeClient().onProgressChanged(levels, 100);
        assertTrue(shadowOf(levels).getLastLoadedUrl().contains("省级企业"));
        // The bundled asset must define the function that the javascript: URLs call.
        try (InputStream in = activity.getAssets().open("echarts.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("function loadEcharts(json)"));
        }
    }

    @Test
    public void rankingBoardShowsThreeTabs() throws Exception {
        // Null extras make Screens.open navigate without a Bundle, the path's one-argument form.
        Activity activity = Screens.open("/traceranking/RackingActivity", null);
        View first = page(activity, 0);
        settle(() -> rows(first, R.id.recyclerView).contains("南昌市"));

        assertEquals("应用运用排行榜", text(activity, R.id.title));
        List<String> tabs = texts(activity.findViewById(R.id.xTabLayout));
        // The tab layout's texts are the three tab titles in order, nothing else being shown in
        // it.
        assertEquals(List.of("注册运用率", "数据录入率", "农批市场排名"), tabs);
    }

    @Test
    public void cockpitOpensOnTheSelectedPage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "领导驾驶舱");
        extras.putInt("selected", 2);
        // The cockpit reads the same "selected" and "title" extras as the statistics pager.
        Activity activity = Screens.open("/traceranking/StatisticsViewPageActivity", extras);

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(2, ((PageIndicatorView) activity.findViewById(R.id.pageIndicator)).getSelection());
    }

    @Test
    public void cockpitShowsColdChainCountsAndRankings() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "领导驾驶舱");
        Activity activity = Screens.open("/traceranking/StatisticsViewPageActivity", extras);
        View cold = page(activity, 2);
        // The five values come from several separate answers on the cold-chain page; all must be
        // in before any assertion.
        settle(() -> "60%".equals(text(cold, R.id.tv_green_rate)) && rows(cold, R.id.rv_scan).contains("抚州市")
                && "12".equals(text(cold, R.id.tv_certificate)) && rows(cold, R.id.rv_vaccine).contains("九江港冷库")
                && "42".equals(text(cold, R.id.tv_warehouse_count)));

        assertEquals("领导驾驶舱", text(activity, R.id.title));
        assertEquals("30", text(cold, R.id.tv_green));
        assertEquals("5", text(cold, R.id.tv_red));
        assertEquals("50", text(cold, R.id.tv_total));
        // The label and the count share one view, separated by two tab characters.
        assertEquals("下载打印次数\t\t340", text(cold, R.id.tv_download));
        assertEquals("42", text(cold, R.id.tv_warehouse_count));
        assertEquals("18", text(cold, R.id.tv_weight));
        // The vaccine list shows a header row, then each company with its count, in rank order.
        assertEquals(List.of("排名", "企业名称", "接种人数", "南昌冷链仓储中心", "1200", "九江港冷库", "800"),
                rows(cold, R.id.rv_vaccine));
        // a missing count shows 0
        List<String> scan = rows(cold, R.id.rv_scan);
        // The 抚州市 row's five texts are the last five of the list.
        assertEquals(List.of("抚州市", "5", "0", "400", "0"), scan.subList(scan.size() - 5, scan.size()));
        // the last page, bright kitchen, draws its chart
        assertTrue(page(activity, 3).findViewById(R.id.chart).isShown());
    }
}
