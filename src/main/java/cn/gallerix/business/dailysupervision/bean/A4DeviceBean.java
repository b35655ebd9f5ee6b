package cn.gallerix.business.dailysupervision.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device in the A4 printer list: the device with its name and MAC address read once,
 * and the int it was listed with (0 found by the scan, 1 already paired).
 */
public class A4DeviceBean {
    private final BluetoothDevice bluetoothDevice;
    private final String deviceName;
    private final String macAddress;
    private final int rssi;

    public A4DeviceBean(BluetoothDevice device, int rssi) {
        this.bluetoothDevice = device;
        this.deviceName = device.getName();
        this.macAddress = device.getAddress();
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public int getRssi() {
        return rssi;
    }
}
