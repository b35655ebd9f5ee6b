/*
 * Robolectric tests open the system-inspection list and detail screens through the router, then
 * check the screen text and the requests the BackendRule recorded. Each test resets the router and
 * signs in first, and closes every opened screen afterwards. The page and own helpers find views
 * inside the detail's kept-alive fragments. The choose and confirm helpers drive the select and
 * message popups. The audit tests submit through a confirm popup, and the first one listens on the
 * event bus for the list reload that the submit sends.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.screen;
import static testing.Screens.settle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.ui.systeminspect.EntInfoFragment;
import cn.gallerix.business.dailysupervision.ui.systeminspect.InspectRecordAuditorFragment;
import cn.gallerix.business.dailysupervision.ui.systeminspect.InspectRecordInfoActivity;
import cn.gallerix.business.dailysupervision.ui.systeminspect.InspectRecordItemFragment;
import cn.gallerix.business.dailysupervision.ui.systeminspect.InspectResultFragment;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.market.supervision.jiangxi.R;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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
 * System inspection results: the record list (体系检查结果, the workbench's 801), a record's detail
 * with its pages, and the audit of an enterprise's rectification feedback, with the back-end
 * stand-in serving dailysupervision/ds4/inspect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SystemInspectTest {
    /**
     * Signed-in user; its name field is what the audit post must carry as auditor, so changing it
     * breaks that assertion.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * PAGE is the list query the tests read back; AUDIT is the audit submission.
     */
    private static final String PAGE = "/spentreview/entinspectionresult/page";
    private static final String AUDIT = "/spentreview/rectificationreview/audit";

    /**
     * Serves the canned responses under this directory and records requests, which tests read
     * through requests, posted, records and give.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds4/inspect");

    @Before
    public void setUp() {
        // The router is reset before sign-in, so routed opens in every test start from the same
        // cleared state.
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** The list as the workbench's 801 opens it (only a title), loaded. */
    private Activity openList() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "体系检查结果");
        Activity list = Screens.open("/dailysupervision/SystemInspectRecordListActivity", bundle);
        // Waits until the first record's name is drawn, so callers always get a list whose first
        // page is loaded.
        settle(() -> screen(list).contains("南昌一中食堂"));
        return list;
    }

    /**
     * Reads body.param of the most recent PAGE request, so after a search it shows that search's
     * filter; with no request yet, get(-1) throws IndexOutOfBoundsException.
     */
    private JsonObject lastParam() {
        List<JsonObject> requests = backend.requests(PAGE);
        return requests.get(requests.size() - 1).getAsJsonObject("body").getAsJsonObject("param");
    }

    @Test
    public void listShowsTheInspectionsWithTheirRectificationStatus() throws Exception {
        Activity list = openList();
        String shown = screen(list);
        // The footer shows the total count the back-end returned: three records.
        assertTrue(shown, shown.contains("————————   共3条   ————————"));
        assertTrue(shown, shown.contains("所属机构：东湖区市场监管局 | 检查时间：2024-04-02  第1次检查 | 检查人：张明 | 整改状态：待处理"));
        assertTrue(shown, shown.contains("东湖区鲜果超市 | 所属机构：东湖区市场监管局 | 检查时间：2024-04-10  第2次检查 | 检查人：李华 | 整改状态：整改通过"));
        assertTrue(shown, shown.contains("洪都餐饮有限公司 | 所属机构：西湖区市场监管局 | 检查时间：2024-04-15  第1次检查 | 检查人：张明 | 整改状态：待反馈"));
        // only a record waiting for its audit (status 0) carries the 待处理 badge
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Position 1 must be the 待处理 record and position 2 the 整改通过 one; INVISIBLE rather than
        // GONE keeps the badge's space in the row.
        assertEquals(View.VISIBLE, rows.findViewHolderForLayoutPosition(1).itemView.findViewById(R.id.tv_verify).getVisibility());
        assertEquals(View.INVISIBLE, rows.findViewHolderForLayoutPosition(2).itemView.findViewById(R.id.tv_verify).getVisibility());
        // The first load asks for page 1 with 10 rows per page.
        JsonObject body = backend.requests(PAGE).get(0).getAsJsonObject("body");
        assertEquals(1, body.get("current").getAsInt());
        assertEquals(10, body.get("size").getAsInt());
    }

    @Test
    public void searchTextWithChineseIsANameAnythingElseALicenceNumber() throws Exception {
        Activity list = openList();
        EditText query = list.findViewById(R.id.base_search_ed_query);

        // "鲜果" contains Chinese, so it must go out as entName only.
        query.setText("鲜果");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first record disappearing means the filtered reload has replaced the list.
        settle(() -> !screen(list).contains("南昌一中食堂"));
        assertEquals("鲜果", lastParam().get("entName").getAsString());
        assertFalse(lastParam().has("entLicno"));
        assertTrue(screen(list), screen(list).contains("东湖区鲜果超市") && screen(list).contains("共1条"));

        // Digits with no Chinese go out as entLicno only.
        query.setText("91360102");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three requests in all: the initial load, the name search and this licence search.
        settle(() -> backend.requests(PAGE).size() == 3);
        assertEquals("91360102", lastParam().get("entLicno").getAsString());
        assertFalse(lastParam().has("entName"));
    }

    @Test
    public void aRecordOpensItsDetailPages() throws Exception {
        Activity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.click(rows.findViewHolderForLayoutPosition(1).itemView);
        // The row click starts an intent; nextStarted takes it and launch builds the activity from
        // it.
        InspectRecordInfoActivity detail = (InspectRecordInfoActivity) Screens.launch(Screens.nextStarted());
        // 整改信息 is the last tab title, so its presence means every tab is laid out.
        settle(() -> screen(detail).contains("整改信息"));

        assertTrue(screen(detail), screen(detail).startsWith("检查详情 | 企业信息 | 检查详情 | 检查结果 | 整改信息"));
        String ent = pageText(detail, EntInfoFragment.class);
        assertTrue(ent, ent.startsWith("企业名称 | 南昌一中食堂 | 企业地址 | 叠山路1号"));
        // a school canteen (entType 3, link 5) shows the school block; the inspectors come from the lawer JSON
        assertTrue(ent, ent.contains("学校管理机构 | 东湖区教育局"));
        assertTrue(ent, ent.endsWith("检查人员 | 张明 | 李华"));

        String items = pageText(detail, InspectRecordItemFragment.class);
        assertTrue(items, items.contains("1.人员管理") && items.contains("2.环境卫生"));
        String result = pageText(detail, InspectResultFragment.class);
        // The summary counts 3 items, 1 key and 2 general, of which 2 do not conform and are
        // listed below.
        assertTrue(result, result.contains("本次检查结果共3项。其中，重点项1项，一般项2项，不符合项目2项，分别是："));
        assertTrue(result, result.contains("1.1 健康证明\n2.1 地面积水"));
        // feedback rows in time order (the back-end lists the newest first)
        String feedback = pageText(detail, InspectRecordAuditorFragment.class);
        assertTrue(feedback, feedback.indexOf("第1次整改") < feedback.indexOf("第2次整改"));
        assertTrue(feedback, feedback.contains("审核结果 | 审核不通过 | 审核人 | 李华"));
    }

    @Test
    public void anAuditOfTheLatestFeedbackIsPostedAndTheListReloads() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", "检查详情");
        bundle.putString("id", "i1");
        // Opens the detail directly with record id i1, skipping the list.
        InspectRecordInfoActivity detail = Screens.open("/dailysupervision/InspectRecordInfoActivity", bundle);
        settle(() -> screen(detail).contains("整改信息"));
        // Fetched once; all pages are kept alive, so this view stays valid while the test works on
        // it.
        View auditPage = page(detail, InspectRecordAuditorFragment.class);
        Reloads reloads = new Reloads();
        // Registered before submitting so the reload event cannot be missed; the finally block
        // unregisters it even when an assertion fails.
        EventBusUtils.register(reloads);
        try {
            // a refusal needs a description
            choose(detail, own(auditPage, R.id.tv_status), "审核不通过");
            // Submitting a refusal with an empty description only shows this toast.
            Screens.click(own(auditPage, R.id.btn_next));
            assertEquals("请输入审核描述", Screens.latestToast());

            ((EditText) own(auditPage, R.id.et_remark)).setText("仍缺两人健康证");
            Screens.click(own(auditPage, R.id.btn_next));
            Screens.idle();
            // Next only opens a confirm popup, so nothing may be posted before the confirm.
            assertTrue(backend.requests(AUDIT).isEmpty());
            confirm(detail);
            // Waits for both the reload event and the detail closing itself.
            settle(() -> reloads.seen && detail.isFinishing());
        } finally {
            EventBusUtils.unregister(reloads);
        }
        JsonObject audit = backend.posted(AUDIT).get(0).getAsJsonObject();
        // The refusal is posted as auditStatus "2" against rv2, the latest feedback, with the
        // typed remark.
        assertEquals("rv2", audit.get("id").getAsString());
        assertEquals("2", audit.get("auditStatus").getAsString());
        assertEquals("仍缺两人健康证", audit.get("auditDescription").getAsString());
        assertEquals("张明", audit.get("auditor").getAsString());
        assertEquals("审核提交成功", Screens.latestToast());
    }

    /** Receives the reload the audit asks of the list. */
    public static class Reloads {
        /**
         * Written by the main-thread subscription and polled by settle.
         */
        boolean seen;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Event<?> e) {
            // Any other page or code is ignored, so only the list's reload request (6666) counts.
            if ("SystemInspectRecordListActivity".equals(e.getPage()) && e.getCode() == 6666) {
                seen = true;
            }
        }
    }

    /** The view of the detail's page held by the fragment of class page (all pages are kept alive). */
    private static View page(InspectRecordInfoActivity detail, Class<? extends Fragment> page) {
        // The first fragment of the given class wins.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test and names the missing page.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String pageText(InspectRecordInfoActivity detail, Class<? extends Fragment> page) {
        // Joined with the same " | " separator as screen(); a page with no texts gives "", which
        // the no-items test relies on.
        return String.join(" | ", Screens.texts(page(detail, page)));
    }

    /** The view with id on page itself, not in one of its list rows (the rows reuse some ids). */
    private static View own(View page, int id) {
        // Checks the view itself, then its children depth-first. RecyclerView subtrees are
        // skipped, so a row's same-id view is never returned; the result is null when nothing
        // matches.
        if (page.getId() == id) {
            return page;
        }
        if (page instanceof ViewGroup && !(page instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                View found = own(((ViewGroup) page).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the select popup behind field and picks the row labelled label. */
    private static void choose(Activity activity, View field, String label) throws InterruptedException {
        Screens.click(field);
        BasePopupView popup = Screens.popup(activity);
        RecyclerView rows = popup.findViewById(R.id.mRecyclerView);
        // The popup's list fills after it opens, so this waits until at least one row is attached.
        settle(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contains on the row's texts needs one text equal to label, not merely containing it.
            if (Screens.texts(rows.getChildAt(i)).contains(label)) {
                Screens.tapRow(rows, i);
                return;
            }
        }
        // The failure lists every text in the popup's rows, to show what was offered.
        throw new AssertionError("no " + label + " in " + Screens.texts(rows));
    }

    /** Confirms the message popup on top. */
    private static void confirm(Activity activity) {
        // Clicks tv_confirm on whichever popup is currently on top.
        Screens.click(Screens.popup(activity).findViewById(R.id.tv_confirm));
    }

    @Test
    public void aRecordWithoutCheckItemsOpensAndItsAuditCarriesThePickedDate() throws Exception {
        String get = "/spentreview/entinspectionresult/get";
        // Copies the recorded get responses so a new record can be appended and given back.
        List<JsonElement> records = new ArrayList<>(backend.records(get));
        // deepCopy keeps the first record intact for other lookups, while i9 becomes a version
        // without checklistItemResultVoList.
        JsonObject bare = records.get(0).deepCopy().getAsJsonObject();
        bare.addProperty("id", "i9");
        bare.remove("checklistItemResultVoList");
        records.add(bare);
        backend.give(get, records);
        Bundle bundle = new Bundle();
        bundle.putString("title", "检查详情");
        bundle.putString("id", "i9");
        InspectRecordInfoActivity detail = Screens.open("/dailysupervision/InspectRecordInfoActivity", bundle);
        settle(() -> screen(detail).contains("整改信息"));
        // With no check items, the items page shows no text at all.
        assertEquals("", pageText(detail, InspectRecordItemFragment.class));

        View auditPage = page(detail, InspectRecordAuditorFragment.class);
        choose(detail, own(auditPage, R.id.tv_status), "审核通过");
        // The time field opens a date picker outside the page, so its finish button is found
        // through the window's decor view.
        Screens.click(own(auditPage, R.id.tv_auditor_time));
        Screens.click(detail.getWindow().getDecorView().findViewById(R.id.tv_finish));
        // The picker is confirmed without changing its date, so it is expected to keep today's
        // date in yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) own(auditPage, R.id.tv_auditor_time)).getText().toString());
        Screens.click(own(auditPage, R.id.btn_next));
        confirm(detail);
        // Waits for the post that the confirm triggers before reading auditTime.
        settle(() -> !backend.posted(AUDIT).isEmpty());
        assertEquals(today, backend.posted(AUDIT).get(0).getAsJsonObject().get("auditTime").getAsString());
    }
}
