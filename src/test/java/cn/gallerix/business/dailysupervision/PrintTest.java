/*
 * Drives the printing screens end to end under Robolectric. Each test opens a screen by route with
 * a Bundle of extras, clicks its buttons, launches each Intent the previous screen started, and
 * checks what reached the print layer. The A4 path ends by comparing the image file the preview
 * was given with the page the print provider recorded. The label path reads the bytes the
 * CXBlueTooth singleton has sent, counting only those added after an offset taken just before the
 * print.
 */
package cn.gallerix.business.dailysupervision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.ui.CanonPrintPreviewActivity;
import cn.gallerix.business.dailysupervision.ui.check.CheckResultActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.cs.print.PrintProviderImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.cyrero.lib.bluetooth.CXBlueTooth;

import server.BackendRule;
import testing.Screens;

/**
 * Printing: a check record printed on the Canon A4 printer from its result page, and a rice sample's
 * label printed on the Bluetooth label printer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    /**
     * Built from two fixture names, one for check records and one for rice samples; the rice one
     * feeds the label test.
     */
    @Rule
    public BackendRule backend = new BackendRule("dailysupervision/ds2/record", "dailysupervision/ds2/rice");

    @Before
    public void setUp() {
        // The router is reset, then a role-2 user is signed in from JSON; every screen opened
        // below reads that user.
        Screens.resetRouter();
        Screens.signIn("{\"userId\": \"10001\", \"name\": \"张明\", \"empno\": \"JX0001\", \"roles\": [2]}");
    }

    @After
    public void tearDown() {
        // Closing every screen after each test keeps later tests from meeting activities, or their
        // listeners, that this one left open.
        Screens.closeAll();
    }

    @Test
    public void aCheckRecordIsPrintedOnTheCanonPrinterFromItsResultPage() throws Exception {
        // a record of the check lists (SuperviseInspectFragment) opens in view mode
        Bundle extras = new Bundle();
        // "detail" opens record C100 read-only, which the title asserted below confirms.
        extras.putString("from", "detail");
        extras.putString("id", "C100");
        extras.putString("page", "SuperviseInspectFragment");
        extras.putString("checkType", "1");
        extras.putString("channel", "1");
        extras.putBoolean("isSchoolFood", false);
        extras.putString("entType", "3");
        Activity inform = Screens.open("/dailysupervision/CheckInformActivity", extras);
        // The list fills only after the back-end answers, so the test waits for the company name
        // before checking the title.
        Screens.settle(() -> Screens.texts(inform.findViewById(R.id.recyclerView)).contains("八一广场小吃店"));
        assertEquals("日常检查查看", Screens.text(inform, R.id.title));
        inform.findViewById(R.id.btn_confirm).performClick();
        // A button only starts an Intent; nextStarted takes it and launch builds that screen, so
        // the flow runs inform page, check table, result page in that order.
        Activity table = Screens.launch(Screens.nextStarted());
        assertEquals("检查要点表查看", Screens.text(table, R.id.title));
        table.findViewById(R.id.btn_confirm).performClick();
        CheckResultActivity result = (CheckResultActivity) Screens.launch(Screens.nextStarted());
        // the printable sheet is filled from the record
        assertEquals("八一广场小吃店", Screens.text(result, R.id.tv_ent_name));
        assertEquals("本年度第3次检查", Screens.text(result, R.id.tv_checked_times));
        assertTrue(Screens.text(result, R.id.tv_check_result).contains("1.2.从业人员是否持健康证（否）"));
        assertEquals("此次检查发现不符合监督检查要点表一般项目，存在轻微风险隐患，不涉及违法行为，责令当场改正，且已经整改到位；",
                Screens.text(result, R.id.tv_handle_result));

        result.findViewById(R.id.btn_print).performClick();
        // The preview receives the sheet images as extras; printPngUrl1 is read back below.
        CanonPrintPreviewActivity preview = (CanonPrintPreviewActivity) Screens.launch(Screens.nextStarted());
        // the preview finds the printer on its own and selects it
        Screens.settle(() -> "打印机已连接".equals(Screens.latestToast()));
        // The size before the click marks where this print's page lands, at index before.size(),
        // whatever earlier prints left in the provider's list.
        List<File> before = PrintProviderImpl.getPrintedPages();
        preview.findViewById(R.id.btn_print).performClick();
        // Printing does not finish within the click, so the test waits until the provider's list
        // has grown.
        Screens.settle(() -> PrintProviderImpl.getPrintedPages().size() > before.size());
        File page = PrintProviderImpl.getPrintedPages().get(before.size());
        // the printer gets a copy of the first sheet's picture
        byte[] sheet = Files.readAllBytes(new File(preview.getIntent().getStringExtra("printPngUrl1")).toPath());
        // Two empty arrays would compare equal, so the sheet must hold bytes before it is compared
        // with the page.
        assertTrue(sheet.length > 0);
        assertArrayEquals(sheet, Files.readAllBytes(page.toPath()));
    }

    /**
     * Checks that a preview, once closed, does not react to a connection event that arrives later.
     */
    @Test
    public void aClosedA4PreviewIsNoLongerToldOfPrinterConnections() throws Exception {
        Bundle extras = new Bundle();
        // Empty image paths are enough here; only the toolbar icon is checked.
        extras.putString("printPngUrl1", "");
        extras.putString("printPngUrl2", "");
        Activity closed = Screens.open("/dailysupervision/A4PrintPreviewActivity", extras);
        android.widget.ImageView icon = closed.findViewById(R.id.right_btn1_img);
        // The drawable object itself is kept, so assertSame can tell whether anything replaced it.
        android.graphics.drawable.Drawable shown = icon.getDrawable();
        Screens.closeAll();
        // a later connection attempt reaches only the screens still open
        cn.gallerix.business.dailysupervision.printer.PrintfManager.getInstance(closed).handler
                .obtainMessage(com.android.print.sdk.PrinterInstance.CONNECT_FAILED).sendToTarget();
        // Idling runs the queued CONNECT_FAILED message on the main looper, so every screen still
        // listening has handled it before the check.
        Screens.idle();
        org.junit.Assert.assertSame(shown, icon.getDrawable());
    }

    @Test
    public void aSampleLabelIsPrintedOnTheBluetoothPrinterOnceItIsConnected() throws Exception {
        // Both Bluetooth permissions are granted up front, so no permission prompt stops the
        // connect screen from listing and connecting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        // the paired label printer (the CX stand-in's device)
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")).setName("MPT-II-BQ-58");
        // the sample records, as SuperviseRiceActivity's "抽样记录" opens them
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("title", "大米抽样记录");
        // type 2 opens the sample records; the list waited on here must hold exactly one row, so
        // getChildAt(0) below is that record.
        Activity records = Screens.open("/dailysupervision/SuperviseRiceDealtActivity", extras);
        RecyclerView negative = records.findViewById(R.id.recyclerView);
        Screens.settle(() -> Screens.texts(negative).contains("青山湖粮油批发部"));
        assertEquals(1, negative.getChildCount());

        // The first tap opens the record's QR popup; 打印 on it finds no connected printer yet.
        negative.getChildAt(0).findViewById(R.id.rice_qr_code).performClick();
        Screens.clickText(records, "打印");
        // no printer yet: the prompt leads to the printer list
        Screens.clickText(records, "确定");
        Activity connect = Screens.launch(Screens.nextStarted());
        RecyclerView devices = connect.findViewById(R.id.recyclerview);
        assertEquals("MPT-II-BQ-58", Screens.text(devices.getChildAt(0), R.id.tv_content));
        devices.getChildAt(0).findViewById(R.id.rl_recycleview_item).performClick();
        // Connecting does not finish within the click; the name panel turns visible once it has,
        // showing the name, CRLF, then the address.
        Screens.settle(() -> connect.findViewById(R.id.rl_connectdevicename).getVisibility() == View.VISIBLE);
        assertEquals("MPT-II-BQ-58\r\n00:11:22:33:44:55", Screens.text(connect, R.id.tv_content));
        // The connect screen is closed to return to the records; the connection stays with the
        // CXBlueTooth singleton, which the second print uses.
        connect.finish();

        // The singleton's sent bytes keep growing across prints, so only those after this offset
        // belong to the label printed next.
        int sent = CXBlueTooth.getInstance().getSentData().length;
        negative.getChildAt(0).findViewById(R.id.rice_qr_code).performClick();
        Screens.clickText(records, "打印");
        byte[] all = CXBlueTooth.getInstance().getSentData();
        // Decoded as GBK, so the Chinese field texts can be compared as strings.
        String label = new String(Arrays.copyOfRange(all, sent, all.length), "GBK");
        // The label puts the sample code as text, then a QR code whose link carries the code and
        // name, and ends with one PRINT command.
        assertTrue(label, label.contains("TEXT 90,50,\"1\",0,1,1,\"DM2024001\n\""));
        assertTrue(label, label.contains("QRCODE 110,70,L,4,A,0,\"https://trace.example/ricetestcode?samplecode=DM2024001&samplename=晚籼米\""));
        assertTrue(label, label.contains("\"样品名称：晚籼米\n\""));
        assertTrue(label, label.contains("\"被抽样单位：青山湖粮油批发部\""));
        assertTrue(label, label.endsWith("PRINT 1,1\r\n"));
    }
}
