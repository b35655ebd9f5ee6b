/*
 * Drives the risk-grading screens end to end under Robolectric. Each test signs in a fixed user
 * and opens a screen by routing or by launching the intent the previous screen started. It waits
 * with settle for server replies to reach the lists, then taps views and checks both the visible
 * text and the JSON bodies the BackendRule recorded. The helpers chain: fromWorkbench opens the
 * company list, openSheet a company's sheet, openGrading the three-step grading activity from that
 * sheet, and openFinal its last step once the level reply has been applied. Company ids such as
 * R1, R5, R6 or R7 select replies in different grading states, so each test's starting point
 * depends on the id it opens.
 */
package cn.gallerix.business.risklevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.click;
import static testing.Screens.launch;
import static testing.Screens.nextStarted;
import static testing.Screens.settle;
import static testing.Screens.text;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.risklevel.adapter.RiskDynamicListAdapter;
import cn.gallerix.business.risklevel.bean.RiskDataListBean;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.fragment.RiskLevelDynamicFragment;
import cn.gallerix.business.risklevel.fragment.RiskLevelFinalFragment;
import cn.gallerix.business.risklevel.fragment.RiskLevelFragment;
import cn.gallerix.business.risklevel.fragment.RiskLevelStaticFragment;
import cn.gallerix.business.risklevel.ui.RiskLevelScoreActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.market.router.WorkRouter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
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
 * Risk grading (风险评定): the company lists the workbench opens, a company's grading sheet, and
 * the three grading steps (static table, dynamic checklist, final level) with their photos, each
 * opened as the app opens it, with the back-end stand-in serving src/test/resources/risklevel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RiskLevelTest {
    /**
     * Signed-in user; its regionName and name come back on the sheet and in the saves as the
     * patrol unit and the patroller.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2],"
            + " \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * Path of the paged company-list request; its body nests the filters under "param", which
     * lastParam reads.
     */
    private static final String LIST = "/spentreview/spvfoodriskgrade/pages";
    /**
     * Path the final step posts the combined static and dynamic score to, getting a level back.
     */
    private static final String LEVELS = "/spentreview/spvfoodriskgrade/levels";

    /**
     * Answers the app's requests from the "risklevel" set and records the posted bodies, which the
     * assertions read back by path.
     */
    @Rule
    public BackendRule backend = new BackendRule("risklevel");

    @Before
    public void setUp() {
        // Router state is reset before sign-in so that a route started in an earlier test cannot
        // be picked up by nextStarted here.
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        // Closing every launched screen keeps activities and pending starts from leaking into the
        // next test; levelAdjustmentsKeepWithinAToD also calls it partway through.
        Screens.closeAll();
    }

    /**
     * Returns the index-th fragment of the given type, in the fragment manager's list order; the
     * three list tabs are told apart this way as indexes 0, 1 and 2.
     */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type, int index) {
        int seen = 0;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The post-increment compares the count of earlier matches, so index 0 takes the first
            // match and index 2 the third; fragments of other types never advance the count.
            if (type.isInstance(f) && seen++ == index) {
                return type.cast(f);
            }
        }
        // Fewer than index+1 matches fail the test here instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment, int id) {
        // Needs the fragment's view to exist; before its view is created, getView is null and this
        // call throws.
        return fragment.getView().findViewById(id);
    }

    private static int count(RecyclerView list) {
        // An unattached adapter counts as zero, so settle predicates can poll before a list is set
        // up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out rows have a holder; a row that is not bound gives null and this throws,
        // and the tall 2000dp screen in @Config leaves room for the rows these tests read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject lastBody(String path) {
        // posted keeps bodies in request order, so the last entry is the newest post to the path;
        // with nothing posted the index is -1 and get throws.
        List<JsonElement> bodies = backend.posted(path);
        return bodies.get(bodies.size() - 1).getAsJsonObject();
    }

    private JsonObject lastParam() {
        // Filters of the latest list request, used to check what each filter or search sent.
        return lastBody(LIST).getAsJsonObject("param");
    }

    private static String str(JsonObject o, String key) {
        // A missing key and a JSON null both give null, so assertNull covers a field left out and
        // one sent as null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The grading list as the workbench's 风险评定 function opens it, with its first tab loaded. */
    private Activity fromWorkbench() throws Exception {
        // The arguments are passed as the workbench function passes them; the started intent is
        // launched next.
        WorkRouter.navigate("305", "2", "10001");
        Activity activity = launch(nextStarted());
        // Only the first tab is awaited; its reply holds two companies, and the other tabs load on
        // their own.
        RecyclerView sale = list(fragment(activity, RiskLevelFragment.class, 0), R.id.recyclerView);
        settle(() -> count(sale) == 2);
        return activity;
    }

    /** A company's grading sheet, opened with the extras a list row passes. */
    private Activity openSheet(String id) throws Exception {
        Bundle extras = new Bundle();
        // The id picks which company reply the sheet receives.
        extras.putString("entType", "2");
        extras.putString("id", id);
        Activity sheet = Screens.open("/risklevel/RiskLevelScoreInfoActivity", extras);
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        // The sheet's rows come from the server reply, so an empty list means the reply has not
        // arrived yet.
        settle(() -> count(rows) > 0);
        return sheet;
    }

    /** The grading steps, reached from the sheet's button. */
    private RiskLevelScoreActivity openGrading(String id) throws Exception {
        Activity sheet = openSheet(id);
        // The sheet's confirm button starts the grading activity, and the test launches that
        // intent itself.
        click(sheet.findViewById(R.id.btn_confirm));
        return launch(nextStarted());
    }

    private static RecyclerView staticTable(Activity grading) {
        // The static step's question table, one row per question.
        return list(fragment(grading, RiskLevelStaticFragment.class, 0), R.id.recyclerViewTable);
    }

    private static String score(Fragment step) {
        // The score line is the button's text, prefixed with the step's label.
        return text(step.getView(), R.id.btn_score);
    }

    /** Picks option (rbFirst.. ids) of each static table row in turn; 0 leaves a row unanswered. */
    private static void answerStatic(RecyclerView table, int... options) {
        // Index 0 is a placeholder so option numbers 1 to 3 map straight onto rbFirst to rbThird;
        // a value above 3 throws.
        int[] ids = {0, R.id.rbFirst, R.id.rbSecond, R.id.rbThird};
        for (int i = 0; i < options.length; i++) {
            // Rows given 0, and rows past options.length, are left as they are, so a single value
            // re-answers only the first row.
            if (options[i] != 0) {
                click(row(table, i).findViewById(ids[options[i]]));
            }
        }
    }

    /** Opens the final step of a company whose static and dynamic grading exist (R6, R8). */
    private RiskLevelFinalFragment openFinal(String id) throws Exception {
        // R6 and R8 open with both earlier steps saved, so the final tab is not refused.
        RiskLevelScoreActivity grading = openGrading(id);
        click(grading.findViewById(R.id.rb_final));
        RiskLevelFinalFragment step = fragment(grading, RiskLevelFinalFragment.class, 0);
        settle(() -> {
            // The view may not exist yet just after the tab switch, so null counts as not ready.
            RadioGroup level = step.getView() == null ? null : step.getView().findViewById(R.id.radioGroupLevel);
            // A checked level button shows the level reply has been applied to the step.
            return level != null && level.getCheckedRadioButtonId() != -1;
        });
        return step;
    }

    @Test
    public void theWorkbenchListShowsEachTabsCompaniesAndTheirLevels() throws Exception {
        Activity activity = fromWorkbench();
        assertEquals("风险评定", text(activity, R.id.title));
        RecyclerView sale = list(fragment(activity, RiskLevelFragment.class, 0), R.id.recyclerView);
        List<String> first = texts(row(sale, 0));
        // A company not graded this year shows 无 as its current level and an 评定 button, while a
        // graded one shows its level and 查看; a missing credit code also shows 无.
        assertTrue(first.toString(), first.contains("洪都便利店") && first.contains("统一社会信用代码：91360100MA35A0001X")
                && first.contains("上年度风险等级：B") && first.contains("本年度风险等级：无") && first.contains("评定")
                && first.contains("所属辖区：东湖区市场监管局") && first.contains("许可系统验证：已验证"));
        List<String> second = texts(row(sale, 1));
        assertTrue(second.toString(), second.contains("本年度风险等级：C") && second.contains("查看")
                && second.contains("统一社会信用代码：无") && second.contains("许可系统验证：未验证"));
        // the catering and market tabs load their own companies
        RecyclerView catering = list(fragment(activity, RiskLevelFragment.class, 1), R.id.recyclerView);
        RecyclerView market = list(fragment(activity, RiskLevelFragment.class, 2), R.id.recyclerView);
        // These waits begin only after the first tab's list has arrived.
        settle(() -> count(catering) == 1 && count(market) == 1);
        assertTrue(texts(row(catering, 0)).contains("滕王阁酒家"));
        assertTrue(texts(row(market, 0)).contains("八一菜市场"));
        List<String> types = new ArrayList<>();
        // Every list request across all tabs carries entStatus "1", and each of the tab types 2, 3
        // and 7 appears at least once.
        for (JsonElement body : backend.posted(LIST)) {
            JsonObject param = body.getAsJsonObject().getAsJsonObject("param");
            assertEquals("1", str(param, "entStatus"));
            types.add(str(param, "entType"));
        }
        assertTrue(types.toString(), types.contains("2") && types.contains("3") && types.contains("7"));
    }

    @Test
    public void filtersAndSearchSendTheirFields() throws Exception {
        Activity activity = fromWorkbench();
        // The second filter opens a popup of levels; choosing "B级" sends only the letter.
        click(activity.findViewById(R.id.base_tv_filer_2));
        Screens.choose(Screens.popup(activity), "B级");
        settle(() -> "B".equals(str(lastParam(), "finalLevel")));
        click(activity.findViewById(R.id.base_tv_filer_2));
        Screens.choose(Screens.popup(activity), "未评定");
        // a level without 级 is sent as 0
        settle(() -> "0".equals(str(lastParam(), "finalLevel")));

        // Search runs on the IME search action, not on each change to the text.
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText("洪都");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> "洪都".equals(str(lastParam(), "entName")));
        // A name search clears the credit-code field, and the code search below clears the name in
        // turn.
        assertNull(str(lastParam(), "uniscid"));
        // text without Chinese characters is a credit code
        query.setText("91360100MA35A0001X");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> "91360100MA35A0001X".equals(str(lastParam(), "uniscid")));
        assertNull(str(lastParam(), "entName"));

        // the operating state comes from the status dictionary (C0004)
        click(activity.findViewById(R.id.base_tv_filer_4));
        // The chosen label is sent as its dictionary value, here "2".
        Screens.choose(Screens.popup(activity), "吊销，未注销");
        settle(() -> "2".equals(str(lastParam(), "activationFlag")));
        // reset clears every filter and the search
        click(activity.findViewById(R.id.base_tv_filter_reset));
        settle(() -> str(lastParam(), "activationFlag") == null);
        assertNull(str(lastParam(), "finalLevel"));
        assertNull(str(lastParam(), "uniscid"));
        // Reset also empties the search box.
        assertEquals("", query.getText().toString());

        // a scanned licence (a credit code, type 3) searches by its code; another kind is refused
        EventScan scan = new EventScan();
        scan.type = "3";
        scan.result = "91360100MA35A0003X";
        // The count taken first lets settle wait for a new list request rather than pass on an
        // older one.
        int before = backend.posted(LIST).size();
        // The scan is delivered to the list screen under its class name with the code 9999.
        EventBusUtils.sendEvent(new Event<>(activity.getClass().getName(), 9999, scan));
        settle(() -> backend.posted(LIST).size() > before && "91360100MA35A0003X".equals(str(lastParam(), "uniscid")));
        // The same payload with another type gives a toast and no code search.
        scan.type = "1";
        EventBusUtils.sendEvent(new Event<>(activity.getClass().getName(), 9999, scan));
        assertEquals("未获取到统一社会信用代码", Screens.latestToast());
    }

    @Test
    public void theOperatingStateFilterWaitsForItsDictionary() throws Exception {
        String dictionary = "/admin/dict/type/C0004";
        // the status dictionary has not come: a tap asks for it again
        backend.give(dictionary, "\"none\"");
        Activity activity = fromWorkbench();
        // Only later requests get the one-entry list.
        backend.give(dictionary, "[{\"label\": \"吊销，未注销\", \"value\": \"2\"}]");
        // Counting before the tap proves that the tap itself made a new dictionary request.
        int asked = backend.requests(dictionary).size();
        click(activity.findViewById(R.id.base_tv_filer_4));
        settle(() -> backend.requests(dictionary).size() > asked);
        // The second tap finds the options and opens the popup.
        click(activity.findViewById(R.id.base_tv_filer_4));
        Screens.choose(Screens.popup(activity), "吊销，未注销");
        settle(() -> "2".equals(str(lastParam(), "activationFlag")));
    }

    @Test
    public void aCompanyNotInBusinessIsSentToChangeItsStatusInsteadOfGrading() throws Exception {
        Activity activity = fromWorkbench();
        RecyclerView sale = list(fragment(activity, RiskLevelFragment.class, 0), R.id.recyclerView);
        // Row 1's company is in a non-trading state, so tapping it shows a prompt instead of
        // opening the sheet.
        Screens.tapRow(sale, 1);
        settle(() -> Screens.screen(activity).contains("去变更"));
        assertTrue(Screens.screen(activity).contains("当前企业实际经营业态为：吊销，未注销"));
        Screens.clickText(activity, "去变更");
        Intent change = nextStarted();
        // The change screen lives in another package and is checked by class name.
        assertEquals("cn.gallerix.business.dailywork.ui.CompanyChangeAddActivity", change.getComponent().getClassName());
    }

    @Test
    public void aCompanyRowOpensItsGradingSheet() throws Exception {
        Activity activity = fromWorkbench();
        Screens.tapRow(list(fragment(activity, RiskLevelFragment.class, 0), R.id.recyclerView), 0);
        Intent opened = nextStarted();
        // Row 0 passes its record id R1 as the "id" extra.
        assertEquals("R1", opened.getStringExtra("id"));
        Activity sheet = launch(opened);
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        // R1's sheet has eight rows once loaded.
        settle(() -> count(rows) == 8);
        assertEquals("食品销售者动态风险因素量化分值表", text(sheet, R.id.tvTitle));
        String shown = Screens.screen(sheet);
        // a company not graded yet is graded by the signed-in user's unit and name, today
        assertTrue(shown, shown.contains("南昌市") && shown.contains("张明") && shown.contains("洪都便利店")
                && shown.contains("91360100MA35A0001X") && shown.contains(TimeUtil.getCurrentDate()));
        assertEquals("评定", text(sheet, R.id.btn_confirm));

        // Confirm starts grading, keeps the patrol details under risk_level_score and finishes the
        // sheet.
        click(sheet.findViewById(R.id.btn_confirm));
        Intent grading = nextStarted();
        assertEquals("洪都便利店", grading.getStringExtra("title"));
        // The kept patrolTime is today's date with a midnight time added.
        RiskLevelScoreEntity kept = SaveUtils.getObject("risk_level_score", RiskLevelScoreEntity.class);
        assertEquals("南昌市", kept.patrolUnit);
        assertEquals("张明", kept.patroller);
        assertEquals(TimeUtil.getCurrentDate() + " 00:00:00", kept.patrolTime);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void theStaticTableSumsTheChosenScoresAndSavesThem() throws Exception {
        RiskLevelScoreActivity grading = openGrading("R1");
        RiskLevelStaticFragment step = fragment(grading, RiskLevelStaticFragment.class, 0);
        RecyclerView table = staticTable(grading);
        // R1's static table has four questions.
        settle(() -> count(table) == 4);
        assertEquals("食品销售者静态风险因素量化分值表", text(step.getView(), R.id.title));
        // Options 2, 1, 3 and 1 score 3 + 1 + 3 + 0 = 7.0; the saved list below confirms the
        // scores for rows 1 to 3.
        answerStatic(table, 2, 1, 3, 1);
        assertEquals("静态风险总评分：7.0", score(step));
        // a changed answer replaces its row's score
        answerStatic(table, 3);
        // Re-answering row 0 with option 3 replaces its 3 with 5, so 7.0 becomes 9.0.
        assertEquals("静态风险总评分：9.0", score(step));

        click(step.getView().findViewById(R.id.btn_confirm));
        settle(() -> Screens.screen(grading).contains("静态评定成功"));
        JsonObject saved = lastBody("/spentreview/spvfoodriskgrade/save");
        assertEquals("9.0", str(saved, "score"));
        // patrolResult lists each row's score in row order, joined by commas.
        assertEquals("5.0,1.0,3.0,0.0", str(saved, "patrolResult"));
        // entId E1 comes from the company reply, not from the R1 record id.
        assertEquals("E1", str(saved, "entId"));
        assertEquals("张明", str(saved, "patroller"));
        assertEquals("南昌市", str(saved, "patrolUnit"));
        // The success prompt offers to move on, and its 动态评定 choice switches the tab.
        Screens.clickText(grading, "动态评定");
        assertTrue(((RadioButton) grading.findViewById(R.id.rb_dynamic)).isChecked());
    }

    @Test
    public void aStepIsRefusedUntilTheOneBeforeIsDone() throws Exception {
        RiskLevelScoreActivity grading = openGrading("R1");
        RecyclerView table = staticTable(grading);
        settle(() -> count(table) == 4);
        // Each later tab is refused with a toast naming the step to do first, and the static tab
        // stays checked.
        click(grading.findViewById(R.id.rb_dynamic));
        assertEquals("请先进行静态评定", Screens.latestToast());
        click(grading.findViewById(R.id.rb_final));
        assertEquals("请先进行动态评定", Screens.latestToast());
        assertTrue(((RadioButton) grading.findViewById(R.id.rb_static)).isChecked());

        // Leaving row 1 unanswered makes confirm toast that row's title and post nothing.
        answerStatic(table, 1, 0, 1, 1);
        click(fragment(grading, RiskLevelStaticFragment.class, 0).getView().findViewById(R.id.btn_confirm));
        assertEquals("请选择 2.经营食品类别", Screens.latestToast());
        assertTrue(backend.posted("/spentreview/spvfoodriskgrade/save").isEmpty());
    }

    @Test
    public void theDynamicChecklistStartsFromTheTemplateAndSavesTheResults() throws Exception {
        // the static step is done (S5): its answers come back and the dynamic step opens
        RiskLevelScoreActivity grading = openGrading("R5");
        RiskLevelStaticFragment first = fragment(grading, RiskLevelStaticFragment.class, 0);
        // Restored answers re-check their buttons, and the score line is computed from them.
        settle(() -> count(staticTable(grading)) == 4);
        assertEquals("静态风险总评分：7.0", score(first));
        assertTrue(((RadioButton) row(staticTable(grading), 0).findViewById(R.id.rbSecond)).isChecked());

        click(grading.findViewById(R.id.rb_dynamic));
        RiskLevelDynamicFragment step = fragment(grading, RiskLevelDynamicFragment.class, 0);
        RecyclerView rows = list(step, R.id.recyclerViewTable);
        // Seven rows: group and item headings plus their items, drawn from the template.
        settle(() -> count(rows) == 7);
        assertEquals("动态风险总评分：0.0", score(step));
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("一、经营资质") && shown.contains("1 许可证件")
                && shown.contains("1.1 许可证在有效期内") && shown.contains("2 贮存"));
        // Row 2 is the first scored item; its first option adds its 5 points to the 0.0 total.
        click(row(rows, 2).findViewById(R.id.radioButton1));
        assertEquals("动态风险总评分：5.0", score(step));

        click(step.getView().findViewById(R.id.btn_confirm));
        settle(() -> Screens.screen(grading).contains("动态评定成功"));
        JsonObject saved = lastBody("/spentreview/spvfoodriskgrade/saves");
        // The dynamic save sends checkType "5" together with the entity id.
        assertEquals("5.0", str(saved, "totalScore"));
        assertEquals("5", str(saved, "checkType"));
        assertEquals("E1", str(saved, "entId"));
        // resultList holds one entry per item in order; the first carries its 5-point score, and
        // the second, left untouched, is saved as 符合.
        JsonObject t1 = saved.getAsJsonArray("resultList").get(0).getAsJsonObject();
        assertEquals("5", str(t1, "score"));
        assertEquals("符合", str(saved.getAsJsonArray("resultList").get(1).getAsJsonObject(), "result"));
        // saved again, the review is updated under the id its save got
        Screens.clickText(grading, "取消");
        click(step.getView().findViewById(R.id.btn_confirm));
        // A second save asks for confirmation first.
        Screens.clickText(grading, "是");
        settle(() -> !backend.posted("/spentreview/spvfoodriskgrade/updates").isEmpty());
        // records gives the objects the backend created; the id from the first saves reply is the
        // one the update must carry.
        String id = backend.records("/spentreview/spvfoodriskgrade/saves").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(id, str(lastBody("/spentreview/spvfoodriskgrade/updates"), "id"));
        settle(() -> Screens.screen(grading).contains("动态评定成功"));
        Screens.clickText(grading, "最终评定");
        assertTrue(((RadioButton) grading.findViewById(R.id.rb_final)).isChecked());
        // the final step asks for the level of the static and dynamic scores together
        settle(() -> !backend.posted(LEVELS).isEmpty());
        assertEquals("12.0", str(lastBody(LEVELS), "score"));
    }

    @Test
    public void checklistItemsWithoutAGroupAreAllListed() throws Exception {
        // Two-option list shared by both template items.
        String options = "\"scoreoptionVoList\": [{\"label\": \"不符合\", \"score\": \"1\"}, {\"label\": \"符合\", \"score\": \"0\"}]";
        // R10's reply holds saved static answers and a template of two items under parent 1, with
        // no heading rows of their own.
        backend.give("/spentreview/spvfoodriskgrade/getEnt/R10", "{\"entId\": \"E1\", \"entType\": \"2\", \"businessType\": \"1\", \"id\": \"S10\","
                + " \"score\": \"7.0\", \"patrolResult\": \"3.0,1.0,3.0,0.0\", \"spentreviewVo\": {\"templateList\": ["
                + "{\"id\": \"T1\", \"parentSerialNumber\": \"1\", \"serialNumber\": \"1.1\", \"content\": \"许可证在有效期内\", " + options + "},"
                + "{\"id\": \"T2\", \"parentSerialNumber\": \"1\", \"serialNumber\": \"1.2\", \"content\": \"亮证经营\", " + options + "}]}}");
        RiskLevelScoreActivity grading = openGrading("R10");
        click(grading.findViewById(R.id.rb_dynamic));
        RecyclerView rows = list(fragment(grading, RiskLevelDynamicFragment.class, 0), R.id.recyclerViewTable);
        settle(() -> count(rows) > 0);
        List<String> shown = texts(rows);
        // Both items still appear even though no group row introduces them.
        assertTrue(shown.toString(), shown.contains("1.1 许可证在有效期内") && shown.contains("1.2 亮证经营"));
    }

    @Test
    public void theFinalStepTakesTheServersLevelAndSavesTheGrading() throws Exception {
        RiskLevelFinalFragment step = openFinal("R6");
        // Static 6.0 plus dynamic 4.0 is sent as 10.0, together with the company type.
        JsonObject asked = lastBody(LEVELS);
        assertEquals("10.0", str(asked, "score"));
        assertEquals("2", str(asked, "entType"));
        // a total up to 30 is level A
        View view = step.getView();
        // The computed level and the final level both start at the level from the reply.
        assertTrue(((RadioButton) view.findViewById(R.id.radioLevelA)).isChecked());
        assertTrue(((RadioButton) view.findViewById(R.id.radioFinalA)).isChecked());
        assertEquals("A级（1次）", text(view, R.id.tvCheckCount));
        // The writer is the signed-in user.
        assertEquals("张明", text(view, R.id.tvWriter));

        // the reviewer is required
        click(view.findViewById(R.id.btn_confirm));
        // Without a reviewer name, nothing is posted.
        assertEquals("请输入审核人员", Screens.latestToast());
        assertTrue(backend.posted("/spentreview/spvfoodrisk/save").isEmpty());

        ((EditText) view.findViewById(R.id.tvChecker)).setText("赵审");
        click(view.findViewById(R.id.btn_confirm));
        settle(() -> Screens.screen(step.getActivity()).contains("最终评定成功"));
        JsonObject saved = lastBody("/spentreview/spvfoodrisk/save");
        assertEquals("A", str(saved, "firstLevel"));
        assertEquals("A", str(saved, "endLevel"));
        // With no adjustment chosen, adjust is "0" and the reasons and peer review are left out.
        assertEquals("0", str(saved, "adjust"));
        assertNull(str(saved, "patrolResult"));
        assertNull(str(saved, "haspeers"));
        // The two step scores are saved separately, alongside the levels.
        assertEquals("6.0", str(saved, "staticriskScore"));
        assertEquals("4.0", str(saved, "dynamiRiskScore"));
        assertEquals("张明", str(saved, "writrName"));
        assertEquals("赵审", str(saved, "examineName"));
        // The review time is today's date at midnight.
        assertEquals(TimeUtil.getCurrentDate() + " 00:00:00", str(saved, "examineTime"));
    }

    @Test
    public void raisingTheLevelSendsTheChosenReasonsAndLevel() throws Exception {
        RiskLevelFinalFragment step = openFinal("R6");
        View view = step.getView();
        // Choosing to raise makes the reasons list choosable.
        click(view.findViewById(R.id.radioEditUp));
        RecyclerView reasons = view.findViewById(R.id.recyclerViewCheck);
        // a lowering reason can't be chosen while raising
        click(row(reasons, 8));
        // The reason at position 1 is chosen and is sent as "2"; the refused row 8 does not
        // appear.
        click(row(reasons, 1));
        click(view.findViewById(R.id.radioFinalC));
        // Picking final level C updates the check-count text.
        assertEquals("C级（2-3次）", text(view, R.id.tvCheckCount));
        ((EditText) view.findViewById(R.id.tvChecker)).setText("赵审");
        click(view.findViewById(R.id.btn_confirm));
        settle(() -> !backend.posted("/spentreview/spvfoodrisk/save").isEmpty());
        JsonObject saved = lastBody("/spentreview/spvfoodrisk/save");
        // A raise sends adjust "1", while firstLevel keeps the computed A.
        assertEquals("1", str(saved, "adjust"));
        assertEquals("2", str(saved, "patrolResult"));
        assertEquals("A", str(saved, "firstLevel"));
        assertEquals("C", str(saved, "endLevel"));
    }

    @Test
    public void levelAdjustmentsKeepWithinAToD() throws Exception {
        // R8's total, 62, is level D
        View view = openFinal("R8").getView();
        // At level D a raise is refused and the choice falls back to no adjustment.
        click(view.findViewById(R.id.radioEditUp));
        assertEquals("D级不能调高等级", Screens.latestToast());
        assertTrue(((RadioButton) view.findViewById(R.id.radioEditNo)).isChecked());
        Screens.closeAll();

        // A fresh grading activity for R6, whose total of 10.0 gives level A.
        RiskLevelFinalFragment step = openFinal("R6");
        view = step.getView();
        click(view.findViewById(R.id.radioEditDown));
        assertEquals("A级不能调低等级", Screens.latestToast());
        assertTrue(((RadioButton) view.findViewById(R.id.radioFinalA)).isChecked());
        // a school or its surroundings (同行评议 是) is graded D whatever its score
        RecyclerView rows = view.findViewById(R.id.recyclerViewTable);
        // Row 7 is the peer-review question, and its first option is yes.
        click(row(rows, 7).findViewById(R.id.radioButton1));
        assertTrue(((RadioButton) view.findViewById(R.id.radioFinalD)).isChecked());
        assertEquals("D级（3-4次）", text(view, R.id.tvCheckCount));
        // With D forced, raising is disabled.
        assertFalse(view.findViewById(R.id.radioEditUp).isEnabled());
    }

    @Test
    public void aFinishedGradingIsShownAsStored() throws Exception {
        Activity sheet = openSheet("R7");
        // a canteen's sheet without a table name of its own takes the canteen table's name
        assertEquals("单位食堂静态风险因素量化分值表", text(sheet, R.id.tvTitle));
        assertEquals("查看", text(sheet, R.id.btn_confirm));
        // The stored reviewer's name shows on the sheet.
        assertTrue(Screens.screen(sheet).contains("赵审"));
        click(sheet.findViewById(R.id.btn_confirm));
        RiskLevelScoreActivity grading = launch(nextStarted());
        // A finished grading labels the photo button for viewing rather than taking photos.
        assertEquals("照片", text(grading, R.id.right_text));
        RecyclerView table = staticTable(grading);
        settle(() -> count(table) == 4);
        RiskLevelStaticFragment first = fragment(grading, RiskLevelStaticFragment.class, 0);
        assertEquals("静态风险总评分：9.0", score(first));
        assertTrue(((RadioButton) row(table, 2).findViewById(R.id.rbThird)).isChecked());
        // Restored answers are read-only, and the confirm button only moves on to the next step.
        assertFalse(row(table, 2).findViewById(R.id.rbFirst).isEnabled());
        assertEquals("下一步", text(first.getView(), R.id.btn_confirm));

        click(grading.findViewById(R.id.rb_final));
        RiskLevelFinalFragment step = fragment(grading, RiskLevelFinalFragment.class, 0);
        settle(() -> step.getView() != null && count(list(step, R.id.recyclerViewTable)) > 0);
        View view = step.getView();
        // The stored levels are shown: computed B, raised to final C.
        assertTrue(((RadioButton) view.findViewById(R.id.radioLevelB)).isChecked());
        assertTrue(((RadioButton) view.findViewById(R.id.radioFinalC)).isChecked());
        assertTrue(((RadioButton) view.findViewById(R.id.radioEditUp)).isChecked());
        assertEquals("C级（2-3次）", text(view, R.id.tvCheckCount));
        assertEquals("李四", text(view, R.id.tvWriter));
        assertEquals("2024-05-07", text(view, R.id.tvCheckTime));
        assertEquals("关闭", text(view, R.id.btn_confirm));
        // Stored levels are used as they are, so no level request is made.
        assertTrue(backend.posted(LEVELS).isEmpty());
    }

    @Test
    public void photosTakenForTheStaticStepGoWithItsSave() throws Exception {
        RiskLevelScoreActivity grading = openGrading("R1");
        RecyclerView table = staticTable(grading);
        settle(() -> count(table) == 4);
        // An open grading labels the same button for taking photos.
        assertEquals("拍照", text(grading, R.id.right_text));
        click(grading.findViewById(R.id.right_btn3));
        Intent photos = nextStarted();
        // "from" is "0" when opened from the static step and "1" from the dynamic step, as the
        // next test shows.
        assertEquals("0", photos.getStringExtra("from"));
        Activity camera = launch(photos);
        // Tile 0 is the empty add tile here.
        pickPhoto(camera, 0, "shop");
        // the uploaded photo fills its tile and a new add tile follows
        settle(() -> count(((RecyclerView) camera.findViewById(R.id.recyclerView)).findViewById(R.id.uploadRecyclerView)) == 2);
        // Finishing the photo screen returns to grading, and the upload is then sent with the
        // save.
        camera.finish();

        // All four rows are answered so that the save goes through.
        answerStatic(table, 1, 1, 1, 1);
        click(fragment(grading, RiskLevelStaticFragment.class, 0).getView().findViewById(R.id.btn_confirm));
        settle(() -> !backend.posted("/spentreview/spvfoodriskgrade/save").isEmpty());
        String pics = str(lastBody("/spentreview/spvfoodriskgrade/save"), "staticPicUrls");
        String uploaded = backend.records("/file/upload/spentreview").get(0).getAsJsonObject().get("relativePath").getAsString();
        // With one photo, the field holds only its path and no comma.
        assertEquals(uploaded, pics);
    }

    @Test
    public void aSavedReviewKeepsItsPhotosWhenOneIsAdded() throws Exception {
        // R9's dynamic review has a photo; a new one is sent along with it
        RiskLevelScoreActivity grading = openGrading("R9");
        click(grading.findViewById(R.id.rb_dynamic));
        RiskLevelDynamicFragment step = fragment(grading, RiskLevelDynamicFragment.class, 0);
        settle(() -> count(list(step, R.id.recyclerViewTable)) > 0);
        click(grading.findViewById(R.id.right_btn3));
        Intent photos = nextStarted();
        assertEquals("1", photos.getStringExtra("from"));
        Activity camera = launch(photos);
        // Tile 0 holds the saved photo, so tile 1 is the add tile.
        pickPhoto(camera, 1, "kitchen");
        settle(() -> !backend.records("/file/upload/spentreview").isEmpty());
        camera.finish();

        click(step.getView().findViewById(R.id.btn_confirm));
        Screens.clickText(grading, "是");
        settle(() -> !backend.posted("/spentreview/spvfoodriskgrade/updates").isEmpty());
        String uploaded = backend.records("/file/upload/spentreview").get(0).getAsJsonObject().get("relativePath").getAsString();
        // The saved path comes first, then the new upload, joined by a comma.
        assertEquals("risk/v9.jpg," + uploaded, str(lastBody("/spentreview/spvfoodriskgrade/updates"), "dyaPicUrls"));
    }

    @Test
    public void restoredChecklistRowsShowWhatTheirOptionScores() {
        // Rows built directly with no server: each is item 3 with score 5, differing only in the
        // restored selectItem.
        ArrayList<RiskDataListBean.ListBean> rows = new ArrayList<>();
        for (String option : new String[] {"1", "2", "3"}) {
            RiskDataListBean.ListBean row = new RiskDataListBean.ListBean();
            row.item = 3;
            row.score = "5";
            row.selectItem = option;
            rows.add(row);
        }
        // A null second argument is enough for binding rows here.
        RiskDynamicListAdapter adapter = new RiskDynamicListAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setData(rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            // A fresh holder is made for each row under a throwaway parent and bound through the
            // adapter's own bind path.
            RiskDynamicListAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.bindViewHolder(holder, i);
            shown.add(text(holder.itemView, R.id.tvScore));
        }
        // options 1 and 3 score zero, option 2 the item's score, as when the user picks them
        assertEquals("[0, 5, 0]", shown.toString());
    }

    /** Taps the photo grid's tile and answers the picker with a new JPEG file. */
    private static void pickPhoto(Activity camera, int tile, String name) throws Exception {
        // The photo grid is nested inside the screen's outer list.
        RecyclerView grid = ((RecyclerView) camera.findViewById(R.id.recyclerView)).findViewById(R.id.uploadRecyclerView);
        click(row(grid, tile));
        // Tapping a tile starts the picker for a result, and that intent is answered directly
        // below.
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        // A temp file with the given name prefix and a .jpg suffix serves as the picked photo.
        File photo = File.createTempFile(name, ".jpg");
        // Four fixed bytes are written so the file is not empty.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), photo.getPath(), tile));
        // RESULT_OK with the list under the picker library's selection key returns the file as the
        // chosen photo, and the upload follows from that result.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }
}
