/*
 * Saves a Bluetooth device's name and address in the "MHT" shared preferences file under the keys
 * "blueName" and "blueAddress", and reads them back. Either read returns null until a value has
 * been saved.
 */
package cn.gallerix.business.dailysupervision.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

public class PrinterInfo {

    public static void saveName(Context ctx, String name) {
        // commit() writes synchronously, so a getName call that follows sees the new value.
        getPreferences(ctx).edit().putString("blueName", name).commit();
    }

    public static void saveAddress(Context ctx, String address) {
        getPreferences(ctx).edit().putString("blueAddress", address).commit();
    }

    public static String getName(Context ctx) {
        return getPreferences(ctx).getString("blueName", null);
    }

    public static String getAddress(Context ctx) {
        return getPreferences(ctx).getString("blueAddress", null);
    }

    private static SharedPreferences getPreferences(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return ctx.getSharedPreferences("MHT", 0);

    }

    public static void saveDevice(Context context, BluetoothDevice device) {
        saveName(context,device.getName());
        saveAddress(context,device.getAddress());
    }
}
