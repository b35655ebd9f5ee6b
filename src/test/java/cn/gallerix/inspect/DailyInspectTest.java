/*
 * Robolectric tests drive the daily inspection list through the Screens helpers, against a
 * BackendRule that serves the "inspect" fixtures and records every request. Before every test,
 * setUp signs in, opens the list with type 1 and a title, and waits for the first four rows;
 * tearDown closes all screens. The tests check the row texts and the page request body, the search
 * parameters, a failed load, and the navigation to a record's detail and to a new check form.
 */
package cn.gallerix.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.gallerix.business.dailysupervision.ui.DailyCheckDetailActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckInformActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.inspect.ui.DailyInspectActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.io.File;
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
 * The daily inspection list (日常监管-巡查, /inspect/DailyInspectActivity), its records' detail and a
 * new inspection started from a picked company, with the back-end stand-in serving
 * src/test/resources/inspect. Nothing in the app navigates to this route: the tests open it with the
 * extras its code reads (type, title), as the other inspection lists get them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DailyInspectTest {
    /**
     * The tests count the bodies posted to this path to tell how many list loads have happened,
     * and read the latest body's filter.
     */
    private static final String LIST = "/api/regulatory/spentreview/page";

    @Rule
    public BackendRule backend = new BackendRule("inspect");

    private DailyInspectActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Screens.resetRouter();
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("title", "日常巡查");
        // The screen reads these two extras; type 1 comes back as businessType "1" in every list
        // request the tests check.
        activity = Screens.open("/inspect/DailyInspectActivity", extras);
        list = activity.findViewById(R.id.recyclerView);
        // Waiting for four adapter items means every test starts after the first page has been
        // bound.
        settle(() -> rows() == 4);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private int rows() {
        // This counts the adapter's data, not the child views, so it measures loaded items whether
        // or not they are laid out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private View row(int position) {
        // findViewHolderForLayoutPosition returns null for a position with no laid-out holder, so
        // this throws NullPointerException for a row that is not on screen.
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    private JsonObject lastParam() {
        List<com.google.gson.JsonElement> bodies = backend.posted(LIST);
        // Only the newest body matters, because each search adds one; its "param" object holds the
        // filter of the latest load.
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("param");
    }

    @Test
    public void theListShowsTheInspectionsWithTheirResultsAndOpensOne() throws Exception {
        assertEquals("日常巡查", text(activity, R.id.title));
        assertEquals("洪都小厨", text(row(0), R.id.tweetName));
        assertEquals("巡查单号：XC001", text(row(0), R.id.tweetText));
        assertEquals("巡查单位：东湖区市场监管局", text(row(0), R.id.tweetAddress));
        // result 2 is 基本符合, 3 不符合, none 未知, any other 符合
        assertEquals("符合", text(row(0), R.id.tweetStatus));
        assertEquals("基本符合", text(row(1), R.id.tweetStatus));
        assertEquals("不符合", text(row(2), R.id.tweetStatus));
        assertEquals("未知", text(row(3), R.id.tweetStatus));
        // Index 0 is the load made in setUp; current 1 is its page number.
        JsonObject body = backend.posted(LIST).get(0).getAsJsonObject();
        assertEquals(1, body.get("current").getAsInt());
        assertEquals("1", body.getAsJsonObject("param").get("businessType").getAsString());

        Screens.tapRow(list, 1);
        Intent started = nextStarted();
        assertEquals(DailyCheckDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("entType"));
        // launch runs the captured intent; the wait for more than three children keeps the text
        // read from seeing an empty form.
        Activity detail = launch(started);
        RecyclerView fields = detail.findViewById(R.id.recyclerView);
        settle(() -> fields.getAdapter() != null && fields.getChildCount() > 3);
        List<String> shown = texts(fields);
        assertTrue(shown.toString(), shown.contains("滕王阁酒家") && shown.contains("李梅") && shown.contains("JY13601000000002"));
        // Exactly one request for record R2 shows that the detail loads its record once.
        assertEquals(1, backend.requests("/spentreview/spentreview/get/R2").size());
    }

    @Test
    public void aSearchSendsTheNameAndAnEmptyOneListsAllAgain() throws Exception {
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText("滕王阁");
        // The IME search action is what starts the search; the second posted body is this search,
        // because the first came from setUp.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> backend.posted(LIST).size() == 2);
        assertEquals("滕王阁", lastParam().get("entname").getAsString());
        assertEquals("1", lastParam().get("businessType").getAsString());

        // Searching with an empty box must drop the entname key entirely, not send it empty.
        query.setText("");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> backend.posted(LIST).size() == 3);
        assertFalse(lastParam().has("entname"));
    }

    @Test
    public void aLoadThatFailsWithoutAMessageStopsTheSpinner() throws Exception {
        // The server swaps in the failing fixtures before a second list opens, so its load counts
        // as the second posted body.
        BackendRule.server().load(new File(getClass().getClassLoader().getResource("inspect-failed").toURI()));
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("title", "日常巡查");
        DailyInspectActivity failed = Screens.open("/inspect/DailyInspectActivity", extras);
        settle(() -> backend.posted(LIST).size() == 2);
        // The refresh spinner has to stop even though the failed response carries no message.
        assertFalse(((SwipeRefreshLayout) failed.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void aNewInspectionStartsWithTheCompanyPickedFromTheCompanyList() throws Exception {
        // The title bar's right text opens the company picker, which receives the list's type.
        Screens.click(activity.findViewById(R.id.right_text));
        Intent picker = nextStarted();
        assertEquals(1, picker.getIntExtra("type", 0));
        Activity companies = launch(picker);
        RecyclerView rows = companies.findViewById(R.id.companyRecyclerView);
        // The fixture holds a single company, so one child view means the picker has loaded.
        settle(() -> rows.getChildCount() == 1);

        Screens.tapRow(rows, 0);
        Intent form = nextStarted();
        assertEquals(CheckInformActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("3", form.getStringExtra("entType"));
        // The picked company travels to the form as a Serializable CompanyEntity under "bean".
        assertEquals("八一广场小吃店", ((CompanyEntity) form.getSerializableExtra("bean")).entName);
        // the form opens as a new daily check of the picked company
        Activity check = launch(form);
        RecyclerView fields = check.findViewById(R.id.recyclerView);
        // The form fills its fields asynchronously; waiting for the company name comes before
        // checking the title and the key-points table.
        settle(() -> texts(fields).contains("八一广场小吃店"));
        assertEquals("日常检查", text(check, R.id.title));
        assertTrue(texts(fields).contains("餐饮企业日常监督检查结果要点表"));
    }
}
