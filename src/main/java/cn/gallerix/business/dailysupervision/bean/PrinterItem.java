/*
 * Pairs a printer device with its last reported status: updateStatus hands the device a listener,
 * and status is set only when that listener's onGotStatus runs, so it is null before then and each
 * later report replaces it; toString shows the device name.
 */
package cn.gallerix.business.dailysupervision.bean;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.StatusInfo;
import jp.co.fenrovex.android.print.ij.sdk.StatusListener;

public class PrinterItem {

    public CanonPrintDeviceBase device;

    public StatusInfo status;

    public PrinterItem(CanonPrintDeviceBase device) {
        this.device = device;
        this.status = null;
    }

    @Override
    public String toString() {
        return device.getName();
    }

    public void updateStatus() {

        device.requestStatus(new StatusListener() {

            @Override
            public void onGotStatus(StatusInfo status) {
                // The outer-class qualifier is required because the parameter named status shadows
                // the field.
                PrinterItem.this.status = status;
            }
        });
    }
}
