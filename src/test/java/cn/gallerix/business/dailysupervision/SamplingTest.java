/*
 * Runs the quick food sampling screens under Robolectric: each test opens a screen by route with a
 * Bundle, acts on its views, launches the Intents it starts and checks the JSON the back-end rule
 * recorded. openForm and fillForm prepare a sampling form; pickPhoto and pickSampler answer the
 * pickers it starts without running them; choose works any select popup; tabs, tabTitles and
 * tabParams read the records screen. The fixed location, the CXBlueTooth connection and the open
 * screens are reset after each test, so every test starts with no printer connected and no
 * location set.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.screen;
import static testing.Screens.settle;
import static testing.Screens.text;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.ui.BlueToothConnectActivity;
import cn.gallerix.business.dailysupervision.ui.DailyLawPersonActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingCheckAddActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingDetailActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingHistoryFragment;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingHistoryListActivity;
import cn.gallerix.business.dailysupervision.ui.sampling.SamplingResultAddActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.xtablayout.XTabLayout;
import cn.market.supervision.jiangxi.R;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import site.cyrero.lib.bluetooth.CXBlueTooth;
import testing.Screens;

/**
 * Quick food sampling: the company list to sample at (食品快速抽样), the sampling form and its test
 * result form, the sampling records with their tabs (快速检测待办 / 食品快速检测记录), a record's detail
 * with its review, and the sample label printed on the CX Bluetooth printer stand-in; the back-end
 * stand-in serves dailysupervision/ds4/sampling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SamplingTest {
    /**
     * Roles 31 and 34 let the detail screen offer the review; the user's name and id reach the
     * sampler, checker, testMember and deleteBy fields asserted below.
     */
    private static final String USER = "{\"id\": \"zhangming\", \"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\","
            + " \"roles\": [31, 34], \"regionCode\": \"360100\", \"regionName\": \"南昌市\"}";
    /**
     * Every save goes here, and insertType tells them apart: 1 a sample alone, 2 a result for a
     * saved sample, 3 a sample with its result.
     */
    private static final String SAVE = "/extend/kjsampleApp/saveSample";
    /**
     * The records list; each tab of the records screen asks it with its own filter, read back by
     * tabParams.
     */
    private static final String HISTORY = "/extend/kjsampleApp/page";

    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds4/sampling");

    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
        // Location for the company search and Bluetooth for the label printer are granted before
        // each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    @After
    public void tearDown() {
        // The location client and CXBlueTooth are reached statically and keep their state between
        // tests, so both are reset here along with the screens.
        AMapLocationClient.setStandInLocation(null, null, null);
        CXBlueTooth.getInstance().disconnect();
        Screens.closeAll();
    }

    /**
     * roleId is fixed at 31; type selects the mode, and on the records screen 1 gives the to-do
     * tabs and 2 the conclusion tabs.
     */
    private static Bundle extras(String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("roleId", "31");
        bundle.putString("title", title);
        return bundle;
    }

    @Test
    public void theCompaniesAroundTheUserAreListedAndOneIsPickedForSampling() throws Exception {
        // The fixed location set here is what the company search sends, as shown by the request
        // checked below.
        AMapLocationClient.setStandInLocation(28.68, 115.89, "南昌市东湖区");
        Activity list = Screens.open("/dailysupervision/SamplingListActivity", extras("食品快速抽样", 1));
        settle(() -> screen(list).contains("西湖区粮油店"));

        assertTrue(screen(list), screen(list).contains("东湖区鲜果超市 | 地址：南昌市东湖区八一大道1号 | 注册号：91360102MA35A0001X"));
        // The first request to the company search holds the coordinates in body.param, as strings.
        JsonObject param = backend.requests("/enter/exterEntNum/findEntSpotCheckPage").get(0)
                .getAsJsonObject("body").getAsJsonObject("param");
        assertEquals("28.68", param.get("latitude").getAsString());
        assertEquals("115.89", param.get("longitude").getAsString());

        Screens.tapRow(list.findViewById(R.id.recyclerView), 0);
        assertTrue(screen(list), screen(list).contains("您确认选择【东湖区鲜果超市】进行抽样吗？"));
        // The popup's confirm, not the row tap, starts the form with the picked company as the
        // serializable extra bean.
        Screens.click(Screens.popup(list).findViewById(R.id.tv_confirm));
        Intent form = Screens.nextStarted();
        assertEquals(SamplingCheckAddActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("e1", ((CompanyEntity) form.getSerializableExtra("bean")).id);
    }

    /** The form as the company list opens it for company e1, with its sample number loaded. */
    private SamplingCheckAddActivity openForm() throws Exception {
        // The company as the list would pass it; Gson fills only the fields the form shows.
        CompanyEntity company = new Gson().fromJson("{\"id\": \"e1\", \"entName\": \"东湖区鲜果超市\","
                + " \"businessAddr\": \"八一大道1号\", \"uniscid\": \"91360102MA35A0001X\", \"director\": \"王芳\","
                + " \"contact\": \"李强\", \"contactTel\": \"13900000001\"}", CompanyEntity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", company);
        SamplingCheckAddActivity form = Screens.open("/dailysupervision/SampleCheckAddActivity", bundle);
        // The sample number comes from the back-end, so the form counts as ready only once it
        // shows.
        settle(() -> "K20240009".equals(text(form, R.id.tv_no)));
        return form;
    }

    /** Fills the sampling form: a second sampler from the law person list, the type, name, source, a photo. */
    private void fillForm(SamplingCheckAddActivity form) throws Exception {
        RecyclerView samplers = form.findViewById(R.id.rv_checker);
        // Position 1 is the second sampler slot; slot 0 already holds the signed-in user, who
        // comes first in sampleSignName.
        Screens.click(samplers.findViewHolderForAdapterPosition(1).itemView);
        Activity persons = Screens.launch(Screens.nextStarted());
        assertTrue(persons instanceof DailyLawPersonActivity);
        RecyclerView personRows = persons.findViewById(R.id.recyclerView);
        settle(() -> screen(persons).contains("李华"));
        // The person list loads from the back-end; tapping its first row sends the pick back to
        // the form.
        Screens.tapRow(personRows, 0);
        settle(() -> Screens.texts(samplers).contains("李华"));

        Screens.click(form.findViewById(R.id.tv_sample_type));
        RecyclerView types = Screens.popup(form).findViewById(R.id.recyclerView);
        // The type popup goes down one level per tap: once a level's label appears its first row
        // is picked, four times from category to variety.
        for (String level : new String[] {"食用农产品", "蔬菜", "叶菜类", "普通白菜"}) {
            settle(() -> Screens.texts(types).contains(level));
            Screens.click(types.findViewHolderForAdapterPosition(0).itemView);
        }
        // The popup's confirm writes the chosen levels joined by dashes.
        Screens.click(Screens.popup(form).findViewById(R.id.tv_confirm));
        assertEquals("食用农产品-蔬菜-叶菜类-普通白菜", text(form, R.id.tv_sample_type));
        // edible farm produce is sampled with today's batch, which can't be changed
        assertEquals(TimeUtil.getCurrentDate(), text(form, R.id.tv_sample_batch));
        assertFalse(form.findViewById(R.id.tv_sample_batch).isEnabled());

        ((EditText) form.findViewById(R.id.et_sample_name)).setText("青菜");
        ((EditText) form.findViewById(R.id.et_sample_info)).setText("农批市场");
        pickPhoto(form, form.findViewById(R.id.rv_pic));
    }

    /** Taps the add slot of a photo grid and returns a picked photo, which the screen uploads. */
    private void pickPhoto(Activity activity, RecyclerView grid) throws Exception {
        // The add slot is the grid's last item, and its image view opens the picker.
        Screens.click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_img));
        // The picker was started for a result, so the test answers it with a selection instead of
        // running it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("sample", ".jpg");
        // Four bytes make a small file for the picked path.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), photo.getPath(), 0));
        // The selection goes back under the picker's result key as a list of LocalMedia.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Two items: the picked photo plus the add slot, which stays last.
        settle(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theSamplingFormPostsTheSample() throws Exception {
        SamplingCheckAddActivity form = openForm();
        // the company comes from the list and can't be edited
        assertEquals("东湖区鲜果超市", text(form, R.id.et_company_name));
        assertFalse(form.findViewById(R.id.et_company_name).isEnabled());
        // The legal representative field is locked too, and the licence type is preset to 营业执照.
        assertFalse(form.findViewById(R.id.et_company_fddb).isEnabled());
        assertEquals("营业执照", text(form, R.id.tv_lic_type));
        fillForm(form);

        // Save asks for confirmation first; nothing is posted before the popup's confirm.
        Screens.click(form.findViewById(R.id.btn_save));
        assertTrue(screen(form), screen(form).contains("确定提交检测数据？"));
        Screens.click(Screens.popup(form).findViewById(R.id.tv_confirm));
        // The form finishes after a successful post, so finishing means the body has been
        // recorded.
        settle(() -> form.isFinishing());

        JsonObject sent = backend.posted(SAVE).get(0).getAsJsonObject();
        // insertType 1 is a sample saved without a result; modeType jg is also what the to-do tabs
        // filter by.
        assertEquals("1", sent.get("insertType").getAsString());
        assertEquals("jg", sent.get("modeType").getAsString());
        JsonObject sample = sent.getAsJsonObject("sampleVo");
        assertEquals("K20240009", sample.get("sampleId").getAsString());
        assertEquals("e1", sample.get("entId").getAsString());
        assertEquals("91360102MA35A0001X", sample.get("entShxydm").getAsString());
        // Samplers are joined by commas in slot order, the signed-in user first.
        assertEquals("张明,李华", sample.get("sampleSignName").getAsString());
        // Only the last of the four type levels is sent, as sampleType4.
        assertEquals("普通白菜", sample.get("sampleType4").getAsString());
        assertEquals("青菜", sample.get("sampleName").getAsString());
        // testType 3 matches the filter every to-do tab sends.
        assertEquals("3", sample.get("testType").getAsString());
        assertTrue(sample.get("samplePic").getAsString().length() > 0);
        assertEquals("保存成功", Screens.latestToast());
    }

    @Test
    public void theSamplingFormNamesTheFirstMissingFieldAndTakesFiveSamplersAtMost() throws Exception {
        // Without a company extra the form is opened for entry by hand.
        Bundle bundle = new Bundle();
        bundle.putString("from", "add");
        SamplingCheckAddActivity form = Screens.open("/dailysupervision/SampleCheckAddActivity", bundle);
        settle(() -> "K20240009".equals(text(form, R.id.tv_no)));
        // entered by hand: the company fields are open
        assertTrue(form.findViewById(R.id.et_company_name).isEnabled());

        Screens.click(form.findViewById(R.id.btn_save));
        // Validation stops at the first empty field and names it; here that is the second sampler
        // slot, numbered from 1.
        assertEquals("请选择抽样人员-2", Screens.latestToast());
        RecyclerView samplers = form.findViewById(R.id.rv_checker);
        // The form starts with two sampler rows, so three taps make five and the fourth is refused
        // with a toast.
        for (int i = 0; i < 4; i++) {
            Screens.click(form.findViewById(R.id.iv_add));
        }
        assertEquals("最多添加5个抽样人员", Screens.latestToast());
        assertEquals(5, samplers.getAdapter().getItemCount());
        Screens.click(form.findViewById(R.id.btn_next));
        // Next validates like save, so the same empty slot stops it and nothing reaches the save
        // endpoint.
        assertEquals("请选择抽样人员-2", Screens.latestToast());
        assertTrue(backend.requests(SAVE).isEmpty());
    }

    @Test
    public void theResultFormPostsTheSampleWithItsResult() throws Exception {
        SamplingCheckAddActivity form = openForm();
        fillForm(form);
        // Next opens the result form for the filled sample without posting anything; the first
        // post recorded below is the combined one.
        Screens.click(form.findViewById(R.id.btn_next));
        SamplingResultAddActivity result = (SamplingResultAddActivity) Screens.launch(Screens.nextStarted());
        assertEquals("张明", text(result, R.id.tv_checker));

        // The result form checks the method before its other fields.
        Screens.click(result.findViewById(R.id.btn_save));
        assertEquals("请选择检测方法", Screens.latestToast());
        choose(result, R.id.tv_check_method, "酶抑制法");
        ((EditText) result.findViewById(R.id.et_check_item)).setText("有机磷");
        ((EditText) result.findViewById(R.id.et_check_value)).setText("抑制率12%");
        choose(result, R.id.tv_check_result, "阴性");
        Screens.click(result.findViewById(R.id.btn_save));
        Screens.click(Screens.popup(result).findViewById(R.id.tv_confirm));
        // the result form closes after the toast, and the sampling form with it
        settle(() -> result.isFinishing() && form.isFinishing());

        JsonObject sent = backend.posted(SAVE).get(0).getAsJsonObject();
        // insertType 3 sends the sample and its result together, the sample under sampleVo and the
        // result under resultVo.
        assertEquals("3", sent.get("insertType").getAsString());
        assertEquals("K20240009", sent.getAsJsonObject("sampleVo").get("sampleId").getAsString());
        JsonObject test = sent.getAsJsonObject("resultVo");
        assertEquals("K20240009", test.get("sampleId").getAsString());
        assertEquals("青菜", test.get("sampleName").getAsString());
        assertEquals("酶抑制法", test.get("testMethod").getAsString());
        assertEquals("有机磷", test.get("projectName").getAsString());
        assertEquals("抑制率12%", test.get("testResult").getAsString());
        // testConclusion 2 is the negative verdict picked above; the detail test saves 1 for
        // positive.
        assertEquals("2", test.get("testConclusion").getAsString());
        // testMember is the signed-in user, shown as the checker on this form.
        assertEquals("张明", test.get("testMember").getAsString());
    }

    /** Taps field, which opens a select popup (loading its rows first where it must), and picks label. */
    private static void choose(Activity activity, int field, String label) throws InterruptedException {
        Screens.click(activity.findViewById(field));
        // Some popups load their rows from the back-end, so the test waits until the label is on
        // screen before searching the popup.
        settle(() -> screen(activity).contains(label));
        RecyclerView rows = Screens.popup(activity).findViewById(R.id.mRecyclerView);
        // Only attached rows are searched, so the label must be visible without scrolling.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(label)) {
                Screens.tapRow(rows, i);
                // The field then shows the label, which proves the popup wrote back to that view.
                assertEquals(label, text(activity, field));
                return;
            }
        }
        // The row texts are listed so a failure shows what the popup offered.
        throw new AssertionError("no " + label + " in " + Screens.texts(rows));
    }

    /** The list fragments of the records screen, by tab. */
    private static List<SamplingHistoryFragment> tabs(Activity records) {
        // Three slots indexed by each fragment's currentPosition argument, so the list is in tab
        // order whatever order the fragment manager holds them in; a tab not yet created stays
        // null.
        SamplingHistoryFragment[] tabs = new SamplingHistoryFragment[3];
        for (Fragment f : ((SamplingHistoryListActivity) records).getSupportFragmentManager().getFragments()) {
            if (f instanceof SamplingHistoryFragment) {
                tabs[f.getArguments().getInt("currentPosition")] = (SamplingHistoryFragment) f;
            }
        }
        return Arrays.asList(tabs);
    }

    private static String tabTitles(Activity records) {
        // All tab texts joined by spaces; the counts in them arrive with the back-end answers, so
        // tests wait on this string.
        XTabLayout tabLayout = records.findViewById(R.id.xTabLayout);
        return String.join(" ", Screens.texts(tabLayout));
    }

    /** The filters each tab asked the records with. */
    private List<JsonObject> tabParams() {
        List<JsonObject> params = new ArrayList<>();
        // Each request's body.param, in the order the tabs sent them.
        for (JsonObject request : backend.requests(HISTORY)) {
            params.add(request.getAsJsonObject("body").getAsJsonObject("param"));
        }
        return params;
    }

    @Test
    public void theToDoRecordsAreSplitIntoTabsByTestAndReview() throws Exception {
        Activity records = Screens.open("/dailysupervision/SamplingHistoryListActivity", extras("快速检测待办", 1));
        // Each to-do state holds one fixture record, so each title counts one.
        settle(() -> tabTitles(records).equals("待检测（1） 待审核（1） 审核不通过（1）"));

        List<SamplingHistoryFragment> tabs = tabs(records);
        // The untested record ends at its 未检测 conclusion, with no result or time after it.
        String untested = String.join(" | ", Screens.texts(tabs.get(0).getView()));
        assertEquals("东湖区鲜果超市 | 地址：八一大道1号 | 注册号：91360102MA35A0001X | 抽样单编号：K20240001"
                + " | 样品名称：青菜 | 检测结论：未检测", untested);
        String toReview = String.join(" | ", Screens.texts(tabs.get(1).getView()));
        assertTrue(toReview, toReview.contains("抽样单编号：K20240002 | 样品名称：猪肉 | 检测结论：阴性 | 检测结果：未检出"));
        String refused = String.join(" | ", Screens.texts(tabs.get(2).getView()));
        assertTrue(refused, refused.contains("检测结论：阳性"));
        // Every to-do tab asks with testType 3 and modeType jg and without methodType.
        for (JsonObject param : tabParams()) {
            assertEquals("3", param.get("testType").getAsString());
            assertEquals("jg", param.get("modeType").getAsString());
            assertFalse(param.has("methodType"));
        }
    }

    @Test
    public void theRecordsAreSplitIntoTabsByConclusion() throws Exception {
        Activity records = Screens.open("/dailysupervision/SamplingHistoryListActivity", extras("食品快速检测记录", 2));
        // The records mode orders its tabs negative, positive, untested, unlike the to-do mode.
        settle(() -> tabTitles(records).equals("阴性（1） 阳性（1） 待检测（1）"));

        List<SamplingHistoryFragment> tabs = tabs(records);
        String negative = String.join(" | ", Screens.texts(tabs.get(0).getView()));
        assertTrue(negative, negative.contains("抽样单编号：K20240002 | 样品名称：猪肉 | 检测结论：阴性 | 检测结果：未检出"));
        String positive = String.join(" | ", Screens.texts(tabs.get(1).getView()));
        assertTrue(positive, positive.contains("抽样单编号：K20240003 | 样品名称：豆芽 | 检测结论：阳性 | 检测结果：检出"));
        // an untested sample shows neither result nor time
        String untested = String.join(" | ", Screens.texts(tabs.get(2).getView()));
        assertTrue(untested, untested.endsWith("抽样单编号：K20240001 | 样品名称：青菜 | 检测结论：未检测"));
        // The records mode filters by methodType cy instead and sends no checks field.
        for (JsonObject param : tabParams()) {
            assertEquals("cy", param.get("methodType").getAsString());
            assertFalse(param.has("checks"));
        }
    }

    @Test
    public void aRecordShowsItsDetailAndTakesItsReview() throws Exception {
        Activity records = Screens.open("/dailysupervision/SamplingHistoryListActivity", extras("快速检测待办", 1));
        settle(() -> tabTitles(records).contains("待审核（1）"));
        // Tab 1 of the to-do mode holds the sample awaiting review.
        RecyclerView toReview = tabs(records).get(1).getView().findViewById(R.id.recyclerView);
        Screens.click(toReview.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = Screens.nextStarted();
        // The records screen passes its mode on to the detail as type.
        assertEquals(1, opened.getIntExtra("type", 0));
        SamplingDetailActivity detail = (SamplingDetailActivity) Screens.launch(opened);
        // The detail loads the record by its sample number; idling after the request lets the
        // answer fill the views.
        settle(() -> backend.requests("/extend/kjsampleApp/byId/K20240002").size() == 1);
        Screens.idle();

        assertEquals("K20240002", text(detail, R.id.tv_no));
        assertEquals("食用农产品-畜禽肉-猪肉-鲜猪肉", text(detail, R.id.tv_sample_type));
        assertEquals("无", text(detail, R.id.tv_remark));
        assertEquals("阴性", text(detail, R.id.tv_result));
        assertEquals("克伦特罗", text(detail, R.id.tv_item));
        // a tested, unreviewed sample: a reviewer (role 31/34) reviews it, nobody enters a result
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_verify_edit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_result_edit).getVisibility());

        // With 审核不通过 picked, a reason is required, so the first check is refused.
        choose(detail, R.id.tv_check_status_edit, "审核不通过");
        Screens.click(detail.findViewById(R.id.btn_check));
        assertEquals("请输入审核原因", Screens.latestToast());
        ((EditText) detail.findViewById(R.id.et_check_remark_edit)).setText("检测项目有误");
        Screens.click(detail.findViewById(R.id.btn_check));
        Screens.click(Screens.popup(detail).findViewById(R.id.tv_confirm));
        settle(() -> detail.isFinishing());

        JsonObject review = backend.posted("/extend/kjsampleApp/updateSample").get(0).getAsJsonObject();
        assertEquals("r2", review.get("id").getAsString());
        assertEquals("K20240002", review.get("sampleId").getAsString());
        // checkStatus 2 is the refusal picked above; r2 is the record's own id, distinct from its
        // sample number.
        assertEquals("2", review.get("checkStatus").getAsString());
        assertEquals("检测项目有误", review.get("checkRemarks").getAsString());
        assertEquals("张明", review.get("checkMember").getAsString());
        assertEquals("审核成功", Screens.latestToast());
    }

    @Test
    public void anUntestedRecordTakesItsResultInTheDetail() throws Exception {
        Activity records = Screens.open("/dailysupervision/SamplingHistoryListActivity", extras("快速检测待办", 1));
        settle(() -> tabTitles(records).contains("待检测（1）"));
        RecyclerView untested = tabs(records).get(0).getView().findViewById(R.id.recyclerView);
        Screens.click(untested.findViewHolderForAdapterPosition(0).itemView);
        SamplingDetailActivity detail = (SamplingDetailActivity) Screens.launch(Screens.nextStarted());
        settle(() -> backend.requests("/extend/kjsampleApp/byId/K20240001").size() == 1);
        Screens.idle();
        // An untested record hides the read-only result and shows the result entry instead.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_result_edit).getVisibility());

        choose(detail, R.id.tv_check_method, "胶体金法");
        ((EditText) detail.findViewById(R.id.et_check_item)).setText("克伦特罗");
        Screens.click(detail.findViewById(R.id.btn_save));
        // A result value or a result picture will do; the test then gives a picture only.
        assertEquals("请输入检测结果或者上传结果图片", Screens.latestToast());
        pickPhoto(detail, detail.findViewById(R.id.rv_check_value));
        choose(detail, R.id.tv_check_result, "阳性");
        Screens.click(detail.findViewById(R.id.btn_save));
        Screens.click(Screens.popup(detail).findViewById(R.id.tv_confirm));
        settle(() -> detail.isFinishing());

        JsonObject sent = backend.posted(SAVE).get(0).getAsJsonObject();
        // insertType 2 is a result for a sample already saved.
        assertEquals("2", sent.get("insertType").getAsString());
        JsonObject test = sent.getAsJsonObject("resultVo");
        assertEquals("K20240001", test.get("sampleId").getAsString());
        assertEquals("1", test.get("testConclusion").getAsString());
        // With only a picture given, testResult is sent as an empty string.
        assertEquals("", test.get("testResult").getAsString());
        assertTrue(test.get("testResultPic").getAsString().length() > 0);
    }

    @Test
    public void anUntestedRecordCanBeDeletedFromTheRecordsScreen() throws Exception {
        Activity records = Screens.open("/dailysupervision/SamplingHistoryListActivity", extras("食品快速检测记录", 2));
        settle(() -> tabTitles(records).contains("待检测（1）"));
        // Tab 2 of the records mode holds the untested record, whose detail offers delete.
        RecyclerView untested = tabs(records).get(2).getView().findViewById(R.id.recyclerView);
        Screens.click(untested.findViewHolderForAdapterPosition(0).itemView);
        SamplingDetailActivity detail = (SamplingDetailActivity) Screens.launch(Screens.nextStarted());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_delete).getVisibility());

        Screens.click(detail.findViewById(R.id.btn_delete));
        assertTrue(screen(detail), screen(detail).contains("确定删除抽样单数据？"));
        Screens.click(Screens.popup(detail).findViewById(R.id.tv_confirm));
        settle(() -> detail.isFinishing());
        JsonObject deleted = backend.posted("/extend/kjsampleApp/deleteRecordById").get(0).getAsJsonObject();
        // The record's own id s1 identifies it, and deleteBy is the signed-in user's name.
        assertEquals("s1", deleted.get("id").getAsString());
        assertEquals("张明", deleted.get("deleteBy").getAsString());
        assertEquals("删除成功", Screens.latestToast());
    }

    @Test
    public void theSampleLabelIsPrintedOnThePairedPrinter() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The printer address can come from a system property, with a default; the device gets the
        // label printer's name so the connect screen lists it.
        shadowOf(adapter.getRemoteDevice(System.getProperty("gallerix.printer.address", "00:11:22:33:44:55")))
                .setName("MPT-II-BQ-0001");
        // Bytes that earlier tests sent are skipped by this offset.
        int before = CXBlueTooth.getInstance().getSentData().length;
        SamplingHistoryListActivity records = Screens.open("/dailysupervision/SamplingHistoryListActivity",
                extras("快速检测待办", 1));
        settle(() -> tabTitles(records).contains("审核不通过（1）"));

        // without a printer the label asks for one, and the prompt leads to the printer screen
        printLabel(records, 0);
        assertTrue(screen(records), screen(records).contains("未连接打印机，请先连接打印机！"));
        Screens.click(Screens.popup(records).findViewById(R.id.tv_confirm));
        // The prompt's confirm starts the printer screen with Type 1.
        Intent connect = Screens.nextStarted();
        assertEquals("1", connect.getStringExtra("Type"));
        BlueToothConnectActivity printers = (BlueToothConnectActivity) Screens.launch(connect);
        RecyclerView devices = printers.findViewById(R.id.recyclerview);
        assertTrue(Screens.texts(devices).contains("MPT-II-BQ-0001"));
        Screens.click(devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_recycleview_item));
        // Both must hold: the singleton reports a connection, and the screen shows the name
        // followed by CRLF and the address.
        settle(() -> CXBlueTooth.getInstance().isConnected() && screen(printers).contains("MPT-II-BQ-0001\r\n"));
        printers.finish();
        // The refused print and the connecting sent nothing.
        assertEquals(before, CXBlueTooth.getInstance().getSentData().length);

        // Tab 0 holds the untested record and tab 2 the refused one; each print appends one label
        // to the sent bytes.
        printLabel(records, 0);
        printLabel(records, 2);
        byte[] sent = CXBlueTooth.getInstance().getSentData();
        // Only the bytes from the offset are decoded, as GBK, so the Chinese fields compare as
        // text.
        String labels = new String(sent, before, sent.length - before, Charset.forName("GBK"));
        // Each label opens with the sample number at 90,50 and a QR link carrying number and name;
        // lines sit 20 dots apart (225, 245, 265), and a long company line continues at y 265 with
        // its remainder.
        assertTrue(labels, labels.contains("TEXT 90,50,\"1\",0,1,1,\"K20240001\n\"\r\n"
                + "QRCODE 120,70,L,4,A,0,\"https://sampling.example/query/?samplecode=K20240001&samplename=青菜\"\r\n"));
        // a short name is centred by its length; the label ends with one copy
        assertTrue(labels, labels.contains("TEXT 120,225,\"1\",0,1,1,\"样品名称：青菜\n\"\r\n"
                + "TEXT 70,245,\"1\",0,1,1,\"被抽样单位：东湖区鲜果超市\"\r\nPRINT 1,1\r\n"));
        // a company name longer than the line goes on in a second row
        assertTrue(labels, labels.contains("TEXT 40,245,\"1\",0,1,1,\"被抽样单位：青山湖区农贸市场管理\n\"\r\n"
                + "TEXT 160,265,\"1\",0,1,1,\"有限公司\"\r\nPRINT 1,1\r\n"));
    }

    /** Taps the QR code of the first record of a tab and "print" on the code shown. */
    private static void printLabel(SamplingHistoryListActivity records, int tab) throws InterruptedException {
        // The tab's fragment view is read at call time, so its first row must already be laid out.
        RecyclerView rows = tabs(records).get(tab).getView().findViewById(R.id.recyclerView);
        Screens.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_qr_code));
        // tv_print either prints or, with no printer connected, shows the connect prompt.
        Screens.click(Screens.popup(records).findViewById(R.id.tv_print));
    }

    @Test
    public void aSamplerRowDeletedInTheMiddleLeavesTheLaterRowsInStep() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("from", "add");
        SamplingCheckAddActivity form = Screens.open("/dailysupervision/SampleCheckAddActivity", bundle);
        settle(() -> "K20240009".equals(text(form, R.id.tv_no)));
        RecyclerView samplers = form.findViewById(R.id.rv_checker);
        // Slots 0 and 1 are filled before two empty rows are added.
        pickSampler(samplers, 1, "20002", "李华");
        Screens.click(form.findViewById(R.id.iv_add));
        Screens.click(form.findViewById(R.id.iv_add));
        // Four rows now; deleting position 2 removes the first empty one, so the other empty row
        // moves up to position 2.
        Screens.click(samplers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_del));
        // the empty row that was fourth is now the third
        Screens.click(form.findViewById(R.id.btn_save));
        assertEquals("请选择抽样人员-3", Screens.latestToast());
        // a new fourth row gets the person picked for it
        Screens.click(form.findViewById(R.id.iv_add));
        // The person is picked through row 3's own sort, so it must land on that row and not on
        // row 2.
        pickSampler(samplers, 3, "20003", "王强");
        assertTrue(Screens.texts(samplers.findViewHolderForAdapterPosition(3).itemView).contains("王强"));
        assertFalse(Screens.texts(samplers.findViewHolderForAdapterPosition(2).itemView).contains("王强"));
    }

    /** Taps a sampler row and answers its person picker as DailyLawPersonActivity does: the row's sort as the event type. */
    private static void pickSampler(RecyclerView samplers, int row, String userId, String name) throws InterruptedException {
        // The picker is not run: its Intent's page and sort extras become the event's target and
        // type, with code 6002, which the form matches to the tapped row.
        Screens.click(samplers.findViewHolderForAdapterPosition(row).itemView);
        Intent picker = Screens.nextStarted();
        EventBusUtils.sendEvent(new Event<>(picker.getStringExtra("page"), picker.getIntExtra("sort", 0), 6002,
                new SuperviseBean(0, userId, name, "JX0009", false)));
        // Idle lets the form apply the pick before the caller checks the rows.
        Screens.idle();
    }
}
