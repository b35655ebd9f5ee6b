// Stand-in for the Canon print library's status request (a printer device library, not rebuilt; written from
// the app's calls): opens a link to the printer, checks it and reads the printer's status. The stand-in
// printer is always idle.
package printlib.core.device.model.inkjet.common.clss.info;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.network.NetworkConnection;

public class StatusRequest {
    public final int options;
    private final String address;

    public StatusRequest(String connectionInfo, int protocol, String address, int options) {
        this.address = address;
        this.options = options;
    }

    public NetworkConnection openConnection() {
        return new NetworkConnection(address);
    }

    /** 0 when the printer can be asked, -1 when it cannot be reached. */
    public static int checkConnection(NetworkConnection conn, int options) {
        return conn != null && conn.isOpen() ? 0 : -1;
    }

    public CLSSStatusResponsePrint fetchStatus(NetworkConnection conn) {
        return conn.isOpen() ? new CLSSStatusResponsePrint(CLSSStatusResponsePrint.IDLE) : null;
    }

    public static DeviceStatusResult toStatusResult(CLSSStatusResponsePrint response) {
        DeviceStatusResult result = new DeviceStatusResult();
        switch (response.status) {
            case CLSSStatusResponsePrint.IDLE:
                result.status = DeviceStatusResult.IDLE;
                break;
            case CLSSStatusResponsePrint.PRINTING:
                result.status = DeviceStatusResult.PRINTING;
                break;
            default:
                result.status = DeviceStatusResult.ERROR;
        }
        return result;
    }
}
