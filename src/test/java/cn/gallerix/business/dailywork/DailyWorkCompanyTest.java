/*
 * Robolectric tests that open the daily-work company screens through the Screens helpers and drive
 * them by taps, typing and popup picks. Each test then checks two things: what the lists and forms
 * show, and the JSON that BackendRule recorded for each endpoint path. setUp signs in one user and
 * saves the company-type dictionary before any screen opens, and tearDown closes every screen
 * afterwards. The helpers at the end find form rows by their title in the EditMultipleEntity
 * adapter, pick items in list popups, submit searches, and read the "param" object of the last
 * body posted to a path.
 */
package cn.gallerix.business.dailywork;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.screen;
import static testing.Screens.settle;
import static testing.Screens.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.gallerix.business.dailywork.fragment.CompanyDeletedFragment;
import cn.gallerix.business.dailywork.fragment.CompanyRegisteredFragment;
import cn.gallerix.business.dailywork.ui.CompanyChangeAddActivity;
import cn.gallerix.business.dailywork.ui.CompanyChangeHistoryActivity;
import cn.gallerix.business.dailywork.ui.CompanyRelieveActivity;
import cn.gallerix.business.dailywork.ui.UserLockingActivity;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.CompanyTypeListEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendRule;
import testing.Screens;

/**
 * Daily work on companies: the registration and change audits (workbench 201, 202), the change
 * records and locks (203), the cancelled companies (206) and the deleted/registered lists, with
 * the back-end stand-in serving the records under dailywork/companies.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkCompanyTest {
    /**
     * The signed-in user. Its name field is the value the lock, recovery and change forms are
     * expected to fill in as the acting user (lockUser, changeName and the 恢复人 row).
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\","
            + " \"roles\": [2], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";

    /**
     * JUnit needs the rule to be a public field. Tests read requests back through posted() and
     * requests(), and give() replaces the response for a path; it is always called before the
     * screen that loads that path is opened.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailywork/companies");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
        // the company types the app's start caches (AppInitIntentService, dictionary ENT_TYPE)
        CompanyTypeListEntity types = new CompanyTypeListEntity();
        // Codes "1" to "4" paired with their labels. The tests rely on this pairing: picking 销售企业
        // in the type filter must send entType "2", and rows show 餐饮企业 for a record of that type.
        // The list is copied into an ArrayList, so the saved list is resizable rather than the
        // fixed-size Arrays.asList view.
        types.entTypeList = new ArrayList<>(asList(new DictEntity("1", "生产企业"), new DictEntity("2", "销售企业"),
                new DictEntity("3", "餐饮企业"), new DictEntity("4", "单位食堂")));
        // Saved before any screen opens, so the type filter and the row labels find the dictionary
        // already in place.
        SaveUtils.saveObject("SP_ENT_TYPE_LIST", types);
    }

    @After
    public void tearDown() {
        // Closing every screen keeps activities and popups from one test out of the next one's
        // started intents and toasts.
        Screens.closeAll();
    }

    // ---- 企业审核 (201) and its detail ----

    @Test
    public void registrationAuditListsTheCompaniesOfEachTab() throws Exception {
        // Type 1 opens the registration audit with three tabs. Type 2 opens the change audit,
        // which hides the tab layout.
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(1, "企业审核"));
        // Pages are told apart by their entStatus argument: "0" pending, "1" passed, "2" failed.
        RecyclerView pending = tab(audit, "0");
        settle(() -> texts(pending).contains("南昌味美餐饮店"));
        List<String> shown = texts(pending);
        // The 共2条 footer counts the pending records. A record without a bound phone shows 无.
        assertTrue(shown.toString(), shown.containsAll(asList("————————   共2条   ————————", "餐饮企业",
                "统一社会信用代码：91360100MA3A0001X", "注册时间：2024-05-06", "东湖区鲜果超市", "绑定手机号：无")));
        // A company that belongs only to the passed tab must not leak into the pending list,
        // because each tab filters by its own entStatus.
        assertFalse(shown.contains("青山湖食品厂"));
        RecyclerView passed = tab(audit, "1");
        settle(() -> texts(passed).contains("青山湖食品厂"));
        // The tab titles follow the same order as entStatus 0, 1 and 2.
        assertEquals(asList("待审核", "审核通过", "审核不通过"), texts(audit.findViewById(R.id.xTabLayout)));
        Set<String> statuses = new HashSet<>();
        // Every list load sends changFlag "0", which marks a registration audit (the change audit
        // sends "1"). The set built here must equal {0, 1, 2}, so each tab loaded with its own
        // status; repeated loads of one tab collapse in the set.
        for (JsonElement body : backend.posted("/enter/entinfo/page/jg")) {
            JsonObject param = body.getAsJsonObject().getAsJsonObject("param");
            assertEquals("0", param.get("changFlag").getAsString());
            statuses.add(param.get("entStatus").getAsString());
        }
        assertEquals(new HashSet<>(asList("0", "1", "2")), statuses);
    }

    @Test
    public void aPendingRegistrationIsPassedAndItsCompanyReported() throws Exception {
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(1, "企业审核"));
        RecyclerView pending = tab(audit, "0");
        settle(() -> texts(pending).contains("南昌味美餐饮店"));
        Screens.tapRow(pending, 1);
        // The row tap only starts an intent; launch builds the detail activity from the intent
        // that was recorded.
        Activity detail = Screens.launch(Screens.nextStarted());
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌味美餐饮店"));
        assertEquals("注册审核详情", Screens.text(detail, R.id.title));
        // content reads the adapter's data, not the drawn view, so a row that is scrolled off
        // screen can still be checked. The type code shows as its label from the saved dictionary.
        assertEquals("餐饮企业", content(rows, "企业类型"));
        assertEquals("本省", content(rows, "省份标识"));
        assertEquals("东湖区八一大道1号", content(rows, "经营地址"));
        assertEquals("李四", content(rows, "负责人"));

        tapTitle(rows, "审核状态");
        // Picking 通过 fills the reason row with a fixed text, which the next line checks; the user
        // never types a reason for a pass.
        pick(detail, "通过");
        assertEquals("注册信息完整有效", content(rows, "审核原因"));
        type(rows, "备注", "资料齐全");
        // Counted before confirming, so the reload check further down counts only the loads caused
        // by this audit.
        int listLoads = backend.requests("/enter/entinfo/page/jg").size();
        tapTitle(rows, "确定");
        settle(() -> screen(detail).contains("审核成功"));
        // Only the first audit body is read; the screen is expected to post it once.
        JsonObject audited = backend.posted("/enter/entinfohistory/auditData").get(0).getAsJsonObject();
        assertEquals("1", audited.get("status").getAsString());
        assertEquals("注册信息完整有效", audited.get("reason").getAsString());
        assertEquals("资料齐全", audited.get("remark").getAsString());
        // auditType "1" marks a registration audit, and the change audit sends "2". id is the
        // audit record (AU1), while entId (E-A1) differs from the row id A1 that the report below
        // uses.
        assertEquals("1", audited.get("auditType").getAsString());
        assertEquals("AU1", audited.get("id").getAsString());
        assertEquals("E-A1", audited.get("entId").getAsString());
        // The report is sent after the audit succeeds, so the test waits for it rather than
        // reading it straight after the audit body.
        settle(() -> !backend.posted("/spentreview/spreviewentreport/saveOrUpdate").isEmpty());
        JsonObject report = backend.posted("/spentreview/spreviewentreport/saveOrUpdate").get(0).getAsJsonObject();
        assertEquals("A1", report.get("entId").getAsString());
        assertEquals("南昌味美餐饮店", report.get("entName").getAsString());
        assertEquals("李四", report.get("entLinkman").getAsString());
        assertEquals("13900000001", report.get("entPhone").getAsString());
        // the audit lists reload (event_key)
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() >= listLoads + 3);
        // The success dialog's 确定 is what finishes the detail screen.
        Screens.clickText(detail, "确定");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theAuditFormNeedsAStatusAndAReasonForAFail() throws Exception {
        // Opened directly with type 0, the pending case, which makes the form editable and gives
        // it a 确定 row.
        Activity detail = Screens.open("/dailywork/CompanyAuditDetailActivity", detailExtras("A1", 0));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌味美餐饮店"));
        // With no status picked, confirming only shows a toast.
        tapTitle(rows, "确定");
        assertEquals("请选择审核状态", Screens.latestToast());
        tapTitle(rows, "审核状态");
        pick(detail, "通过");
        // While the status is pass, the reason row refuses to open its picker and shows a toast
        // instead.
        tapTitle(rows, "审核原因");
        assertEquals("审核通过无法更改审核原因", Screens.latestToast());
        tapTitle(rows, "审核状态");
        pick(detail, "未通过");
        // Switching to 未通过 empties the reason that pass had filled in, so a fail always needs its
        // own reason.
        assertEquals("", content(rows, "审核原因"));
        tapTitle(rows, "确定");
        assertEquals("请选择未通过原因", Screens.latestToast());
        // Both failed checks stopped the submit, so nothing reached the audit endpoint.
        assertTrue(backend.posted("/enter/entinfohistory/auditData").isEmpty());

        tapTitle(rows, "审核原因");
        pick(detail, "证照过期");
        tapTitle(rows, "确定");
        settle(() -> !backend.posted("/enter/entinfohistory/auditData").isEmpty());
        JsonObject audited = backend.posted("/enter/entinfohistory/auditData").get(0).getAsJsonObject();
        // Status "2" is a fail and "1" a pass.
        assertEquals("2", audited.get("status").getAsString());
        assertEquals("证照过期", audited.get("reason").getAsString());
    }

    @Test
    public void anAuditedRegistrationOpensReadOnlyWithItsResult() throws Exception {
        // the 审核不通过 tab passes type 2, the 审核通过 tab type 1
        Activity failed = Screens.open("/dailywork/CompanyAuditDetailActivity", detailExtras("A4", 2));
        // Type 2 comes from the failed tab, so the form shows the stored result and can't be
        // edited.
        RecyclerView rows = failed.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌甜品屋"));
        assertEquals("审核不通过", content(rows, "审核状态"));
        assertEquals("证照不清晰", content(rows, "审核原因"));
        assertEquals("无", content(rows, "备注"));
        // The province row reads 外省 for this record, against 本省 for A1.
        assertEquals("外省", content(rows, "省份标识"));
        // A null from content means the row is missing altogether: the read-only form has no
        // submit row.
        assertNull(content(rows, "确定"));
        // Tapping the status row opens no picker, so the picker's prompt never shows.
        tapTitle(rows, "审核状态");
        assertFalse(screen(failed).contains("请选择一项"));

        Activity passed = Screens.open("/dailywork/CompanyAuditDetailActivity", detailExtras("A4", 1));
        RecyclerView passedRows = passed.findViewById(R.id.recyclerView);
        settle(() -> texts(passedRows).contains("南昌甜品屋"));
        assertEquals("审核通过", content(passedRows, "审核状态"));
        // The passed form shows its status but has no reason row at all, unlike the failed form
        // above.
        assertNull(content(passedRows, "审核原因"));
    }

    @Test
    public void aSearchGoesToTheShownTabAsANameOrACreditCode() throws Exception {
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(1, "企业审核"));
        settle(() -> texts(tab(audit, "0")).contains("南昌味美餐饮店"));
        // Waiting for all three tab loads first means the counts 4 and 5 below come only from the
        // searches.
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 3);
        search(audit, "味美");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 4);
        // A name query goes to the shown tab (entStatus "0") as entName, with no uniscid key.
        JsonObject param = lastParam("/enter/entinfo/page/jg");
        assertEquals("0", param.get("entStatus").getAsString());
        assertEquals("味美", param.get("entName").getAsString());
        assertFalse(param.has("uniscid"));
        // The pending list reloads with only the matching company.
        settle(() -> !texts(tab(audit, "0")).contains("东湖区鲜果超市"));

        // The same box sends this 18-character code as uniscid instead of entName.
        search(audit, "91360102MA3A0002Y");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 5);
        assertEquals("91360102MA3A0002Y", lastParam("/enter/entinfo/page/jg").get("uniscid").getAsString());
        // After the looper is idle the count is still 5, so each search reloaded only the shown
        // tab.
        Screens.idle();
        // the other tabs keep their lists
        assertEquals(5, backend.requests("/enter/entinfo/page/jg").size());
    }

    @Test
    public void theProvinceAndTypeFiltersSendTheirCodesUntilReset() throws Exception {
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(1, "企业审核"));
        // Climbs from the list to the page view that holds the filter buttons and the reset
        // button.
        View pending = (View) tab(audit, "0").getParent().getParent();
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 3);
        Screens.click(pending.findViewById(R.id.base_tv_filer_1));
        pick(audit, "外省");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 4);
        // Picking 外省 sends provinceFlag "1".
        assertEquals("1", lastParam("/enter/entinfo/page/jg").get("provinceFlag").getAsString());
        Screens.click(pending.findViewById(R.id.base_tv_filer_2));
        pick(audit, "销售企业");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 5);
        // The filters add up: the type code, the earlier province flag and the tab's status all go
        // in one request.
        JsonObject param = lastParam("/enter/entinfo/page/jg");
        assertEquals("2", param.get("entType").getAsString());
        assertEquals("1", param.get("provinceFlag").getAsString());
        assertEquals("0", param.get("entStatus").getAsString());
        Screens.click(pending.findViewById(R.id.base_tv_filter_reset));
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 6);
        // Reset removes both filter keys from the next request but keeps the tab's entStatus.
        param = lastParam("/enter/entinfo/page/jg");
        assertFalse(param.has("entType") || param.has("provinceFlag"));
        assertEquals("0", param.get("entStatus").getAsString());
    }

    // ---- 企业变更注册审核 (202) ----

    @Test
    public void aChangeIsComparedWithTheCompanyAndApproved() throws Exception {
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(2, "企业变更注册审核"));
        // Type 2 hides the tab strip, yet the page is still found through its entStatus "0"
        // argument.
        assertEquals(View.GONE, audit.findViewById(R.id.xTabLayout).getVisibility());
        RecyclerView changes = tab(audit, "0");
        settle(() -> texts(changes).contains("红谷滩便利店"));
        assertTrue(texts(changes).containsAll(asList("新建区米粉店", "申请时间：2024-06-01", "销售企业")));
        // The change audit loads from its own path and marks its requests with changFlag "1".
        assertEquals("1", lastParam("/enter/entinfo/page/changeInfo").get("changFlag").getAsString());
        Screens.tapRow(changes, 1);

        // The cast checks that tapping a change opens the change history screen, not the
        // registration detail.
        CompanyChangeHistoryActivity history = (CompanyChangeHistoryActivity) Screens.launch(Screens.nextStarted());
        settle(() -> texts(history.findViewById(R.id.li_change_layout)).contains("红谷滩小卖部"));
        List<String> compared = texts(history.findViewById(R.id.li_change_layout));
        // Finds the name block in the comparison. The next three texts are the change time and the
        // two compared names.
        int name = compared.indexOf("企业名称");
        assertEquals(asList("企业名称", "2024-06-01 15:00:00", "红谷滩便利店", "红谷滩小卖部"), compared.subList(name, name + 4));
        Screens.click(history.findViewById(R.id.btn_confirm));
        assertEquals("请选择审核状态", Screens.latestToast());
        Screens.click(history.findViewById(R.id.tv_choose_status));
        pick(history, "通过");
        // As in the registration form, a pass fills the fixed reason into its own text view.
        assertEquals("注册信息完整有效", Screens.text(history, R.id.tv_choose_because));
        ((EditText) history.findViewById(R.id.tv_choose_remarks)).setText("地址已核实");
        Screens.click(history.findViewById(R.id.btn_confirm));

        // This screen finishes by itself after the success toast, with no dialog in between.
        settle(history::isFinishing);
        assertEquals("审核成功", Screens.latestToast());
        JsonObject audited = backend.posted("/enter/entinfohistory/auditData").get(0).getAsJsonObject();
        assertEquals("1", audited.get("status").getAsString());
        assertEquals("注册信息完整有效", audited.get("reason").getAsString());
        assertEquals("地址已核实", audited.get("remark").getAsString());
        // auditType "2" marks a change audit.
        assertEquals("2", audited.get("auditType").getAsString());
        assertEquals("AUD1", audited.get("id").getAsString());
        assertEquals("E-B1", audited.get("entId").getAsString());
        // Approving a change makes two more calls: a region update, read from its query parameters
        // rather than a posted body, and a report. Both carry region code 360125.
        settle(() -> !backend.requests("/video/video/user/updateRegion").isEmpty()
                && !backend.posted("/spentreview/spreviewentreport/saveOrUpdate").isEmpty());
        JsonObject region = backend.requests("/video/video/user/updateRegion").get(0).getAsJsonObject("query");
        assertEquals("E-B1", region.get("entId").getAsString());
        assertEquals("360125", region.get("regionCode").getAsString());
        JsonObject report = backend.posted("/spentreview/spreviewentreport/saveOrUpdate").get(0).getAsJsonObject();
        // The report uses the row id B1, while the audit and the region update use the entity id
        // E-B1.
        assertEquals("B1", report.get("entId").getAsString());
        assertEquals("360125", report.get("regionCode").getAsString());
    }

    // ---- 用户锁定 (203): the change records, a new change, lock and unlock ----

    @Test
    public void changeRecordsAreListedAndOneOpensInDetail() throws Exception {
        // Type 2 with the 用户锁定 title opens the change record list, whose own title is 变更记录.
        Activity records = Screens.open("/dailywork/UserLockingActivity", extras(2, "用户锁定"));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        settle(() -> texts(list).contains("进贤县粮油店"));
        assertEquals("变更记录", Screens.text(records, R.id.title));
        // A record without a licence number shows 无.
        assertTrue(texts(list).containsAll(asList("销售企业", "许可证号：JY13601240000001", "许可证状态：有效",
                "变更时间：2024-06-03", "变更人：张明", "安义县早餐店", "许可证号：无")));
        Screens.tapRow(list, 0);

        Activity change = Screens.launch(Screens.nextStarted());
        RecyclerView rows = change.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("91360124MA3L0001K"));
        assertEquals("变更详情", Screens.text(change, R.id.title));
        // The next button is hidden, which marks the read-only detail mode.
        assertEquals(View.GONE, change.findViewById(R.id.btn_next).getVisibility());
        assertEquals("正常经营", content(rows, "原实际经营状态"));
        assertEquals("停业", content(rows, "变更后实际经营状态"));
        assertEquals("店主外出务工", content(rows, "变更原因"));
        // The detail is fetched once, by the log id carried in the path.
        assertEquals(1, backend.requests("/enter/entChangeStateLog/getEntLogById/L1").size());
    }

    @Test
    public void aNewChangeIsFiledForAPickedCompany() throws Exception {
        Activity records = Screens.open("/dailywork/UserLockingActivity", extras(2, "用户锁定"));
        settle(() -> texts(records.findViewById(R.id.recyclerView)).contains("进贤县粮油店"));
        // The right-hand title text opens the form for a new change.
        Screens.click(records.findViewById(R.id.right_text));
        CompanyChangeAddActivity change = (CompanyChangeAddActivity) Screens.launch(Screens.nextStarted());
        RecyclerView rows = change.findViewById(R.id.recyclerView);
        assertEquals("新增变更", Screens.text(change, R.id.title));
        // An empty form shows 请选择 for the company. Submitting it first complains about the missing
        // new state.
        assertEquals("请选择", content(rows, "企业名称"));
        Screens.click(change.findViewById(R.id.btn_next));
        assertEquals("请输入变更后实际经营状态", Screens.latestToast());

        tapTitle(rows, "企业名称");
        Intent pickerIntent = Screens.nextStarted();
        // The company picker is started with type 1000.
        assertEquals(1000, pickerIntent.getIntExtra("type", 0));
        Activity picker = Screens.launch(pickerIntent);
        EditText query = picker.findViewById(R.id.base_company_query);
        query.setText("进贤");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView companies = picker.findViewById(R.id.companyRecyclerView);
        settle(() -> texts(companies).contains("进贤县粮油店"));
        // The picker's search sends its query as entName to the alteration-company path.
        assertEquals("进贤", lastParam("/enter/entChangeStateLog/getAlterationEnt").get("entName").getAsString());
        Screens.tapRow(companies, 0);
        // Idling lets the picked company come back to the form, which then fills the name and the
        // original state.
        Screens.idle();
        assertEquals("进贤县粮油店", content(rows, "企业名称"));
        assertEquals("正常经营", content(rows, "原实际经营状态"));

        tapTitle(rows, "变更后实际经营状态");
        // The state options load after the row is tapped, so the test waits for them before
        // picking.
        settle(() -> screen(change).contains("停业"));
        pick(change, "停业");
        assertEquals("停业", content(rows, "变更后实际经营状态"));
        type(rows, "变更原因", "店主外出务工");
        // Next opens a confirm dialog, and its 确定 submits the change.
        Screens.click(change.findViewById(R.id.btn_next));
        Screens.clickText(change, "确定");
        settle(change::isFinishing);
        assertEquals("提交成功", Screens.latestToast());
        JsonObject saved = backend.posted("/enter/entChangeStateLog/save").get(0).getAsJsonObject();
        assertEquals("张明", saved.get("changeName").getAsString());
        assertEquals("店主外出务工", saved.get("changeReasons").getAsString());
        // The picked 停业 is sent as changeState "2". The acting user's name and activationFlag "1"
        // come with it.
        assertEquals("2", saved.get("changeState").getAsString());
        assertEquals("G1", saved.get("entId").getAsString());
        assertEquals("1", saved.get("activationFlag").getAsString());
        // changeTime is today's date in the format TimeUtil produces.
        assertEquals(TimeUtil.getCurrentTimeyyyyMMdd(), saved.get("changeTime").getAsString());
        // the change records reload (event 6666 to the screen that opened the form)
        settle(() -> backend.requests("/enter/entChangeStateLog/page").size() == 2);
    }

    @Test
    public void aCompanyIsLockedWithTheUsersNameAndAReason() throws Exception {
        // lockExtras(1) builds a lock form and lockExtras(2) an unlock form for the same company.
        Activity lock = Screens.open("/dailywork/UserLockingAddActivity", lockExtras(1));
        RecyclerView rows = lock.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌味美餐饮店"));
        assertEquals("用户锁定", Screens.text(lock, R.id.title));
        // The locker is the signed-in user, and the contact comes from the bean's linkman.
        assertEquals("张明", content(rows, "锁定人"));
        assertEquals("李四", content(rows, "联系人"));
        // An empty reason stops the lock with a toast, and nothing is posted.
        Screens.click(lock.findViewById(R.id.btn_confirm));
        assertEquals("锁定原因为必填项", Screens.latestToast());
        assertTrue(backend.posted("/enter/entinfo/lock").isEmpty());

        type(rows, "锁定原因", "拒不整改");
        Screens.click(lock.findViewById(R.id.btn_confirm));
        settle(() -> screen(lock).contains("锁定成功"));
        JsonObject locked = backend.posted("/enter/entinfo/lock").get(0).getAsJsonObject();
        assertEquals("A1", locked.get("entId").getAsString());
        assertEquals("张明", locked.get("lockUser").getAsString());
        assertEquals("拒不整改", locked.get("lockReason").getAsString());
        // A lock body carries no lockType, while an unlock sends lockType "2".
        assertFalse(locked.has("lockType"));
        // After locking, the report status is set to "3".
        settle(() -> !backend.posted("/spentreview/spreviewentreport/updateEntStatus").isEmpty());
        assertEquals("3", backend.posted("/spentreview/spreviewentreport/updateEntStatus").get(0)
                .getAsJsonObject().get("entStatus").getAsString());
        // The success dialog's 确定 finishes the lock form.
        Screens.clickText(lock, "确定");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void anUnlockIsSentAsLockType2AndSetsTheStatusBackTo1() throws Exception {
        // Type 2 changes the title, the button label and the reason row's title to their unlock
        // forms.
        Activity unlock = Screens.open("/dailywork/UserLockingAddActivity", lockExtras(2));
        RecyclerView rows = unlock.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌味美餐饮店"));
        assertEquals("用户解锁", Screens.text(unlock, R.id.title));
        assertEquals("解锁", Screens.text(unlock, R.id.btn_confirm));
        type(rows, "解锁原因", "已整改");
        Screens.click(unlock.findViewById(R.id.btn_confirm));
        settle(() -> screen(unlock).contains("解锁成功"));
        // An unlock goes to its own path, and the lock path stays unused.
        JsonObject unlocked = backend.posted("/enter/entinfo/unLock").get(0).getAsJsonObject();
        assertEquals("2", unlocked.get("lockType").getAsString());
        assertEquals("已整改", unlocked.get("lockReason").getAsString());
        settle(() -> !backend.posted("/spentreview/spreviewentreport/updateEntStatus").isEmpty());
        // Unlocking sets the report status back to "1".
        assertEquals("1", backend.posted("/spentreview/spreviewentreport/updateEntStatus").get(0)
                .getAsJsonObject().get("entStatus").getAsString());
        assertTrue(backend.posted("/enter/entinfo/lock").isEmpty());
    }

    // ---- 企业注销管理 (206), the deleted / registered companies ----

    @Test
    public void aCancelledCompanyIsRecovered() throws Exception {
        // Opened with only a title, as the workbench does.
        Activity cancelled = openCancellations();
        RecyclerView list = cancelled.findViewById(R.id.recyclerView);
        settle(() -> texts(list).contains("西湖区老街面馆"));
        // A record without a reason shows 注销原因：无.
        assertTrue(texts(list).containsAll(asList("注销人：王强", "注销时间：2024-03-01 10:00:00", "注销原因：停业注销",
                "湾里区农家乐", "注销原因：无")));
        // The list loads entStatus "9" only, so an active company from the same records never
        // shows.
        assertFalse(texts(list).contains("南昌味美餐饮店"));
        assertEquals("9", lastParam("/enter/entinfo/page/jg").get("entStatus").getAsString());
        // The row's tweetStatus button opens the recovery form for that company.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tweetStatus));

        CompanyRelieveActivity relieve = (CompanyRelieveActivity) Screens.launch(Screens.nextStarted());
        // This screen's list uses the lowercase recyclerview id.
        RecyclerView rows = relieve.findViewById(R.id.recyclerview);
        settle(() -> texts(rows).contains("西湖区老街面馆"));
        assertEquals("360103000001", content(rows, "社会信用代码"));
        assertEquals("张明", content(rows, "恢复人"));
        type(rows, "恢复原因", "重新营业");
        // The 确定 row asks for confirmation, and the dialog's 确定 sends the recovery.
        tapTitle(rows, "确定");
        Screens.clickText(relieve, "确定");
        settle(relieve::isFinishing);
        // Recovery goes through the unlock path, carrying the acting user as lockUser and the
        // typed reason as lockReason.
        JsonObject unlocked = backend.posted("/enter/entinfo/unLock").get(0).getAsJsonObject();
        assertEquals("C1", unlocked.get("entId").getAsString());
        assertEquals("张明", unlocked.get("lockUser").getAsString());
        assertEquals("重新营业", unlocked.get("lockReason").getAsString());
        // The recovered company's report status goes back to "1".
        JsonObject status = backend.posted("/spentreview/spreviewentreport/updateEntStatus").get(0).getAsJsonObject();
        assertEquals("C1", status.get("entId").getAsString());
        assertEquals("1", status.get("entStatus").getAsString());
        // the cancelled list reloads
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 2);
    }

    @Test
    public void aFullPageAsksForTheNextAndAShortPageEndsTheList() throws Exception {
        // With twelve records on the path, the first page shows ten rows.
        backend.give("/enter/entinfo/page/jg", twelveCancelledCompanies());
        Activity cancelled = openCancellations();
        RecyclerView list = cancelled.findViewById(R.id.recyclerView);
        settle(() -> rows(list) == 10);
        // Scrolling to the last row asks for the next page. Two more rows arrive, fewer than the
        // page size of 10, so the list ends with the no-more-data toast.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(() -> rows(list) == 12);
        assertEquals("没有更多数据了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Once the list has ended, scrolling to the bottom again sends no third request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        List<JsonElement> asked = backend.posted("/enter/entinfo/page/jg");
        assertEquals(2, asked.size());
        // The second request asks for page 2 with size 10.
        assertEquals(2, asked.get(1).getAsJsonObject().get("current").getAsInt());
        assertEquals(10, asked.get(1).getAsJsonObject().get("size").getAsInt());
    }

    @Test
    public void registeredCompaniesOfferDeletionAndDeletedOnesRecovery() throws Exception {
        // One record of businessType "1" and one of "2". Only the type-1 record is expected in
        // either list.
        backend.give("/enter/entinfo/page/jg", "[{\"id\": \"R1\", \"entName\": \"青云谱区粮店\", \"regno\": \"360104000001\","
                + " \"createTime\": \"2024-02-01\", \"contact\": \"周勇\", \"businessType\": \"1\"},"
                + " {\"id\": \"R2\", \"entName\": \"其他领域企业\", \"businessType\": \"2\"}]");
        // The screen needs no extras, so none are passed.
        FragmentActivity screen = Screens.open("/dailywork/CompanyDelRecoverActivity", null);
        assertEquals(asList("已注册企业", "已删除企业"), texts(screen.findViewById(R.id.xTabLayout)));
        List<RecyclerView> lists = new ArrayList<>();
        // The outer loop over page classes fixes the order: the registered list first, then the
        // deleted list, whatever order the fragment manager keeps them in. Exactly two lists means
        // one of each.
        for (Class<?> page : asList(CompanyRegisteredFragment.class, CompanyDeletedFragment.class)) {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment)) {
                    lists.add(fragment.getView().findViewById(R.id.recyclerView));
                }
            }
        }
        assertEquals(2, lists.size());
        for (RecyclerView list : lists) {
            settle(() -> texts(list).contains("青云谱区粮店"));
            assertFalse(texts(list).contains("其他领域企业"));
        }
        List<String> registered = texts(lists.get(0));
        // Both lists show the same record. Registered rows offer 删除, and deleted rows offer 恢复.
        assertTrue(registered.toString(), registered.containsAll(asList("删除", "注册号：360104000001", "申请时间：2024-02-01", "申请人：周勇")));
        List<String> deleted = texts(lists.get(1));
        // The deleted list shows createTime as the deletion time and the contact as both operator
        // and auditor.
        assertTrue(deleted.toString(), deleted.containsAll(asList("恢复", "删除时间：2024-02-01", "操作人：周勇", "审核人：周勇")));
        // A recovery asks for confirmation before doing anything.
        Screens.click(lists.get(1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tweetStatus));
        assertTrue(screen(screen).contains("确定恢复该企业？"));
        // a name searched for reloads both pages with it
        search(screen, "粮店");
        // Four posts: the two first loads, plus one reload of each page with the searched name.
        settle(() -> backend.posted("/enter/entinfo/page/jg").size() == 4);
        assertEquals("粮店", lastParam("/enter/entinfo/page/jg").get("entName").getAsString());
    }

    // ---- a reason or filter no longer shown, a failed next page, a record with fields missing ----

    @Test
    public void aReasonClearedByTheStatusIsNotSent() throws Exception {
        // Type 0 gives the editable form.
        Activity detail = Screens.open("/dailywork/CompanyAuditDetailActivity", detailExtras("A1", 0));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("南昌味美餐饮店"));
        tapTitle(rows, "审核状态");
        pick(detail, "未通过");
        tapTitle(rows, "审核原因");
        pick(detail, "证照过期");
        // Pass fills its fixed reason and 未通过 then empties it, so the reason picked earlier is
        // gone as well.
        for (String status : asList("通过", "未通过")) {
            tapTitle(rows, "审核状态");
            pick(detail, status);
        }
        // The emptied reason blocks the submit, which is why nothing is posted.
        assertEquals("", content(rows, "审核原因"));
        tapTitle(rows, "确定");
        assertEquals("请选择未通过原因", Screens.latestToast());
        assertTrue(backend.posted("/enter/entinfohistory/auditData").isEmpty());
    }

    @Test
    public void aCodeSearchOnAnotherTabSendsTheCodeAlone() throws Exception {
        // All three tabs must load first, so the counts below count only the searches.
        FragmentActivity audit = Screens.open("/dailywork/CompanyAuditActivity", extras(1, "企业审核"));
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 3);
        search(audit, "味美");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 4);
        ((ViewPager) audit.findViewById(R.id.viewPager)).setCurrentItem(1);
        search(audit, "91360102MA3A0002Y");
        settle(() -> backend.requests("/enter/entinfo/page/jg").size() == 5);
        // The code search sends that tab's entStatus "1" and the code alone. The name searched
        // earlier on the pending tab is not carried over.
        JsonObject param = lastParam("/enter/entinfo/page/jg");
        assertEquals("1", param.get("entStatus").getAsString());
        assertEquals("91360102MA3A0002Y", param.get("uniscid").getAsString());
        assertFalse(param.has("entName"));
    }

    @Test
    public void aNextPageThatFailedIsAskedAgainFromItsRow() throws Exception {
        // The same twelve records are served again after the failure.
        String companies = twelveCancelledCompanies();
        backend.give("/enter/entinfo/page/jg", companies);
        Activity cancelled = openCancellations();
        RecyclerView list = cancelled.findViewById(R.id.recyclerView);
        settle(() -> rows(list) == 10);
        // A bare JSON string where a list is expected makes the next-page load fail.
        backend.give("/enter/entinfo/page/jg", "\"服务繁忙\"");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The failed page leaves a retry row at the end of the list instead of ending the list.
        settle(() -> texts(list).contains("加载失败，请点我重试"));
        backend.give("/enter/entinfo/page/jg", companies);
        // Tapping the retry row asks for the page again, which now succeeds and brings the list to
        // 12 rows.
        Screens.clickText(cancelled, "加载失败，请点我重试");
        settle(() -> rows(list) == 12);
    }

    @Test
    public void aCompanyWithoutProvinceFlagOrLicencePicturesOpensForAudit() throws Exception {
        // A record with no province flag and only a licence entry, with no picture fields.
        backend.give("/enter/entInfoPro/pt/getEnt", "[{\"id\": \"B1\", \"entName\": \"红谷滩便利店\", \"entType\": \"2\","
                + " \"licenseList\": [{\"entId\": \"E-B1\", \"licType\": \"2\", \"licNo\": \"JY13601250000001\"}]}]");
        Activity detail = Screens.open("/dailywork/CompanyAuditDetailActivity", detailExtras("B1", 1));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> texts(rows).contains("红谷滩便利店"));
        // With the flag missing, the row reads 外省, as for a record flagged as out of province.
        assertEquals("外省", content(rows, "省份标识"));
        assertEquals("JY13601250000001", content(rows, "证照号"));
        // The change history screen opens for the same record and shows its licence number.
        Activity history = Screens.open("/dailywork/CompanyChangeHistoryActivity", detailExtras("B1", 0));
        settle(() -> screen(history).contains("JY13601250000001"));
    }

    // ---- helpers ----

    private static Bundle extras(int type, String title) {
        // The type and title keys the workbench screens read. For the audit screen, 1 is
        // registration and 2 is change.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        return bundle;
    }

    /** What an audit list passes for its row (CompanyAuditFragment). */
    private static Bundle detailExtras(String id, int type) {
        // changFlag "0" and page "event_key" copy what a registration list passes. type 0 is
        // pending and editable, 1 passed, 2 failed.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("changFlag", "0");
        bundle.putString("page", "event_key");
        bundle.putInt("type", type);
        return bundle;
    }

    /** What the change records pass for a company picked for locking (UserLockingActivity, event 4002). */
    private static Bundle lockExtras(int type) {
        // A company serialized into the bundle under "bean". "from" names the change record
        // screen, and type 1 locks while 2 unlocks.
        CompanyEntity company = new CompanyEntity();
        company.id = "A1";
        company.entName = "南昌味美餐饮店";
        company.linkman = "李四";
        company.linktel = "13900000001";
        company.uniscid = "91360100MA3A0001X";
        company.dom = "东湖区八一大道1号";
        Bundle bundle = new Bundle();
        bundle.putString("from", UserLockingActivity.class.getName());
        bundle.putSerializable("bean", company);
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * Skips pages without arguments and returns the list of the page whose entStatus matches. The
     * page must already have a view. A missing tab fails the test with its status in the message.
     */
    private static RecyclerView tab(FragmentActivity activity, String entStatus) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && entStatus.equals(page.getArguments().getString("entStatus"))) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + entStatus);
    }

    /**
     * Counts the adapter's data, not the laid-out children, so rows beyond the screen are counted
     * too.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @SuppressWarnings("unchecked")
    private static int position(RecyclerView rows, String title) {
        List<EditMultipleEntity> data = ((BaseQuickAdapter<EditMultipleEntity, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).title)) {
                return i;
            }
        }
        return -1;
    }

    /** The content of the form row titled title, or null when there is none. */
    @SuppressWarnings("unchecked")
    private static String content(RecyclerView rows, String title) {
        // content tells a missing row (null) apart from an empty one (""), and several tests rely
        // on that.
        int i = position(rows, title);
        return i < 0 ? null : ((BaseQuickAdapter<EditMultipleEntity, ?>) rows.getAdapter()).getData().get(i).content;
    }

    /**
     * Scrolling first makes the row's view holder exist, because findViewHolderForAdapterPosition
     * gives null for a row that isn't laid out.
     */
    private static View row(RecyclerView rows, String title) {
        int i = position(rows, title);
        assertTrue("no row " + title, i >= 0);
        rows.scrollToPosition(i);
        // lets the list's change animations end (a row being redrawn takes no taps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Calls row only for its scroll and wait, then taps the row by its position in the data.
     */
    private static void tapTitle(RecyclerView rows, String title) {
        row(rows, title);
        Screens.tapRow(rows, position(rows, title));
    }

    /**
     * Writes into the row's tvContent field, so the row's layout must have an EditText with that
     * id.
     */
    private static void type(RecyclerView rows, String title, String text) {
        ((EditText) row(rows, title).findViewById(R.id.tvContent)).setText(text);
    }

    /** Picks text in the list popup shown over activity. */
    private static void pick(Activity activity, String text) throws InterruptedException {
        // Waits until the popup list has the text, since options can arrive after the popup opens.
        RecyclerView items = Screens.popup(activity).findViewById(R.id.recyclerView);
        settle(() -> texts(items).contains(text));
        // Searches only the attached children, so an item scrolled out of view is not found.
        // contentEquals compares the CharSequence from getText without turning it into a String.
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (text.contentEquals(((TextView) item.findViewById(R.id.tv_text)).getText())) {
                Screens.click(item);
                return;
            }
        }
        // The message lists the items that were shown, to make a failed pick readable.
        throw new AssertionError("no " + text + " in " + texts(items));
    }

    /**
     * Submits the query the way the keyboard's search key does, then idles so the triggered
     * request is recorded.
     */
    private static void search(Activity activity, String text) {
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText(text);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.idle();
    }

    /**
     * Not static, because it reads the backend rule. Fails with the path in its message when
     * nothing was posted, and otherwise returns the param object of the latest body.
     */
    private JsonObject lastParam(String path) {
        List<JsonElement> bodies = backend.posted(path);
        assertFalse(path + " was not asked", bodies.isEmpty());
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("param");
    }

    /** 企业注销管理 as the workbench opens it. */
    private static Activity openCancellations() throws Exception {
        // Only a title, with no type.
        Bundle title = new Bundle();
        title.putString("title", "企业注销管理");
        return Screens.open("/dailywork/CompanyCancellationActivity", title);
    }

    /** Twelve cancelled companies, N1 to N12: one full page and two more. */
    private static String twelveCancelledCompanies() {
        // Ids N1 to N12, all with entStatus "9". With a page size of 10 that makes one full page
        // and a short page of two.
        JsonArray companies = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject company = new JsonObject();
            company.addProperty("id", "N" + i);
            company.addProperty("entName", "注销企业" + i);
            company.addProperty("entStatus", "9");
            companies.add(company);
        }
        return companies.toString();
    }
}
