/*
 * Opens each remote supervision screen by its route under Robolectric and checks what it shows,
 * what it posts to the BackendRule and which screen it starts next. Every test begins with a reset
 * router and a signed-in user and ends with every screen closed. The helpers count rows in
 * BaseQuickAdapter lists, fetch row views and read string fields from the last body posted to a
 * path. openAddForm goes through the device list, then its company picker, then the add form,
 * because the form is reached only from a picked company. Each assertion on loaded data comes
 * after a settle call given the condition it needs.
 */
package cn.gallerix.business.remotesupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.bean.DeviceEntity;
import cn.gallerix.core.utils.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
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
 * Remote supervision (远程监管): the overview, the video device, AI capture and licence warning
 * lists with their details, adding a device, and the two video screens, each opened by its route
 * as the app's own screens open them (nothing outside this part opens any of them), with the
 * back-end stand-in serving src/test/resources/remotesupervision.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RemoteSupervisionTest {
    /**
     * Profile JSON that setUp passes to Screens.signIn before every test.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}";
    /**
     * Page request path for the device list; tests read current and size from its last body to see
     * which page was asked for.
     */
    private static final String DEVICES = "/api/video/videouser/page";
    /**
     * Path the company picker loads from; openAddForm replaces its response with a one-company
     * array so the picker lists exactly one row.
     */
    private static final String COMPANIES = "/enter/entInfoExter/listByEntNameOrRegno";

    /**
     * give replaces the response for a path, and posted returns the bodies sent to a path in the
     * order they were sent.
     */
    @Rule
    public BackendRule backend = new BackendRule("remotesupervision");

    @Before
    public void setUp() {
        // The router is reset before sign-in so each test opens its routes from the same starting
        // state.
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        // Closes every open screen so none carries over to the next test; the empty-field test
        // also calls it midway to start a second form from scratch.
        Screens.closeAll();
    }

    /**
     * Id of the list on screens that have a single list.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows that are off screen
        // still count; a list with no adapter counts as 0, so settle conditions can be checked
        // before loading finishes. Any adapter that is not a BaseQuickAdapter fails the cast.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to a far position first, as field does.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String str(JsonObject o, String key) {
        // Gives null for a missing key or a JSON null instead of throwing; getAsString turns a
        // number such as 2 into "2", so numeric and string fields compare alike.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject lastBody(String path) {
        List<JsonElement> bodies = backend.posted(path);
        // Takes the most recent body for the path; it throws when nothing was posted, so it is
        // called only after a request is known to have been made.
        return bodies.get(bodies.size() - 1).getAsJsonObject();
    }

    @Test
    public void theOverviewShowsTheFirstDevicesCapturesAndWarnings() throws Exception {
        Activity activity = Screens.open("/remotesupervision/RemoteSupervisionActivity", null);
        RecyclerView devices = activity.findViewById(R.id.deviceRecyclerView);
        RecyclerView warnings = activity.findViewById(R.id.warningRecyclerView);
        RecyclerView captures = activity.findViewById(R.id.aiRecyclerView);
        // The three lists load separately, so the test waits until each holds two rows.
        settle(() -> rows(devices) == 2 && rows(warnings) == 2 && rows(captures) == 2);
        assertEquals("远程监管", text(activity, R.id.title));
        List<String> device = texts(row(devices, 0));
        assertTrue(device.toString(), device.contains("洪都小厨") && device.contains("位置：后厨操作间")
                && device.contains("资源编号：SN-1001") && device.contains("2024-03-01"));
        assertTrue(texts(row(captures, 1)).contains("违法行为：未穿工作服"));
        assertEquals(2, rows(activity.findViewById(R.id.companyRecyclerView)));
        assertTrue(texts(row(warnings, 0)).contains("营业执照：已过期3天"));
        // The overview asks for device page 1 with size 10, even though only two devices come
        // back.
        assertEquals(1, lastBody(DEVICES).get("current").getAsInt());
        assertEquals(10, lastBody(DEVICES).get("size").getAsInt());

        // The warning "more" link must start LicenseWarningActivity and the company "more" link
        // AiCaptureActivity; each is checked by the class of the next started intent.
        click(activity.findViewById(R.id.remote_warning_more));
        assertEquals("cn.gallerix.business.remotesupervision.ui.LicenseWarningActivity", nextStarted().getComponent().getClassName());
        click(activity.findViewById(R.id.remote_company_more));
        assertEquals("cn.gallerix.business.remotesupervision.ui.AiCaptureActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void captureListSearchesByNameAndOpensACapture() throws Exception {
        Activity activity = Screens.open("/remotesupervision/AiCaptureActivity", null);
        settle(() -> rows(list(activity)) == 2);
        List<String> first = texts(row(list(activity), 0));
        assertTrue(first.toString(), first.contains("洪都小厨") && first.contains("监控位置：后厨操作间")
                && first.contains("2024-03-02 09:15:00"));
        EditText query = activity.findViewById(R.id.base_search_ed_query);
        query.setText("滕王阁");
        // The search runs on the keyboard's search action, not on each text change.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> rows(list(activity)) == 1);
        // The typed name goes out under param.entname.
        assertEquals("滕王阁", str(lastBody("/api/videospillegal/page").getAsJsonObject("param"), "entname"));

        Screens.tapRow(list(activity), 0);
        Intent opened = nextStarted();
        // After filtering, row 0 is the one remaining capture, and its intent passes id C2.
        assertEquals("C2", opened.getStringExtra("id"));
        Activity detail = launch(opened);
        // The detail fills its fields after its own request, so the test waits for the type text.
        settle(() -> !text(detail, R.id.tvType).isEmpty());
        // type 2 is a video and status 1 is put right
        assertEquals("视频", text(detail, R.id.tvType));
        assertEquals("抓拍视频", text(detail, R.id.tvZpType));
        assertEquals("已整改", text(detail, R.id.tvStatus));
        assertEquals("未穿工作服", text(detail, R.id.tvContent));
        assertEquals("2024-03-03 11:40:00", text(detail, R.id.tvTime));

        // a cleared search lists every capture again
        query.setText("");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> rows(list(activity)) == 2);
        // An empty query leaves out entname entirely rather than sending an empty string.
        assertFalse(lastBody("/api/videospillegal/page").getAsJsonObject("param").has("entname"));
    }

    @Test
    public void aPictureCaptureNotPutRightIsLabelledSo() throws Exception {
        Activity activity = Screens.open("/remotesupervision/AiCaptureActivity", null);
        settle(() -> rows(list(activity)) == 2);
        Screens.tapRow(list(activity), 0);
        Activity detail = launch(nextStarted());
        settle(() -> !text(detail, R.id.tvType).isEmpty());
        assertEquals("图片", text(detail, R.id.tvType));
        assertEquals("抓拍图片", text(detail, R.id.tvZpType));
        assertEquals("未整改", text(detail, R.id.tvStatus));
        // This picture capture is expected to show exactly one item in its detail list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void warningListPagesUntilAShortPageAndOpensAWarning() throws Exception {
        List<Map<String, String>> warnings = new ArrayList<>();
        // Twelve warnings with ids W1 to W12 and names 企业1 to 企业12, served as the warning page
        // response.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> w = new HashMap<>();
            w.put("id", "W" + i);
            w.put("entname", "企业" + i);
            w.put("busexpirewarn", "过期" + i + "天");
            w.put("licexpirewarn", "有效期内");
            warnings.add(w);
        }
        backend.give("/api/fsuserlicinfo/warning/page", warnings);
        Activity activity = Screens.open("/remotesupervision/LicenseWarningActivity", null);
        RecyclerView list = list(activity);
        // the screen shows the end of the first page, so the next one is asked for at once
        settle(() -> rows(list) == 12);
        assertEquals("证照预警", text(activity, R.id.title));
        // Scrolling to the last row and idling lets load-more run; a second request with current 2
        // and the "no more data" text show that paging then stops.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        // a short page ends the paging
        List<JsonElement> asked = backend.posted("/api/fsuserlicinfo/warning/page");
        assertEquals(2, asked.size());
        assertEquals(2, asked.get(1).getAsJsonObject().get("current").getAsInt());
        assertTrue(Screens.screen(activity).contains("没有更多数据"));

        // Scrolled back so row 0 has a bound view before it is tapped.
        list.scrollToPosition(0);
        Screens.idle();
        Screens.tapRow(list, 0);
        Intent opened = nextStarted();
        // The enterprise name travels as the title extra and becomes the detail screen's title.
        assertEquals("企业1", opened.getStringExtra("title"));
        Activity detail = launch(opened);
        assertEquals("企业1", text(detail, R.id.title));
        String shown = Screens.screen(detail);
        assertTrue(shown, shown.contains("营业执照信息") && shown.contains("经营许可证："));
    }

    @Test
    public void aDeviceOpensItsStreamAndDetails() throws Exception {
        Activity activity = Screens.open("/remotesupervision/VideoDeviceActivity", null);
        settle(() -> rows(list(activity)) == 2);
        assertEquals("视频管理", text(activity, R.id.title));
        assertTrue(texts(row(list(activity), 1)).contains("滕王阁酒家"));
        Screens.tapRow(list(activity), 0);
        Intent opened = nextStarted();
        assertEquals("D1", opened.getStringExtra("id"));
        Activity detail = launch(opened);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // The detail is ready once its list holds 19 rows.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 19);
        assertEquals("洪都小厨", text(detail, R.id.title));
        StandardGSYVideoPlayer player = detail.findViewById(R.id.jz_video);
        assertEquals("rtsp://127.0.0.1/live/1", player.getUrl());
        // Opening the detail starts the player on the device's stream address.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        String shown = Screens.screen(detail);
        assertTrue(shown, shown.contains("明厨亮灶") && shown.contains("大华平台") && shown.contains("2023-05-06"));
        // Confirming on the detail shows a success toast and finishes the screen.
        click(detail.findViewById(R.id.btn_confirm));
        assertEquals("修改成功", Screens.latestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDevicesDetailShowsItsPlateAsItsBoardType() throws Exception {
        // A DeviceEntity with only a name and stream address is passed as the serializable data
        // extra, so the detail opens without going through the list.
        DeviceEntity device = new DeviceEntity();
        device.entname = "洪都小厨";
        device.ipoutaddress = "rtsp://127.0.0.1/live/1";
        Bundle extras = new Bundle();
        extras.putString("id", "D1");
        extras.putSerializable("data", device);
        Activity detail = Screens.open("/remotesupervision/VideoDetailActivity", extras);
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 19);
        // Row 14 lies below the fold on this screen size, so the test scrolls and idles before
        // reading label, required mark and value.
        rows.scrollToPosition(14);
        Screens.idle();
        assertEquals("[板块类型：, *, 明厨亮灶]", texts(row(rows, 14)).toString());
    }

    /** The add form for the company the picker returns, reached from the device list's 新增. */
    private Activity openAddForm(String company) throws Exception {
        backend.give(COMPANIES, "[" + company + "]");
        Activity devices = Screens.open("/remotesupervision/VideoDeviceActivity", null);
        settle(() -> rows(list(devices)) == 2);
        // right_btn3 is the device list's add button; the picker receives the calling class name
        // as its page extra.
        click(devices.findViewById(R.id.right_btn3));
        Intent pick = nextStarted();
        assertEquals(devices.getClass().getName(), pick.getStringExtra("page"));
        Activity picker = launch(pick);
        RecyclerView companies = picker.findViewById(R.id.companyRecyclerView);
        settle(() -> rows(companies) == 1);
        Screens.tapRow(companies, 0);
        Activity form = launch(nextStarted());
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        // The form is ready once its list holds 20 rows.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        return form;
    }

    /**
     * Scrolls so the row is bound, then returns its tvContent view, which is an EditText for typed
     * fields and a tap target for choice fields.
     */
    private static View field(Activity form, int position) {
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        rows.scrollToPosition(position);
        Screens.idle();
        return row(rows, position).findViewById(R.id.tvContent);
    }

    /**
     * Taps the field and picks the option by its text in the popup that opens.
     */
    private static void choose(Activity form, int position, String option) throws InterruptedException {
        click(field(form, position));
        Screens.choose(Screens.popup(form), option);
    }

    @Test
    public void aDeviceAddedForAPickedCompanyIsPostedAndTheListReloads() throws Exception {
        // This company's userId U1 is expected back as the posted userId.
        Activity form = openAddForm("{\"entType\": \"3\", \"entName\": \"洪都小厨\", \"entname\": \"洪都小厨\", \"uniscid\": \"91360100MA35A0001X\","
                + " \"addr\": \"八一大道1号\", \"userId\": \"U1\"}");
        String shown = Screens.screen(form);
        assertTrue(shown, shown.contains("洪都小厨") && shown.contains("91360100MA35A0001X") && shown.contains("八一大道1号"));
        choose(form, 5, "移动");
        ((EditText) field(form, 6)).setText("SN-2001");
        choose(form, 7, "有效");
        choose(form, 11, "大华平台");
        ((EditText) field(form, 13)).setText("115.89");
        ((EditText) field(form, 14)).setText("28.68");
        choose(form, 15, "明厨亮灶");
        // The field opens a popup whose finish button lies in the window's decor view; confirming
        // it unchanged gives today at 00:00:00 as buytime.
        click(field(form, 16));
        click(form.getWindow().getDecorView().findViewById(R.id.tv_finish));
        ((EditText) field(form, 17)).setText("10.0.0.9");
        ((EditText) field(form, 18)).setText("rtsp://127.0.0.1/live/9");
        ((EditText) field(form, 19)).setText("备餐间");
        // Device page requests are counted before submitting so the settle below can tell when the
        // list reloads.
        int listed = backend.posted(DEVICES).size();

        click(form.findViewById(R.id.btn_confirm));
        settle(() -> "新增设备成功".equals(Screens.latestToast()));
        JsonObject added = lastBody("/api/video/videouser");
        assertEquals("U1", str(added, "userId"));
        // The form is expected to post the chosen options as codes: 移动 as channel 2, 有效 as status
        // 2 and 大华平台 as bindCompid 2 together with its name.
        assertEquals("2", str(added, "channel"));
        assertEquals("SN-2001", str(added, "serialNumber"));
        assertEquals("2", str(added, "status"));
        assertEquals("2", str(added, "bindCompid"));
        assertEquals("大华平台", str(added, "bindCompidName"));
        assertEquals("115.89", str(added, "longitude"));
        assertEquals("28.68", str(added, "latitude"));
        assertEquals(TimeUtil.getCurrentDate() + " 00:00:00", str(added, "buytime"));
        assertEquals("rtsp://127.0.0.1/live/9", str(added, "ipoutaddress"));
        assertEquals("备餐间", str(added, "addr"));
        assertTrue(form.isFinishing());
        // the device list asks for its first page again
        settle(() -> backend.posted(DEVICES).size() > listed);
        assertEquals(1, lastBody(DEVICES).get("current").getAsInt());
    }

    @Test
    public void aDeviceIsNotAddedWhileARequiredFieldIsEmpty() throws Exception {
        // a company without a credit code can't take a device
        Activity form = openAddForm("{\"entType\": \"3\", \"entName\": \"无照小店\", \"entname\": \"无照小店\", \"addr\": \"胜利路2号\"}");
        click(form.findViewById(R.id.btn_confirm));
        // Checks run before anything is posted, and the toast names the required field that is
        // empty.
        assertEquals("统一社会信用代码为必填项", Screens.latestToast());
        Screens.closeAll();

        // This company has a credit code, so with 电信 chosen the next empty required field, the
        // resource code, blocks the submit.
        form = openAddForm("{\"entType\": \"3\", \"entname\": \"洪都小厨\", \"uniscid\": \"91360100MA35A0001X\", \"addr\": \"八一大道1号\"}");
        choose(form, 5, "电信");
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("资源编码为必填项", Screens.latestToast());
        // No add request went out, and the form stays open for correction.
        assertTrue(backend.posted("/api/video/videouser").isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theStreamScreenPlaysItsUrlAndBackLeavesFullScreenFirst() throws Exception {
        // nothing in the app opens this screen; its route is the only way in
        Bundle extras = new Bundle();
        extras.putString("url", "rtsp://127.0.0.1/live/3");
        Activity activity = Screens.open("/remotesupervision/VideoViewActivity", extras);
        StandardGSYVideoPlayer player = activity.findViewById(R.id.jz_video);
        assertEquals("rtsp://127.0.0.1/live/3", player.getUrl());
        assertEquals("监控查看", player.getTitle());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // In fullscreen, the first back press only leaves fullscreen; the second finishes the
        // screen.
        click(player.getFullscreenButton());
        assertTrue(player.isIfCurrentIsFullscreen());
        activity.onBackPressed();
        assertFalse(player.isIfCurrentIsFullscreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChefVanScreenOpensItsFilterDrawer() throws Exception {
        // nothing in the app opens this screen either; it loads nothing and offers the filter
        Activity activity = Screens.open("/remotesupervision/ChefVanActivity", null);
        assertEquals("厨师车辆", text(activity, R.id.title));
        assertEquals("筛选", text(activity, R.id.right_text));
        // Here right_btn3 opens the filter popup, and the list stays empty because nothing is
        // loaded.
        click(activity.findViewById(R.id.right_btn3));
        assertTrue(Screens.popup(activity).isShown());
        assertEquals(0, rows(list(activity)));
    }
}
