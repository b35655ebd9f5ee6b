/*
 * Drives the bright kitchen screens end to end under Robolectric, asserting both what each screen
 * shows and what it posts to the back end. Each test starts from a reset router and a signed-in
 * user, opens a screen through the workbench router or a route with extras, then polls with settle
 * until the list data arrives before asserting. BackendRule serves the canned answers, records the
 * posted bodies that lastParam and backend.posted read back, and can have a path's answer replaced
 * with give. The helpers read rows by layout position, so a row must be laid out before it is
 * read.
 */
package cn.gallerix.business.brightkitchen;

import static org.junit.Assert.assertEquals;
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
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.brightkitchen.bean.AiCaptureEntity;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.router.WorkRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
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
import org.robolectric.annotation.Config;

import server.BackendRule;
import testing.Screens;

/**
 * Bright kitchen (明厨亮灶): the kitchen lists the workbench opens, a kitchen's detail with its record
 * tabs and comment form, and the AI capture lists with their details, each opened as the app opens
 * it, with the back-end stand-in serving src/test/resources/brightkitchen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BrightKitchenTest {
    /**
     * The signed-in user: userId 10001 comes back as the analytics user_name and the comment's
     * customerId, and regionCode 360100 as the kitchen page request's regionCode, so changing
     * either breaks those assertions.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"phone\": \"13800000001\","
            + " \"roles\": [2], \"regionCode\": \"360100\"}";

    /**
     * Per-test rule named after the resource folder; each test's give calls override answers only
     * for that test.
     */
    @Rule
    public BackendRule backend = new BackendRule("brightkitchen");

    /**
     * Router state is reset before signing in so a route or user left by an earlier test cannot
     * leak into this one.
     */
    @Before
    public void setUp() {
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    /**
     * Closes every screen a test opened, so the next test's nextStarted does not pick up a
     * leftover start.
     */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Opens a workbench function as its grid does (WorkRouter) and starts the screen it names. */
    private static <T extends Activity> T fromWorkbench(String menuId) throws Exception {
        // The second and third arguments match the user's role 2 and userId 10001, as the
        // workbench grid would pass them for this user.
        WorkRouter.navigate(menuId, "2", "10001");
        // Takes the start request the router just issued and launches it as a real activity, typed
        // to whatever the caller expects.
        return launch(nextStarted());
    }

    /** Loads a dictionary into the app's cache as the app's start does (AppInitIntentService). */
    private static void loadDict(String type) throws InterruptedException {
        // The false flag is passed as the app's start passes it; the request is asynchronous, so
        // the cache is polled afterwards.
        BaseActivity.getDictListByType(type, false);
        // Done once the dictionary sits in SaveUtils under "SP_" plus its type, for example
        // SP_MORNING_CHECK_INFO, which is where the screens read labels from.
        settle(() -> SaveUtils.getObject("SP_" + type, DictTypeListEntity.class) != null);
    }

    /**
     * Most screens here put their main list under the same id, so one helper serves all of them.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Counts the adapter's data items, not laid-out children, and returns 0 while no adapter is
     * set, so settle can poll before the screen has bound its list.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int layoutPosition) {
        return list.findViewHolderForLayoutPosition(layoutPosition).itemView;
    }

    /**
     * Takes the last body posted to the path, so after a filter change it reads the newest
     * request; with nothing posted, get(-1) throws.
     */
    private JsonObject lastParam(String path) {
        List<JsonElement> bodies = backend.posted(path);
        return bodies.get(bodies.size() - 1).getAsJsonObject().getAsJsonObject("param");
    }

    /** Picks an option of the list popup shown last (TopListPopupView, bound by EasyAdapter). */
    private static List<String> pick(Activity activity, int position) throws InterruptedException {
        // The popup's list shares the recyclerView id with the screens.
        RecyclerView options = Screens.popup(activity).findViewById(R.id.recyclerView);
        // Waits until the option at position is attached and texts gives as many strings as there
        // are children, so the returned list is complete when the option is clicked.
        settle(() -> options.getChildCount() > position && texts(options).size() == options.getChildCount());
        List<String> shown = texts(options);
        click(options.getChildAt(position));
        return shown;
    }

    /** Opens 洪都小厨's detail from the social catering list, and waits for its record tabs. */
    private Activity openDetail() throws Exception {
        // Menu 601 opens the social catering list; its second kitchen, at layout position 1, is
        // the one the detail tests use.
        Activity kitchens = fromWorkbench("601");
        settle(() -> rows(list(kitchens)) == 2);
        click(row(list(kitchens), 1).findViewById(R.id.card_view));
        Activity detail = launch(nextStarted());
        RecyclerView tabs = detail.findViewById(R.id.recyclerViewTabChild);
        // Eight record tabs are expected, as listed in the detail test below.
        settle(() -> rows(tabs) == 8);
        return detail;
    }

    @Test
    public void socialCateringListFromTheWorkbenchShowsItsKitchensAndTotals() throws Exception {
        Activity activity = fromWorkbench("601");
        RecyclerView list = list(activity);
        // The header total is bound separately from the rows, so both are awaited before any
        // assertion.
        settle(() -> rows(list) == 2 && text(activity, R.id.head_total_num).endsWith("50"));

        assertEquals("社会餐饮", text(activity, R.id.title));
        assertEquals("接入率：62%", text(activity, R.id.head_insert_rate));
        assertEquals("设备数：88", text(activity, R.id.head_device_num));
        // Layout positions 1 and 2 hold the two data rows, so position 0 is not a kitchen row on
        // this screen.
        assertEquals("洪都小厨", text(row(list, 1), R.id.tweetName));
        assertEquals("接入线路：3条    |    在线路数：2路", text(row(list, 1), R.id.tweetMonitor));
        assertEquals("地址：八一大道1号", text(row(list, 1), R.id.tweetAddress));
        // A kitchen served without an address shows 无 in place of one.
        assertEquals("地址：无", text(row(list, 2), R.id.tweetAddress));
        JsonObject param = lastParam("/video/app/video/user/page");
        assertEquals("1", param.get("plateType").getAsString());
        assertEquals("360100", param.get("regionCode").getAsString());
        // the workbench reported the function's use to the analytics service
        MobclickAgent.Event event = MobclickAgent.getEvents().stream()
                .filter(e -> "work_bright_society".equals(e.id)).reduce((a, b) -> b).get();
        // user_name carries the userId, 10001, not the user's display name.
        assertEquals("10001", event.attributes.get("user_name"));
    }

    @Test
    public void aKitchenIsLikedOnceOnly() throws Exception {
        Activity activity = fromWorkbench("601");
        RecyclerView list = list(activity);
        settle(() -> rows(list) == 2);

        // The served like count is 7; one tap posts the like for entId E1 and the row shows 8 once
        // the answer arrives.
        click(row(list, 1).findViewById(R.id.ivLike));
        settle(() -> "8".equals(text(row(list, 1), R.id.tvLike)));
        assertEquals("E1", backend.posted("/video/app/video/user/updatenumberoflike").get(0).getAsJsonObject().get("entId").getAsString());

        // The second tap is on the count rather than the icon; it only raises a toast, so exactly
        // one like request stays recorded.
        click(row(list, 1).findViewById(R.id.tvLike));
        assertEquals("您已经点过赞了", Screens.latestToast());
        assertEquals(1, backend.posted("/video/app/video/user/updatenumberoflike").size());
    }

    @Test
    public void twoKitchensLikedInQuickSuccessionEachCountTheirOwnLike() throws Exception {
        // The served counts are 7 and 3, so each row must end one higher, at 8 and 4, and neither
        // may take the other's result.
        backend.give("/video/app/video/user/page", "[{\"entId\": \"E1\", \"entName\": \"洪都小厨\", \"dianzan\": \"7\", \"plateType\": \"1\"},"
                + " {\"entId\": \"E3\", \"entName\": \"绳金塔小吃\", \"dianzan\": \"3\", \"plateType\": \"1\"}]");
        Activity activity = fromWorkbench("601");
        RecyclerView list = list(activity);
        settle(() -> rows(list) == 2);
        // the second tap comes before the first like is answered
        row(list, 1).findViewById(R.id.ivLike).performClick();
        row(list, 2).findViewById(R.id.ivLike).performClick();
        // Both like requests must be posted before the counts are checked.
        settle(() -> backend.posted("/video/app/video/user/updatenumberoflike").size() == 2);
        settle(() -> "4".equals(text(row(list, 2), R.id.tvLike)));
        assertEquals("8", text(row(list, 1), R.id.tvLike));
    }

    @Test
    public void schoolOutsideListShowsItsTotalsAndFiltersByOnlineDevices() throws Exception {
        // Menu 607 opens the school outside list, where the first filter is hidden and only the
        // online device filter is offered.
        Activity activity = fromWorkbench("607");
        RecyclerView list = list(activity);
        settle(() -> rows(list) == 1);

        assertEquals("青云谱营养配餐中心", text(row(list, 1), R.id.tweetName));
        assertEquals("企业总数：12", text(activity, R.id.head_total_num));
        // a total the answer lacks shows as 0%
        assertEquals("接入率：0%", text(activity, R.id.head_insert_rate));
        assertEquals(View.GONE, activity.findViewById(R.id.base_tv_filer_1).getVisibility());

        click(activity.findViewById(R.id.base_tv_filer_2));
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "大于4"), pick(activity, 5));
        // Two requests in all: the first page, then the one the filter choice triggered.
        settle(() -> backend.posted("/video/video/user/pageForSchoolMap").size() == 2);
        // "大于4" is sent as 5, the others as their number
        assertEquals("5", lastParam("/video/video/user/pageForSchoolMap").get("entOnlineServiceNum").getAsString());
        // The filter label takes the picked option's text, not the number that was sent.
        assertEquals("大于4", text(activity, R.id.base_tv_filer_2));
    }

    @Test
    public void aKitchenDetailShowsItsCamerasAndRecordTabsInTheOrderOfItsPlate() throws Exception {
        // The morning check labels come from this dictionary, so it is loaded before the detail
        // opens.
        loadDict("MORNING_CHECK_INFO");
        Activity detail = openDetail();

        assertEquals("洪都小厨", text(detail, R.id.bright_detail_title));
        assertEquals("八一大道1号", text(detail, R.id.bright_detail_address));
        RecyclerView cameras = list(detail);
        // Cameras start at layout position 0, unlike the kitchen list.
        assertEquals(Arrays.asList("后厨操作间", "备餐间"),
                Arrays.asList(text(row(cameras, 0), R.id.name), text(row(cameras, 1), R.id.name)));
        RecyclerView tabs = detail.findViewById(R.id.recyclerViewTabChild);
        String[] sections = new String[8];
        for (int i = 0; i < 8; i++) {
            sections[i] = text(row(tabs, i), R.id.tweetName);
        }
        assertEquals(Arrays.asList("餐厅资质", "从业人员", "晨检记录", "消毒记录", "供应来源", "优惠活动", "推荐菜品", "用户评论"),
                Arrays.asList(sections));
        List<String> staff = texts(row(tabs, 1));
        assertTrue(staff.toString(), staff.contains("王师傅") && staff.contains("（厨师长）") && staff.contains("李洁"));
        assertTrue(texts(row(tabs, 0)).contains("食品经营许可证"));
        // The detail's lookup is the first body posted to find, for kitchen E1 with fromTo 1.
        JsonObject find = backend.posted("/video/app/video/user/find").get(0).getAsJsonObject();
        assertEquals("E1", find.get("entId").getAsString());
        assertEquals("1", find.get("fromTo").getAsString());
    }

    @Test
    public void aRecordTabListsTheMorningChecksWithTheirLabels() throws Exception {
        loadDict("MORNING_CHECK_INFO");
        Activity detail = openDetail();
        RecyclerView tabs = detail.findViewById(R.id.recyclerViewTabChild);
        // The morning check tab is the third row; its more link opens that record type's list
        // screen.
        click(row(tabs, 2).findViewById(R.id.tweetMore));
        Activity tab = launch(nextStarted());
        RecyclerView list = list(tab);
        settle(() -> rows(list) == 3);

        assertEquals("晨检记录", text(tab, R.id.title));
        // several codes are labelled one by one, none is 无
        assertEquals("晨检信息：体温正常,无外伤", text(row(list, 0), R.id.tweetDate));
        assertEquals("晨检信息：无", text(row(list, 1), R.id.tweetDate));
        assertEquals("晨检信息：体温正常", text(row(list, 2), R.id.tweetDate));
        // The body at index 1, not the first one posted to this path, is the tab screen's first
        // page request: size 10 for E1.
        JsonObject body = backend.posted("/enter/inspectionRecord/pt/page").get(1).getAsJsonObject();
        assertEquals(10, body.get("size").getAsInt());
        assertEquals("E1", body.getAsJsonObject("param").get("entId").getAsString());
    }

    @Test
    public void aCommentNeedsARatingAndASpendingBeforeItIsSent() throws Exception {
        Activity detail = openDetail();
        click(detail.findViewById(R.id.tvCommentTitle));
        Activity form = launch(nextStarted());
        assertEquals("洪都小厨", text(form, R.id.entName));

        // With nothing filled in, the rating check runs first and nothing is sent.
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("请打分", Screens.latestToast());
        ((RatingBar) form.findViewById(R.id.ratingBar_01)).setRating(4);
        ((RatingBar) form.findViewById(R.id.ratingBar_02)).setRating(5);
        ((RatingBar) form.findViewById(R.id.ratingBar_04)).setRating(3);
        ((EditText) form.findViewById(R.id.etRemark)).setText("后厨干净");
        // Ratings and text alone are still refused: the spending amount is checked after the
        // ratings.
        click(form.findViewById(R.id.btn_confirm));
        assertEquals("请输入人均消费", Screens.latestToast());
        assertTrue(backend.posted("/video/customerevaluate/save").isEmpty());

        // a photo picked for the comment is uploaded first
        click(form.findViewById(R.id.relativeLayout));
        // The photo picker is answered through Robolectric's activity result rather than by
        // running it.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("dish", ".jpg");
        // A four-byte file is enough for the upload path under test.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), photo.getPath(), 0));
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The photo list only becomes visible once the upload has answered, so the recorded
        // fullPath is read after this.
        settle(() -> form.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE);
        // The upload's fullPath is kept to check that the saved comment refers to the uploaded
        // file.
        String uploaded = backend.records("/file/upload/spentreview").get(0).getAsJsonObject().get("fullPath").getAsString();

        ((EditText) form.findViewById(R.id.tvContentReviewer)).setText("45");
        click(form.findViewById(R.id.btn_confirm));
        settle(form::isFinishing);
        JsonObject sent = backend.posted("/video/customerevaluate/save").get(0).getAsJsonObject();
        assertEquals("E1", sent.get("entId").getAsString());
        assertEquals("10001", sent.get("customerId").getAsString());
        assertEquals(4, sent.get("score").getAsInt());
        // Item ratings are joined in bar order: bar 02 gave 5, bar 03 was never set and gives 0,
        // bar 04 gave 3; bar 01's 4 goes into score instead.
        assertEquals("5,0,3", sent.get("itemList").getAsString());
        assertEquals("后厨干净", sent.get("content").getAsString());
        assertEquals("45", sent.get("consume").getAsString());
        assertEquals(uploaded, sent.get("imgList").getAsString());
    }

    @Test
    public void smartCaptureListsTheCompaniesAndACompanysCaptures() throws Exception {
        loadDict("VIDEO_SPILLEGAL_TYPE");
        // Menu 605 opens the AI capture company list, whose page request is marked with fromTo ai.
        Activity companies = fromWorkbench("605");
        settle(() -> rows(list(companies)) == 2);
        assertEquals("近期抓拍数量：5", text(row(list(companies), 0), R.id.tweetText));
        assertEquals("ai", lastParam("/video/app/video/user/page").get("fromTo").getAsString());

        // The companies have no header, so the first company is at position 0.
        Screens.tapRow(list(companies), 0);
        Activity captures = launch(nextStarted());
        RecyclerView list = list(captures);
        settle(() -> rows(list) == 2);
        // The capture list is fetched for the tapped company, E1.
        assertEquals("E1", lastParam("/video/spillegal/page").get("entId").getAsString());
        assertEquals("抓拍类型：图片", text(row(list, 0), R.id.tweetText));
        // the act's name comes from the cached dictionary; an act it lacks shows as 其他
        assertEquals("违法行为：未戴厨师帽", text(row(list, 0), R.id.tweetCompany));
        assertEquals("违法行为：其他", text(row(list, 1), R.id.tweetCompany));
        assertEquals("是否整改：未整改", text(row(list, 0), R.id.tweetNumToday));
        assertEquals("是否整改：已整改", text(row(list, 1), R.id.tweetNumToday));
    }

    @Test
    public void aCaptureListFilteredByRectificationOpensACapture() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("entId", "E1");
        // Opened by route with only entId, the extras the company list passes.
        Activity captures = Screens.open("/brightkitchen/AiCaptureActivity", extras);
        RecyclerView list = list(captures);
        settle(() -> rows(list) == 2);

        click(captures.findViewById(R.id.base_tv_filer_1));
        // Picking the second option, 已整改, posts status 1 and leaves one matching capture.
        assertEquals(Arrays.asList("未整改", "已整改"), pick(captures, 1));
        settle(() -> rows(list) == 1);
        assertEquals("1", lastParam("/video/spillegal/page").get("status").getAsString());

        Screens.tapRow(list, 0);
        Activity detail = launch(nextStarted());
        List<String> shown = texts(detail.findViewById(R.id.recyclerView));
        assertEquals("抓拍详情查看", text(detail, R.id.title));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("洪都小厨", "视频", "2024-05-05 09:00:00", "已整改", "是")));
    }

    @Test
    public void theFilterResetTakesACaptureListBackToTheCompanyItWasOpenedFor() throws Exception {
        // The company search answers with a different company, E2, so the list's change to one row
        // shows the search took effect.
        backend.give("/enter/entInfoExter/listByEntNameOrRegno", "[{\"id\": \"E2\", \"entName\": \"滕王阁酒家\", \"entType\": \"2\"}]");
        Bundle extras = new Bundle();
        extras.putString("entId", "E1");
        Activity captures = Screens.open("/brightkitchen/AiCaptureActivity", extras);
        RecyclerView list = list(captures);
        settle(() -> rows(list) == 2);

        click(captures.findViewById(R.id.base_search_ed_query));
        // Choosing the company in the search screen returns to the capture list and filters it by
        // that company.
        Screens.tapRow(launch(nextStarted()).findViewById(R.id.companyRecyclerView), 0);
        settle(() -> rows(list) == 1);
        click(captures.findViewById(R.id.base_tv_filter_reset));
        settle(() -> rows(list) == 2);
        // After reset the request goes back to the entId given in the extras, E1, not the searched
        // company.
        assertEquals("E1", lastParam("/video/spillegal/page").get("entId").getAsString());
    }

    @Test
    public void rectificationFeedbackListsTheRecordsWithTheirPlatesAndOpensOne() throws Exception {
        // Plate names are labelled from this dictionary; a plate it lacks shows 无.
        loadDict("VIDEO_PLATETYPE");
        // Menu 606 opens the rectification feedback list.
        Activity activity = fromWorkbench("606");
        RecyclerView list = list(activity);
        settle(() -> rows(list) == 2);

        assertEquals("违法抓拍整改", text(activity, R.id.title));
        assertEquals("板块类型：社会餐饮", text(row(list, 0), R.id.tweetCompany));
        assertEquals("板块类型：无", text(row(list, 1), R.id.tweetCompany));
        // The period joins the record's start and end dates with 至.
        assertEquals("整改时间：2024-05-06 至 2024-05-10", text(row(list, 0), R.id.tweetNumToday));
        assertEquals("", lastParam("/video/video/spillegal/rectification/page").get("plateType").getAsString());

        Screens.tapRow(list, 0);
        Activity detail = launch(nextStarted());
        List<String> shown = texts(detail.findViewById(R.id.recyclerView));
        assertEquals("违法抓拍整改详情", text(detail, R.id.title));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("社会餐饮", "王洪", "13900000001", "2024-05-10 00:00:00", "整改图片")));
    }

    @Test
    public void aCaptureDetailShowsTheCaptureAndAsksForIt() throws Exception {
        // nothing in the app opens this screen; its route, with the extras the capture lists pass
        AiCaptureEntity capture = new AiCaptureEntity();
        // The screen fetches the capture by the id extra, s1, and fills its header row from the
        // bean passed alongside.
        capture.id = "s1";
        capture.entname = "洪都小厨";
        capture.regno = "91360100MA3000001A";
        capture.businessAddr = "八一大道1号";
        capture.captureTime = "2024-05-06 10:12:00";
        Bundle extras = new Bundle();
        extras.putString("id", "s1");
        extras.putSerializable("bean", capture);
        Activity activity = Screens.open("/brightkitchen/AiCaptureDetailsActivity", extras);
        // Waits for the GET of the capture by id, since the screen posts no body for it.
        settle(() -> !backend.requests("/video/spillegal/get/s1").isEmpty());

        assertEquals("违规抓拍详情", text(activity, R.id.title));
        RecyclerView list = list(activity);
        assertEquals("洪都小厨", text(row(list, 0), R.id.tweetName));
        assertEquals("统一社会信用代码：91360100MA3000001A", text(row(list, 0), R.id.tweetText));
        assertEquals("地址：八一大道1号", text(row(list, 0), R.id.tweetCompany));
        assertEquals("最近抓拍时间：2024-05-06 10:12:00", text(row(list, 0), R.id.tweetDate));
        // The header row plus five more rows make six items.
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
