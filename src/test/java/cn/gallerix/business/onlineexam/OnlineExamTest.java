/*
 * Robolectric tests for the online-exam screens. Each test opens a screen by route path with the
 * extras the app would pass, lets the BackendRule answer from the onlineexam records, and checks
 * shown texts and the recorded request bodies. The body, lastParam and paramAfter helpers read
 * those bodies; paramAfter counts a path's requests before a step, so it returns only the query
 * that step caused. The pick, filter and choose helpers drive the filter popups, and list, rows
 * and tabList find lists that may not exist yet. The 1600dp-high screen gives lists room to lay
 * out deep rows, such as the launch form's row 7, which findViewHolderForLayoutPosition returns
 * only once laid out.
 */
package cn.gallerix.business.onlineexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.choose;
import static testing.Screens.nextStarted;
import static testing.Screens.open;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.business.onlineexam.fragment.ExamSpotListFragment;
import cn.gallerix.business.onlineexam.ui.ExamLaunchActivity;
import cn.gallerix.business.onlineexam.ui.ExamPersionListActivity;
import cn.gallerix.business.onlineexam.ui.ExamResultActivity;
import cn.gallerix.business.onlineexam.ui.ExamResultDetailActivity;
import cn.gallerix.business.onlineexam.ui.ExamSelfPersionListActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.ExamUserInfo;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.SubjectDetail;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.SM4Utils;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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
 * Online exams (线上考试): the two workbench entries (企业列表: ExamSpotActivity with its tabs, 自主考试:
 * CompanyListActivity), the screens they lead to (exam query, examinee lists, results, launching an
 * exam and picking its officer) and the statistics screen, each opened as the app opens it, with the
 * back-end stand-in serving the records of src/test/resources/onlineexam.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OnlineExamTest {
    /**
     * Signed-in user; region 360100 and the user's name are what the region queries and the launch
     * form's first officer are checked against.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * Paths whose recorded bodies the tests read back: RESULTS, COMPANIES, PAPERS and EXAMS are
     * list queries, EMPLOYEES is a company's examinees and LAUNCH is the exam-creation post.
     */
    private static final String RESULTS = "/exam/examentresult/page";
    private static final String COMPANIES = "/enter/entInfoExter/page/login";
    private static final String PAPERS = "/exam/exampaper/page";
    private static final String EXAMS = "/exam/examinfo/page";
    private static final String EMPLOYEES = "/exam/examstaffself/entEmployees";
    private static final String LAUNCH = "/exam/exampaper/add";
    /**
     * Lists show their total between two copies of this, as DASHES + "   共2条   " + DASHES for two
     * records.
     */
    private static final String DASHES = "————————";

    /**
     * Replies come from the onlineexam record set; give(path, body) replaces one path's reply
     * within a test.
     */
    @Rule
    public BackendRule backend = new BackendRule("onlineexam");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
        // Returns 0 for a missing list or adapter, so settle conditions can run before a tab's
        // page or its adapter exists.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Asserts that each text is shown on the screen (as the whole text of a view). */
    private static void shows(Activity activity, String... parts) {
        List<String> shown = Screens.texts(activity.getWindow().getDecorView());
        for (String part : parts) {
            // The failure message lists every shown text, so a miss shows what was there instead.
            assertTrue(part + " not in " + shown, shown.contains(part));
        }
    }

    private JsonObject body(String path, int index) {
        List<JsonElement> bodies = backend.posted(path);
        // A negative index counts from the end: with three bodies, -1 reads index 2, while 0 reads
        // the first.
        return bodies.get(index < 0 ? bodies.size() + index : index).getAsJsonObject();
    }

    private JsonObject lastParam(String path) {
        // Only the body's param object is returned, since the filter fields sit under it.
        return body(path, -1).getAsJsonObject("param");
    }

    /**
     * Unlike Runnable, a Step may throw checked exceptions, so pick and search can be passed as
     * lambdas.
     */
    interface Step {
        void run() throws Exception;
    }

    /** Runs step (a filter, a search) and waits for the request it makes to path; its param. */
    private JsonObject paramAfter(String path, Step step) throws Exception {
        // The count is taken before the step, so only a request made after it ends the wait; the
        // param returned is the newest posted body's.
        int before = backend.requests(path).size();
        step.run();
        settle(() -> backend.requests(path).size() > before);
        return lastParam(path);
    }

    /** Types text into the screen's search box and presses the keyboard's search key. */
    private static void search(Activity activity, String text) {
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the work the search started run before the caller checks anything.
        Screens.idle();
    }

    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        // pairs alternates keys and values, so ("title", "x") puts title=x; an odd count fails
        // when it reads the missing last value.
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    // ---------------------------------------------------------------- 自主考试 (CompanyListActivity)

    private Activity companyList() throws Exception {
        Bundle extras = extras("title", "自主考试");
        // type must be an int extra, so it is added after the string pairs.
        extras.putInt("type", 2);
        Activity activity = open("/onlineexam/CompanyListActivity", extras);
        // Waits for rows and for the filter bar's default type label 生产企业.
        settle(() -> rows(list(activity)) > 0 && Screens.texts(activity.getWindow().getDecorView()).contains("生产企业"));
        return activity;
    }

    @Test
    public void companyListShowsTheYearsResultsOfTheUsersRegionAndOpensACompanysExaminees() throws Exception {
        Activity activity = companyList();
        shows(activity, "自主考试", DASHES + "   共2条   " + DASHES, "生产企业", TimeUtil.getTimeyyyy());
        // The pass rate is passes over staff: 8 of 10 shows 80%, and 0 of 0 shows 0% instead of
        // failing.
        shows(activity, "洪城乳制品厂", "所属分局：东湖分局", "经营地址：南昌市东湖区八一大道1号", "自主考试通过人数：8", "在职人数：10", "自主考试通过率：80%");
        shows(activity, "赣江食品有限公司", "自主考试通过人数：0", "在职人数：0", "自主考试通过率：0%");
        assertFalse(screen(activity).contains("绳金塔小吃店"));
        // The first query defaults to entType 1, the current year and the user's region.
        JsonObject param = lastParam(RESULTS);
        assertEquals("1", param.get("entType").getAsString());
        assertEquals(TimeUtil.getTimeyyyy(), param.get("year").getAsString());
        assertEquals("360100", param.get("regionCode").getAsString());

        // The second row opens ExamSelfPersionListActivity with that company's entId E2, the year
        // and the list's title.
        Screens.tapRow(list(activity), 1);
        Intent started = nextStarted();
        assertEquals(ExamSelfPersionListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("E2", started.getStringExtra("entId"));
        assertEquals(TimeUtil.getTimeyyyy(), started.getStringExtra("year"));
        assertEquals("自主考试", started.getStringExtra("title"));
    }

    /** Opens the filter bar's popup (a TopListPopupView) and picks option in it. */
    private static void pick(Activity activity, int filter, String option) throws Exception {
        // Clicks the filter-bar view, then chooses the option in the popup that click shows.
        Screens.click(activity.findViewById(filter));
        choose(Screens.popup(activity), option);
    }

    @Test
    public void companyListFilterBarSetsTypePassRateAndResets() throws Exception {
        Activity activity = companyList();
        // Each pick sends a new query; the option 30%(含)以上 goes out as examPassRate 30.
        JsonObject param = paramAfter(RESULTS, () -> pick(activity, R.id.base_tv_filer_2, "30%(含)以上"));
        assertEquals("30", param.get("examPassRate").getAsString());
        // On this screen 特食生产 is entType 4 with isSpecial 1, while the exam query sends it as
        // entType 1.
        param = paramAfter(RESULTS, () -> pick(activity, R.id.base_tv_filer_1, "特食生产"));
        assertEquals("4", param.get("entType").getAsString());
        assertEquals("1", param.get("isSpecial").getAsString());
        // Picking another type drops isSpecial but keeps the pass rate chosen before.
        param = paramAfter(RESULTS, () -> pick(activity, R.id.base_tv_filer_1, "餐饮企业"));
        assertEquals("3", param.get("entType").getAsString());
        assertFalse(param.has("isSpecial"));
        assertEquals("30", param.get("examPassRate").getAsString());
        assertEquals("餐饮企业", Screens.text(activity, R.id.base_tv_filer_1));

        // Reset returns to entType 1 and the year, drops the pass rate and restores the type
        // label.
        param = paramAfter(RESULTS, () -> Screens.click(activity.findViewById(R.id.base_tv_filter_reset)));
        assertEquals("1", param.get("entType").getAsString());
        assertEquals(TimeUtil.getTimeyyyy(), param.get("year").getAsString());
        assertFalse(param.has("examPassRate"));
        assertEquals("生产企业", Screens.text(activity, R.id.base_tv_filer_1));
    }

    @Test
    public void companyListSearchesNamesAndCodesAndTakesScansAndOrgs() throws Exception {
        Activity activity = companyList();
        // Plain text goes out as entName with no uniscid.
        JsonObject param = paramAfter(RESULTS, () -> search(activity, "洪城"));
        assertEquals("洪城", param.get("entName").getAsString());
        assertFalse(param.has("uniscid"));
        // A credit-code-shaped entry goes out as uniscid with no entName, so the screen tells the
        // two apart by the text alone.
        param = paramAfter(RESULTS, () -> search(activity, "91360100MA300004X"));
        assertEquals("91360100MA300004X", param.get("uniscid").getAsString());
        assertFalse(param.has("entName"));

        // Events reach the screen by its class name; code 9999 carries a code string, which is
        // sent as uniscid and written into the search box.
        String page = CompanyListActivity.class.getName();
        param = paramAfter(RESULTS, () -> EventBusUtils.sendEvent(new Event<>(page, 9999, "91360100MA3000099")));
        assertEquals("91360100MA3000099", param.get("uniscid").getAsString());
        assertEquals("91360100MA3000099", Screens.text(activity, R.id.base_search_ed_query));

        // Code 3006 carries an org: its orgCode becomes regionCode and its name fills the org
        // label.
        OrgListEntity org = new OrgListEntity();
        org.name = "东湖区市场监管局";
        org.orgCode = "360102";
        param = paramAfter(RESULTS, () -> EventBusUtils.sendEvent(new Event<>(page, 3006, org)));
        assertEquals("360102", param.get("regionCode").getAsString());
        assertEquals("东湖区市场监管局", Screens.text(activity, R.id.base_search_tv_org));
    }

    @Test
    public void companyListAsksForTheNextPageUntilAShortPageArrives() throws Exception {
        // Twelve records, C1 to C12, built as one JSON array that is served for every RESULTS
        // request.
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            records.append(i > 1 ? "," : "").append("{\"entId\": \"C").append(i).append("\", \"entName\": \"企业").append(i).append("\"}");
        }
        backend.give(RESULTS, records.append("]").toString());
        Activity activity = companyList();
        RecyclerView list = list(activity);
        // The first page holds 10 rows while the count line already shows all 12.
        settle(() -> rows(list) == 10);
        shows(activity, DASHES + "   共12条   " + DASHES);
        // Scrolling to the last row asks for page 2, which brings rows to 12; that page has two
        // records, fewer than ten, so a second scroll asks for nothing.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> rows(list) == 12);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // An always-true condition only lets pending work run before the requests are counted: two
        // in all, the second with current 2.
        settle(() -> true);
        assertEquals(2, backend.posted(RESULTS).size());
        assertEquals(2, body(RESULTS, 1).get("current").getAsInt());
    }

    // ------------------------------------------------- a company's examinees and their results

    @Test
    public void selfExamineesShowDecodedContactsAndOpenAResult() throws Exception {
        // The first examinee's phone and id number are SM4-encrypted; the second has a plain
        // phone, no pass time and no id number.
        backend.give(EMPLOYEES, "[{\"examId\": \"X1\", \"examName\": \"王芳\", \"telPhone\": \"" + sm4("13912345678") + "\", \"examTimes\": \"2\","
                + " \"passTime\": \"2024-05-01 10:00:00\", \"userType\": \"2\", \"hasPassed\": \"1\", \"idCardNum\": \"" + sm4("360102199001011234") + "\"},"
                + " {\"examId\": \"X2\", \"examName\": \"刘强\", \"telPhone\": \"13800001111\", \"examTimes\": \"1\", \"userType\": \"5\", \"hasPassed\": \"0\"}]");
        Activity activity = open("/onlineexam/ExamSelfPersionListActivity", extras("title", "自主考试", "entId", "E1", "year", "2024"));
        settle(() -> rows(list(activity)) == 2);
        shows(activity, DASHES + "   共2条   " + DASHES, "全部");
        // Both phones are masked, the first after decryption; userType 2 reads as 食品安全管理员 and 5 as
        // 其他, hasPassed 1 as 通过 and 0 as 未通过, and a missing pass time as 无.
        shows(activity, "王芳", "联系电话：139****5678", "考试次数：2", "通过时间：2024-05-01 10:00:00", "人员类型：食品安全管理员", "身份证号：360102********1234", "通过");
        shows(activity, "刘强", "联系电话：138****1111", "通过时间：无", "人员类型：其他", "未通过");
        // The query carries entId and year from the extras.
        JsonObject param = lastParam(EMPLOYEES);
        assertEquals("E1", param.get("entId").getAsString());
        assertEquals("2024", param.get("year").getAsString());


        // The first row opens ExamResultActivity; examId, examName and hasPassed arrive as the
        // bean's id, examerName and passed.
        Screens.tapRow(list(activity), 0);
        Intent started = nextStarted();
        assertEquals(ExamResultActivity.class.getName(), started.getComponent().getClassName());
        ExamUserInfo bean = (ExamUserInfo) started.getSerializableExtra("bean");
        assertEquals("X1", bean.id);
        assertEquals("王芳", bean.examerName);
        assertEquals("1", bean.passed);

        // This screen's org slot holds the pass filter; 未通过 is sent as hasPassed 0.
        assertEquals("0", paramAfter(EMPLOYEES, () -> pick(activity, R.id.base_search_tv_org, "未通过")).get("hasPassed").getAsString());
    }

    private static String sm4(String plain) throws Exception {
        // Encrypts the UTF-8 bytes with the app's SM4 helper and trims the text, giving the cipher
        // form the list is expected to decrypt.
        return SM4Utils.encrypt2(plain.getBytes(StandardCharsets.UTF_8)).trim();
    }

    private static ExamUserInfo examinee(String id, String passed) {
        // Only id, company, examinee name and passed are set; the ids "0" and "X9" drive the
        // no-result cases.
        ExamUserInfo info = new ExamUserInfo();
        info.id = id;
        info.entName = "洪城乳制品厂";
        info.examerName = "王芳";
        info.passed = passed;
        return info;
    }

    private Activity result(ExamUserInfo info) throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("bean", info);
        return open("/onlineexam/ExamResultActivity", extras);
    }

    @Test
    public void examResultCountsTheAnswersAndNumbersTheQuestions() throws Exception {
        Activity activity = result(examinee("X1", "0"));
        settle(() -> !Screens.text(activity, R.id.exam_result_total).isEmpty());
        assertEquals("洪城乳制品厂", Screens.text(activity, R.id.exam_result_company));
        assertEquals("王芳", Screens.text(activity, R.id.exam_result_personal));
        assertEquals("未通过", Screens.text(activity, R.id.exam_result_result));
        assertEquals("2024-05-01 09:30:00", Screens.text(activity, R.id.exam_result_start));
        assertEquals("90", Screens.text(activity, R.id.exam_result_score));
        // Each type reads as questions/correct: judge 2/1, single 1/1 and multiple 1/0, so the
        // total is 4, correct is 2 and the rate is 2 / 4 = 50%.
        assertEquals("4", Screens.text(activity, R.id.exam_result_total));
        assertEquals("2", Screens.text(activity, R.id.exam_result_correct));
        assertEquals("50%", Screens.text(activity, R.id.exam_result_correct_rate));
        assertEquals("2/1", Screens.text(activity, R.id.exam_result_judge_correct));
        assertEquals("1/1", Screens.text(activity, R.id.exam_result_single_correct));
        assertEquals("1/0", Screens.text(activity, R.id.exam_result_multiple_rate));
        // Numbering runs on across types: the judge questions take 1 and 2, the single 3 and the
        // multiple 4, and each type's list shows its own numbers.
        RecyclerView multiple = activity.findViewById(R.id.recyclerViewMultiple);
        assertEquals("[4]", Screens.texts(multiple).toString());
        assertEquals("[3]", Screens.texts(activity.findViewById(R.id.recyclerViewSingle)).toString());

        // Tapping a number opens the detail with that question, Q4 at position 4.
        Screens.tapRow(multiple, 0);
        Intent started = nextStarted();
        assertEquals(ExamResultDetailActivity.class.getName(), started.getComponent().getClassName());
        SubjectDetail.QuestionBean.Bean question = (SubjectDetail.QuestionBean.Bean) started.getSerializableExtra("bean");
        assertEquals("Q4", question.id);
        assertEquals(4, question.position);
    }

    @Test
    public void examResultTellsWhyThereIsNoResult() throws Exception {
        // Examinee id "0" shows the message for no exam taken and hides the data section.
        Activity none = result(examinee("0", "1"));
        settle(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("该从业人员没有参与考试", Screens.text(none, R.id.empty_text));
        assertEquals(View.GONE, none.findViewById(R.id.li_exam_data).getVisibility());

        // For X9 the same empty layout shows 服务器繁忙 instead.
        Activity failed = result(examinee("X9", "1"));
        settle(() -> failed.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("服务器繁忙", Screens.text(failed, R.id.empty_text));
    }

    @Test
    public void examResultOfAPaperWithoutQuestionsShowsANoughtRate() throws Exception {
        // A paper with score 0 and empty lists under all three question types.
        backend.give("/exam/examquestinfo/get/examDetail", "[{\"id\": \"X5\", \"examInfo\": {\"score\": 0}, \"question\": {\"1\": [], \"2\": [], \"3\": []}}]");
        Activity activity = result(examinee("X5", "0"));
        settle(() -> !Screens.text(activity, R.id.exam_result_total).isEmpty());
        // No questions gives a total of 0 and a rate of 0%, not a division by zero.
        assertEquals("0", Screens.text(activity, R.id.exam_result_total));
        assertEquals("0%", Screens.text(activity, R.id.exam_result_correct_rate));
    }

    /** The question as ExamResultActivity hands it on: its number, stem, options and answer. */
    private static SubjectDetail.QuestionBean.Bean question(String type, int position, String userAnswer, String... options) {
        // options come as (text, correct flag) pairs; item ids run by pair, so four options get I0
        // to I3, the ids userAnswer names.
        SubjectDetail.QuestionBean.Bean bean = new SubjectDetail.QuestionBean.Bean();
        bean.questionType = type;
        bean.position = position;
        // The stem is 题干 followed by the position, and the screen shows it as 4.题干4.
        bean.stem = "题干" + position;
        bean.userAnswer = userAnswer;
        bean.examQuestionItemVo = new ArrayList<>();
        for (int i = 0; i < options.length; i += 2) {
            SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean item = new SubjectDetail.QuestionBean.Bean.ExamQuestionItemVoBean();
            item.id = "I" + i / 2;
            item.counter = options[i];
            item.correctAnswer = options[i + 1];
            bean.examQuestionItemVo.add(item);
        }
        return bean;
    }

    private Activity detail(SubjectDetail.QuestionBean.Bean question) throws Exception {
        Bundle extras = new Bundle();
        extras.putSerializable("bean", question);
        return open("/onlineexam/ExamResultDetailActivity", extras);
    }

    @Test
    public void resultDetailOfAMultipleChoiceChecksTheAnswersAndNamesTheCorrectOptions() throws Exception {
        // Type 3 is multiple choice: answer I0,I2 checks A and C, and flags 1,1,0,0 make the
        // correct answer AB.
        Activity activity = detail(question("3", 4, "I0,I2", "柠檬酸", "1", "苯甲酸钠", "1", "面粉", "0", "食盐", "0"));
        assertEquals("4.题干4", Screens.text(activity, R.id.exam_result_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exam_result_check_box).getVisibility());
        assertEquals("苯甲酸钠", Screens.text(activity, R.id.exam_result_check_b));
        assertTrue(((CheckBox) activity.findViewById(R.id.exam_result_check_a)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.exam_result_check_b)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.exam_result_check_c)).isChecked());
        assertEquals("AB", Screens.text(activity, R.id.exam_result_correct));
    }

    @Test
    public void resultDetailOfJudgeAndSingleChoicesNamesTheCorrectAnswer() throws Exception {
        // Type 1 is judge: answer I0 checks the first, right-hand radio, and the flag on the
        // second option makes its text 错误 the shown answer.
        Activity judge = detail(question("1", 1, "I0", "正确", "0", "错误", "1"));
        assertEquals(View.VISIBLE, judge.findViewById(R.id.exam_result_radio_group_judge).getVisibility());
        assertTrue(((RadioButton) judge.findViewById(R.id.exam_result_radio_right)).isChecked());
        assertEquals("错误", Screens.text(judge, R.id.exam_result_correct));

        // Type 2 is single choice: answer I2 checks C, and the flag on the second option shows the
        // letter B rather than the text.
        Activity single = detail(question("2", 3, "I2", "20小时", "0", "40小时", "1", "60小时", "0"));
        assertEquals(View.VISIBLE, single.findViewById(R.id.exam_result_radio_group_single).getVisibility());
        assertEquals("40小时", Screens.text(single, R.id.exam_result_radio_b));
        assertTrue(((RadioButton) single.findViewById(R.id.exam_result_radio_c)).isChecked());
        assertEquals("B", Screens.text(single, R.id.exam_result_correct));

        // With no bean the screen finishes at once and toasts 发生错误.
        Activity missing = open("/onlineexam/ExamResultDetailActivity", extras("from", "list"));
        assertTrue(missing.isFinishing());
        assertEquals("发生错误", Screens.latestToast());
    }

    // ------------------------------------------------------------- 企业列表 (ExamSpotActivity)

    private Activity examSpot() throws Exception {
        Bundle extras = extras("title", "企业列表");
        extras.putInt("type", 1);
        Activity activity = open("/onlineexam/ExamSpotActivity", extras);
        // Waits for the first tab's page to exist and hold rows.
        settle(() -> rows(tabList(activity, 0)) > 0);
        return activity;
    }

    /** The list of the tab's page (an ExamSpotListFragment), null before the page is made. */
    private static RecyclerView tabList(Activity activity, int tab) {
        // Keeps only ExamSpotListFragment pages, in fragment-manager order; null when that page or
        // its view is not made yet.
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExamSpotListFragment) {
                fragments.add(fragment);
            }
        }
        View view = fragments.size() <= tab ? null : fragments.get(tab).getView();
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    @Test
    public void examSpotShowsATabPerCompanyTypeAndSearchesThemAll() throws Exception {
        Activity activity = examSpot();
        shows(activity, "企业列表", "考试查询", "生产企业", "流通企业", "餐饮企业", "特食生产");
        // Opening asks for three pages, entType 1, 2 and 3 in any order (hence the TreeSet), none
        // with isSpecial and each with activationFlag, entStatus and mainType 1.
        settle(() -> backend.posted(COMPANIES).size() == 3);
        Set<String> types = new TreeSet<>();
        for (int i = 0; i < 3; i++) {
            JsonObject param = body(COMPANIES, i).getAsJsonObject("param");
            types.add(param.get("entType").getAsString());
            assertFalse(param.has("isSpecial"));
            assertEquals("1", param.get("activationFlag").getAsString());
            assertEquals("1", param.get("entStatus").getAsString());
            assertEquals("1", param.get("mainType").getAsString());
        }
        assertEquals("[1, 2, 3]", types.toString());
        // the fourth tab, 特食生产, lists producers with the special flag
        JsonObject special = paramAfter(COMPANIES, () -> ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3));
        // Switching the pager to index 3 makes a fourth request: entType 1 plus isSpecial 1.
        assertEquals("1", special.get("entType").getAsString());
        assertEquals("1", special.get("isSpecial").getAsString());

        // A search asks once per tab, four more requests at indices 4 to 7; each carries entName
        // and drops activationFlag.
        search(activity, "洪城");
        settle(() -> backend.posted(COMPANIES).size() == 8);
        for (int i = 4; i < 8; i++) {
            JsonObject param = body(COMPANIES, i).getAsJsonObject("param");
            assertEquals("洪城", param.get("entName").getAsString());
            assertFalse(param.has("activationFlag"));
        }
        settle(() -> rows(tabList(activity, 0)) == 1);

        // right_btn3 opens the exam query with the title 考试查询.
        Screens.click(activity.findViewById(R.id.right_btn3));
        Intent started = nextStarted();
        assertEquals(ExamQueryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("考试查询", started.getStringExtra("title"));
    }

    @Test
    public void examSpotListShowsActiveCompaniesAndLaunchesAnExamForOne() throws Exception {
        Activity activity = examSpot();
        RecyclerView list = tabList(activity, 0);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.toString(), shown.contains("洪城乳制品厂") && shown.contains("统一信用代码：91360100MA300004X")
                && shown.contains("地址：南昌市青山湖区14号") && shown.contains("实际经营状态：正常") && shown.contains("许可系统验证：已通过"));
        assertTrue(shown.contains("滕王阁糕点坊"));
        // The paused producer is absent from the opening list, which is asked with activationFlag
        // 1.
        assertFalse(shown.contains("昌北肉制品加工厂"));
        // Tapping an active company starts ExamLaunchActivity with that company as its bean.
        Screens.tapRow(list, 0);
        Intent started = nextStarted();
        assertEquals(ExamLaunchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("E1", ((CompanyEntity) started.getSerializableExtra("bean")).id);
    }

    @Test
    public void examSpotListSendsAPausedCompanyToTheStatusChange() throws Exception {
        // The lookup reply names the record A3 that the change screen is expected to receive.
        backend.give("/enter/entChangeStateLog/getAlterationEnt", "[{\"id\": \"A3\", \"entName\": \"昌北肉制品加工厂\", \"uniscid\": \"91360100MA300011X\"}]");
        Activity activity = examSpot();
        // The search drops activationFlag, so the paused company appears, marked 停业.
        search(activity, "昌北");
        RecyclerView list = tabList(activity, 0);
        settle(() -> Screens.texts(list).contains("实际经营状态：停业"));
        // Tapping it looks the company up by name and shows a dialog with 去变更 instead of starting
        // a screen.
        Screens.tapRow(list, 0);
        settle(() -> screen(activity).contains("去变更"));
        assertTrue(screen(activity), screen(activity).contains("当前企业实际经营业态为：停业"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        JsonObject lookup = backend.posted("/enter/entChangeStateLog/getAlterationEnt").get(0).getAsJsonObject().getAsJsonObject("param");
        assertEquals("昌北肉制品加工厂", lookup.get("entName").getAsString());

        // 去变更 starts the company-change add screen with bean id A3; isDetail is read with default
        // true, so false shows it was put.
        Screens.clickText(activity, "去变更");
        Intent started = nextStarted();
        assertEquals("cn.gallerix.business.dailywork.ui.CompanyChangeAddActivity", started.getComponent().getClassName());
        assertEquals("A3", ((CompanyEntity) started.getSerializableExtra("bean")).id);
        assertFalse(started.getBooleanExtra("isDetail", true));
    }

    // ------------------------------------------------ launching an exam and picking its officer

    private Activity launchForm() throws Exception {
        // Its id, name, uniscid and region come back in the post's entList, and entType 1 becomes
        // the post's entType.
        CompanyEntity company = new CompanyEntity();
        company.id = "E1";
        company.entName = "洪城乳制品厂";
        company.entType = "1";
        company.regionCode = "360100";
        company.uniscid = "91360100MA300004X";
        Bundle extras = new Bundle();
        extras.putSerializable("bean", company);
        return open("/onlineexam/ExamLaunchActivity", extras);
    }

    /** The launch form's row at position (its views). */
    private static View formRow(Activity activity, int position) {
        // findViewHolderForLayoutPosition returns null for a row that is not laid out, so only
        // rows on screen can be read this way.
        return list(activity).findViewHolderForLayoutPosition(position).itemView;
    }

    private static void typeTitle(Activity activity, String title) {
        ((EditText) formRow(activity, 0).findViewById(R.id.tvContent)).setText(title);
    }

    private static void choosePersonType(Activity activity, String type) throws Exception {
        // Row 3 is the person type; tapping it opens a single-choice popup titled 请选择一项.
        Screens.tapRow(list(activity), 3);
        settle(() -> screen(activity).contains("请选择一项"));
        choose(Screens.popup(activity), type);
    }

    @Test
    public void examLaunchPostsTheFormAndShowsTheExamsQrCode() throws Exception {
        Activity activity = launchForm();
        // Defaults: the 抽查考试 paper type, the company, the user's region as initiator and the
        // user's name as officer 1.
        shows(activity, "发起考试", "考试标题：", "抽查考试", "洪城乳制品厂", "人员类型：", "发起人：", "南昌市", "执法人员1：", "张明", "执法人员2：");
        typeTitle(activity, "2024年度抽查考试");
        choosePersonType(activity, "食品安全管理员");
        // An event with code 200 and position 7 fills row 7, officer 2, the same row the officer
        // list fills.
        SuperviseBean officer = new SuperviseBean(0, "20003", "陈监管", "JX0103", false);
        officer.position = 7;
        EventBusUtils.sendEvent(new Event<>(ExamLaunchActivity.class.getName(), 200, officer));
        Screens.idle();
        shows(activity, "食品安全管理员", "陈监管");

        // Confirm posts the form; after the reply the QR layout shows and the progress text is
        // gone.
        Screens.click(activity.findViewById(R.id.btn_confirm));
        settle(() -> activity.findViewById(R.id.qrCodeShowLayout).getVisibility() == View.VISIBLE);
        assertFalse(screen(activity), screen(activity).contains("正在提交考试信息"));
        // the QR code that the stand-in drew for the stored exam loads from the address it answered
        ImageView qrCode = activity.findViewById(R.id.qrCodeShow);
        // Waits until a bitmap has loaded that is not the img_fail image.
        settle(() -> qrCode.getDrawable() instanceof BitmapDrawable
                && shadowOf(qrCode.getDrawable()).getCreatedFromResId() != R.mipmap.img_fail);
        // 食品安全管理员 goes out as examerType "2", endTime is today at 23:59:00 and startTime falls on
        // today.
        JsonObject posted = body(LAUNCH, 0);
        assertEquals("2024年度抽查考试", posted.get("title").getAsString());
        assertEquals("1", posted.get("entType").getAsString());
        assertEquals("2", posted.get("examerType").getAsString());
        assertEquals("张明", posted.get("enforceName1").getAsString());
        assertEquals("陈监管", posted.get("enforceName2").getAsString());
        assertEquals(TimeUtil.getCurrentDate() + " 23:59:00", posted.get("endTime").getAsString());
        assertTrue(posted.get("startTime").getAsString().startsWith(TimeUtil.getCurrentDate()));
        JsonObject company = posted.getAsJsonArray("entList").get(0).getAsJsonObject();
        assertEquals("E1", company.get("entId").getAsString());
        assertEquals("洪城乳制品厂", company.get("entName").getAsString());
        assertEquals("91360100MA300004X", company.get("uniscid").getAsString());
        assertEquals("360100", company.get("regionCode").getAsString());
    }

    @Test
    public void examLaunchRefusesAFormWithAnEmptyRequiredRow() throws Exception {
        Activity activity = launchForm();
        // Rows are checked in order, title then person type then officer 2, and the toast names
        // the first empty one.
        Screens.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("考试标题为必填项", Screens.latestToast());
        typeTitle(activity, "2024年度抽查考试");
        Screens.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("人员类型为必填项", Screens.latestToast());
        choosePersonType(activity, "从业人员");
        Screens.click(activity.findViewById(R.id.btn_confirm));
        assertEquals("执法人员2为必填项", Screens.latestToast());
        // Pending work is let run, then no LAUNCH request has been made.
        settle(() -> true);
        assertTrue(backend.requests(LAUNCH).isEmpty());
    }

    @Test
    public void lawPersonnelListsTheRegionsOfficersAndFillsTheLaunchFormsRow() throws Exception {
        Activity form = launchForm();
        // Row 7's content starts LawPersonnelActivity with position 7, so a pick returns to that
        // row.
        Screens.click(formRow(form, 7).findViewById(R.id.tvContent));
        Intent intent = nextStarted();
        assertEquals(LawPersonnelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("position", -1));
        Activity activity = Screens.launch(intent);
        // Three officers are listed; a missing phone or certificate shows 无.
        settle(() -> rows(list(activity)) == 3);
        shows(activity, "执法人员列表", "李执法", "执法人员证号：JX0101", "所属机构：南昌市", "执法人手机号：13700000001", "无", "执法人手机号：无");
        // The officer list's region is read from the request's query, not from a posted body.
        JsonObject query = backend.requests("/admin/user/page").get(0).getAsJsonObject("query");
        assertEquals("360100", query.get("regionCode").getAsString());

        // An officer with no name toasts and keeps the list open.
        Screens.tapRow(list(activity), 1);
        assertEquals("监管人员名字为空", Screens.latestToast());
        assertFalse(activity.isFinishing());

        // The search sends its text as name in the second request; tapping the single match
        // finishes the list and fills the form's row 7.
        search(activity, "李");
        settle(() -> rows(list(activity)) == 1);
        assertEquals("李", backend.requests("/admin/user/page").get(1).getAsJsonObject("query").get("name").getAsString());
        Screens.tapRow(list(activity), 0);
        assertTrue(activity.isFinishing());
        assertEquals("李执法", Screens.text(formRow(form, 7), R.id.tvContent));
    }

    // -------------------------------------------------- 考试查询 (ExamQueryActivity) and its examinees

    @Test
    public void examQueryShowsTheYearsPapersAndOpensAPapersExaminees() throws Exception {
        Activity activity = open("/onlineexam/ExamQueryActivity", extras("title", "考试查询"));
        settle(() -> rows(list(activity)) == 2);
        shows(activity, "考试查询", DASHES + "   共2条   " + DASHES, TimeUtil.getTimeyyyy());
        shows(activity, "考试标题：2024年度食品安全抽查考试", "发起时间：2024-05-01 09:00:00", "结束时间：2024-05-01 23:59:00", "企业名称：洪城乳制品厂",
                "企业类型：生产", "考试人员类型：食品安全管理员", "试卷类型：抽查考核");
        shows(activity, "考试标题：餐饮从业人员考核", "企业类型：餐饮", "考试人员类型：从业人员", "试卷类型：商户解锁考核");
        // The paper query defaults to the current year.
        assertEquals(TimeUtil.getTimeyyyy(), lastParam(PAPERS).get("year").getAsString());

        // The first paper opens its examinee list with paperId P1, the title 考试人员 and the year as
        // timeYear.
        Screens.tapRow(list(activity), 0);
        Intent started = nextStarted();
        assertEquals(ExamPersionListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("P1", started.getStringExtra("paperId"));
        assertEquals("考试人员", started.getStringExtra("title"));
        assertEquals(TimeUtil.getTimeyyyy(), started.getStringExtra("timeYear"));
    }

    @Test
    public void examQueryFiltersByTypeAndTitleAndResets() throws Exception {
        Activity activity = open("/onlineexam/ExamQueryActivity", extras("title", "考试查询"));
        settle(() -> rows(list(activity)) == 2);
        // Here 特食生产 is entType 1 plus isSpecial 1.
        JsonObject param = paramAfter(PAPERS, () -> pick(activity, R.id.base_tv_filer_1, "特食生产"));
        assertEquals("1", param.get("entType").getAsString());
        assertEquals("1", param.get("isSpecial").getAsString());
        param = paramAfter(PAPERS, () -> pick(activity, R.id.base_tv_filer_1, "餐饮企业"));
        assertEquals("3", param.get("entType").getAsString());
        assertFalse(param.has("isSpecial"));
        // After the switch to 餐饮企业, only one paper is awaited.
        settle(() -> rows(list(activity)) == 1);

        // A search goes out as title; reset then drops entType and year but keeps the typed title.
        assertEquals("抽查", paramAfter(PAPERS, () -> search(activity, "抽查")).get("title").getAsString());
        param = paramAfter(PAPERS, () -> Screens.click(activity.findViewById(R.id.base_tv_filter_reset)));
        assertFalse(param.has("entType") || param.has("year"));
        assertEquals("抽查", param.get("title").getAsString());
    }

    private Activity examinees() throws Exception {
        // timeYear 2024 is sent as year.
        Activity activity = open("/onlineexam/ExamPersionListActivity", extras("paperId", "P1", "title", "考试人员", "timeYear", "2024"));
        settle(() -> rows(list(activity)) == 2);
        return activity;
    }

    @Test
    public void examineesOfAPaperShowTheirScoresAndOpenASubmittedResult() throws Exception {
        Activity activity = examinees();
        shows(activity, "考试人员", "2024", "王芳", "企业名称：洪城乳制品厂", "考试分数：90", "开始时间：2024-05-01 09:30:00", "身份证号：360102199001011234", "通过", "考试类型：抽查考核");
        shows(activity, "赵敏", "未通过");
        JsonObject param = lastParam(EXAMS);
        assertEquals("P1", param.get("paperId").getAsString());
        assertEquals("2024", param.get("year").getAsString());
        // The examinee query defaults to pendingExam 0.
        assertEquals("0", param.get("pendingExam").getAsString());

        // The second examinee has not submitted, so tapping only toasts and starts nothing.
        Screens.tapRow(list(activity), 1);
        assertEquals("未提交考试无法查询考试结果", Screens.latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Screens.tapRow(list(activity), 0);
        Intent started = nextStarted();
        assertEquals(ExamResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("X1", ((ExamUserInfo) started.getSerializableExtra("bean")).id);
    }

    @Test
    public void examineesRetryAFailedNextPageFromItsFooter() throws Exception {
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            records.append(i > 1 ? "," : "").append("{\"id\": \"X").append(i).append("\", \"paperId\": \"P1\", \"examerName\": \"考生").append(i).append("\"}");
        }
        backend.give(EXAMS, records.append("]").toString());
        Activity activity = open("/onlineexam/ExamPersionListActivity", extras("paperId", "P1", "title", "考试人员", "timeYear", "2024"));
        RecyclerView list = list(activity);
        settle(() -> rows(list) == 10);
        // A reply that is not a list makes the next page fail and shows the retry footer; serving
        // the records again and tapping it brings 12 rows, the last request having current 2.
        backend.give(EXAMS, "\"down\"");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> screen(activity).contains("加载失败，请点我重试"));
        backend.give(EXAMS, records.toString());
        Screens.clickText(activity, "加载失败，请点我重试");
        settle(() -> rows(list) == 12);
        assertEquals(2, body(EXAMS, -1).get("current").getAsInt());
    }

    /** Picks option in the drop-down the filter view opens. */
    private static void filter(Activity activity, int field, String option) throws Exception {
        Screens.click(activity.findViewById(field));
        // The drop-down is the latest popup window, and choosing an option must close it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choose(popup.getContentView(), option);
        assertFalse(popup.isShowing());
    }

    @Test
    public void examineesFilterBySubmissionResultAndPendingState() throws Exception {
        Activity activity = examinees();
        // 已提交 is sent as submited 1, spelled as the query has it.
        assertEquals("1", paramAfter(EXAMS, () -> filter(activity, R.id.tv_field_3, "已提交")).get("submited").getAsString());
        // The filters combine: passed 0 is sent together with submited 1, no examinee matches
        // both, and the list is empty with its message.
        JsonObject param = paramAfter(EXAMS, () -> filter(activity, R.id.tv_field_4, "未通过"));
        assertEquals("0", param.get("passed").getAsString());
        assertEquals("1", param.get("submited").getAsString());
        settle(() -> rows(list(activity)) == 0 && screen(activity).contains("没有相关考试人员记录"));
        // 待考列表 sends pendingExam 1 and stays as the field's label.
        assertEquals("1", paramAfter(EXAMS, () -> filter(activity, R.id.tv_field_1, "待考列表")).get("pendingExam").getAsString());
        assertEquals("待考列表", Screens.text(activity, R.id.tv_field_1));
    }

    // --------------------------------------------------------------------------- statistics

    @Test
    public void statisticsShowAnOrgsCountsWhenItsRowOpens() throws Exception {
        Activity activity = open("/onlineexam/ExamStatisticsAnalysisActivity", null);
        // The statistics screen opens with no extras and lists two orgs.
        settle(() -> rows(list(activity)) == 2);
        shows(activity, "考试统计分析", "东湖区市场监管局", "2024-06-30", "西湖区市场监管局");
        View row = list(activity).findViewHolderForLayoutPosition(0).itemView;
        // An org's counts stay hidden until its row is clicked; a second click hides them again.
        assertEquals(View.GONE, row.findViewById(R.id.more_layout).getVisibility());
        Screens.click(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.more_layout).getVisibility());
        List<String> shown = Screens.texts(row);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("12", "40(人)", "50(人)", "30(人)", "8(人)", "6(人)", "75%")));
        Screens.click(row);
        assertEquals(View.GONE, row.findViewById(R.id.more_layout).getVisibility());
    }
}
