/*
 * Drives the statistics screens as a signed-in user and checks both what they show and what they
 * post to the test backend. Each test opens a screen by route, finds a tab page by one of its
 * fragment's arguments, waits until the backend's reply has filled the page, and then checks
 * labels, values and region order. Request bodies recorded by the backend rule are read back to
 * check the region, kind and job type sent. Some tests replace a path's reply with hand-built
 * records before opening the screen, so that the ranking, the nested sub-rankings or the empty and
 * null cases can be checked.
 */
package cn.gallerix.business.dailysupervision.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.ui.control.CateringClassificationActivity;
import cn.gallerix.business.dailysupervision.ui.control.PersonnelRatioActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * The overall statistics of the control (ui.control): the menu of each kind of company, the
 * personnel ratio rankings (with the catering kinds), the training and examination statistics,
 * and the income and staff completeness of catering and circulation companies. The training and
 * exam counts are lists asked for with paging fields, so their data files (*.raw.json) hold the
 * whole reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ControlStatisticsTest {
    /**
     * The signed-in user's JSON; its regionCode 360100 is the value the tests expect as regionCode
     * or parentRegionCode in the posted requests.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2],"
            + " \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * The personnel ratio endpoint, used by both the directors' and the officers' ratio pages; the
     * tests read back its posted bodies and replace its reply through this path.
     */
    private static final String RATIOS = "/enter/foodSafetyPersonnelMiddle/getStatistics";
    /**
     * The only texts regions() keeps, so numbers and labels in a row are dropped; districts
     * outside this list, such as 青云谱区, are never counted.
     */
    private static final List<String> REGIONS = Arrays.asList("南昌市", "东湖区", "西湖区", "公园街道");

    /**
     * Answers the screens' requests from the data under dailysupervision/ds3, records each posted
     * body, and lets a test replace a path's reply with give().
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds3");

    /**
     * Each test starts from a reset router and the USER sign-in, so every screen opened by route
     * sees the same region and roles.
     */
    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Only the all-kinds page (entType "0") is used here; the intent checked is the one started by
     * its second entry.
     */
    @Test
    public void overallStatisticsOffersTheStatisticsOfAKindAndOpensOne() throws Exception {
        FragmentActivity overall = Screens.open("/dailysupervision/OverallStatisticsActivity", new Bundle());
        View all = page(overall, "entType", "0");

        // The page's texts are exactly its entries, in this order, so rl_02 is the exam entry.
        assertEquals(Arrays.asList("企业培训时长统计", "考试情况统计", "人员配比统计"), Screens.texts(all));
        // The exam entry opens the shared PersonnelRatioActivity and tells it which statistics to
        // show through TabName, with the kind's code and its display name.
        Screens.click(all.findViewById(R.id.rl_02));
        Intent exams = Screens.nextStarted();
        assertEquals(PersonnelRatioActivity.class.getName(), exams.getComponent().getClassName());
        assertEquals("考试情况统计", exams.getStringExtra("TabName"));
        assertEquals("0", exams.getStringExtra("entType"));
        assertEquals("全部", exams.getStringExtra("entTypeName"));
    }

    /**
     * Each entType argument selects a separate page fragment of the same activity, and each page
     * offers its own set of entries.
     */
    @Test
    public void eachKindOfCompanyHasItsOwnStatistics() throws Exception {
        FragmentActivity overall = Screens.open("/dailysupervision/OverallStatisticsActivity", new Bundle());
        // small workshops have no training or exam statistics; income only for catering and circulation
        assertEquals(Arrays.asList("人员配比统计"), Screens.texts(page(overall, "entType", "6")));
        // Unlike entType "6", entType "1" offers all three entries.
        assertEquals(Arrays.asList("企业培训时长统计", "考试情况统计", "人员配比统计"), Screens.texts(page(overall, "entType", "1")));

        // On the catering page the third entry goes to the catering kinds screen first, whereas on
        // the circulation page it opens the ratios directly.
        View catering = page(overall, "entType", "3");
        Screens.click(catering.findViewById(R.id.rl_03));
        assertEquals(CateringClassificationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.click(catering.findViewById(R.id.rl_04));
        assertEquals("企业收入及从业人员信息完善统计（餐饮）", Screens.nextStarted().getStringExtra("TabName"));

        // The circulation page's rl_03 skips the kinds screen, and its rl_04 names circulation in
        // its TabName where catering's names catering.
        View circulation = page(overall, "entType", "2");
        Screens.click(circulation.findViewById(R.id.rl_03));
        Intent ratios = Screens.nextStarted();
        assertEquals(PersonnelRatioActivity.class.getName(), ratios.getComponent().getClassName());
        assertEquals("人员配比统计", ratios.getStringExtra("TabName"));
        Screens.click(circulation.findViewById(R.id.rl_04));
        assertEquals("企业收入及从业人员信息完善统计（流通）", Screens.nextStarted().getStringExtra("TabName"));
    }

    /**
     * Opens the ratio screen with the same extras that the overall statistics entry sends.
     */
    @Test
    public void thePersonnelRatioRanksRegionsUnderTheTotalAndOpensASubRegionRanking() throws Exception {
        FragmentActivity ratios = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "人员配比统计", "entType", "0", "entTypeName", "全部"));
        // The directors' tab is found by its fragment's title argument, not by its position in the
        // pager.
        View directors = page(ratios, "title", "食品安全总监配比统计");
        RecyclerView rows = directors.findViewById(R.id.recyclerView);
        // The rows come from the backend asynchronously, so the test waits for a district name
        // before it reads anything.
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        assertTrue(Screens.texts(ratios.findViewById(R.id.xTabLayout)).containsAll(Arrays.asList("食品安全总监配比统计", "食品安全员配比统计")));
        assertEquals("食品安全总监配比统计(全部)", Screens.text(directors, R.id.tvTopTitle));
        assertEquals("已配总监企业数", Screens.text(directors, R.id.tv_bottom_5));
        // the total first, then the regions by ratio, as numbers: 100.0 before 50.0
        assertEquals(Arrays.asList("南昌市", "西湖区", "东湖区"), regions(rows));
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("66.7", "21", "100.0", "16")));
        // Two requests are posted: the first, with only the user's regionCode, fetches the total
        // row; the second asks for the user's region's children by parentRegionCode.
        assertEquals("{\"regionCode\":\"360100\"}", backend.posted(RATIOS).get(0).toString());
        assertEquals("360100", backend.posted(RATIOS).get(1).getAsJsonObject().get("parentRegionCode").getAsString());

        // The third row is 东湖区 by the order checked above; tapping it asks for that district's
        // children with parentRegionCode 360102, the code 东湖区 also has in the records built below.
        Screens.click(rows.findViewHolderForAdapterPosition(2).itemView);
        Screens.settle(() -> Screens.texts(rows).contains("公园街道"));
        assertEquals("360102", backend.posted(RATIOS).get(2).getAsJsonObject().get("parentRegionCode").getAsString());
    }

    /**
     * Starts from the catering kinds screen, as the catering page's third entry does, and follows
     * one kind through to its ratios.
     */
    @Test
    public void theCateringKindsOpenTheirOwnPersonnelRatio() throws Exception {
        FragmentActivity kinds = Screens.open("/dailysupervision/CateringClassificationActivity",
                extras("TabName", "人员配比统计", "entType", "3", "entTypeName", "餐饮"));
        assertEquals("人员配比统计", Screens.text(kinds, R.id.title));

        // The school canteen tile passes its kind name as cateringType and forwards the TabName
        // and entType it received.
        Screens.click(kinds.findViewById(R.id.linearSchoolCanteen));
        Intent next = Screens.nextStarted();
        assertEquals("学校食堂", next.getStringExtra("cateringType"));
        assertEquals("人员配比统计", next.getStringExtra("TabName"));
        assertEquals("3", next.getStringExtra("entType"));
        // Launching the captured intent opens the ratio screen with the extras the kinds screen
        // set.
        FragmentActivity ratios = (FragmentActivity) Screens.launch(next);
        View directors = page(ratios, "title", "食品安全总监配比统计");
        RecyclerView rows = directors.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        // The top title joins the kind name and the catering kind with "、" inside the parentheses.
        assertEquals("食品安全总监配比统计(餐饮、学校食堂)", Screens.text(directors, R.id.tvTopTitle));
        // ranked by the school canteens' ratio: 100.0, then 80.0
        assertEquals(Arrays.asList("南昌市", "西湖区", "东湖区"), regions(rows));
    }

    /**
     * The exam statistics post a paged list request per tab, each with its own jobType, and the
     * tabs are loaded one after another.
     */
    @Test
    public void examStatisticsAskForTheDirectorsThenTheSafetyOfficers() throws Exception {
        FragmentActivity exams = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "考试情况统计", "entType", "0", "entTypeName", "全部"));
        View directors = page(exams, "title", "食品安全总监考试统计");
        String path = "/exam/examinfo/count/examStatusCount";
        RecyclerView rows = directors.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        assertEquals("食品安全总监考试统计(全部)", Screens.text(directors, R.id.tvTopTitle));
        assertEquals(Arrays.asList("参考总人数", "首次通过率(%)", "通过率(%)"), Arrays.asList(Screens.text(directors, R.id.tv_bottom_3),
                Screens.text(directors, R.id.tv_bottom_4), Screens.text(directors, R.id.tv_bottom_5)));
        // The exam table has only three figure columns, so the sixth bottom label is hidden.
        assertEquals(View.GONE, directors.findViewById(R.id.tv_bottom_6).getVisibility());
        // examinees, first-time pass rate, pass rate
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("南昌市", "120", "80.0", "95.0", "东湖区", "40", "75.0", "90.0")));
        // The list is asked for with size 999 in a single request; the directors' tab sends
        // jobType 4 along with the kind's entType.
        JsonObject asked = backend.posted(path).get(0).getAsJsonObject();
        assertEquals("999", asked.get("size").getAsString());
        assertEquals("4", asked.getAsJsonObject("param").get("jobType").getAsString());
        assertEquals("0", asked.getAsJsonObject("param").get("entType").getAsString());

        ((ViewPager) exams.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab posts only once it is shown, so the test waits for a second recorded
        // request before reading it.
        Screens.settle(() -> backend.posted(path).size() == 2);
        assertEquals("2", backend.posted(path).get(1).getAsJsonObject().getAsJsonObject("param").get("jobType").getAsString());
    }

    /**
     * The training statistics send the user's region and the kind, and each tab sends its own
     * jobType.
     */
    @Test
    public void trainingStatisticsAskPerJobInTheUsersRegion() throws Exception {
        FragmentActivity training = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "企业培训时长统计", "entType", "3", "entTypeName", "餐饮"));
        View companies = page(training, "title", "企业年度培训完成统计");
        String path = "/exam/examcourse/study/trainDurationCount";
        RecyclerView rows = companies.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        assertEquals("企业年度培训完成统计(餐饮)", Screens.text(companies, R.id.tvTopTitle));
        assertEquals("企业总数", Screens.text(companies, R.id.tv_bottom_3));
        // companies, training hours, completion
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("南昌市", "30", "300", "85.0", "东湖区", "10", "120", "70.0")));
        // The companies' tab sends regionCode from USER, entType from the extras and an empty
        // jobType.
        JsonObject param = backend.posted(path).get(0).getAsJsonObject().getAsJsonObject("param");
        assertEquals("360100", param.get("regionCode").getAsString());
        assertEquals("3", param.get("entType").getAsString());
        assertEquals("", param.get("jobType").getAsString());

        ((ViewPager) training.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third page (index 2) counts safety officers instead of companies and sends jobType
        // 2.
        View officers = page(training, "title", "食品安全员年度培训完成统计");
        Screens.settle(() -> Screens.texts(officers.findViewById(R.id.recyclerView)).contains("东湖区"));
        assertEquals("食品安全员数", Screens.text(officers, R.id.tv_bottom_3));
        // safety officers instead of companies
        assertTrue(Screens.texts(officers.findViewById(R.id.recyclerView)).containsAll(Arrays.asList("60", "20")));
        assertEquals("2", backend.posted(path).get(1).getAsJsonObject().getAsJsonObject("param").get("jobType").getAsString());
    }

    /**
     * The catering income statistics split into two tabs, each made with its own entTypeName
     * argument and each ranked separately.
     */
    @Test
    public void cateringIncomeCompletenessRanksRestaurantsAndCanteensApart() throws Exception {
        FragmentActivity income = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "企业收入及从业人员信息完善统计（餐饮）", "entType", "3", "entTypeName", "餐饮"));
        // These pages are told apart by the entTypeName argument, since their title arguments are
        // not used to find them.
        View restaurants = page(income, "entTypeName", "餐饮、不含食堂");
        RecyclerView rows = restaurants.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        assertEquals("企业收入及从业人员信息完善统计(餐饮、不含食堂)", Screens.text(restaurants, R.id.tvTopTitle));
        assertEquals("从业人员完善情况(%)", Screens.text(restaurants, R.id.tv_bottom_4));
        assertEquals(Arrays.asList("南昌市", "西湖区", "东湖区"), regions(rows));
        assertTrue(Screens.texts(rows).containsAll(Arrays.asList("55.0", "65.0", "40.0")));

        ((ViewPager) income.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The canteen tab shows a different fourth column, hides the fifth, and ranks 东湖区 above
        // 西湖区, unlike the restaurants' tab.
        View canteens = page(income, "entTypeName", "食堂");
        RecyclerView canteenRows = canteens.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(canteenRows).contains("东湖区"));
        assertEquals("用餐人数完善情况(%)", Screens.text(canteens, R.id.tv_bottom_4));
        assertEquals(View.GONE, canteens.findViewById(R.id.tv_bottom_5).getVisibility());
        assertEquals(Arrays.asList("南昌市", "东湖区", "西湖区"), regions(canteenRows));
    }

    @Test
    public void circulationIncomeCompletenessRanksByTheWholeRatioAsANumber() throws Exception {
        FragmentActivity income = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "企业收入及从业人员信息完善统计（流通）", "entType", "2", "entTypeName", "流通"));
        View circulation = page(income, "entTypeName", "流通");
        RecyclerView rows = circulation.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        // The circulation statistics show a single tab.
        assertEquals(Arrays.asList("应用统计"), Screens.texts(income.findViewById(R.id.xTabLayout)));
        // 72.0 before 9.5
        assertEquals(Arrays.asList("南昌市", "西湖区", "东湖区"), regions(rows));
    }

    @Test
    public void circulationIncomeStatisticsAskForTheKindInTheUsersRegion() throws Exception {
        // This screen also posts to the training duration path, sending the region and kind but no
        // jobType field at all, unlike the training tabs, which send an empty one.
        FragmentActivity statistics = Screens.open("/dailysupervision/CirculateInComeStatisticsActivity", extras("entType", "2"));
        String path = "/exam/examcourse/study/trainDurationCount";
        RecyclerView rows = statistics.findViewById(R.id.recyclerView);
        // Waits for both records of the reply to reach the adapter before reading the posted body.
        Screens.settle(() -> rows.getAdapter().getItemCount() == 2);

        assertEquals("应用统计", Screens.text(statistics, R.id.title));
        JsonObject param = backend.posted(path).get(0).getAsJsonObject().getAsJsonObject("param");
        assertEquals("360100", param.get("regionCode").getAsString());
        assertEquals("2", param.get("entType").getAsString());
        assertFalse(param.has("jobType"));
    }

    @Test
    public void theSchoolCanteensSafetyOfficerRatioShowsTheOfficersFiguresAndRanksOnFromFour() throws Exception {
        String[] districts = {"东湖区", "西湖区", "青云谱区", "青山湖区"};
        // Builds a reply by hand: the total 南昌市 (ratio 50) with parent 360000, then four districts
        // under 360100.
        StringBuilder records = new StringBuilder("[" + schoolRatio("360100", "360000", "南昌市", 50));
        for (int i = 0; i < districts.length; i++) {
            // For i = 0 to 3 the code is 360102 to 360105 and the ratio 90, 80, 70, 60, so 东湖区
            // ranks first and 青山湖区 fourth.
            records.append(',').append(schoolRatio("36010" + (2 + i), "360100", districts[i], 90 - 10 * i));
        }
        // A street under 360102 with ratio 70 completes the list; this one reply answers every
        // request to RATIOS, the sub-ranking included.
        backend.give(RATIOS, records.append(',').append(schoolRatio("360102001", "360102", "公园街道", 70)).append(']').toString());
        FragmentActivity ratios = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "人员配比统计", "entType", "3", "entTypeName", "餐饮", "cateringType", "学校食堂"));
        ((ViewPager) ratios.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The officers' ratio tab is found by its title after the pager moves to index 1.
        RecyclerView rows = page(ratios, "title", "食品安全员配比统计").findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("青山湖区"));

        // the officers' total (33, not the directors' 7) and the officers' count (36)
        View first = rows.findViewHolderForAdapterPosition(1).itemView;
        // tv_sum shows cyxxAqyTotle (33) and tv_other2 shows cyAqyNum (36), both from the
        // officers' fields of the records.
        assertEquals(Arrays.asList("33", "36"), Arrays.asList(Screens.text(first, R.id.tv_sum), Screens.text(first, R.id.tv_other2)));
        // medals for 1 to 3 (under the total), then 4
        assertEquals("4", Screens.text(rows.findViewHolderForAdapterPosition(4).itemView, R.id.tv_ranking));

        // Tapping the district loads its children into a nested list, recyclerView_two, inside the
        // tapped row.
        Screens.click(first);
        Screens.settle(() -> Screens.texts(rows).contains("公园街道"));
        // The street row in the nested list shows the same officers' figures, because every record
        // carries the same counts.
        View street = ((RecyclerView) first.findViewById(R.id.recyclerView_two)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Arrays.asList("33", "36"), Arrays.asList(Screens.text(street, R.id.tv_sum), Screens.text(street, R.id.tv_other2)));
    }

    /**
     * A sub-ranking request answered with JSON null instead of a list must still end with the
     * loading popup closed.
     */
    @Test
    public void aSubRankingAnsweredWithoutAListClosesTheLoadingPopup() throws Exception {
        FragmentActivity exams = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "考试情况统计", "entType", "0", "entTypeName", "全部"));
        String path = "/exam/examinfo/count/examStatusCount";
        RecyclerView rows = page(exams, "title", "食品安全总监考试统计").findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(rows).contains("东湖区"));

        // The reply is replaced only after the first load, so the null answers only the
        // sub-ranking request.
        backend.give(path, "null");
        Screens.click(rows.findViewHolderForAdapterPosition(1).itemView);
        // Waits for the sub-ranking request to be recorded before checking that the loading text
        // is gone.
        Screens.settle(() -> backend.posted(path).size() == 2);
        assertFalse(Screens.screen(exams), Screens.screen(exams).contains("正在加载"));
    }

    /** A region's school canteen figures: directors' total 7; officers' total 33, count 36, ratio. */
    private static String schoolRatio(String code, String parent, String name, int ratio) {
        // Every region gets the same counts; the single ratio argument fills both cyxxZjRatio and
        // cyxxAqyRatio, so both tabs rank the same way.
        return String.format("{\"regionCode\": \"%s\", \"parentRegionCode\": \"%s\", \"regionName\": \"%s\","
                + " \"cyxxTotle\": \"40\", \"cyxxZjTotle\": \"7\", \"cyxxZjRatio\": \"%d\", \"cyxxAqyTotle\": \"33\","
                + " \"cyxxAqyNum\": \"30\", \"cyxxAqyRatio\": \"%d\", \"cyAqyNum\": \"36\"}", code, parent, name, ratio, ratio);
    }

    @Test
    public void rankingsWithoutTheTotalRowStillListTheRegions() throws Exception {
        // no record of the user's own region: the total row's request answers an empty list
        List<JsonElement> regions = new ArrayList<>(backend.records(RATIOS));
        // Drops every record whose regionCode is 360100, the user's own region, from the default
        // reply before the screens are opened.
        regions.removeIf(region -> "360100".equals(region.getAsJsonObject().get("regionCode").getAsString()));
        // The filtered list becomes the reply to every later request to RATIOS.
        backend.give(RATIOS, regions);

        FragmentActivity ratios = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "人员配比统计", "entType", "0", "entTypeName", "全部"));
        RecyclerView directors = page(ratios, "title", "食品安全总监配比统计").findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(directors).contains("东湖区"));
        // Only the two districts remain, still ranked, with no total row above them.
        assertEquals(Arrays.asList("西湖区", "东湖区"), regions(directors));

        // A second screen in the same test checks that the catering income ranking also copes
        // without a total row.
        FragmentActivity income = Screens.open("/dailysupervision/PersonnelRatioActivity",
                extras("TabName", "企业收入及从业人员信息完善统计（餐饮）", "entType", "3", "entTypeName", "餐饮"));
        RecyclerView restaurants = page(income, "entTypeName", "餐饮、不含食堂").findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(restaurants).contains("东湖区"));
        assertEquals(Arrays.asList("西湖区", "东湖区"), regions(restaurants));
    }

    /**
     * Takes alternating keys and values and puts each pair as a string extra; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    /** The view of the tab page whose fragment was made with argument key = value. */
    private static View page(FragmentActivity activity, String key, String value) {
        // Scans the activity's fragments in the manager's order and returns the view of the first
        // one whose argument matches; fragments with no arguments are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && value.equals(fragment.getArguments().getString(key))) {
                return fragment.getView();
            }
        }
        // Fails the test when no fragment has the argument.
        throw new AssertionError("no page with " + key + " " + value);
    }

    /** The regions a ranking shows, in order. */
    private static List<String> regions(RecyclerView rows) {
        // Keeps the row texts that are region names, in display order, so the list gives the
        // ranking; a name that appears twice is listed twice.
        List<String> out = new ArrayList<>();
        for (String text : Screens.texts(rows)) {
            if (REGIONS.contains(text)) {
                out.add(text);
            }
        }
        return out;
    }
}
