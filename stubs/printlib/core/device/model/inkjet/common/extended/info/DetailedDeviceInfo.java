// Stand-in for the Canon print library's detailed printer record (a printer device library, not rebuilt;
// written from the app's calls): a discovered printer with its capabilities (paper sizes, and the values it
// offers for media type, borderless, colour and duplex, in the engine's numbering) and default settings.
package printlib.core.device.model.inkjet.common.extended.info;

import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import printlib.core.device.model.inkjet.common.clss.info.DeviceInfo;

public class DetailedDeviceInfo extends DeviceInfo {
    public final UIConfiguration defaultSettings;
    public final int[] mediaTypes;
    public final int[] borderlessModes;
    public final int[] colorModes;
    public final int[] duplexModes;
    private final List<CLSSPaperSizeInfo> paperSizes;

    public DetailedDeviceInfo(DeviceInfo info, List<CLSSPaperSizeInfo> paperSizes, UIConfiguration defaultSettings,
                              int[] mediaTypes, int[] borderlessModes, int[] colorModes, int[] duplexModes) {
        super(info.modelName, info.identifier, info.address, info.connectionInfo, info.getDeviceType(),
                info.getProtocol());
        this.paperSizes = paperSizes;
        this.defaultSettings = defaultSettings;
        this.mediaTypes = mediaTypes;
        this.borderlessModes = borderlessModes;
        this.colorModes = colorModes;
        this.duplexModes = duplexModes;
    }

    @Override
    public List<CLSSPaperSizeInfo> getPaperSizes() {
        return paperSizes;
    }
}
