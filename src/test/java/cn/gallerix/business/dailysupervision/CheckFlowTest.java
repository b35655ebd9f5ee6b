/*
 * Drives the daily check end to end under Robolectric: each test opens a screen through Screens
 * with the extras the app itself would pass, acts on its views, then asserts on shown texts,
 * toasts and the JSON bodies the BackendRule recorded. The helpers chain the flow one screen at a
 * time: openNewCheck loads the inform page, toTable fills the missing reviewer and confirms into
 * the item table, toResult confirms into the result page. Each of them launches whatever intent
 * the previous click started, so they must run in that order on the same activities. signAs stands
 * in for the sign screen by writing a file and posting the ImageEvent that screen would post, then
 * waits for the upload to replace the row's picture.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.bean.event.ImageEvent;
import cn.gallerix.business.dailysupervision.ui.check.CheckInformActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckResultActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckTableActivity;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.SaveUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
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
 * The daily check: the inform page opened for a company as the company list opens it, the table
 * of check items, the result page with its signatures, and the submitted record.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckFlowTest {
    /**
     * Signed-in user given to Screens.signIn before every test; its name reappears as the first
     * reviewer's signature row and its toast, so changing it means changing those expectations
     * too.
     */
    private static final String USER = "{\"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\", \"roles\": [2]}";

    /**
     * Rule whose posted() and records() lists are read back after each flow; being a JUnit rule it
     * is set up and torn down around every test.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds2/check");

    @Before
    public void setUp() {
        // The router is reset before signing in, so each test starts from the same routing state
        // and the same user.
        Screens.resetRouter();
        Screens.signIn(USER);
    }

    @After
    public void tearDown() {
        // Screens left open by one test are closed here so they do not carry over into the next.
        Screens.closeAll();
    }

    /** The extras SuperviseCompanyFragment.navigateToCheckInform puts for a daily check of company. */
    private static Bundle newCheck(CompanyEntity company) {
        Bundle bundle = new Bundle();
        // These extras copy what SuperviseCompanyFragment.navigateToCheckInform puts for a daily
        // check; type 1, checkType "1" and channel "1" are what the site-check test in
        // DailySupervisionScreensTest also expects from that button.
        bundle.putInt("type", 1);
        bundle.putString("from", "add");
        bundle.putSerializable("bean", company);
        // entType is concatenated with "" so the extra is always a String; a null entType would
        // arrive as the text "null" rather than fail.
        bundle.putString("entType", company.entType + "");
        bundle.putString("checkType", "1");
        bundle.putString("checkTableType", "1");
        bundle.putString("channel", "1");
        bundle.putBoolean("isSchoolFood", false);
        return bundle;
    }

    private static CompanyEntity company() {
        // Company used by every test: its id is asserted as the saved entId, and its entType of
        // "2" selects the food-sales instructions shown by the prompt test.
        CompanyEntity company = new CompanyEntity();
        company.id = "E001";
        company.entName = "红谷滩鲜果超市";
        company.entType = "2";
        company.dom = "南昌市红谷滩区11号";
        company.linkman = "王芳";
        company.linktel = "13800000001";
        company.checkNum = "2";
        return company;
    }

    @Test
    public void aNewCheckRunsFromTheInformPageThroughItsItemsToTheSubmittedResult() throws Exception {
        // openNewCheck returns only after the form has loaded its server data and the answer field
        // holds the negative answer the saved record is later checked for.
        CheckInformActivity inform = openNewCheck();
        RecyclerView form = inform.findViewById(R.id.recyclerView);
        assertEquals("日常检查", Screens.text(inform, R.id.title));
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("食品销售日常监督检查结果要点表", "红谷滩鲜果超市",
                "南昌市红谷滩区11号", "现场检查", "2024-04-28")));
        // The checking organisation comes from the loaded data, not from the extras built in
        // newCheck.
        assertEquals("南昌市市场监督管理局", Screens.text(inform, R.id.tvCheckOrg));

        // the second reviewer is still empty
        inform.findViewById(R.id.btn_confirm).performClick();
        // The toast names the second officer slot; toTable below fills that slot through EventBus
        // before confirming again.
        assertEquals("请选择执法人员-2", Screens.latestToast());
        CheckTableActivity table = toTable(inform);
        RecyclerView items = table.findViewById(R.id.recyclerView);
        // The screen dump is the failure message, so a missing item shows everything the table did
        // render.
        assertTrue(Screens.screen(table), Screens.texts(items).containsAll(Arrays.asList(
                "1.1 是否持有有效许可证", "1.2 从业人员是否持健康证", "2.1 是否查验供货者许可证和产品合格证明")));
        // item 1.2 fails, which needs a remark
        row(items, "1.2 从业人员是否持健康证").findViewById(R.id.radioButton2).performClick();
        // Confirm is refused while the failed item has no remark, and the toast quotes the item's
        // full title.
        table.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入 1.2 从业人员是否持健康证 备注", Screens.latestToast());
        EditText remark = row(items, "1.2 从业人员是否持健康证").findViewById(R.id.tvContent);
        // Focus is asserted before typing so the remark goes in as a user would enter it;
        // Screens.idle then lets posted work run before the table is confirmed.
        assertTrue(remark.requestFocus());
        remark.setText("两人健康证过期");
        Screens.idle();

        CheckResultActivity result = toResult(table);
        RecyclerView summary = result.findViewById(R.id.recyclerView);
        assertTrue(Screens.screen(result), Screens.texts(summary).containsAll(Arrays.asList("红谷滩鲜果超市", "王芳")));
        // Submitting asks for confirmation; with no signatures yet the result page stops at the
        // first reviewer's signature.
        result.findViewById(R.id.btn_confirm).performClick();
        Screens.clickText(result, "确定");
        assertEquals("请张明签名", Screens.latestToast());
        // sign for both reviewers and the company, as the sign screen reports each signature
        signAs(result, summary, "张明签名");
        signAs(result, summary, "李华签名");
        signAs(result, summary, "法人或联系人签名");
        // All three signatures are in place, so this submit goes through and the page finishes
        // once the save has answered.
        result.findViewById(R.id.btn_confirm).performClick();
        Screens.clickText(result, "确定");
        Screens.settle(result::isFinishing);

        assertEquals("新增检查记录成功", Screens.latestToast());
        JsonObject saved = backend.posted("/spentreview/spentreview/save").get(0).getAsJsonObject();
        assertEquals("红谷滩鲜果超市", saved.get("entName").getAsString());
        assertEquals("E001", saved.get("entId").getAsString());
        // This is the answer text openNewCheck typed into the inform page.
        assertEquals("否", saved.get("answer").getAsString());
        assertEquals("李华", saved.getAsJsonArray("reviewerList").get(1).getAsJsonObject().get("reviewer").getAsString());
        // one key item and two general ones, of which 1.2 failed
        assertEquals("1", saved.get("pointNum").getAsString());
        assertEquals("2", saved.get("normalNum").getAsString());
        assertEquals("0", saved.get("pointWarNum").getAsString());
        assertEquals("1", saved.get("normalWarNum").getAsString());
        assertEquals("1.2", saved.get("normalWars").getAsString());
        // Index 1 of resultList is item 1.2, the second of the three items in table order, so it
        // carries the remark typed above.
        assertEquals("两人健康证过期", saved.getAsJsonArray("resultList").get(1).getAsJsonObject().get("remark").getAsString());
        assertEquals("1", saved.get("handlingResult").getAsString());
        // the signatures are the uploaded pictures: reviewers' in reviewerList, the company's as fssignPic
        String companySign = backend.records("/file/upload/spentreview").get(2).getAsJsonObject().get("fullPath").getAsString();
        assertEquals(companySign, saved.get("fssignPic").getAsString());
        assertEquals(3, saved.getAsJsonArray("hmacFile").size());
    }

    @Test
    public void aCachedCheckIsListedAndReopensWithItsReviewers() throws Exception {
        CheckInformActivity inform = openNewCheck();
        CheckResultActivity result = toResult(toTable(inform));
        // Cancel with confirmation keeps the check in the local cache instead of saving it, which
        // the empty save list proves.
        result.findViewById(R.id.btn_cancel).performClick();
        Screens.clickText(result, "确定");
        assertTrue(result.isFinishing());
        assertTrue(backend.posted("/spentreview/spentreview/save").isEmpty());

        // SuperviseCompanyActivity's "unfinished checks" line opens the list
        Bundle extras = new Bundle();
        extras.putString("title", "日常检查");
        extras.putString("checkType", "1");
        extras.putString("page", "SuperviseCompanyActivity");
        Activity cache = Screens.open("/dailysupervision/SuperviseCacheActivity", extras);
        RecyclerView list = cache.findViewById(R.id.recyclerView);
        // Exactly one row: the check just cancelled is the only cached entry.
        assertEquals(1, list.getChildCount());
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("红谷滩鲜果超市", "地址：南昌市红谷滩区11号")));
        list.getChildAt(0).findViewById(R.id.tweetCheck).performClick();

        // The reopened inform page restores what was cached: the answer and both reviewers,
        // including the one toTable added by event.
        CheckInformActivity reopened = (CheckInformActivity) Screens.launch(Screens.nextStarted());
        assertEquals("否", Screens.text(reopened, R.id.answer));
        assertTrue(Screens.texts(reopened.findViewById(R.id.recyclerViewCheck)).containsAll(Arrays.asList("张明", "李华")));
        assertTrue(Screens.texts(reopened.findViewById(R.id.recyclerView)).containsAll(Arrays.asList(
                "食品销售日常监督检查要点表", "红谷滩鲜果超市")));
    }

    @Test
    public void theCameraButtonOfTheTableKeepsTheUploadedScenePhotos() throws Exception {
        CheckTableActivity table = toTable(openNewCheck());
        // right_btn3 is the table's camera button and opens the scene-photo screen.
        table.findViewById(R.id.right_btn3).performClick();
        Activity images = Screens.launch(Screens.nextStarted());
        assertEquals("现场图片", Screens.text(images, R.id.title));
        RecyclerView slots = images.findViewById(R.id.uploadRecyclerView);
        slots.getChildAt(0).performClick();
        // Tapping the first slot starts a picker for result, so the test answers it itself below.
        Intent picker = shadowOf(images).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scene.jpg");
        // A few bytes are enough for the file to exist and be uploaded; its path goes back as the
        // picker's data Uri.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        shadowOf(images).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getPath())));
        // The stored "check_image" value turns non-empty once the upload has answered, which is
        // the signal the upload finished.
        Screens.settle(() -> !SaveUtils.getString("check_image").isEmpty());
        assertEquals(2, ((RecyclerView) images.findViewById(R.id.uploadRecyclerView)).getAdapter().getItemCount());
        // The stored value is the uploaded path from the first upload record, not the local file
        // path.
        String uploaded = backend.records("/file/upload/spentreview").get(0).getAsJsonObject().get("fullPath").getAsString();
        assertEquals(uploaded, SaveUtils.getString("check_image"));
    }

    @Test
    public void theInformPageExplainsHowToFillTheTable() throws Exception {
        CheckInformActivity inform = openNewCheck();
        // right_btn1 on the inform page opens the table instructions.
        inform.findViewById(R.id.right_btn1).performClick();
        Activity prompt = Screens.launch(Screens.nextStarted());
        assertEquals("填表说明", Screens.text(prompt, R.id.title));
        // the food-sales text (entType 2), with its numbered lines indented
        assertTrue(Screens.text(prompt, R.id.tvContent).startsWith("    1. 请对照检查表逐项检查"));
        assertTrue(Screens.text(prompt, R.id.tvContent).contains("    2. 不符合要求的项目须写明问题并提出整改意见"));
    }

    @Test
    public void theResultPageOfACheckNoLongerStoredClosesWithANote() throws Exception {
        // a submitted or dropped check leaves "" under the key
        SaveUtils.saveObject("daily_check", "");
        Bundle extras = new Bundle();
        extras.putString("from", "add");
        // With from "add" and nothing usable stored, the result page is expected to finish at once
        // and explain why in a toast.
        Activity result = Screens.open("/dailysupervision/CheckResultActivity", extras);
        assertTrue(result.isFinishing());
        assertEquals("检查记录加载失败", Screens.latestToast());
    }

    private CheckInformActivity openNewCheck() throws Exception {
        CheckInformActivity inform = Screens.open("/dailysupervision/CheckInformActivity", newCheck(company()));
        RecyclerView form = inform.findViewById(R.id.recyclerView);
        // Waiting for a timestamp that only the back end supplies means the page's load has
        // finished before anything is typed or clicked.
        Screens.settle(() -> Screens.texts(form).contains("2024-05-01 09:00:00"));
        ((EditText) inform.findViewById(R.id.answer)).setText("否");
        return inform;
    }

    /** Picks the second reviewer and goes on to the table, with its groups opened. */
    private CheckTableActivity toTable(CheckInformActivity inform) throws Exception {
        // the reviewer picker (DailyLawPersonActivity) answers with the row's sort as the event type
        EventBusUtils.sendEvent(new Event<>(CheckInformActivity.class.getName(), 2, 6002,
                new SuperviseBean(0, "20002", "李华", "JX0002", false)));
        Screens.idle();
        inform.findViewById(R.id.btn_confirm).performClick();
        CheckTableActivity table = (CheckTableActivity) Screens.launch(Screens.nextStarted());
        RecyclerView items = table.findViewById(R.id.recyclerView);
        // the groups open on a tap on their titles
        row(items, "1.资质").findViewById(R.id.tvTitle).performClick();
        row(items, "2.进货查验").findViewById(R.id.tvTitle).performClick();
        Screens.idle();
        return table;
    }

    private static CheckResultActivity toResult(CheckTableActivity table) throws Exception {
        // Confirm on the table opens the result page; a table with a failed item and no remark
        // would stop here with a toast instead.
        table.findViewById(R.id.btn_confirm).performClick();
        return (CheckResultActivity) Screens.launch(Screens.nextStarted());
    }

    /** Signs the row titled title: the sign screen saves a picture and reports its path. */
    private void signAs(Activity screen, RecyclerView list, String title) throws Exception {
        // The loop has no break, so if two rows shared a title the later one would win; with no
        // match row stays null and the post below throws.
        EditMultipleEntity row = null;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (title.equals(((EditMultipleEntity) item).title)) {
                row = (EditMultipleEntity) item;
            }
        }
        // An effectively final copy is needed because the settle lambda below reads it.
        EditMultipleEntity signed = row;
        // The picture is named after the row title, so each signature gets its own file in the
        // cache dir.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), title + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The event carries the row's position, the file path and the screen's class name, the
        // same shape the sign screen reports.
        EventBus.getDefault().post(new ImageEvent<>(row.position, picture.getPath(), screen.getClass().getName()));
        // The row's imgUrl starting with the back end's URL shows the upload answered and the
        // local path was replaced by the server one.
        Screens.settle(() -> signed.imgUrl.startsWith(backend.url()));
    }

    /** The row of list whose #tvTitle starts with title. */
    private static View row(RecyclerView list, String title) {
        // Only attached children are scanned, so a row scrolled away or inside a closed group is
        // not found; the first prefix match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (tv != null && tv.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text in the list so a renamed or missing row is easy to spot.
        throw new AssertionError("no row " + title + " in " + Screens.texts(list));
    }
}
