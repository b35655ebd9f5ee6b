// Stand-in for the Canon print library's status result (a printer device library, not rebuilt; written from
// the app's calls): a printer state; a new result, for a printer that could not be reached, is UNKNOWN.
package printlib.core.device.model.inkjet.common.clss.info;

public class DeviceStatusResult {
    public static final int UNKNOWN = -1;
    public static final int IDLE = 0;
    public static final int PRINTING = 1;
    public static final int ERROR = 2;

    public int status = UNKNOWN;
}
