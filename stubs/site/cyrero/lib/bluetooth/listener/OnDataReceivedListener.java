// Stand-in for the CX label-printer SDK's data listener (obfuscated site.cyrero.lib.bluetooth.b.b in the
// app; names invented from the app's calls): the printer's reply bytes, in a buffer padded with zeros.
package site.cyrero.lib.bluetooth.listener;

public interface OnDataReceivedListener {
    void onDataReceived(byte[] data);
}
