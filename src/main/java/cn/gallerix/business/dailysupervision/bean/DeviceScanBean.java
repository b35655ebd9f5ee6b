package cn.gallerix.business.dailysupervision.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found by the label printer scan. The screens keep the connected one as Gson
 * JSON ("BLUETOOTH_CACHE"): its name and MAC address are kept, the device object itself is not
 * (transient), so a bean read back from the cache has no BluetoothDevice.
 */
public class DeviceScanBean {
    private transient BluetoothDevice bluetoothDevice;
    private String deviceName;
    private String macAddress;
    private int rssi;
    private byte[] scanRecord;

    public DeviceScanBean(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.bluetoothDevice = device;
        this.deviceName = device.getName();
        this.macAddress = device.getAddress();
        this.rssi = rssi;
        this.scanRecord = scanRecord;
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

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
