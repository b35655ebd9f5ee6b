// Stand-in for the CX label-printer SDK's communication channel (obfuscated l.a.a.a in the app; names
// invented from the app's calls, no public API exists): the link the command builders (CXTspl) write to,
// and that hands the printer's replies to a data listener.
package site.cyrero.lib.comm;

import site.cyrero.lib.bluetooth.listener.OnDataReceivedListener;

public abstract class CXComm {
    protected OnDataReceivedListener dataListener;

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.dataListener = listener;
    }

    /** Sends bytes to the printer; returns the number sent, or -1 when there is no link. */
    public abstract int write(byte[] data);
}
