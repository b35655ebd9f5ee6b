package cn.gallerix.inspect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.settle;

import android.content.Context;
import android.net.Uri;

import com.hjq.umeng.StatisticsEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;
import jp.co.fenrovex.android.print.ij.sdk.DeviceDiscoveryCallback;
import jp.co.fenrovex.android.print.ij.sdk.PrintJobListener;
import jp.co.fenrovex.android.print.ij.sdk.StatusInfo;
import jp.co.fenrovex.android.print.ij.sdk.StatusListener;
import jp.co.fenrovex.bsd.ad.sdk.cs.print.PrintProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.cyrero.lib.bluetooth.Gaia;
import site.cyrero.lib.bluetooth.GaiaPacket;

/**
 * Rules of the app's own SDK classes that the printing and analytics jobs rest on: the Canon print
 * SDK's job states (a whole print from the check result sheet is PrintTest's), the GAIA packet
 * parser of the label-printer SDK, and StatisticsEvent's reporting to umeng (its stand-in keeps the
 * events).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    /** The last status a job reported, as "<device status>/<label>". */
    private static final class JobStatus extends PrintJobListener {
        volatile String last;

        @Override
        public void onPreparing(CanonPrintJob job) {
        }

        @Override
        public void onJobStatus(CanonPrintJob job, StatusInfo result) {
            last = describe(result);
        }
    }

    /** StatusInfo shows its state only to the SDK; read it as "<device status>/<label>". */
    private static String describe(StatusInfo info) {
        try {
            Field status = StatusInfo.class.getDeclaredField("status");
            Field label = StatusInfo.class.getDeclaredField("label");
            status.setAccessible(true);
            label.setAccessible(true);
            return status.get(info) + "/" + label.get(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static CanonPrintJob preparedJob(Context app, CanonPrintDeviceBase printer) throws Exception {
        File sheet = new File(app.getCacheDir(), "sheet.jpg");
        Files.write(sheet.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        CanonPrintJob job = new CanonPrintJob();
        assertTrue(job.applyDeviceSettings(app, printer));
        job.prepareInput(Uri.fromFile(sheet), 1, 1, app);
        return job;
    }

    @Test
    public void aCanonJobEndsSucceededOrCanceledAndOnePrinterRunsOneJobAtATime() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<CanonPrintDeviceBase> found = Collections.synchronizedList(new ArrayList<>());
        assertTrue(CanonPrintDeviceBase.startDiscovery(app, new DeviceDiscoveryCallback() {
            @Override
            public void onCreated(CanonPrintDeviceBase item) {
                found.add(item);
            }
        }));
        settle(() -> !found.isEmpty());
        CanonPrintDeviceBase printer = found.get(0);
        assertTrue(printer.isSupported());

        // a job whose input was never prepared is refused
        CanonPrintJob empty = new CanonPrintJob();
        assertTrue(empty.applyDeviceSettings(app, printer));
        assertTrue(printer.isJobSupported(empty));
        assertFalse(printer.startJob(empty));

        int printed = PrintProviderImpl.getPrintedPages().size();
        CanonPrintJob job = preparedJob(app, printer);
        JobStatus status = new JobStatus();
        assertTrue(printer.startJobWithCallback(job, status));
        // the printer is busy until the job's end reaches the main thread
        assertFalse(printer.startJob(preparedJob(app, printer)));
        settle(() -> status.last != null);
        assertEquals("Idle/Succeeded", status.last);
        assertTrue(job.isFinished());
        assertEquals(printed + 1, PrintProviderImpl.getPrintedPages().size());

        // a cancelled job ends Canceled, and the printer gets nothing
        CanonPrintJob cancelled = preparedJob(app, printer);
        JobStatus cancelStatus = new JobStatus();
        assertTrue(printer.startJobWithCallback(cancelled, cancelStatus));
        assertTrue(cancelled.cancel());
        settle(() -> cancelStatus.last != null);
        assertEquals("Error/Canceled", cancelStatus.last);
        assertEquals(printed + 1, PrintProviderImpl.getPrintedPages().size());

        String[] state = new String[1];
        assertTrue(printer.requestStatus(new StatusListener() {
            @Override
            public void onGotStatus(StatusInfo info) {
                state[0] = describe(info);
            }
        }));
        settle(() -> state[0] != null);
        assertEquals("Idle/idle", state[0]);
    }

    private static GaiaPacket packet(int status, int... bytes) throws Exception {
        byte[] buffer = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            buffer[i] = (byte) bytes[i];
        }
        // the SDK builds packets from what it reads; the constructor is its own
        Constructor<GaiaPacket> c = GaiaPacket.class.getDeclaredConstructor(byte[].class, int.class);
        c.setAccessible(true);
        return c.newInstance(buffer, status);
    }

    @Test
    public void aGaiaPacketIsReadFromItsHeaderAndPayload() throws Exception {
        // an event with the checksum flag: the last byte is no payload
        GaiaPacket event = packet(11, 0xFF, 0x01, 0x01, 0x02, 0x00, 0x0A, 0x40, 0x03, 0x05, 0x01, 0x7E);
        assertTrue(event.isGaiaVendor());
        assertEquals(0x4003, event.getCommand());
        assertArrayEquals(new byte[] {0x05, 0x01}, event.getPayload());
        assertEquals(Gaia.EventId.DEVICE_STATE_CHANGED, event.getEventId());

        // an acknowledgement: its command id drops the top bit; it carries no event
        GaiaPacket ack = packet(9, 0xFF, 0x01, 0x00, 0x01, 0x00, 0x0A, 0x80, 0x03, 0x00);
        assertEquals(0x0003, ack.getCommandId());
        assertArrayEquals(new byte[] {0x00}, ack.getPayload());
        assertNull(ack.getEventId());

        // another vendor's event command is no GAIA event
        GaiaPacket other = packet(9, 0xFF, 0x01, 0x00, 0x01, 0x00, 0x1D, 0x40, 0x03, 0x05);
        assertEquals(0x001D, other.getVendor());
        assertNull(other.getEventId());

        // only the bytes read count; a buffer too short for the header reads as zeros
        assertNull(packet(8, 0xFF, 0x01, 0x00, 0x01, 0x00, 0x0A, 0x40, 0x03, 0x05).getPayload());
        GaiaPacket cut = packet(4, 0xFF, 0x01, 0x00, 0x00);
        assertEquals(0, cut.getVendor());
        assertNull(cut.getPayload());
    }

    @Test
    public void statisticsEventsGoToUmengAsAttributesOrAsOneValue() {
        int before = MobclickAgent.getEvents().size();
        StatisticsEvent.record("work_bright_snap", "user_name", "10001", "title", "智能抓拍");
        // an odd count sends the first value alone
        StatisticsEvent.record("exam_launch", "E1", "x", "y");
        // no value at all sends the event id alone
        StatisticsEvent.record("main_home");

        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        assertEquals(before + 3, events.size());
        MobclickAgent.Event pairs = events.get(before);
        assertEquals("work_bright_snap", pairs.id);
        assertEquals("10001", pairs.attributes.get("user_name"));
        assertEquals("智能抓拍", pairs.attributes.get("title"));
        MobclickAgent.Event single = events.get(before + 1);
        assertEquals("exam_launch", single.id);
        assertEquals("E1", single.value);
        assertNull(single.attributes);
        assertEquals("main_home", events.get(before + 2).id);
    }
}
