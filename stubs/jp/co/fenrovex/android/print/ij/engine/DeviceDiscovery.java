// Stand-in for the Canon print engine's printer discovery (a printer device library, not rebuilt; written from
// the app's calls): finds one printer, the stand-in inkjet "Canon IJ Printer", then reports success.
package jp.co.fenrovex.android.print.ij.engine;

import android.content.Context;

import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;

public final class DeviceDiscovery {

    /** What a discovery reports: each printer found, then whether the search succeeded. */
    public interface Listener {
        void onFound(DeviceInfo info);

        void onFinished(boolean result);
    }

    public static void start(Context context, Listener listener) {
        listener.onFound(new DeviceInfo("Canon IJ Printer", "00-00-85-00-00-01", "canon-ij-printer.local",
                "ipp", DeviceInfo.TYPE_INKJET, 0));
        listener.onFinished(true);
    }

    public static void stop() {
        // the search ends as soon as it starts
    }
}
