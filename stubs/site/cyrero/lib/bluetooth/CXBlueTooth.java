// Stand-in for the CX label-printer SDK's Bluetooth link (a printer device, not rebuilt; the app calls it by
// obfuscated names, these are invented from the calls). Bluetooth is on; the one paired device is the
// stand-in printer, the host's Bluetooth device at the address in the system property
// gallerix.printer.address (default 00:11:22:33:44:55; its name is the host's, e.g. set by a test).
// connect always succeeds and the printer then stays connected and idle; every byte written while
// connected is kept (getSentData).
package site.cyrero.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import site.cyrero.lib.bluetooth.listener.OnConnectStateListener;
import site.cyrero.lib.comm.CXComm;

public class CXBlueTooth extends CXComm {
    private static final CXBlueTooth INSTANCE = new CXBlueTooth();

    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private OnConnectStateListener stateListener;
    private BluetoothDevice connectedDevice;

    private CXBlueTooth() {
    }

    public static CXBlueTooth getInstance() {
        return INSTANCE;
    }

    /** Whether Bluetooth is switched on. */
    public boolean isEnabled() {
        return true;
    }

    public void setOnConnectStateListener(OnConnectStateListener listener) {
        this.stateListener = listener;
    }

    /** Whether the link is brought back after it drops (the stand-in's link never drops). */
    public void setAutoReconnect(boolean autoReconnect) {
    }

    /** Scans for devices; the stand-in finds none beyond the paired printer. */
    public void startDiscovery() {
    }

    public void stopDiscovery() {
    }

    /** The paired devices: the stand-in printer. */
    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return Collections.emptySet();
        }
        Set<BluetoothDevice> devices = new HashSet<>();
        devices.add(adapter.getRemoteDevice(System.getProperty("gallerix.printer.address", "00:11:22:33:44:55")));
        return devices;
    }

    public synchronized void connect(BluetoothDevice device) {
        if (device == null) {
            if (stateListener != null) {
                stateListener.onConnectFailed();
            }
            return;
        }
        connectedDevice = device;
        if (stateListener != null) {
            stateListener.onConnected();
        }
    }

    public synchronized boolean isConnected() {
        return connectedDevice != null;
    }

    public synchronized void disconnect() {
        if (connectedDevice == null) {
            return;
        }
        connectedDevice = null;
        if (stateListener != null) {
            stateListener.onDisconnected();
        }
    }

    @Override
    public synchronized int write(byte[] data) {
        if (connectedDevice == null || data == null) {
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
