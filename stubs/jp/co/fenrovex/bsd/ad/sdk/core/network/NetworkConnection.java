// Stand-in for the Canon print engine's network link to a printer (a printer device library, not rebuilt;
// written from the app's calls): no socket is opened; a link to a known address is open until closed.
package jp.co.fenrovex.bsd.ad.sdk.core.network;

public class NetworkConnection {
    private boolean open;

    public NetworkConnection(String address) {
        open = address != null && !address.isEmpty();
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        open = false;
    }
}
