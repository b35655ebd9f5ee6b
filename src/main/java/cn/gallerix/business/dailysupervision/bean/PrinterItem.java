package cn.gallerix.business.dailysupervision.bean;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.e;
import jp.co.fenrovex.android.print.ij.sdk.f_2;

public class PrinterItem {

    public CanonPrintDeviceBase device;

    /**
     * Null from construction until the callback given in updateStatus has run, so check for null
     * before use.
     */
    public e status;

    public PrinterItem(CanonPrintDeviceBase device) {
        this.device = device;
        this.status = null;
    }

    @Override
    public String toString() {
        return device.k();
    }

    public void updateStatus() {

        device.l(new f_2() {

            @Override
            public void onGotStatus(e status) {
                PrinterItem.this.status = status;
            }
        });
    }
}
