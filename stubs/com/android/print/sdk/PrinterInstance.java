// Stand-in for the Bluetooth receipt-printer SDK's PrinterInstance (a printer device, not rebuilt; written
// from the app's calls): the printer is always reachable and idle. openConnection reports success (101; 102
// without a device) to the handler the app gave, sendByteData keeps every byte sent while connected
// (getSentData), and closeConnection drops the link.
package com.android.print.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

public class PrinterInstance {
    /** Handler messages: the connection is up / could not be made. */
    public static final int CONNECT_SUCCESS = 101;
    public static final int CONNECT_FAILED = 102;

    private final BluetoothDevice device;
    private final Handler handler;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private boolean connected;

    public PrinterInstance(Context context, BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    public void openConnection() {
        connected = device != null;
        if (handler != null) {
            handler.obtainMessage(connected ? CONNECT_SUCCESS : CONNECT_FAILED).sendToTarget();
        }
    }

    public void closeConnection() {
        connected = false;
    }

    /** Sends data to the printer; returns the number of bytes sent (-1 when not connected). */
    public synchronized int sendByteData(byte[] data) {
        if (!connected || data == null) {
            return -1;
        }
        sent.write(data, 0, data.length);
        return data.length;
    }

    /** Everything the printer received so far. */
    public synchronized byte[] getSentData() {
        return sent.toByteArray();
    }
}
