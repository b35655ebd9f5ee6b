package cn.gallerix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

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
 * The back-end stand-in through a real screen: a form's save is held by the server. (Its lists and
 * paging are tested through the company list in cn.gallerix.business.userprofile.CompanyArchiveTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BackendTest {
    private static final String SAVE = "/enter/entChangeStateLog/save";
    private static final String LOG = "/enter/entChangeStateLog/page";

    @Rule
    public BackendRule backend = new BackendRule()
            .give(LOG, "[{\"id\": \"L1\", \"entName\": \"洪城乳制品厂\", \"changeStateName\": \"歇业\"}]")
            .give("/enter/entChangeStateLog/getAlterationEnt", "[{\"id\": \"E7\", \"entName\": \"红谷滩鲜果超市\", \"entType\": \"2\","
                    + " \"uniscid\": \"91360100MA300001X\", \"activationFlag\": \"1\", \"activationFlagName\": \"正常\"}]")
            .give("/admin/dict/type/C0004", "[{\"label\": \"正常\", \"value\": \"1\"}, {\"label\": \"停业\", \"value\": \"2\"}]");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aStateChangeSavedOnItsFormIsHeldByTheServer() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("title", "用户锁定");
        Activity records = Screens.open("/dailywork/UserLockingActivity", extras);
        Screens.settle(() -> Screens.screen(records).contains("洪城乳制品厂"));
        Screens.click(records.findViewById(R.id.right_text));
        Activity form = Screens.launch(Screens.nextStarted());

        // the company comes from the company picker the form opens
        RecyclerView rows = form.findViewById(cn.gallerix.business.dailywork.R.id.recyclerView);
        Screens.tapRow(rows, 1);
        Activity picker = Screens.launch(Screens.nextStarted());
        ((EditText) picker.findViewById(cn.gallerix.business.userprofile.R.id.base_company_query)).setText("红谷");
        Screens.click(picker.findViewById(cn.gallerix.business.userprofile.R.id.base_company_search));
        RecyclerView companies = picker.findViewById(cn.gallerix.business.userprofile.R.id.companyRecyclerView);
        Screens.settle(() -> Screens.screen(picker).contains("红谷滩鲜果超市"));
        Screens.tapRow(companies, 0);
        Screens.settle(() -> Screens.screen(form).contains("红谷滩鲜果超市"));

        Screens.tapRow(rows, 9);
        Screens.settle(() -> Screens.screen(form).contains("停业"));
        Screens.clickText(form, "停业");
        EditText reason = rows.findViewHolderForLayoutPosition(10).itemView.findViewById(R.id.tvContent);
        reason.setText("门店已关闭");
        Screens.click(form.findViewById(cn.gallerix.business.dailywork.R.id.btn_next));
        Screens.clickText(form, "确定");
        Screens.settle(form::isFinishing);

        assertEquals(1, backend.records(SAVE).size());
        JsonObject held = backend.records(SAVE).get(0).getAsJsonObject();
        assertFalse(held.get("id").getAsString().isEmpty());
        assertEquals("E7", held.get("entId").getAsString());
        assertEquals("2", held.get("changeState").getAsString());
        assertEquals("门店已关闭", held.get("changeReasons").getAsString());
        assertEquals("张明", held.get("changeName").getAsString());
        assertEquals("提交成功", Screens.latestToast());
        // the change records ask again once the form is saved
        Screens.settle(() -> backend.requests(LOG).size() == 2);
        assertTrue(Screens.screen(records).contains("洪城乳制品厂"));
    }
}
