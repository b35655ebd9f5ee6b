/*
 * Robolectric tests of the core library, run against a BackendRule loaded from the "core/server"
 * resources. The update-check tests sign in, open the my tab, tap the version row and check the
 * dialog or toast, the query sent and the downloaded file. The network tests read answers through
 * Outcome, a BaseHttpObserver that keeps either the success bean or the failure code and message;
 * dict and run wait until one of them is set. Further tests check the date, mask and word helpers,
 * how the edit adapter rebinds recycled rows, the message, filter, area and org popups, and the
 * EventBus filter event. Every test starts with the router reset and ends with all screens closed
 * and the stored user cleared.
 */
package cn.gallerix.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.api.CommonApiService;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.AreaListBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.EditMultipleEntity.RadioChooseEntity;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.PatternUtils;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.CustomAreaPopupView;
import cn.gallerix.core.widget.popup.CustomDrawerPopupView;
import cn.gallerix.core.widget.popup.CustomOrgPopupView;
import cn.gallerix.core.widget.popup.MessagePopup;
import cn.gallerix.market.MainActivity;
import cn.market.supervision.jiangxi.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendRule;
import server.BackendServer;
import testing.Screens;

/**
 * The base library (cn.gallerix.core): how a back-end answer reaches its caller, the setting that
 * points the app at the server, the date, mask and word rules the screens use, the confirm popup,
 * and the update check of the my tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Version-check endpoint; its recorded requests are read to check the query the app sent.
     */
    private static final String CHECK = "/appcms/api/spapp/checkVersion";

    /**
     * Server data comes from the "core/server" resources, which also hold the
     * uploads/app-release.apk the download is compared with.
     */
    @Rule
    public BackendRule backend = new BackendRule("core/server");

    @Before
    public void setUp() {
        // Routes left by earlier tests would change what opening a path starts.
        Screens.resetRouter();
    }

    @After
    public void tearDown() {
        // Closing screens first, then clearing the user, keeps the next sign-in independent.
        Screens.closeAll();
        UserDBHelper.getInstance().clearUserInfo();
    }

    // ---- update check (MyFragment's version row -> UpdateApk) ----

    @Test
    public void theVersionRowDownloadsTheNewerApkTheServerOffersOnceTheUserConfirms() throws Exception {
        MainActivity main = myTab();
        Screens.click(main.findViewById(R.id.my_app_version_layout));
        // The check is asynchronous, so the dialog is waited for rather than read at once.
        Screens.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(offer).getMessage().toString();
        // Only the message's start and end are fixed, so the version text in between may change.
        assertTrue(message, message.startsWith("检测到新版本") && message.endsWith("修复已知问题"));
        JsonObject query = backend.requests(CHECK).get(0).getAsJsonObject("query");
        // The app reports its own version "87" as the version query parameter.
        assertEquals("87", query.get("version").getAsString());

        // Pending started intents are cleared so nextStarted returns the intent caused by the
        // confirm button.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file through the app's FileProvider
        // authority under download/temp.apk.
        assertEquals("content://cn.market.supervision.jiangxi.fileProvider/download/temp.apk", install.getData().toString());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp.apk");
        // The file saved in the app's external downloads folder must match the server's apk byte
        // for byte.
        assertArrayEquals(resource("core/server/uploads/app-release.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theVersionRowSaysSoWhenTheServerHasNoNewerVersion() throws Exception {
        // Switches the running server to the "core/latest" data, under which the check must report
        // no newer version.
        BackendRule.server().load(new File(getClass().getClassLoader().getResource("core/latest").toURI()));
        MainActivity main = myTab();
        Screens.click(main.findViewById(R.id.my_app_version_layout));
        Screens.settle(() -> "当前已是最新版本".equals(Screens.latestToast()));
        // One request, a toast and no dialog: a newer-version offer is shown only when the server
        // has one.
        assertEquals(1, backend.requests(CHECK).size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static MainActivity myTab() throws Exception {
        // The my tab needs a signed-in user, so one is stored before MainActivity starts.
        Screens.signIn("{\"userId\": \"20002\", \"name\": \"李华\", \"roles\": [2], \"regionCode\": \"360100\"}");
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((RadioButton) main.findViewById(R.id.main_tab_my)).setChecked(true);
        // Lets the tab switch and fragment creation finish before the caller looks for the version
        // row.
        Screens.idle();
        return main;
    }

    private byte[] resource(String name) throws Exception {
        // Reads a classpath resource whole; a missing resource gives a null stream and fails here.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    // ---- network ----

    @Test
    public void theObserverGivesOnSuccessOnlyCode200AndEveryFailureACodeAndAReasonToShow() throws Exception {
        // Adds a dictionary answer for type C0004 on top of the loaded server data.
        backend.give("/admin/dict/type/C0004", "[{\"label\": \"停业\", \"value\": \"2\"}]");
        Outcome held = dict("C0004");
        assertEquals("停业", ((DictEntity) ((List<?>) held.success.getData()).get(0)).label);
        // An unknown type still counts as success: code 200 with null data reaches onSuccess, not
        // onFailure.
        Outcome nothing = dict("UNKNOWN");
        assertEquals(200, nothing.success.getCode());
        assertNull(nothing.success.getData());

        // EXPIRED and BLANK are answered by the loaded server data; they must map to 401 with its
        // reason and to CODE_PARSE with a parse-failure reason.
        Outcome refused = dict("EXPIRED");
        assertEquals(401, refused.code);
        assertEquals("登录已过期", refused.msg);
        Outcome blank = dict("BLANK");
        assertEquals(BaseHttpObserver.CODE_PARSE, blank.code);
        assertEquals("数据解析失败", blank.msg);

        // The example host is rewritten to the backend by RetrofitHelper, as the next test checks
        // through resolveUrl.
        CommonApiService api = RetrofitHelper.getInstance("https://server.example").create(CommonApiService.class);
        // A malformed JSON body must come back as a 400 failure whose reason begins "bad request".
        Outcome bad = run(api.UploadImage(RequestBody.create(MediaType.parse("application/json"), "{oops")));
        assertEquals(400, bad.code);
        assertTrue(bad.msg, bad.msg.startsWith("bad request"));

        int closed;
        // Binding port 0 gets a free port; closing the socket at once leaves nothing listening
        // there, so connecting is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        CommonApiService down = RetrofitHelper.getInstance("http://127.0.0.1:" + closed).create(CommonApiService.class);
        Outcome offline = run(down.GetDictByType("C0004"));
        // A refused connection must give CODE_NETWORK and the network-failure reason, not an HTTP
        // code.
        assertEquals(BaseHttpObserver.CODE_NETWORK, offline.code);
        assertEquals("网络连接失败，请检查您的网络", offline.msg);
    }

    @Test
    public void anExampleUrlReachesTheServerWhileOtherUrlsAndAnUnsetSettingKeepTheirUrl() throws Exception {
        backend.give("/admin/dict/type/ENT_TYPE", "[{\"label\": \"流通\", \"value\": \"2\"}]");
        BaseResBean<List<DictEntity>> answer = RetrofitHelper.getInstance("https://server.example")
                .create(CommonApiService.class).GetDictByType("ENT_TYPE").blockingFirst();
        assertEquals("流通", answer.getData().get(0).label);
        // An example URL keeps its path and query but takes the backend's base, e.g.
        // "/appcms/api?version=87" lands on backend.url().
        assertEquals(backend.url() + "/appcms/api?version=87", RetrofitHelper.resolveUrl("http://cms.example/appcms/api?version=87"));
        // A host outside the example domain passes through unchanged.
        assertEquals("https://webapi.amap.com/maps", RetrofitHelper.resolveUrl("https://webapi.amap.com/maps"));
        // With the server property unset, even an example URL keeps its own host.
        System.clearProperty(BackendServer.PROPERTY);
        try {
            assertEquals("http://update.example/file/a.apk", RetrofitHelper.resolveUrl("http://update.example/file/a.apk"));
        } finally {
            // Restoring the property in finally keeps later tests pointed at the server even if
            // the assertion fails.
            System.setProperty(BackendServer.PROPERTY, backend.url());
        }
    }

    @Test
    public void theOnlinePersonnelListIsAskedForUnderItsRegionsPath() {
        // The region code is the last path segment, so the answer is given under
        // /admin/user/jg/user/360100.
        backend.give("/admin/user/jg/user/360100", "[{\"id\": \"u1\", \"name\": \"王强\"}]");
        BaseResBean<List<SuperviseBean>> answer = RetrofitHelper.getInstance("https://server.example")
                .create(CommonApiService.class).getOnlineExamList("360100", null, null, null).blockingFirst();
        assertEquals("王强", answer.getData().get(0).name);
    }

    /** What an observer was handed. */
    private static class Outcome extends BaseHttpObserver<BaseResBean<?>> {
        BaseResBean<?> success;
        int code;
        String msg;

        @Override
        public void onSuccess(BaseResBean<?> bean) {
            success = bean;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            // String.valueOf turns a null reason into "null", so msg is always set on failure and
            // the wait still ends.
            this.msg = String.valueOf(msg);
        }
    }

    /**
     * The raw casts are needed because Outcome's type argument does not match the parameter types
     * of the module method or the observable.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Outcome dict(String type) throws InterruptedException {
        Outcome outcome = new Outcome();
        CommonModule.getInstance().getDictByType(type, (BaseHttpObserver) outcome);
        // The answer arrives on another thread and is handed over on the main looper, so settle
        // keeps polling until an outcome is set.
        Screens.settle(() -> outcome.success != null || outcome.msg != null);
        return outcome;
    }

    /** Subscribes as the app's modules do: IO thread, answer on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Outcome run(Observable<? extends BaseResBean<?>> call) throws InterruptedException {
        Outcome outcome = new Outcome();
        ((Observable) call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(outcome);
        Screens.settle(() -> outcome.success != null || outcome.msg != null);
        return outcome;
    }

    // ---- rules the screens rest on ----

    @Test
    public void aDateTimeIsCutToItsDateAndADayIsPastTodayOrFuture() {
        // cutTime keeps the date before a space or "T" separator; text with no time part, such as
        // a plain date or a name, comes back unchanged.
        assertEquals("2024-03-05", TimeUtil.cutTime("2024-03-05 08:30:00"));
        assertEquals("2024-03-05", TimeUtil.cutTime("2024-03-05T08:30:00"));
        assertEquals("2024-03-05", TimeUtil.cutTime("2024-03-05"));
        assertEquals("南昌深圳农产品中心批发市场", TimeUtil.cutTime("南昌深圳农产品中心批发市场"));
        // Null gives an empty string rather than an exception.
        assertEquals("", TimeUtil.cutTime(null));

        LocalDate today = LocalDate.now();
        // Results: 0 for a past day, 1 for today, 2 for a future day, and -1 for a string that is
        // not a full date.
        assertEquals(0, TimeUtil.checkDateForBeforeOrFuture(today.minusDays(1).toString()));
        assertEquals(1, TimeUtil.checkDateForBeforeOrFuture(today.toString()));
        assertEquals(2, TimeUtil.checkDateForBeforeOrFuture(today.plusDays(1).toString()));
        assertEquals(-1, TimeUtil.checkDateForBeforeOrFuture("2024-3"));
    }

    @Test
    public void idNumbersAndMobilesAreMaskedOtherTextIsShownAndChineseMarksAName() {
        // A 15-digit number keeps 6 leading and 4 trailing characters around 5 stars; an 18-digit
        // one is trimmed first and gets 8 stars, so the length is unchanged.
        assertEquals("360102*****1123", IdCardUtil.getNewIdCardNo("360102900101123"));
        assertEquals("360102********123x", IdCardUtil.getNewIdCardNo(" 36010219900101123x "));
        // Text that is not an id number is shown as is; null becomes an empty string.
        assertEquals("暂无", IdCardUtil.getNewIdCardNo("暂无"));
        assertEquals("", IdCardUtil.getNewIdCardNo(null));

        // An 11-digit mobile keeps 3 leading and 4 trailing digits around 4 stars; a landline with
        // an area code is left alone.
        assertEquals("138****5678", RegexUtil.settingPhone("13812345678"));
        assertEquals("0791-86888888", RegexUtil.settingPhone("0791-86888888"));
        assertEquals("", RegexUtil.settingPhone(null));

        // Only a Chinese character makes isHasWord true; digits, Latin letters and null all give
        // false.
        assertTrue(PatternUtils.isHasWord("ABC米粉"));
        assertFalse(PatternUtils.isHasWord("6920000000011"));
        assertFalse(PatternUtils.isHasWord("SC10536010200015"));
        assertFalse(PatternUtils.isHasWord(null));
    }

    // ---- form rows ----

    @Test
    public void aRecycledRadioListRowShowsTheOptionsAndChoiceOfTheRowItIsBoundToAndWritesOnlyThere() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditMultipleEntity result = new EditMultipleEntity(802, "", Arrays.asList(new RadioChooseEntity("1", "1", "1", "符合"),
                new RadioChooseEntity("2", "2", "2", "基本符合"), new RadioChooseEntity("3", "3", "3", "不符合")), "1", "check", activity, true);
        EditMultipleEntity handling = new EditMultipleEntity(802, "", Arrays.asList(new RadioChooseEntity("1", "1", "1", "通过"),
                new RadioChooseEntity("2", "2", "2", "书面限期整改")), "-1", "check", activity, true);
        BaseMultipleItemEditAdapter adapter = new BaseMultipleItemEditAdapter(new ArrayList<>(Arrays.asList(result, handling)));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder bound to row 0 and then twice to row 1 mimics recycling, so leftovers from
        // the earlier binds would show.
        BaseViewHolder row = adapter.createViewHolder(list, 802);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 1);

        RadioGroup group = row.getView(R.id.radioGroup);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            shown.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        // Only row 1's two options may be in the group, neither appended to row 0's three nor
        // duplicated by the second bind.
        assertEquals("[通过, 书面限期整改]", shown.toString());
        // Choice "-1" means nothing is checked, so the check row 0 had must not survive the
        // rebind.
        assertEquals(-1, group.getCheckedRadioButtonId());
        group.getChildAt(1).performClick();
        // The click writes "2" only into the row the holder is now bound to; row 0 keeps "1".
        assertEquals("2", handling.choosePosition);
        assertEquals("1", result.choosePosition);
    }

    @Test
    public void aDayControlRowBoundAgainShowsItsEditedFirstRemarkAndKeepsItsSecond() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<EditMultipleEntity> rows = new ArrayList<>();
        for (String remarks : Arrays.asList("{\"remarkF\": \"地面积水\", \"remarkS\": \"当日清理\"}",
                "{\"remarkF\": \"灯具损坏\", \"remarkS\": \"更换灯具\"}")) {
            // Each row's remarks are JSON with remarkF and remarkS, shown in tvContent and
            // tvContent2 when isDayControl is set.
            EditMultipleEntity row = new EditMultipleEntity(801, "1.1 场所是否整洁", remarks, "1", "t1", false, Arrays.asList(
                    new RadioChooseEntity("1", "1", "1", "是"), new RadioChooseEntity("2", "2", "2", "否")), null, "check", activity, "2", true, true);
            row.isDayControl = true;
            rows.add(row);
        }
        BaseMultipleItemEditAdapter adapter = new BaseMultipleItemEditAdapter(rows);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseViewHolder holder = adapter.createViewHolder(list, 801);
        adapter.bindViewHolder(holder, 0);
        EditText first = holder.getView(R.id.tvContent);
        first.setText("地面积水未清");
        // Calling the focus listener by hand stands for leaving the field, which is when the
        // edited first remark is written to row 0.
        first.getOnFocusChangeListener().onFocusChange(first, false);
        adapter.bindViewHolder(holder, 1);
        // After a bind to row 1 in between, rebinding row 0 must show its edited first remark and
        // its unedited second one.
        adapter.bindViewHolder(holder, 0);
        assertEquals("地面积水未清", first.getText().toString());
        assertEquals("当日清理", ((EditText) holder.getView(R.id.tvContent2)).getText().toString());
    }

    // ---- popups ----

    @Test
    public void theMessagePopupShowsItsTextsAndEitherButtonClosesItBeforeTellingTheListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        MessagePopup.OnListener listener = new MessagePopup.OnListener() {
            @Override
            public void onConfirm(BasePopupView popup) {
                // Records whether the popup is still showing when told; "false" proves it was
                // dismissed before the listener ran.
                told.add("confirm, shown " + popup.isShow());
            }

            @Override
            public void onCancel(BasePopupView popup) {
                told.add("cancel, shown " + popup.isShow());
            }
        };
        new XPopup.Builder(activity).asCustom(new MessagePopup(activity, "提示", "确定删除该抽样单吗？").setListener(listener)).show();
        Screens.idle();
        String shown = Screens.screen(activity);
        // Screen text is joined with " | ", so this checks title, message and both buttons in
        // order.
        assertTrue(shown, shown.contains("提示 | 确定删除该抽样单吗？ | 取消 | 确定"));
        Screens.clickText(activity, "确定");
        assertFalse(Screens.screen(activity).contains("确定删除该抽样单吗？"));

        new XPopup.Builder(activity).asCustom(new MessagePopup(activity, "提示", "放弃本次录入？").setListener(listener)).show();
        Screens.idle();
        Screens.clickText(activity, "取消");
        assertFalse(Screens.screen(activity).contains("放弃本次录入？"));
        assertEquals("[confirm, shown false, cancel, shown false]", told.toString());
    }

    @Test
    public void theFilterDrawerPostsTheTypeAndTheStatusTappedInIt() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Filters filters = new Filters();
        // The subscriber is registered only around the taps; finally unregisters it even when a
        // step fails, so later tests don't receive its events.
        EventBusUtils.register(filters);
        try {
            BasePopupView drawer = new XPopup.Builder(activity).asCustom(new CustomDrawerPopupView(activity)).show();
            Screens.idle();
            Screens.choose(drawer, "执照过期");
            Screens.choose(drawer, "食品生产企业");
            Screens.click(drawer.findViewById(R.id.layoutConfirm));
        } finally {
            EventBusUtils.unregister(filters);
        }
        // Both taps map to code "1" in the posted SearchModel: the type for 食品生产企业 and the status
        // for 执照过期.
        assertEquals("1", filters.model.entType);
        assertEquals("1", filters.model.status);
    }

    public static class Filters {
        SearchModel model;

        @Subscribe
        public void onEvent(Event<?> e) {
            if (e.getCode() == EventCode.FILTER_CHOOSE) {
                model = (SearchModel) e.getData();
            }
        }
    }

    @Test
    public void theAreaAndOrgPickersGoBackUpALevelAfterAPickWhoseChildrenAreNotThere() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // 九江市's districts are not loaded yet: the screen is asked for them (event 3010)
        AreaListBean province = new AreaListBean("36", "0", "360000", "江西省", 1);
        // Nanchang is given one district; 九江市 is given none.
        AreaListBean nanchang = new AreaListBean("3601", "36", "360100", "南昌市", 2);
        nanchang.children = new ArrayList<>(Arrays.asList(new AreaListBean("360102", "3601", "360102", "东湖区", 3)));
        province.children = new ArrayList<>(Arrays.asList(nanchang, new AreaListBean("3604", "36", "360400", "九江市", 2)));
        BasePopupView areas = new XPopup.Builder(activity)
                .asCustom(new CustomAreaPopupView(activity, "CoreTest", new ArrayList<>(Arrays.asList(province)))).show();
        Screens.idle();
        Screens.choose(areas, "江西省");
        Screens.choose(areas, "南昌市");
        // Tapping the city tab goes back to the city level, where the next pick is a city with no
        // districts loaded.
        Screens.click(areas.findViewById(R.id.city));
        Screens.choose(areas, "九江市");
        Screens.click(areas.findViewById(R.id.city));
        // After that pick the list stays at the city level, showing both cities and the 已选 entry
        // instead of an empty district list.
        assertEquals(Arrays.asList("南昌市", "九江市", "已选"), Screens.texts(areas.findViewById(R.id.recyclerView)));
        areas.dismiss();

        // an org tree whose district has no children list
        OrgListEntity root = org("江西省市场监督管理局", 1, org("南昌市市场监督管理局", 2, org("东湖区市场监督管理局", 3)));
        // Nulling the district's children list checks that a missing list, not just an empty one,
        // sends the picker back up.
        root.children.get(0).children.get(0).children = null;
        // CustomOrgPopupView gets no tree argument; the tree is stored under "orgListData" before
        // the popup is built.
        SaveUtils.saveObject("orgListData", root);
        BasePopupView orgs = new XPopup.Builder(activity).asCustom(new CustomOrgPopupView(activity, "CoreTest")).show();
        Screens.idle();
        Screens.choose(orgs, "江西省市场监督管理局");
        Screens.choose(orgs, "南昌市市场监督管理局");
        Screens.choose(orgs, "东湖区市场监督管理局");
        Screens.click(orgs.findViewById(R.id.province));
        // After picking the district and tapping the province tab, the list shows the province
        // level with the 已选 entry.
        assertEquals(Arrays.asList("江西省市场监督管理局", "已选"), Screens.texts(orgs.findViewById(R.id.recyclerView)));
    }

    /**
     * Builds one org node; orgCode is the grade as text, so each level in this single chain gets a
     * distinct code.
     */
    private static OrgListEntity org(String name, int grade, OrgListEntity... children) {
        OrgListEntity org = new OrgListEntity();
        org.name = name;
        org.grade = grade;
        org.orgCode = String.valueOf(grade);
        org.children = new ArrayList<>(Arrays.asList(children));
        return org;
    }
}
