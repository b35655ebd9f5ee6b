// Stand-in for the Canon print library's printer record (a printer device library, not rebuilt; written from
// the app's calls): what discovery reports of a printer. The detailed record (DetailedDeviceInfo) adds the
// capabilities; this basic one has none to load.
package printlib.core.device.model.inkjet.common.clss.info;

import java.util.Collections;
import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;

public class DeviceInfo {
    /** Device type of an inkjet printer, the only type whose details can be fetched. */
    public static final int TYPE_INKJET = 0;

    public String modelName;
    public String identifier;
    public String address;
    public String connectionInfo;
    private final int deviceType;
    private final int protocol;

    public DeviceInfo(String modelName, String identifier, String address, String connectionInfo,
                      int deviceType, int protocol) {
        this.modelName = modelName;
        this.identifier = identifier;
        this.address = address;
        this.connectionInfo = connectionInfo;
        this.deviceType = deviceType;
        this.protocol = protocol;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getProtocol() {
        return protocol;
    }

    /** Options for a status request: 0, a plain status query. */
    public int getStatusOptions() {
        return 0;
    }

    public void loadModelInfo() {
    }

    public void loadCapabilities() {
    }

    public List<CLSSPaperSizeInfo> getPaperSizes() {
        return Collections.emptyList();
    }
}
