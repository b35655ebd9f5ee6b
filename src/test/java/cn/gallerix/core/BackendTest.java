/*
 * Drives the video-device flow through real screens under Robolectric. The device list loads from
 * the rule's page answer, and its add button opens the company list. Tapping the only company
 * opens the device form, filled in with that company's name, credit code and address. A first
 * confirm with nothing chosen must show a required-field toast and send no device request. The
 * rows are then filled by typing or by picking from popups, and a second confirm must leave
 * exactly one stored record carrying the chosen values. setUp and tearDown sign a user in and out
 * around each test so no state carries over.
 */
package cn.gallerix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.user.UserDBHelper;
import cn.gallerix.core.utils.TimeUtil;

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
 * The back-end stand-in through real screens: a company picked from the company list gets a video
 * device whose form, built from the core's edit rows, saves a record that the server then holds.
 * (The company list's records and paging are tested in cn.gallerix.business.userprofile.CompanyArchiveTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BackendTest {
    /**
     * Shared prefix of the save endpoint and its "/page" listing; both requests and stored records
     * are looked up by it.
     */
    private static final String DEVICES = "/api/video/videouser";

    /**
     * Two canned answers: one device for the list, and one company whose userId "U7" the saved
     * device record must carry.
     */
    @Rule
    public BackendRule backend = new BackendRule()
            .give(DEVICES + "/page", "[{\"id\": \"D1\", \"entname\": \"洪城乳制品厂\", \"serialNumber\": \"33020000001\"}]")
            .give("/enter/entInfoExter/listByEntNameOrRegno", "[{\"userId\": \"U7\", \"entName\": \"红谷滩鲜果超市\","
                    + " \"entname\": \"红谷滩鲜果超市\", \"entType\": \"2\", \"uniscid\": \"91360100MA300001X\", \"addr\": \"红谷滩区1号\"}]");

    @Before
    public void setUp() {
        // Clears routes left by an earlier test before any screen is opened by path.
        Screens.resetRouter();
        // The form and list need a signed-in user; region 360100 and role 2 are what this user is
        // given.
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"roles\": [2], \"regionCode\": \"360100\"}");
    }

    @After
    public void tearDown() {
        // Screens are closed before the user is cleared, so no open screen runs against a missing
        // user.
        Screens.closeAll();
        UserDBHelper.getInstance().clearUserInfo();
    }

    @Test
    public void aDeviceAddedToAPickedCompanyIsHeldByTheServer() throws Exception {
        // Opened by route with no extras; the wait ends once the listed serial number
        // "33020000001" appears, meaning the page answer was rendered.
        Activity devices = Screens.open("/remotesupervision/VideoDeviceActivity", null);
        Screens.settle(() -> Screens.screen(devices).contains("33020000001"));
        // right_btn3 is the add button; it starts the company list, whose intent is then taken and
        // launched by hand.
        Screens.click(devices.findViewById(R.id.right_btn3));
        Activity companies = Screens.launch(Screens.nextStarted());
        Screens.settle(() -> Screens.screen(companies).contains("红谷滩鲜果超市"));
        // Row 0 is the single company the rule answers with.
        Screens.tapRow(companies.findViewById(cn.gallerix.business.userprofile.R.id.companyRecyclerView), 0);
        Activity form = Screens.launch(Screens.nextStarted());
        RecyclerView rows = form.findViewById(cn.gallerix.business.remotesupervision.R.id.recyclerView);
        String shown = Screens.screen(form);
        // The form must show the picked company's name, code and address before anything is typed.
        assertTrue(shown, shown.contains("红谷滩鲜果超市") && shown.contains("91360100MA300001X") && shown.contains("红谷滩区1号"));

        // Confirming an empty form must stop at the channel check.
        Screens.click(form.findViewById(cn.gallerix.business.remotesupervision.R.id.btn_confirm));
        assertEquals("渠道为必填项", Screens.latestToast());
        // No save request may reach the server while a required row is empty.
        assertTrue(backend.requests(DEVICES).isEmpty());

        // Positions are layout positions in the form's RecyclerView. The tall h3000dp screen in
        // @Config lays all rows out, so findViewHolderForLayoutPosition finds even row 19 instead
        // of returning null.
        pick(form, rows, 5, "移动");
        type(rows, 6, "33020000002");
        pick(form, rows, 7, "有效");
        pick(form, rows, 11, "大华平台");
        type(rows, 13, "115.85");
        type(rows, 14, "28.68");
        pick(form, rows, 15, "明厨亮灶");
        // Row 16 opens a date dialog accepted unchanged, so buytime becomes today at midnight.
        Screens.click(row(rows, 16).findViewById(R.id.tvContent));
        Screens.clickText(form, "确定");
        type(rows, 17, "192.168.1.20");
        type(rows, 18, "rtsp://video.example/2");
        type(rows, 19, "后厨操作间");
        Screens.click(form.findViewById(cn.gallerix.business.remotesupervision.R.id.btn_confirm));
        // Saving finishes the form; waiting on isFinishing lets the save request and toast
        // complete before the checks.
        Screens.settle(form::isFinishing);

        assertEquals("新增设备成功", Screens.latestToast());
        // Exactly one record: the earlier rejected confirm must not have stored anything.
        assertEquals(1, backend.records(DEVICES).size());
        JsonObject held = backend.records(DEVICES).get(0).getAsJsonObject();
        // The id is filled in on save, so only non-emptiness is checked.
        assertFalse(held.get("id").getAsString().isEmpty());
        assertEquals("U7", held.get("userId").getAsString());
        // Picked labels are stored as their values: "移动" gives channel "2", "有效" status "2" and
        // "明厨亮灶" bindCompid "2".
        assertEquals("2", held.get("channel").getAsString());
        assertEquals("33020000002", held.get("serialNumber").getAsString());
        assertEquals("2", held.get("status").getAsString());
        assertEquals("2", held.get("bindCompid").getAsString());
        assertEquals("28.68", held.get("latitude").getAsString());
        // The date row's default is today, formatted as the date plus " 00:00:00".
        assertEquals(TimeUtil.getCurrentDate() + " 00:00:00", held.get("buytime").getAsString());
        assertEquals("后厨操作间", held.get("addr").getAsString());
        // the device list asks again once the device is saved
        Screens.settle(() -> backend.requests(DEVICES + "/page").size() == 2);
    }

    /**
     * Returns the row's item view; a position that is not laid out makes
     * findViewHolderForLayoutPosition return null and this throws.
     */
    private static View row(RecyclerView rows, int position) {
        return rows.findViewHolderForLayoutPosition(position).itemView;
    }

    /**
     * Sets the text directly, with no typing or focus change, so the form sees it only through
     * text-change listeners.
     */
    private static void type(RecyclerView rows, int position, String text) {
        ((EditText) row(rows, position).findViewById(R.id.tvContent)).setText(text);
    }

    /** Opens a choice row's list and picks text in it. */
    private static void pick(Activity form, RecyclerView rows, int position, String text) {
        // Clicking a choice row's content opens an XPopup list on the form.
        Screens.click(row(rows, position).findViewById(R.id.tvContent));
        RecyclerView items = Screens.popup(form).findViewById(com.lxj.xpopup.R.id.recyclerView);
        // Only the attached children are searched, so the wanted text must be among the visible
        // items.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.contentEquals(((TextView) items.getChildAt(i).findViewById(com.lxj.xpopup.R.id.tv_text)).getText())) {
                Screens.click(items.getChildAt(i));
                return;
            }
        }
        // Lists every item text so a wrong label or row position can be seen in the failure.
        throw new AssertionError("no " + text + " in " + Screens.texts(items));
    }
}
