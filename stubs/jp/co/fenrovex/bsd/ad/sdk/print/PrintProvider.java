// Stand-in for the Canon print engine's print provider type (a printer device library, not rebuilt; written
// from the app's calls): sends rendered pages to a printer.
package jp.co.fenrovex.bsd.ad.sdk.print;

import java.io.File;
import java.util.List;

import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;

public interface PrintProvider {
    /** Sends the pages to the printer; false when they could not be sent. */
    boolean print(DeviceInfo printer, List<File> pages);
}
