package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import jp.co.fenrovex.android.print.ij.engine.Renderer;
import jp.co.fenrovex.android.print.ij.engine.ValueConverter;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.print.PrintProvider;
import jp.co.fenrovex.bsd.ad.sdk.print.PrintProviders;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceStatusResult;
import printlib.core.device.model.inkjet.common.extended.info.DetailedDeviceInfo;

/**
 * A printer found by discovery. A job is rendered on a PrintJobThread, then its pages go to the
 * printer through the registered print provider; a status request runs on a StatusQueryThread.
 * Results reach the listeners on the main thread.
 */
public class CanonPrintDevice extends CanonPrintDeviceBase {
    /**
     * プリンターの状態。
     */
    public enum DeviceStatus {
        Idle,
        Printing,
        Error,
        Offline,
        Unknown
    }

    /** The render of the running job, null when no job runs. */
    Renderer renderTask;
    /** The listener of the running job. */
    PrintJobListener jobListener;
    private final JobHandler handler;

    CanonPrintDevice(Context context, DeviceInfo printerInfo) {
        super(context, printerInfo);
        handler = new JobHandler(this);
    }

    @Override
    public boolean startJob(CanonPrintJob job) {
        return startJobWithCallback(job, null);
    }

    /**
     * Needs a supported printer, a job whose input was prepared (prepareInput) and no other job
     * running on this printer.
     */
    @Override
    public boolean startJobWithCallback(CanonPrintJob job, PrintJobListener callback) {
        if (job == null || !isSupported() || job.resultFile == null || renderTask != null) {
            return false;
        }
        job.device = this;
        job.cancelRequested = false;
        job.files.clear();
        job.progress = 0.05f;
        job.status = CanonPrintJob.PrintJobStatus.Preparing;
        jobListener = callback;
        handler.listenerRef = new WeakReference<Object>(callback);
        handler.contextRef = new WeakReference<Object>(context);
        renderTask = new Renderer(context);
        JobHandler.running = renderTask;
        final int paperSize =
                ValueConverter.toClssPaperSize(job.getConfiguration(CanonPrintJob.Configuration.PaperSize));
        final int mediaType =
                ValueConverter.toClssMediaType(job.getConfiguration(CanonPrintJob.Configuration.MediaType));
        new PrintJobThread(handler, job, paperSize, mediaType).start();
        return true;
    }

    @Override
    public boolean requestStatus(StatusListener callback) {
        if (callback == null) {
            return false;
        }
        new StatusQueryThread(handler, callback).start();
        return true;
    }

    /**
     * The values the printer offers for each setting (a List of Integer per Configuration); empty
     * for an unsupported printer.
     */
    @Override
    public Hashtable getSettings() {
        final Hashtable<CanonPrintJob.Configuration, List<Integer>> settings = new Hashtable<>();
        if (!(printerInfo instanceof DetailedDeviceInfo)) {
            return settings;
        }
        final DetailedDeviceInfo info = (DetailedDeviceInfo) printerInfo;
        final List<Integer> paperSizes = new ArrayList<>();
        for (CLSSPaperSizeInfo s : info.getPaperSizes()) {
            paperSizes.add(ValueConverter.fromClssPaperSize(s.papersizeID));
        }
        final List<Integer> mediaTypes = new ArrayList<>();
        for (int v : info.mediaTypes) {
            mediaTypes.add(ValueConverter.fromClssMediaType(v));
        }
        final List<Integer> borderless = new ArrayList<>();
        for (int v : info.borderlessModes) {
            borderless.add(ValueConverter.fromClssBorderless(v));
        }
        final List<Integer> colorModes = new ArrayList<>();
        for (int v : info.colorModes) {
            colorModes.add(ValueConverter.fromClssColorMode(v));
        }
        final List<Integer> duplex = new ArrayList<>();
        for (int v : info.duplexModes) {
            duplex.add(ValueConverter.fromClssDuplex(v));
        }
        settings.put(CanonPrintJob.Configuration.PaperSize, paperSizes);
        settings.put(CanonPrintJob.Configuration.MediaType, mediaTypes);
        settings.put(CanonPrintJob.Configuration.Borderless, borderless);
        settings.put(CanonPrintJob.Configuration.ColorMode, colorModes);
        settings.put(CanonPrintJob.Configuration.Duplex, duplex);
        return settings;
    }

    /**
     * Receives the render results of this printer's jobs (6: every page rendered, 7: render failed
     * or cancelled) on the main thread.
     */
    static final class JobHandler extends Handler {
        static volatile Renderer running;

        final WeakReference deviceRef;
        WeakReference contextRef;
        WeakReference listenerRef = new WeakReference<Object>(null);

        JobHandler(CanonPrintDevice device) {
            super(Looper.getMainLooper());
            deviceRef = new WeakReference<Object>(device);
            contextRef = new WeakReference<Object>(device.context);
        }

        static void cancelRendering() {
            final Renderer renderer = running;
            if (renderer != null) {
                renderer.cancel();
            }
        }

        /**
         * A null result (the status could not be read) gives Unknown, an empty one (the printer was
         * not reached) Offline. The callback runs on the main thread.
         */
        static void notifyStatus(DeviceStatusResult result, final StatusListener callback) {
            final StatusInfo info;
            if (result == null) {
                info = new StatusInfo(DeviceStatus.Unknown, "unknown");
            } else if (result.status == DeviceStatusResult.IDLE) {
                info = new StatusInfo(DeviceStatus.Idle, "idle");
            } else if (result.status == DeviceStatusResult.PRINTING) {
                info = new StatusInfo(DeviceStatus.Printing, "printing");
            } else if (result.status == DeviceStatusResult.ERROR) {
                info = new StatusInfo(DeviceStatus.Error, "error");
            } else {
                info = new StatusInfo(DeviceStatus.Offline, "offline");
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onGotStatus(info);
                }
            });
        }

        /**
         * After the render, the pages go to the printer unless cancel was requested. The finished
         * job is reported to its listener through onPreparing (its last progress report) and
         * onJobStatus.
         */
        @Override
        public void handleMessage(Message msg) {
            final CanonPrintDevice device = (CanonPrintDevice) deviceRef.get();
            final CanonPrintJob job = (CanonPrintJob) msg.obj;
            if (device == null || job == null || (msg.what != 6 && msg.what != 7)) {
                return;
            }
            if (msg.what == 6) {
                if (job.cancelRequested) {
                    job.status = CanonPrintJob.PrintJobStatus.Canceled;
                } else {
                    job.status = CanonPrintJob.PrintJobStatus.Printing;
                    final PrintProvider provider = PrintProviders.getProvider();
                    final boolean sent = provider != null
                            && provider.print(device.printerInfo, new ArrayList<File>(job.files));
                    job.status = sent ? CanonPrintJob.PrintJobStatus.Succeeded
                            : CanonPrintJob.PrintJobStatus.Failed_Connection;
                    if (sent) {
                        job.progress = 1.0f;
                    }
                }
            }
            device.renderTask = null;
            device.jobListener = null;
            running = null;
            final PrintJobListener listener = (PrintJobListener) listenerRef.get();
            if (listener != null) {
                listener.onPreparing(job);
                final boolean ok = job.status == CanonPrintJob.PrintJobStatus.Succeeded;
                listener.onJobStatus(job,
                        new StatusInfo(ok ? DeviceStatus.Idle : DeviceStatus.Error, job.status.name()));
            }
        }
    }
}
