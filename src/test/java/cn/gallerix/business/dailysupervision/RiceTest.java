/*
 * Exercises the rice sampling screens under Robolectric against a back-end rule that records what
 * is posted. A sample is taken by picking a company, filling the sample form, having a reviewer
 * event delivered, and entering a numeric result that the screen turns into positive or negative
 * before the save is posted. Other tests enter a pending sample's result, pin down the threshold,
 * make the company list fail and recover, and catch the QR link through an EventBus subscriber.
 * The helpers type into form rows by title and open the result form directly.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.bean.event.PrintDataEvent;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceAddSampleActivity;
import cn.gallerix.business.dailysupervision.ui.rice.SuperviseRiceDealtActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.SuperviseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendRule;
import testing.Screens;

/**
 * Rice supervision: a sample taken at a company with its test result, the pending samples whose
 * results are entered later, and the rule that turns a result into positive or negative.
 */
@RunWith(RobolectricTestRunner.class)
public class RiceTest {
    /**
     * Serves the rice fixtures; give replaces what a path answers, and posted, requests and
     * records read back what the screens sent or what is served.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds2/rice");

    @Before
    public void setUp() {
        Screens.resetRouter();
        // A signed-in role-2 user whose name and user id end up in the saved sampler fields
        // asserted below.
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\", \"orgName\": \"南昌市市场监督管理局\", \"roles\": [2]}");
        // Coordinates are set as system properties, the location permissions granted and the GPS
        // provider enabled before any screen opens.
        System.setProperty("gallerix.lat", "28.68");
        System.setProperty("gallerix.lng", "115.89");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Every screen is closed so a later test starts with none of this test's activities open.
        Screens.closeAll();
    }

    @Test
    public void aSampleTakenAtACompanyIsSavedWithItsTestResult() throws Exception {
        // the workbench's "大米专列采样" (WorkRouter 401)
        Bundle extras = new Bundle();
        // type 1 with roleId 24 is the company list used for taking samples.
        extras.putInt("type", 1);
        extras.putString("title", "大米专列采样");
        extras.putString("roleId", "24");
        Activity companies = Screens.open("/dailysupervision/SuperviseRiceActivity", extras);
        RecyclerView list = companies.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(list).contains("朝阳农贸市场"));
        assertTrue(Screens.texts(list).contains("青山湖粮油批发部"));
        // The second row is picked, and its 确定 dialog starts the sample form for that company.
        Screens.tapRow(list, 1);
        Screens.clickText(companies, "确定");

        SuperviseRiceAddSampleActivity sample = (SuperviseRiceAddSampleActivity) Screens.launch(Screens.nextStarted());
        // The sample number comes from the back-end, so the form counts as loaded only once it
        // shows.
        Screens.settle(() -> "DM2024003".equals(Screens.text(sample, R.id.tvRiceSampleNo)));
        RecyclerView form = sample.findViewById(R.id.recyclerView);
        assertTrue(Screens.texts(form).containsAll(java.util.Arrays.asList("朝阳农贸市场", "南昌市青云谱区18号", "91360100MA300008X")));
        // the reviewer picker (DailyLawPersonActivity) answers with the row's sort as the event type
        EventBusUtils.sendEvent(new Event<>(SuperviseRiceAddSampleActivity.class.getName(), 2, 6002,
                new SuperviseBean(0, "20002", "李华", "JX0002", false)));
        // Idle lets the form apply the pick; samplePerson and sampleUserid later show the picked
        // reviewer after the signed-in user.
        Screens.idle();
        sample.findViewById(R.id.btn_confirm).performClick();
        // Confirm checks the sample name first, so with the name empty it stops with a toast and
        // starts no screen.
        assertEquals("请输入样品名称", Screens.latestToast());
        type(form, "样品名称", "粳米");
        type(form, "生产企业", "江西粮油公司");
        sample.findViewById(R.id.btn_confirm).performClick();

        Activity result = Screens.launch(Screens.nextStarted());
        assertEquals("检测结果填写", Screens.text(result, R.id.title));
        ((EditText) result.findViewById(R.id.etRiceResultNum)).setText("0.25");
        assertEquals("阳性", Screens.text(result, R.id.tvRiceResult));
        result.findViewById(R.id.btn_confirm).performClick();
        Screens.clickText(result, "确定");
        // The save is posted only after the dialog's 确定 and not within the click, so the test
        // waits until the back-end has it.
        Screens.settle(() -> !backend.posted("/extend/ricedetection/save").isEmpty());
        JsonObject saved = backend.posted("/extend/ricedetection/save").get(0).getAsJsonObject();
        assertEquals("DM2024003", saved.get("sampleCode").getAsString());
        assertEquals("朝阳农贸市场", saved.get("entName").getAsString());
        assertEquals("粳米", saved.get("sampleName").getAsString());
        // Samplers are joined by commas, signed-in user first, with the user ids in the same
        // order.
        assertEquals("张明,李华", saved.get("samplePerson").getAsString());
        assertEquals("10001,20002", saved.get("sampleUserid").getAsString());
        // The typed 0.25 is saved with three decimals; testSummary 1 is the positive verdict, and
        // the pending test shows 2 for negative.
        assertEquals("0.250", saved.get("testResult").getAsString());
        assertEquals("1", saved.get("testSummary").getAsString());
        assertEquals("1", saved.get("sampleUnitStatus").getAsString());
        Screens.settle(() -> Screens.screen(result).contains("新增抽样记录成功"));
        // its 确定 opens the sample records on the positive tab, which lists the saved sample
        Screens.clickText(result, "确定");
        Activity records = Screens.launch(Screens.nextStarted());
        // The records screen loads its counts from the back-end; the wait ends once the positive
        // tab's title reads two.
        Screens.settle(() -> Screens.screen(records).contains("阳性（2）"));
    }

    @Test
    public void aPendingSampleGetsItsResultEntered() throws Exception {
        // the workbench's "大米专列待办" (WorkRouter 402)
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("title", "大米专列待办");
        extras.putString("roleId", "25");
        // type 1 with roleId 25 lists the samples still waiting for a result; the fixture has
        // exactly one.
        SuperviseRiceDealtActivity dealt = Screens.open("/dailysupervision/SuperviseRiceDealtActivity", extras);
        RecyclerView pending = dealt.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(pending).contains("朝阳农贸市场"));
        assertEquals(1, pending.getChildCount());
        assertTrue(Screens.texts(pending).contains("检查单编号：DM2024003"));
        // Tapping the card opens the sample form filled from that record, with the tested item
        // shown read-only.
        pending.getChildAt(0).findViewById(R.id.card_view).performClick();

        SuperviseRiceAddSampleActivity sample = (SuperviseRiceAddSampleActivity) Screens.launch(Screens.nextStarted());
        Screens.settle(() -> Screens.texts(sample.findViewById(R.id.recyclerView)).contains("DM2024003"));
        assertTrue(Screens.texts(sample.findViewById(R.id.recyclerView)).containsAll(java.util.Arrays.asList("粳米", "江西粮油公司")));
        assertEquals("镉", Screens.text(sample, R.id.tvRiceSampleContent));
        // On this screen the btn_cancel button submits the result, and with no value it is refused
        // with a toast.
        sample.findViewById(R.id.btn_cancel).performClick();
        assertEquals("请输入检测结果", Screens.latestToast());
        ((EditText) sample.findViewById(R.id.etRiceResultNum)).setText("0.1");
        assertEquals("阴性", Screens.text(sample, R.id.tvRiceResult));
        // Idle lets the verdict change settle before submitting.
        Screens.idle();
        sample.findViewById(R.id.btn_cancel).performClick();
        Screens.clickText(sample, "确定");
        Screens.settle(() -> !backend.posted("/extend/ricedetection/update").isEmpty());
        JsonObject update = backend.posted("/extend/ricedetection/update").get(0).getAsJsonObject();
        // The update names the record by its own id rather than its sample code, with 0.1 saved as
        // 0.100, the negative verdict 2 and the signed-in user as informant.
        assertEquals("R3", update.get("id").getAsString());
        assertEquals("0.100", update.get("testResult").getAsString());
        assertEquals("2", update.get("testSummary").getAsString());
        assertEquals("1", update.get("sampleUnitStatus").getAsString());
        assertEquals("10001", update.get("informantUserid").getAsString());
        Screens.settle(() -> Screens.screen(sample).contains("提交检测信息成功"));
    }

    @Test
    public void aResultAbove018IsPositive() throws Exception {
        Activity result = openResultForm();
        EditText value = result.findViewById(R.id.etRiceResultNum);
        TextView summary = result.findViewById(R.id.tvRiceResult);
        // Worked boundaries: 0.18 stays negative and 0.181 is positive, so the limit itself counts
        // as negative; 0 is negative and an empty field shows no verdict.
        value.setText("0.18");
        assertEquals("阴性", summary.getText().toString());
        value.setText("0.181");
        assertEquals("阳性", summary.getText().toString());
        value.setText("0");
        assertEquals("阴性", summary.getText().toString());
        value.setText("");
        assertEquals("", summary.getText().toString());
        // With the field empty, confirm is refused with the same toast the pending screen shows.
        result.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入检测结果", Screens.latestToast());
    }

    @Test
    public void aFailedRefreshAndAFailedPageOfTheCompaniesAreRetriedWithoutRepeatingRows() throws Exception {
        // Twelve companies with ten to a page: the first load shows ten and page 2 holds the
        // remaining two.
        String path = "/enter/exterEntNum/findEntSpotCheckPage";
        List<Map<String, String>> companies = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, String> company = new HashMap<>();
            company.put("id", "C" + i);
            company.put("entName", "粮店" + i + "号");
            companies.add(company);
        }
        // give makes the path answer with this list until it is replaced.
        backend.give(path, companies);
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("title", "大米专列采样");
        extras.putString("roleId", "24");
        Activity screen = Screens.open("/dailysupervision/SuperviseRiceActivity", extras);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Ten rows means the first page has loaded and page 2 has not been asked for.
        Screens.settle(() -> adapter.getData().size() == 10);

        // the back-end fails: a refresh (the search key on the same text), then the next page
        backend.give(path, "\"down\"");
        ((EditText) screen.findViewById(R.id.base_search_ed_query)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two requests are the first load and the refresh sent by the search key.
        Screens.settle(() -> backend.requests(path).size() == 2);
        // Scrolling to the last row asks for the next page, which also fails and leaves the retry
        // row at the end.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.settle(() -> Screens.texts(list).contains("加载失败，请点我重试"));
        // back again: a tap on the failed row asks for page 2, after the ten rows still shown
        backend.give(path, companies);
        // Only the footer carries the retry text, so this loop clicks just that row among the
        // attached children.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("加载失败，请点我重试")) {
                Screens.click(list.getChildAt(i));
            }
        }
        Screens.settle(() -> adapter.getData().size() > 10);
        // Exactly 12: the ten rows kept through the failures plus page 2's two, with none of the
        // first page added again.
        assertEquals(12, adapter.getData().size());
        List<JsonObject> asked = backend.requests(path);
        // The retry asked for page 2, so neither the failed refresh nor the failed load moved the
        // page counter.
        assertEquals(2, asked.get(asked.size() - 1).getAsJsonObject("body").get("current").getAsInt());
    }

    @Test
    public void aNegativeValueTypedOverAPositiveOneIsNotSavedAsPositive() throws Exception {
        Activity result = openResultForm();
        EditText value = result.findViewById(R.id.etRiceResultNum);
        // A positive value and then a negative one: the verdict must clear, not keep the earlier
        // positive.
        value.setText("0.25");
        value.setText("-0.25");
        assertEquals("", Screens.text(result, R.id.tvRiceResult));
        result.findViewById(R.id.btn_confirm).performClick();
        Screens.clickText(result, "确定");
        Screens.settle(() -> Screens.screen(result).contains("新增抽样记录成功"));
        JsonElement summary = backend.posted("/extend/ricedetection/save").get(0).getAsJsonObject().get("testSummary");
        // The saved record has no verdict: testSummary is either absent or JSON null.
        assertTrue(String.valueOf(summary), summary == null || summary.isJsonNull());
        // its 确定 opens the records on the first tab
        Screens.clickText(result, "确定");
        // With no verdict the records open on position 0, the first tab, unlike a positive save.
        assertEquals(0, Screens.nextStarted().getIntExtra("position", -1));
    }

    @Test
    public void theQrLinkOfASampleEscapesTheSignsOfItsName() throws Exception {
        // A copy of the first fixture record gets a new id, code and a name with a space, & and #,
        // and is put first so it becomes row 0.
        List<JsonElement> samples = new ArrayList<>(backend.records("/extend/ricedetection/page"));
        JsonObject sample = samples.get(0).deepCopy().getAsJsonObject();
        sample.addProperty("id", "R9");
        sample.addProperty("sampleCode", "DM2024009");
        sample.addProperty("sampleName", "东北 大米&小米#2");
        samples.add(0, sample);
        backend.give("/extend/ricedetection/page", samples);
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("title", "大米抽样记录");
        Activity records = Screens.open("/dailysupervision/SuperviseRiceDealtActivity", extras);
        RecyclerView negative = records.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(negative).contains("检查单编号：DM2024009"));
        // The subscriber is registered only around the print click and unregistered in finally, so
        // a failing click leaves no subscriber behind for later tests.
        Prints prints = new Prints();
        EventBusUtils.register(prints);
        try {
            negative.getChildAt(0).findViewById(R.id.rice_qr_code).performClick();
            Screens.clickText(records, "打印");
        } finally {
            EventBusUtils.unregister(prints);
        }
        // Percent-encoding turns the space into %20, & into %26 and # into %23, so the name cannot
        // split the query or start a fragment.
        assertEquals("https://trace.example/ricetestcode?samplecode=DM2024009&samplename=东北%20大米%26小米%232", prints.link);
    }

    /** Receives the label that the QR popup's 打印 sends to the records screen. */
    public static class Prints {
        /**
         * The last QR link received; it stays null if no 7002 event arrives.
         */
        String link;

