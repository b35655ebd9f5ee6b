/*
 * Exercises the traceranking screens in Robolectric on a tall, 360dp-wide screen, with a
 * BackendRule serving canned answers and a user in region 360000 signed in before each test. Tests
 * open screens by route, follow the intents each tap starts through nextStarted and launch, and
 * use settle to wait for rows or requests to appear. They check both the texts shown and the query
 * or body each screen sent. The helpers riskList, rows, started and companyList cover the steps
 * tests repeat, and every launched screen is closed after each test.
 */
package com.example.traceranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.settle;
import static testing.Screens.text;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.example.traceranking.api.RankingRepository;
import com.example.traceranking.bean.BBBatchBean;
import com.example.traceranking.bean.BBListBean;
import com.example.traceranking.bean.CompanyRankingBean;
import com.example.traceranking.ui.BBBatchActivity;
import com.example.traceranking.ui.BBDetailActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
 * The company screens: the supervised companies' risk list the home tab opens, its overview,
 * company detail, batch list and batch detail, and the enterprise count ranking per region.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CompanyScreensTest {
    /**
     * User JSON template whose %s slot takes extra fields. setUp fills it with a region, while the
     * area-ranking test fills it with nothing.
     */
    private static final String USER = "{\"id\": \"lihua\", \"userId\": \"20002\", \"name\": \"李华\"%s}";

    @Rule
    public BackendRule backend = new BackendRule("traceranking");

    @Before
    public void setUp() {
        Screens.resetRouter();
        // Region 360000 is what the risk list later posts as param.regionCode and what the
        // overview receives.
        Screens.signIn(String.format(USER, ", \"regionCode\": \"360000\", \"regionName\": \"江西省\""));
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The risk list as the home tab's 包保 entry opens it. */
    private static Activity riskList() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "企业风险等级");
        // Opens the screen by route with the title extra, then waits for the last of the three
        // canned companies, so the whole first page is shown.
        Activity activity = Screens.open("/traceranking/BBUnqualifiedActivity", extras);
        settle(() -> texts(activity.findViewById(R.id.recyclerView)).contains("赣江乳业有限公司"));
        return activity;
    }

    private static List<String> rows(Activity activity) {
        // Flattens the list's cell texts in order, header cells first, so a whole table can be
        // compared as one list.
        return texts(activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void riskListShowsCompaniesWithTheirLevelAndTheCounts() throws Exception {
        Activity activity = riskList();
        // The high-risk count arrives separately from the rows, so it needs its own wait.
        settle(() -> "高风险：1".equals(text(activity, R.id.tv_high)));

        assertEquals("企业风险等级", text(activity, R.id.title));
        // Header first, then four cells per company: name, level of the responsible body, risk
        // level and responsible official.
        assertEquals(List.of("企业名称", "包保主体级别", "风险等级", "包保干部", "江西绿源食品有限公司", "省级", "高", "王强",
                "南昌米香粮油厂", "市级", "低", "刘芳", "赣江乳业有限公司", "县级", "中", "陈明"), rows(activity));
        assertEquals("中风险：1", text(activity, R.id.tv_middle));
        // The first request asks for page 1 with 10 rows, filtered to the signed-in user's region.
        JsonObject body = backend.posted("/share/stBbEntInfo/getBbInfoByfxdj").get(0).getAsJsonObject();
        assertEquals(1, body.get("current").getAsInt());
        assertEquals(10, body.get("size").getAsInt());
        assertEquals("360000", body.getAsJsonObject("param").get("regionCode").getAsString());
    }

    @Test
    public void searchSendsTheNameAndTheChosenRiskLevel() throws Exception {
        Activity activity = riskList();
        ((EditText) activity.findViewById(R.id.et_enter_name)).setText("有限公司");
        activity.findViewById(R.id.tv_leave).performClick();
        Screens.idle();
        // The level picker's list is found through the decor view. Its position 1 is the middle
        // level, which then shows in the level field.
        RecyclerView options = activity.getWindow().getDecorView().findViewById(R.id.mRecyclerView);
        assertEquals(List.of("高风险", "中风险", "低风险"), texts(options));
        Screens.tapRow(options, 1);
        assertEquals("中风险", text(activity, R.id.tv_leave));
        // choosing only sets the filter; the search sends it
        assertEquals(1, backend.requests("/share/stBbEntInfo/getBbInfoByfxdj").size());

        // The search sends the typed name as param.entName and the chosen level as param.fxdj;
        // only the middle-risk company remains.
        activity.findViewById(R.id.tv_search).performClick();
        settle(() -> !rows(activity).contains("江西绿源食品有限公司"));
        JsonObject param = backend.posted("/share/stBbEntInfo/getBbInfoByfxdj").get(1).getAsJsonObject()
                .getAsJsonObject("param");
        assertEquals("有限公司", param.get("entName").getAsString());
        assertEquals("中风险", param.get("fxdj").getAsString());
        assertEquals(List.of("企业名称", "包保主体级别", "风险等级", "包保干部", "赣江乳业有限公司", "县级", "中", "陈明"),
                rows(activity));
    }

    @Test
    public void fullPageLoadsTheNextOneAndAShortPageEndsTheList() throws Exception {
        // With a page size of 10, twelve companies give a full first page of 10 and a short second
        // page of 2.
        List<BBListBean> many = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            many.add(new BBListBean("企业" + i, "县级", "低风险", "干部" + i));
        }
        backend.give("/share/stBbEntInfo/getBbInfoByfxdj", many);
        Bundle extras = new Bundle();
        extras.putString("title", "企业风险等级");
        Activity activity = Screens.open("/traceranking/BBUnqualifiedActivity", extras);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // the first page is full, so reaching its end asks for page 2, which is short and ends the list
        settle(() -> texts(list).contains("企业12"));
        List<JsonObject> asked = backend.requests("/share/stBbEntInfo/getBbInfoByfxdj");
        assertEquals(2, asked.size());
        assertEquals(2, asked.get(1).getAsJsonObject("body").get("current").getAsInt());
        // The header appears once even after two pages are appended.
        assertEquals(1, texts(list).stream().filter("企业名称"::equals).count());
        // Scrolling to the end after the short page must not ask again: the settle drains pending
        // work once, and the count stays at 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle(() -> true);
        assertEquals(2, backend.requests("/share/stBbEntInfo/getBbInfoByfxdj").size());
    }

    @Test
    public void companyDetailShowsItsYearsAndOpensAYearsBatches() throws Exception {
        Activity activity = riskList();
        // the header row opens nothing
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(started());
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Screens.nextStarted();
        assertEquals(BBDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.launch(next);
        // The detail's three lists and its rate come from separate loads, so the wait covers all
        // four.
        settle(() -> texts(detail.findViewById(R.id.rv_year)).contains("2024")
                && texts(detail.findViewById(R.id.rv_rate)).contains("菌落总数")
                && texts(detail.findViewById(R.id.rv_number)).contains("2023年") && "高".equals(text(detail, R.id.tv_rate)));

        assertEquals("江西绿源食品有限公司", text(detail, R.id.tv_entName));
        assertEquals("高", text(detail, R.id.tv_rate));
        assertEquals(List.of("食品大类", "食品细类", "不合格项目名称", "较全省", "饮料", "果汁", "菌落总数", "高", "糕点", "蛋糕",
                "霉菌", "低"), texts(detail.findViewById(R.id.rv_rate)));
        assertEquals(List.of("年份", "不合格次数", "2024", "2", "2023", "0"), texts(detail.findViewById(R.id.rv_year)));
        assertTrue(texts(detail.findViewById(R.id.rv_number)).containsAll(List.of("2024年", "2023年")));
        // The detail loaded by the first company's credit code, sent as a query parameter.
        JsonObject query = backend.requests("/share/stBbEntInfo/getBbInfoByUniscid").get(0).getAsJsonObject("query");
        assertEquals("91360100MA35A1", query.get("uniscid").getAsString());

        RecyclerView years = detail.findViewById(R.id.rv_year);
        // Position 0 is the header. Position 2 is 2023 with 0 failures, which only toasts, and
        // position 1 is 2024 with 2 failures, which opens the batch list.
        years.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(started());
        years.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("暂无不合格批次！", Screens.latestToast());
        years.findViewHolderForAdapterPosition(1).itemView.performClick();
        next = Screens.nextStarted();
        assertEquals(BBBatchActivity.class.getName(), next.getComponent().getClassName());
        Activity batch = Screens.launch(next);
        assertEquals("江西绿源食品有限公司", text(batch, R.id.tv_entName));
        assertEquals("年份：2024", text(batch, R.id.tv_year));
        // Seven header cells, then seven cells for each failed batch of the chosen year.
        assertEquals(List.of("抽样编号", "食品大类", "食品亚类", "食品细类", "样品名称", "抽样时间", "不合格项目名称",
                "CY2024001", "饮料", "果蔬汁", "果汁", "橙汁", "2024-05-06", "菌落总数",
                "CY2024002", "糕点", "烘烤类", "蛋糕", "海绵蛋糕", "2024-07-01", "霉菌"), rows(batch));
    }

    @Test
    public void overviewChartsTheThreeYearsAndItsBatchListOpensAYear() throws Exception {
        Activity activity = riskList();
        // The right-hand title text opens the overview and passes the risk list's filter, which
        // holds the signed-in region.
        activity.findViewById(R.id.right_text).performClick();
        Intent next = Screens.nextStarted();
        assertEquals("360000", ((SearchModel) next.getSerializableExtra("searchModel")).regionCode);
        Activity overview = Screens.launch(next);
        WebView bars = overview.findViewById(R.id.threeYearBarChart);
        settle(() -> texts(overview.findViewById(R.id.rv_number)).contains("2022年")
                && shadowOf(bars).getLastLoadedUrl() != null);

        assertEquals("近三年企业情况总览", text(overview, R.id.title));
        // The chart is checked after reporting full progress to its WebChromeClient; after that,
        // its last loaded URL carries the 2023年 label.
        shadowOf(bars).getWebChromeClient().onProgressChanged(bars, 100);
        assertTrue(shadowOf(bars).getLastLoadedUrl().contains("2023年"));

        overview.findViewById(R.id.tv_year).performClick();
        Activity batches = Screens.launch(Screens.nextStarted());
        settle(() -> rows(batches).contains("赣江乳业有限公司"));
        // The table heads its columns with the current year and the two before it, so the expected
        // header is computed from the clock, not fixed.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(List.of("企业名称", "" + year, "" + (year - 1), "" + (year - 2), "江西绿源食品有限公司", "2", "0", "1",
                "赣江乳业有限公司", "1", "3", "0"), rows(batches));
        RecyclerView list = batches.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_year).performClick();
        assertNull(started());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        // The first company has 0 failures in the previous year, so that cell only toasts. Its
        // current-year cell, with 2, opens the batch screen.
        first.findViewById(R.id.tv_last_year).performClick();
        assertEquals("当前年份暂无不合格批次", Screens.latestToast());
        first.findViewById(R.id.tv_year).performClick();
        next = Screens.nextStarted();
        // The bean passed on carries the year of the tapped column.
        BBBatchBean chosen = (BBBatchBean) next.getSerializableExtra("batchBean");
        assertEquals("" + year, chosen.year);
        Activity batch = Screens.launch(next);
        settle(() -> rows(batch).contains("CY2024001"));

        assertEquals("年份：" + year, text(batch, R.id.tv_year));
        // Only this year's batches are listed, so an older batch is absent, and the request was
        // sent with type thisYear.
        assertFalse(rows(batch).contains("CY2022007"));
        assertEquals("thisYear", backend.requests("/share/stBbEntInfo/getBhglInfoByUniscidYear").get(0)
                .getAsJsonObject("query").get("type").getAsString());

        // a search that finds nothing shows the empty view
        ((EditText) batches.findViewById(R.id.et_enter_name)).setText("没有这家企业");
        batches.findViewById(R.id.tv_search).performClick();
        settle(() -> rows(batches).contains("暂无数据"));
    }

    @Test
    public void areaRankingListsRegionsAndOpensTheNextLevel() throws Exception {
        // Signs in again with no region, so the filter this screen's own company list sends
        // carries none.
        Screens.signIn(String.format(USER, ""));
        Bundle extras = new Bundle();
        extras.putString("entType", "3");
        extras.putString("title", "餐饮企业总数排名");
        Activity activity = Screens.open("/traceranking/AreaRankingActivity", extras);
        ViewGroup names = activity.findViewById(R.id.linear);
        settle(() -> names.getChildCount() == 3);

        assertEquals("餐饮企业总数排名", text(activity, R.id.title));
        assertEquals(List.of("南昌市", "九江市", "赣州市"), texts(names));
        // The request sends entType 300, not the extra's 3: loadEntByPorgcode derives the type
        // from the title, as the last test checks case by case.
        assertEquals("300", backend.requests("/share/datastatOrgEnttypeBase/entByPorgcode").get(0)
                .getAsJsonObject("query").get("entType").getAsString());

        // a tap on a bar shows that region's counts beside its name
        View chart = activity.findViewById(R.id.chart);
        // A down and an up at a quarter of the chart's width and half its height land inside the
        // first of three bars' spans. That bar's counts then show beside its name.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, chart.getWidth() / 4f, chart.getHeight() / 2f, 0));
        }
        Screens.idle();
        String shown = Screens.screen(activity);
        assertTrue(shown, shown.contains("许可主体：960户 | 实际经营正常：900户 | 实际经营非正常：60户"));

        // Tapping the second name opens the next level with that region's org code and name, and
        // the unchanged entType 3.
        names.getChildAt(1).performClick();
        Intent next = Screens.nextStarted();
        assertEquals("360400", next.getStringExtra("orgCode"));
        assertEquals("九江市", next.getStringExtra("jgjc"));
        assertEquals("3", next.getStringExtra("entType"));
        Activity child = Screens.launch(next);

        // the company list goes to the main screen's map with the region that screen shows: the one
        // drilled into, and on the screen below still its own (the signed-in user's, none here)
        SearchModel filter = companyList(child);
        assertEquals("360400", filter.regionCode);
        assertEquals("九江市", filter.regionName);
        assertEquals("3", filter.entType);
        filter = companyList(activity);
        assertNull(filter.regionCode);
        assertNull(filter.regionName);
    }

    /** The region filter that a tap on the screen's company list sends to the main screen. */
    private static SearchModel companyList(Activity screen) {
        // The subscriber is registered only around the click, so it catches just the event that
        // click sends. That event must be addressed to MainActivity, and its data is the
        // SearchModel filter.
        Received received = new Received();
        EventBusUtils.register(received);
        try {
            screen.findViewById(R.id.tvCompanyList).performClick();
            Screens.idle();
        } finally {
            EventBusUtils.unregister(received);
        }
        assertEquals("MainActivity", received.event.getPage());
        return (SearchModel) received.event.getData();
    }

    /** The screen a tap started, if any. */
    private static Intent started() {
        // Idles first so a start posted by the tap is queued before it is read; returns null when
        // nothing started.
        Screens.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rankingTitleChoosesTheEnterpriseType() throws Exception {
        // Each case pairs a title with the entType the request must carry. The plain total title
        // and a null title both give 000.
        String[][] cases = {{"生产企业总数排名", "101"}, {"销售企业总数排名", "200"}, {"特食生产企业总数排名", "104"},
                {"小作坊企业总数排名", "109"}, {"小食杂企业总数排名", "209"}, {"小餐饮企业总数排名", "309"},
                {"企业总数排名", "000"}, {null, "000"}};
        String path = "/share/datastatOrgEnttypeBase/entByPorgcode";
        for (String[] c : cases) {
            // Counting requests first means the new one is found at index before, and the wait
            // ends once it arrives.
            int before = backend.requests(path).size();
            RankingRepository.getInstance().loadEntByPorgcode("360000", c[0],
                    new BaseHttpObserver<BaseResBean<List<CompanyRankingBean>>>() {
                @Override
                public void onSuccess(BaseResBean<List<CompanyRankingBean>> answer) {
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
            settle(() -> backend.requests(path).size() == before + 1);
            // The failure message is the title, so a wrong mapping names its case.
            assertEquals(c[0], c[1], backend.requests(path).get(before).getAsJsonObject("query").get("entType").getAsString());
        }
    }

    /** Catches the event the company-list button sends. */
    public static class Received {
        Event<?> event;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event<?> e) {
            // Keeps only events with code 1100, the code StartTest sends to MainActivity with a
            // company-list filter; all other events are ignored.
            if (e.getCode() == 1100) {
                event = e;
            }
        }
    }
}
