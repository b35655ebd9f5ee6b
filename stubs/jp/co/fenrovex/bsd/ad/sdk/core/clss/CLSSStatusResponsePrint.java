// Stand-in for the Canon print engine's printer status reply (a printer device library, not rebuilt; written
// from the app's calls): the printer's state code.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

public class CLSSStatusResponsePrint {
    public static final int IDLE = 0;
    public static final int PRINTING = 1;
    public static final int ERROR = 2;

    public final int status;

    public CLSSStatusResponsePrint(int status) {
        this.status = status;
    }
}
