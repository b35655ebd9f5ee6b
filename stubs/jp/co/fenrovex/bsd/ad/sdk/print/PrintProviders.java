// Stand-in for the Canon print engine's provider registry (a printer device library, not rebuilt; written from
// the app's calls): holds the provider that print jobs send their pages through.
package jp.co.fenrovex.bsd.ad.sdk.print;

public final class PrintProviders {
    private static volatile PrintProvider provider;

    public static void setProvider(PrintProvider p) {
        provider = p;
    }

    public static PrintProvider getProvider() {
        return provider;
    }
}