        /**
         * MAIN delivery runs on the main thread, which the click also runs on, so link is set
         * before the assertion reads it.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event<?> e) {
            // Only code 7002 carries a PrintDataEvent; other codes, such as the picker's 6002, are
            // ignored.
            if (e.getCode() == 7002) {
                link = ((PrintDataEvent) e.getData()).qrCodeUrl;
            }
        }
    }

    /** Types text into the form row titled title (its edit field). */
    private static void type(RecyclerView form, String title, String text) {
        // Only the rows attached to the RecyclerView are searched, so the titled row must be laid
        // out on screen.
        for (int i = 0; i < form.getChildCount(); i++) {
            View row = form.getChildAt(i);
            TextView label = row.findViewById(R.id.tvTitle);
            if (label != null && label.getText().toString().startsWith(title)) {
                ((EditText) row.findViewById(R.id.tvContent)).setText(text);
                // Idle lets work that the edit posted to the main looper finish before the caller
                // goes on.
                Screens.idle();
                return;
            }
        }
        // The visible texts are listed so a failure shows which rows were attached.
        throw new AssertionError("no row " + title + " in " + Screens.texts(form));
    }

    /** The result form of a new sample, as the sample list opens it. */
    private static Activity openResultForm() throws Exception {
        // Only the sample code and name are set, which is all the verdict and save checks need.
        RiceSampleEntity entity = new RiceSampleEntity();
        entity.sampleCode = "DM2024003";
        entity.sampleName = "粳米";
        Bundle extras = new Bundle();
        extras.putString("from", "add");
        extras.putSerializable("bean", entity);
        return Screens.open("/dailysupervision/SuperviseRiceAddResultActivity", extras);
    }
}
