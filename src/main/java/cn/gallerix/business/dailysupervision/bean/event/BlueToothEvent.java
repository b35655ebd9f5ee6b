/*
 * Public-field holder for a Bluetooth device, its name, MAC and a string connecting flag.
 */
package cn.gallerix.business.dailysupervision.bean.event;

import android.bluetooth.BluetoothDevice;

public class BlueToothEvent {
    public BluetoothDevice device;
    public String deviceName;
    public String isConnecting;
    public String deviceMac;
}
