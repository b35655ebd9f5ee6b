// Stand-in for the Canon print engine's print provider (a printer device, not rebuilt; written from the app's
// calls): the stand-in printer accepts every page of a reachable printer and keeps the list of pages it was
// sent (getPrintedPages).
package jp.co.fenrovex.bsd.ad.sdk.cs.print;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.network.NetworkConnection;
import jp.co.fenrovex.bsd.ad.sdk.print.PrintProvider;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;

public class PrintProviderImpl implements PrintProvider {
    private static final List<File> printed = new ArrayList<>();

    @Override
    public boolean print(DeviceInfo printer, List<File> pages) {
        NetworkConnection conn = new NetworkConnection(printer.address);
        if (!conn.isOpen()) {
            return false;
        }
        synchronized (printed) {
            printed.addAll(pages);
        }
        conn.close();
        return true;
    }

    /** Every page the printer was sent, in order. */
    public static List<File> getPrintedPages() {
        synchronized (printed) {
            return new ArrayList<>(printed);
        }
    }
}
