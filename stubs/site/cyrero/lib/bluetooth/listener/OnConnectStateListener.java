// Stand-in for the CX label-printer SDK's connection listener (obfuscated site.cyrero.lib.bluetooth.b.a in
// the app; names invented from the app's calls).
package site.cyrero.lib.bluetooth.listener;

public interface OnConnectStateListener {
    void onConnected();

    void onDisconnected();

    void onConnectFailed();
}
