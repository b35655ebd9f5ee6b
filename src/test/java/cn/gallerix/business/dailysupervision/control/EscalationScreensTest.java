/*
 * Drives the day, week and month control screens under Robolectric. Each test opens a screen by
 * its router path with string extras, then checks what the screen shows, what it posts to the
 * backend and which screen it starts next. Every test begins with a reset router and a signed-in
 * user and ends by closing all screens. Most tests use the answers the backend rule already
 * serves; a test calls give first only where it needs other data. Shared helpers find a tab page
 * by its kind of company, read the five overview figures, pull the filters out of a posted page
 * request and collect calendar marks by day.
 */
package cn.gallerix.business.dailysupervision.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCompanyDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.DayEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.MonthEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationCompanyListActivity;
import cn.gallerix.business.dailysupervision.ui.control.WeekEscalationRecordListActivity;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * The day, week and month control screens (ui.control): the overview of each kind of company, the
 * company lists behind its figures, the integral ranking, the completion ranking, the day
 * calendar of a company with its checks, and the weekly and monthly records. The screen is tall
 * enough for every row of the records given here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class EscalationScreensTest {
    /**
     * The signed-in user as JSON. Its region code is what the day completion ranking sends as the
     * parent region of its first request, so changing it changes that test's expectation.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2],"
            + " \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * Common prefix of the control endpoints. The three company lists post to J plus day_page,
     * week_page or month_page, and the calendar, overview and record endpoints share it too.
     */
    private static final String J = "/enter/foodSafetyJgApp/";

    /**
     * Backend for every test. give sets the answer for one path, and posted or requests read back
     * what the screens sent. A give must therefore come before the screen that asks is opened, as
     * each test here does.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds3");

    @Before
    public void setUp() {
        // The router is reset before signing in, so each test's routing and user start from the
        // same state.
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        // Closing every screen after each test keeps activities of one test out of the lookups of
        // the next.
        Screens.closeAll();
    }

    @Test
    public void dayControlShowsEachKindsCountsAndOpensTheUnfinishedCompanies() throws Exception {
        // The overview holds one fragment per kind of company, and page picks each by its entType
        // argument. Here "0" is all, "1" production, "3" catering and "4" the special kind.
        FragmentActivity day = Screens.open("/dailysupervision/DayEscalationActivity", new Bundle());
        View all = page(day, "0");
        View production = page(day, "1");
        View catering = page(day, "3");
        View special = page(day, "4");
        // Settles on the all page's headline reaching 20 before any page's figures are read.
        Screens.settle(() -> "20".equals(Screens.text(all, R.id.tvNumber)));

        // unfinished = all - finished; its share is worked out here, rounded to two places
        assertEquals(Arrays.asList("20", "15", "5", "75.0%", "25.0%"), figures(all));
        // Worked shares: production has 2 of 3 finished, and 2/3 = 0.6666 is shown as 66.67% while
        // 1/3 is shown as 33.33%. The all page has 15 of 20 finished, giving 75.0% and 25.0%.
        assertEquals(Arrays.asList("3", "2", "1", "66.67%", "33.33%"), figures(production));
        // Catering has 2 of 8 finished, giving 25.0%; the 6 unfinished give 75.0%.
        assertEquals(Arrays.asList("8", "2", "6", "25.0%", "75.0%"), figures(catering));
        // no companies of the kind: 0 of 0 is 0, not NaN
        assertEquals(Arrays.asList("0", "0", "0", "0%", "0.0%"), figures(special));

        // rl_01 on the catering page is its unfinished tile. Tapping it starts the company list
        // with query type "1" and the page's own kind and label; the next test feeds these same
        // values back in.
        Screens.click(catering.findViewById(R.id.rl_01));
        Intent list = Screens.nextStarted();
        assertEquals(DayEscalationCompanyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("昨日未完成日管控企业", list.getStringExtra("title"));
        assertEquals("1", list.getStringExtra("dayQueryType"));
        assertEquals("3", list.getStringExtra("entType"));
        assertEquals("餐饮", list.getStringExtra("entTypeName"));
    }

    @Test
    public void theDayCompanyListShowsTheQueriedCompaniesAndOpensACompanysCalendar() throws Exception {
        DayEscalationCompanyListActivity list = Screens.open("/dailysupervision/DayEscalationCompanyListActivity",
                extras("title", "昨日未完成日管控企业", "dayQueryType", "1", "entType", "3", "entTypeName", "餐饮"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Settles on the last company the answer holds, so every row is bound before reading.
        Screens.settle(() -> Screens.texts(rows).contains("青山湖餐馆"));

        List<String> shown = Screens.texts(rows);
        // A company without a credit code or organisation shows 无 in those lines. The divider row
        // counts the two records of the answer.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("————————   共2条   ————————", "滕王阁酒楼",
                "统一社会信用代码：91360100MA0000002B", "包保干部：无  |  联系电话：13900000002", "所属机构：西湖区",
                "统一社会信用代码：无", "所属机构：无", "餐饮", "日管控")));
        // A company that this query does not return stays out of the rows.
        assertFalse(shown.contains("洪都食品厂"));
        // param(..., 0) reads the filters of the first request. The extras dayQueryType and
        // entType go into it unchanged.
        JsonObject param = param(J + "day_page", 0);
        assertEquals("1", param.get("dayQueryType").getAsString());
        assertEquals("3", param.get("entType").getAsString());
        assertEquals("昨日未完成日管控企业", Screens.text(list, R.id.title));
        // The search-criteria icon is hidden on this list.
        assertEquals(View.GONE, list.findViewById(R.id.iv_search_criteria).getVisibility());

        // search by the person in charge
        EditText name = list.findViewById(R.id.et_name);
        name.setText("王丽");
        // onEditorAction with IME_ACTION_SEARCH submits the typed name as the keyboard's search
        // key would. This posts a second day_page request whose filter bbName carries the name.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settles once the company that does not match the name has left the rows.
        Screens.settle(() -> !Screens.texts(rows).contains("滕王阁酒楼"));
        assertEquals("王丽", param(J + "day_page", 1).get("bbName").getAsString());

        Screens.tapRow(rows, 1);
        // The calendar started from the list carries the list's title as funTag, plus the tapped
        // company's name and id.
        Intent calendar = Screens.nextStarted();
        assertEquals(DayEscalationCompanyDetailActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("昨日未完成日管控企业", calendar.getStringExtra("funTag"));
        assertEquals("青山湖餐馆", calendar.getStringExtra("entName"));
        assertEquals("e3", calendar.getStringExtra("entId"));
    }

    @Test
    public void aCompanysDayCalendarMarksDoneAndMissedDaysAndListsTheChosenDaysChecks() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);
        // yesterday.withDayOfMonth(1) equals yesterday when yesterday is the 1st, so today is
        // taken instead. Either way the missed day differs from yesterday and is never after
        // today.
        LocalDate missed = yesterday.getDayOfMonth() > 1 ? yesterday.withDayOfMonth(1) : today;
        // Tomorrow is also given completedFlag 0, to check that a future day gets no mark.
        LocalDate tomorrow = today.plusDays(1);
        // monthCompletedNumber and monthMissingNumber feed the two counters. Only yesterday's
        // entry carries a list of checks.
        backend.give(J + "getDateInfoList", "{\"monthCompletedNumber\": \"1\", \"monthMissingNumber\": \"1\","
                + " \"dayManageDateVoList\": [{\"date\": \"" + yesterday + "\", \"completedFlag\": \"1\", \"dayManageVoList\":"
                + " [{\"id\": \"d1\", \"tempId\": \"t1\", \"entName\": \"王强\", \"checkTime\": \"" + yesterday + " 09:30:00\","
                + " \"questionNum\": \"0\"}]}, {\"date\": \"" + missed + "\", \"completedFlag\": \"0\"},"
                + " {\"date\": \"" + tomorrow + "\", \"completedFlag\": \"0\"}]}");

        // as the list of companies that did their day control yesterday opens it: yesterday is chosen
        DayEscalationCompanyDetailActivity calendar = Screens.open("/dailysupervision/DayEscalationCompanyCalendarActivity",
                extras("funTag", "昨日已完成日管控企业", "entName", "滕王阁酒楼", "entId", "e2"));
        RecyclerView checks = calendar.findViewById(R.id.recyclerView);
        // Settles on the check row's form title, which shows yesterday's check list has been
        // bound.
        Screens.settle(() -> Screens.texts(checks).contains("日管控记录(通用检查表单)"));

        assertEquals("滕王阁酒楼", Screens.text(calendar, R.id.title));
        // Both counters are read straight from the answer's month numbers, not counted from the
        // day list.
        assertEquals("检查次数：1", Screens.text(calendar, R.id.tvCheckNumber));
        assertEquals("缺失次数：1", Screens.text(calendar, R.id.tvCheckNot));
        assertTrue(Screens.texts(checks).containsAll(Arrays.asList("检查时间：" + yesterday, "检查人：王强", "问题项：0")));
        // The first getDateInfoList body carries the year and month of today, plus the company id
        // from the extras.
        JsonObject asked = backend.posted(J + "getDateInfoList").get(0).getAsJsonObject();
        assertEquals(String.valueOf(today.getYear()), asked.get("year").getAsString());
        assertEquals(String.valueOf(today.getMonthValue()), asked.get("month").getAsString());
        assertEquals("e2", asked.get("entId").getAsString());
        // marks walks the calendar's whole view tree. ✅ and ❌ are the scheme strings set on
        // completed and missed days.
        Map<LocalDate, String> marks = marks(calendar.findViewById(R.id.calendarView));
        assertEquals("✅", marks.get(yesterday));
        assertEquals("❌", marks.get(missed));
        // a day still to come is not missed
        assertNull(marks.get(tomorrow));

        Screens.tapRow(checks, 0);
        // Tapping the first check passes the check object itself as the Serializable extra "bean".
        // The detail screen reads its id from there.
        Intent detail = Screens.nextStarted();
        assertEquals(DayEscalationCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", ((DayManageVoListDTO) detail.getSerializableExtra("bean")).id);
    }

    @Test
    public void aDayCheckOfATableShowsItsItems() throws Exception {
        // Only the id is set. The checker and time shown below are not in the bean, so they come
        // from the backend's answer for d1.
        DayManageVoListDTO check = new DayManageVoListDTO();
        check.id = "d1";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", check);
        DayEscalationCheckDetailActivity detail = Screens.open("/dailysupervision/DayEscalationCheckDetailActivity", extras);
        Screens.settle(() -> "王强".equals(Screens.text(detail, R.id.tv_checker)));

        assertEquals("日管控详情", Screens.text(detail, R.id.title));
        assertEquals("2026-12-14 09:30:00", Screens.text(detail, R.id.tv_check_time));
        // A check made with a table shows the table section and hides the remark and image
        // sections.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_table).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_remark).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_image).getVisibility());
        assertTrue(Screens.texts(detail.findViewById(R.id.rv_check)).containsAll(Arrays.asList("证照管理", "1.许可证在有效期内")));
    }

    @Test
    public void aDayCheckWithoutATableShowsItsRemarkPhotosAndDocumentsByName() throws Exception {
        DayManageVoListDTO check = new DayManageVoListDTO();
        check.id = "d2";
        // Two comma-separated addresses become two photos in the picker adapter read below.
        check.picPathHost = "http://127.0.0.1/p/1.jpg,http://127.0.0.1/p/2.jpg";
        check.filePathHost = "http://127.0.0.1/f/report.pdf,http://127.0.0.1/f/plan.doc";
        // one name for two files: each file is named by the end of its address
        check.fileName = "整改报告.pdf";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", check);
        DayEscalationCheckDetailActivity detail = Screens.open("/dailysupervision/DayEscalationCheckDetailActivity", extras);
        Screens.settle(() -> "李娜".equals(Screens.text(detail, R.id.tv_checker)));

        // The remark is not set on the bean; it is shown from the loaded check.
        assertEquals("冷库温度偏高，已整改", Screens.text(detail, R.id.et_remark));
        // Without a table, the table section hides and the document section shows.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_table).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_doc).getVisibility());
        assertEquals(2, ((PhotoPickerAdapter) ((RecyclerView) detail.findViewById(R.id.rv_image)).getAdapter())
                .getImageList().size());
        // Runs pending work before the document rows are read.
        Screens.idle();
        // Each row is named by the last segment of its address, because fileName holds a single
        // name for two files.
        assertTrue(Screens.texts(detail.findViewById(R.id.rv_doc)).containsAll(Arrays.asList("report.pdf", "plan.doc")));
    }

    @Test
    public void theIntegralRankingPutsTheFirstThreeOnThePodiumAndRanksTheRestFromFour() throws Exception {
        // The ranking's route is spelled with a lower-case i.
        Activity ranking = Screens.open("/dailysupervision/integralRankingActivity", extras("entType", "0", "entTypeName", "全部"));
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("八一饭店"));

        // The title is built from the kind label passed in, here 全部.
        assertEquals("本年度全省全部类企业积分排名榜", Screens.text(ranking, R.id.tvNumberTitle));
        // The first three of the answer fill the three podium places in order, each with its name
        // and score.
        assertEquals(Arrays.asList("洪都食品厂", "98", "滕王阁酒楼", "95", "赣江超市", "93"), Arrays.asList(
                Screens.text(ranking, R.id.tvCompany_01), Screens.text(ranking, R.id.tvNumber_01),
                Screens.text(ranking, R.id.tvCompany_02), Screens.text(ranking, R.id.tvNumber_02),
                Screens.text(ranking, R.id.tvCompany_03), Screens.text(ranking, R.id.tvNumber_03)));
        // The rows hold only the fourth and fifth companies, each as rank, name and score, so
        // ranks in the list start at 4.
        assertEquals(Arrays.asList("4", "青山湖餐馆", "90", "5", "八一饭店", "88"), Screens.texts(rows));
        // The entType extra is passed on as the ranking's filter.
        assertEquals("0", param("/enter/shopscoreyearaccount/jg_page", 0).get("entType").getAsString());
    }

    @Test
    public void aRankingOfThreeOrFewerIsAllOnThePodium() throws Exception {
        // The answer holds just two companies, fewer than the podium's three places.
        backend.give("/enter/shopscoreyearaccount/jg_page",
                "[{\"entName\": \"洪都食品厂\", \"getScore\": \"98\"}, {\"entName\": \"滕王阁酒楼\", \"getScore\": \"95\"}]");
        Activity ranking = Screens.open("/dailysupervision/integralRankingActivity", extras("entType", "3", "entTypeName", "餐饮"));
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        // With nobody past the podium, the list shows one placeholder row instead of ranked rows.
        Screens.settle(() -> Screens.texts(rows).contains("没有第2名之后数据"));

        assertEquals("洪都食品厂", Screens.text(ranking, R.id.tvCompany_01));
        assertEquals("滕王阁酒楼", Screens.text(ranking, R.id.tvCompany_02));
        // A podium company is not repeated in the list.
        assertFalse(Screens.texts(rows).contains("洪都食品厂"));
    }

    @Test
    public void theDayCompletionRankingOrdersRegionsByFinishedCountsAndOpensASubRegionRanking() throws Exception {
        // The same statistics screen serves the day and week rankings. The title extra chooses
        // which, and entType chooses the tab.
        FragmentActivity stats = Screens.open("/dailysupervision/DayStatisticsActivity",
                extras("title", "日管控完成率", "entType", "0", "entTypeName", "全部"));
        View all = page(stats, "0");
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        assertEquals("昨日企业日管控情况总览", Screens.text(all, R.id.tvTopTitle));
        // 11 finished before 4 (as numbers, not as text)
        List<String> shown = Screens.texts(rows);
        // Worked order: one region has 11 finished and the other 4. As numbers, 11 > 4 puts the
        // first region on top; as text, "4" would sort after "11". Each row reads share, region,
        // due and finished.
        assertEquals(Arrays.asList("91.7", "西湖区", "12", "11", "40.0", "东湖区", "10", "4"), shown);
        // The first request asks for the signed-in user's region as parent, the current year and a
        // start time.
        JsonObject asked = backend.posted("/enter/foodSafetyMiddleTable/getMiddleTable").get(0).getAsJsonObject();
        assertEquals("360100", asked.get("parentRegionCode").getAsString());
        assertEquals(String.valueOf(LocalDate.now().getYear()), asked.get("year").getAsString());
        // startTime is yesterday at midnight, formatted as date plus 00:00:00.
        assertEquals(LocalDate.now().minusDays(1) + " 00:00:00", asked.get("startTime").getAsString());

        // Tapping the second region row posts another getMiddleTable with that region's code as
        // parent, and the rows change to its sub-regions.
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView);
        Screens.settle(() -> Screens.texts(rows).contains("公园街道"));
        assertEquals("360102", backend.posted("/enter/foodSafetyMiddleTable/getMiddleTable").get(1).getAsJsonObject()
                .get("parentRegionCode").getAsString());
    }

    @Test
    public void theProductionDayRankingShowsEachRegionsFinishedCount() throws Exception {
        // The production tab reads the sc-prefixed fields. The answer lists the lower region
        // first, yet the screen shows it second, which shows the rows are sorted.
        backend.give("/enter/foodSafetyMiddleTable/getMiddleTable", "[{\"regionCode\": \"360102\", \"parentRegionCode\": \"360100\","
                + " \"regionName\": \"东湖区\", \"scDayEntNum\": \"10\", \"scReadyDayEntNum\": \"4\", \"scDayEntProp\": \"40.0\"},"
                + " {\"regionCode\": \"360103\", \"parentRegionCode\": \"360100\", \"regionName\": \"西湖区\","
                + " \"scDayEntNum\": \"12\", \"scReadyDayEntNum\": \"11\", \"scDayEntProp\": \"91.7\"}]");
        FragmentActivity stats = Screens.open("/dailysupervision/DayStatisticsActivity",
                extras("title", "日管控完成率", "entType", "1", "entTypeName", "生产"));
        RecyclerView rows = page(stats, "1").findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));
        // Same order and values as the all tab, now read from the production fields.
        assertEquals(Arrays.asList("91.7", "西湖区", "12", "11", "40.0", "东湖区", "10", "4"), Screens.texts(rows));
    }

    @Test
    public void theWeekCompletionRankingOpensAtTheKindItWasAskedForAndRanksByWeeklyChecks() throws Exception {
        FragmentActivity stats = Screens.open("/dailysupervision/DayStatisticsActivity",
                extras("title", "周排查完成率", "entType", "3", "entTypeName", "餐饮"));
        View catering = page(stats, "3");
        RecyclerView rows = catering.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("西湖区"));

        // The pager opens at item 3 for entType "3", not at the first tab.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) stats.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("本周企业周排查情况总览", Screens.text(catering, R.id.tvTopTitle));
        // The bottom label and the title use week wording when the title extra names the week
        // ranking.
        assertEquals("完成周排查企业数", Screens.text(catering, R.id.tv_bottom_4));
        // Worked order: 6 of 6 finished is 100.0 and comes first; 1 of 5 is 20.0.
        assertEquals(Arrays.asList("100.0", "东湖区", "6", "6", "20.0", "西湖区", "5", "1"), Screens.texts(rows));
        // only the day ranking asks for a time range
        assertFalse(backend.posted("/enter/foodSafetyMiddleTable/getMiddleTable").get(0).getAsJsonObject().has("year"));
    }

    @Test
    public void weekControlShowsTheLatestWeekAndOpensItsUnfinishedCompanies() throws Exception {
        FragmentActivity week = Screens.open("/dailysupervision/WeekEscalationActivity", new Bundle());
        View all = page(week, "0");
        // Settles on the latest week's finished count.
        Screens.settle(() -> "7".equals(Screens.text(all, R.id.tvNumber)));

        // The latest week of the answer is the one chosen on opening.
        assertEquals("2026年第51周", Screens.text(all, R.id.tvNumberTitleRight));
        // finished, due, unfinished, finished share, unfinished share
        assertEquals(Arrays.asList("7", "10", "3", "70.0%", "30.0%"), figures(all));
        // Only three weeks are tiled, followed by a 全部 tile that expands the list.
        assertEquals(Arrays.asList("第51周", "70.0%", "第50周", "90.0%", "第49周", "100.0%", "全部"),
                Screens.texts(all.findViewById(R.id.recyclerView)));

        // lLYesterdayNo is the unfinished tile. It starts the list with the chosen week's number,
        // isComplete "1" and the page's kind "0".
        Screens.click(all.findViewById(R.id.lLYesterdayNo));
        Intent list = Screens.nextStarted();
        assertEquals(WeekEscalationCompanyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("51", list.getStringExtra("week"));
        assertEquals("1", list.getStringExtra("isComplete"));
        assertEquals("0", list.getStringExtra("entType"));
    }

    @Test
    public void theWeekTilesShowThreeUntilExpandedAndAChosenWeekFillsTheFigures() throws Exception {
        FragmentActivity week = Screens.open("/dailysupervision/WeekEscalationActivity", new Bundle());
        View all = page(week, "0");
        RecyclerView tiles = all.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(tiles).contains("全部"));

        Screens.tapRow(tiles, 1);
        // Tapping the second tile chooses that week: 9 of 10 finished gives 90.0%, and 1
        // unfinished gives 10.0%.
        assertEquals("2026年第50周", Screens.text(all, R.id.tvNumberTitleRight));
        assertEquals(Arrays.asList("9", "10", "1", "90.0%", "10.0%"), figures(all));

        // Row 3 is the expand tile. Expanding shows all five weeks followed by a 收起 tile.
        Screens.tapRow(tiles, 3);
        Screens.settle(() -> Screens.texts(tiles).contains("收起"));
        assertEquals(Arrays.asList("第51周", "70.0%", "第50周", "90.0%", "第49周", "100.0%", "第48周", "60.0%",
                "第47周", "80.0%", "收起"), Screens.texts(tiles));
        // expanding chooses the latest week again
        assertEquals("2026年第51周", Screens.text(all, R.id.tvNumberTitleRight));

        // Row 4 is the fifth week: 8 of 10 finished gives 80.0% and 20.0%.
        Screens.tapRow(tiles, 4);
        assertEquals(Arrays.asList("8", "10", "2", "80.0%", "20.0%"), figures(all));
        // Row 5 is the collapse tile. Collapsing returns to three weeks and to the latest week's
        // figures.
        Screens.tapRow(tiles, 5);
        Screens.settle(() -> Screens.texts(tiles).contains("全部"));
        assertEquals(Arrays.asList("第51周", "70.0%", "第50周", "90.0%", "第49周", "100.0%", "全部"), Screens.texts(tiles));
        assertEquals(Arrays.asList("7", "10", "3", "70.0%", "30.0%"), figures(all));
    }

    @Test
    public void theWeekCompanyListShowsTheWeeksCompaniesAndOpensACompanysRecords() throws Exception {
        WeekEscalationCompanyListActivity list = Screens.open("/dailysupervision/WeekEscalationCompanyListActivity",
                extras("entType", "3", "entTypeName", "餐饮", "week", "51", "isComplete", "1", "title", "周排查列表"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("青山湖餐馆"));

        // The title extra is not what this screen shows; it sets its own title.
        assertEquals("周排查", Screens.text(list, R.id.title));
        // The week extra is shown in tv_org, and isComplete "1" shows the unfinished label in
        // tv_area.
        assertEquals("第51周", Screens.text(list, R.id.tv_org));
        assertEquals("未完成周排查工作企业", Screens.text(list, R.id.tv_area));
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("————————   共2条   ————————", "滕王阁酒楼", "周排查")));
        // The week and isComplete extras go unchanged into the week_page filters.
        JsonObject param = param(J + "week_page", 0);
        assertEquals("51", param.get("week").getAsString());
        assertEquals("1", param.get("isComplete").getAsString());

        Screens.tapRow(rows, 1);
        Intent records = Screens.nextStarted();
        // The record list serves both week and month companies; the type extra tells it which.
        assertEquals(WeekEscalationRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("周排查", records.getStringExtra("type"));
        assertEquals("e2", records.getStringExtra("id"));
    }

    @Test
    public void aWeekListSearchIsByNameWhenItHasChineseAndByCreditCodeOtherwise() throws Exception {
        WeekEscalationCompanyListActivity list = Screens.open("/dailysupervision/WeekEscalationCompanyListActivity",
                extras("entType", "3", "entTypeName", "餐饮", "week", "51", "isComplete", "", "title", "周排查列表"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("青山湖餐馆"));
        // An empty isComplete shows 全部 as the status label.
        assertEquals("全部", Screens.text(list, R.id.tv_area));

        EditText search = list.findViewById(R.id.base_search_ed_query);
        search.setText("滕王阁");
        // Text containing a Chinese character is sent as entName only, with no uniscid key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle(() -> !Screens.texts(rows).contains("青山湖餐馆"));
        JsonObject byName = param(J + "week_page", 1);
        assertEquals("滕王阁", byName.get("entName").getAsString());
        assertFalse(byName.has("uniscid"));

        search.setText("91360100MA0000002B");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Text without Chinese goes into uniscid only. The test settles on three posts rather than
        // on the rows, because the same rows may come back.
        Screens.settle(() -> backend.posted(J + "week_page").size() == 3);
        JsonObject byCode = param(J + "week_page", 2);
        assertEquals("91360100MA0000002B", byCode.get("uniscid").getAsString());
        assertFalse(byCode.has("entName"));
    }

    @Test
    public void aCompanysWeekRecordsListItsChecksAndOpenOne() throws Exception {
        WeekEscalationRecordListActivity records = Screens.open("/dailysupervision/WeekEscalationRecordListActivity",
                extras("type", "周排查", "id", "e2"));
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("记录人：李娜"));

        assertEquals("周排查记录", Screens.text(records, R.id.title));
        assertEquals("e2", param(J + "weekCheckPage", 0).get("entId").getAsString());
        // Each record shows a title with its week number, then time, recorder and person type. A
        // missing person type shows 无.
        assertEquals(Arrays.asList("————————   共2条   ————————",
                "周排查（第3周）", "排查时间：2026-12-14 16:00:00", "记录人：王强", "人员类型：食品安全员",
                "周排查（第2周）", "排查时间：2026-12-07 16:00:00", "记录人：李娜", "人员类型：无"), Screens.texts(rows));

        // Row 1 is the first record, w1. Its id and the type are passed on to the detail screen.
        Screens.tapRow(rows, 1);
        Intent detail = Screens.nextStarted();
        assertEquals(WeekEscalationCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("w1", detail.getStringExtra("id"));
        assertEquals("周排查", detail.getStringExtra("type"));
    }

    @Test
    public void aWeekCheckShowsItsRecorderTimeSummaryAndPhotos() throws Exception {
        // The type 周排查 sets the content and photo labels read below.
        Activity detail = Screens.open("/dailysupervision/WeekEscalationCheckDetailActivity", extras("id", "w1", "type", "周排查"));
        Screens.settle(() -> "王强".equals(Screens.text(detail, R.id.tvChecker)));

        assertEquals("周排查记录详情", Screens.text(detail, R.id.title));
        assertEquals("2026-12-14 16:00:00", Screens.text(detail, R.id.tvTime));
        assertEquals("本周排查无问题", Screens.text(detail, R.id.tvContent));
        assertEquals("每周排查情况说明", Screens.text(detail, R.id.tvContentTitle));
        assertEquals("排查图片", Screens.text(detail, R.id.tvPhotoTitle));
        // The loaded check's two photos fill the picker adapter.
        assertEquals(2, ((PhotoPickerAdapter) ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter())
                .getImageList().size());
    }

    @Test
    public void monthControlShowsFewMonthsWhole() throws Exception {
        FragmentActivity month = Screens.open("/dailysupervision/MonthEscalationActivity", new Bundle());
        View all = page(month, "0");
        RecyclerView tiles = all.findViewById(R.id.recyclerView);
        Screens.settle(() -> "4".equals(Screens.text(all, R.id.tvNumber)));

        // The latest month of the answer is chosen on opening.
        assertEquals("2026年12月", Screens.text(all, R.id.tvNumberTitleRight));
        // Worked: 4 of 10 finished is 40.0%, and 6 unfinished is 60.0%.
        assertEquals(Arrays.asList("4", "10", "6", "40.0%", "60.0%"), figures(all));
        // three months: all shown, no tile to expand
        assertEquals(Arrays.asList("12月", "40.0%", "11月", "33.33%", "10月", "80.0%"), Screens.texts(tiles));

        // Tapping the second tile chooses that month: 1 of 3 finished gives 33.33%, and 2
        // unfinished give 66.67%.
        Screens.tapRow(tiles, 1);
        assertEquals(Arrays.asList("1", "3", "2", "33.33%", "66.67%"), figures(all));
        // Clicking the headline count opens the list for the chosen month with isComplete "0".
        // This differs from the week test's unfinished tile, which sent "1".
        Screens.click(all.findViewById(R.id.tvNumber));
        Intent list = Screens.nextStarted();
        assertEquals(MonthEscalationCompanyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("11", list.getStringExtra("month"));
        assertEquals("0", list.getStringExtra("isComplete"));
        assertEquals("月调度列表", list.getStringExtra("title"));
    }

    @Test
    public void theMonthCompanyListShowsTheMonthsCompaniesAndOpensACompanysRecords() throws Exception {
        Activity list = Screens.open("/dailysupervision/MonthEscalationCompanyListActivity",
                extras("entType", "3", "entTypeName", "餐饮", "month", "12", "isComplete", "0", "title", "月调度列表"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("青山湖餐馆"));

        // The month extra is shown with its unit in tv_org.
        assertEquals("12月", Screens.text(list, R.id.tv_org));
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("————————   共2条   ————————", "滕王阁酒楼", "月调度")));
        // The month and isComplete extras go unchanged into the month_page filters.
        JsonObject param = param(J + "month_page", 0);
        assertEquals("12", param.get("month").getAsString());
        assertEquals("0", param.get("isComplete").getAsString());

        Screens.tapRow(rows, 1);
        Intent records = Screens.nextStarted();
        // Month companies open the same record list as week companies, told apart by type 月调度.
        assertEquals(WeekEscalationRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("月调度", records.getStringExtra("type"));
        assertEquals("e2", records.getStringExtra("id"));
    }

    @Test
    public void monthRecordsAndTheirDetailComeFromTheMonthlySurveys() throws Exception {
        WeekEscalationRecordListActivity records = Screens.open("/dailysupervision/WeekEscalationRecordListActivity",
                extras("type", "月调度", "id", "e2"));
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("记录人：王强"));
        assertEquals("月调度记录", Screens.text(records, R.id.title));
        assertTrue(Screens.texts(rows).contains("月调度记录"));

        Screens.tapRow(rows, 1);
        // launch starts the detail from the intent the record list sent, so the month labels come
        // from the extras it passed.
        Activity detail = Screens.launch(Screens.nextStarted());
        Screens.settle(() -> "王强".equals(Screens.text(detail, R.id.tvChecker)));
        assertEquals("每月总结", Screens.text(detail, R.id.tvContentTitle));
        assertEquals("调度图片", Screens.text(detail, R.id.tvPhotoTitle));
        assertEquals("十一月调度总结：整体良好", Screens.text(detail, R.id.tvContent));
        // Neither the week record page nor the week check endpoint is asked. Both the list and the
        // detail of a month come from other paths.
        assertTrue(backend.requests(J + "weekCheckPage").isEmpty());
        assertTrue(backend.requests("/enter/foodSafetyWeekCheck/get/m1").isEmpty());
    }

    @Test
    public void aDayCheckOpensTheDocumentTappedNotTheFirst() throws Exception {
        DayManageVoListDTO check = new DayManageVoListDTO();
        check.id = "d2";
        check.filePathHost = "http://127.0.0.1/f/report.pdf,http://127.0.0.1/f/plan.doc";
        // fileName split on semicolons gives one name per file. The rows show these given names,
        // not the ends of the addresses.
        check.fileName = "整改报告.pdf;整改计划.doc";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", check);
        DayEscalationCheckDetailActivity detail = Screens.open("/dailysupervision/DayEscalationCheckDetailActivity", extras);
        RecyclerView docs = detail.findViewById(R.id.rv_doc);
        Screens.settle(() -> Screens.texts(docs).contains("整改计划.doc"));
        // both are on the phone already, so a tap offers to open the local file
        File folder = detail.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        assertTrue(new File(folder, "整改报告.pdf").createNewFile() && new File(folder, "整改计划.doc").createNewFile());

        // Clicks the download icon of the second row. The dialog must name the second file's path,
        // showing the tapped row is the one used.
        Screens.click(docs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_download));
        assertTrue(Screens.screen(detail), Screens.screen(detail).contains(new File(folder, "整改计划.doc").getPath() + "是否现在打开？"));
    }

    @Test
    public void aDayInAMonthWithoutChecksListsNoneOfAnotherMonth() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Only yesterday has a check; the answer carries no missing count.
        backend.give(J + "getDateInfoList", "{\"monthCompletedNumber\": \"1\", \"dayManageDateVoList\": [{\"date\": \""
                + yesterday + "\", \"completedFlag\": \"1\", \"dayManageVoList\": [{\"id\": \"d1\", \"entName\": \"王强\"}]}]}");
        DayEscalationCompanyDetailActivity calendar = Screens.open("/dailysupervision/DayEscalationCompanyCalendarActivity",
                extras("funTag", "昨日已完成日管控企业", "entName", "滕王阁酒楼", "entId", "e2"));
        RecyclerView checks = calendar.findViewById(R.id.recyclerView);
        // Settles once yesterday's check is listed.
        Screens.settle(() -> Screens.texts(checks).contains("检查人：王强"));

        // the month before has no records: a day of it shows no checks
        backend.give(J + "getDateInfoList", "{\"monthCompletedNumber\": \"0\", \"monthMissingNumber\": \"0\"}");
        // The month before yesterday's month. Scrolling to its first day turns the calendar page
        // and posts a new request.
        LocalDate before = yesterday.minusMonths(1);
        ((CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(before.getYear(), before.getMonthValue(), 1);
        // The check list empties rather than keeping the checks of yesterday's month.
        Screens.settle(() -> Screens.texts(checks).isEmpty());
        List<JsonElement> asked = backend.posted(J + "getDateInfoList");
        // The last request asked for the month scrolled to.
        assertEquals(String.valueOf(before.getMonthValue()), asked.get(asked.size() - 1).getAsJsonObject().get("month").getAsString());
    }

    @Test
    public void resettingTheWeekAndMonthFiltersDropsTheCodeSearch() throws Exception {
        // The same steps run for both lists. The period extra's key is the kind itself, so "week"
        // or "month" gets "12".
        for (String kind : new String[] {"week", "month"}) {
            Activity list = Screens.open("/dailysupervision/" + ("week".equals(kind) ? "Week" : "Month") + "EscalationCompanyListActivity",
                    extras("entType", "3", "entTypeName", "餐饮", kind, "12", "isComplete", "1"));
            String path = J + kind + "_page";
            // The test settles on post counts, because the same company rows may come back after
            // each step.
            Screens.settle(() -> backend.posted(path).size() == 1);
            EditText search = list.findViewById(R.id.base_search_ed_query);
            search.setText("91360100MA0000002B");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Screens.settle(() -> backend.posted(path).size() == 2);
            assertEquals("91360100MA0000002B", param(path, 1).get("uniscid").getAsString());

            // Reset posts a third request carrying neither the code search nor the completion
            // filter.
            Screens.click(list.findViewById(R.id.base_tv_filter_reset));
            Screens.settle(() -> backend.posted(path).size() == 3);
            assertFalse(param(path, 2).has("uniscid"));
            assertFalse(param(path, 2).has("isComplete"));
            // After reset the status label reads empty on the week list and 全部 on the month list.
            assertEquals("week".equals(kind) ? "" : "全部", Screens.text(list, R.id.tv_area));
        }
    }

    @Test
    public void theWeekAndMonthOverviewsOfNoPeriodsShowNoFigures() throws Exception {
        // Both overview endpoints answer with empty arrays: no periods at all.
        backend.give(J + "week_home", "[]");
        backend.give(J + "month_home", "[]");
        // an answer that the screen fails on ends the app: RxJava hands it to the main thread
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava would otherwise throw on are collected here, so a failure shows up in the
        // assertion below.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            for (String screen : new String[] {"Week", "Month"}) {
                FragmentActivity overview = Screens.open("/dailysupervision/" + screen + "EscalationActivity", new Bundle());
                View all = page(overview, "0");
                // screen.toLowerCase() gives week_home or month_home; the test settles once the
                // overview has asked.
                Screens.settle(() -> backend.requests(J + screen.toLowerCase() + "_home").size() > 0);
                // No period tiles are shown.
                assertEquals(Arrays.asList(), Screens.texts(all.findViewById(R.id.recyclerView)));
            }
            // Comparing toString with "[]" puts any collected error in the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            // null restores RxJava's default handling, so later tests are not affected by the
            // collector.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void listsAnsweredWithoutRecordsStopLoading() throws Exception {
        // Both lists are answered with a total of 0 and no records.
        backend.give(J + "day_page", "{\"total\": 0}");
        backend.give("/enter/shopscoreyearaccount/jg_page", "{\"total\": 0}");
        Activity day = Screens.open("/dailysupervision/DayEscalationCompanyListActivity",
                extras("title", "昨日未完成日管控企业", "dayQueryType", "1", "entType", "3", "entTypeName", "餐饮"));
        Activity ranking = Screens.open("/dailysupervision/integralRankingActivity", extras("entType", "0", "entTypeName", "全部"));
        // Settles only on the ranking's request; the day list was opened before it.
        Screens.settle(() -> backend.requests("/enter/shopscoreyearaccount/jg_page").size() == 1);

        for (Activity list : new Activity[] {day, ranking}) {
            // The refresh indicator has stopped, and each list shows only its empty placeholder
            // row.
            assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.refreshLayout)).isRefreshing());
            assertEquals(Arrays.asList("暂无数据"), Screens.texts(list.findViewById(R.id.recyclerView)));
        }
    }

    /**
     * Takes pairs of key then value, all as strings. An odd count throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    /** The view of the tab page whose fragment was made for the kind of company entType. */
    static View page(FragmentActivity activity, String entType) {
        // Returns the first fragment whose arguments hold a matching entType. Fragments without
        // arguments are skipped, and the AssertionError names the missing kind.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && entType.equals(fragment.getArguments().getString("entType"))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page for " + entType);
    }

    /** The overview's figures: the headline count, the two counts and the two shares. */
    private static List<String> figures(View page) {
        List<String> out = new ArrayList<>();
        // The second slot depends on the screen: on the day overview it holds the finished count,
        // on the week and month overviews the due count.
        for (int id : new int[] {R.id.tvNumber, R.id.tvYesterdayOk, R.id.tvYesterdayNo, R.id.tvProportionYes, R.id.tvProportionNo}) {
            out.add(Screens.text(page, id));
        }
        return out;
    }

    /** The filters ("param") of the i-th page request to path. */
    private JsonObject param(String path, int i) {
        // get(i) throws when fewer than i + 1 requests were posted. The filters sit under "param"
        // in the posted body.
        return backend.posted(path).get(i).getAsJsonObject().getAsJsonObject("param");
    }

    /** The marks the calendar shows on its page, by day. */
    private static Map<LocalDate, String> marks(View view) throws Exception {
        Map<LocalDate, String> out = new HashMap<>();
        // Only visible BaseViews count, so month pages the calendar keeps hidden are skipped.
        if (view instanceof BaseView && view.getVisibility() == View.VISIBLE) {
            // mItems is a private field of the library's BaseView, read by reflection. A rename
            // there makes getDeclaredField throw NoSuchFieldException.
            Field items = BaseView.class.getDeclaredField("mItems");
            items.setAccessible(true);
            for (Object item : (List<?>) items.get(view)) {
                Calendar day = (Calendar) item;
                // Keyed by the day, with the day's scheme text as the value.
                out.put(LocalDate.of(day.getYear(), day.getMonth(), day.getDay()), day.getScheme());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched depth-first. putAll lets a later visible view overwrite a
                // day already seen.
                out.putAll(marks(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
