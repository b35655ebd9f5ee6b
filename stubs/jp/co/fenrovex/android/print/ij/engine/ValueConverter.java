// Stand-in for the Canon print engine's value converter (a printer device library, not rebuilt; written from
// the app's calls): converts print settings between the SDK's values and the engine's (CLSS) ones. In this
// stand-in both use the same numbers (see DetailInfoParser), so each conversion keeps the value.
package jp.co.fenrovex.android.print.ij.engine;

public final class ValueConverter {

    public static int toClssPaperSize(int paperSize) {
        return paperSize;
    }

    public static int toClssMediaType(int mediaType) {
        return mediaType;
    }

    public static int fromClssPaperSize(int value) {
        return value;
    }

    public static int fromClssMediaType(int value) {
        return value;
    }

    public static int fromClssColorMode(int value) {
        return value;
    }

    public static int fromClssBorderless(int value) {
        return value;
    }

    public static int fromClssDuplex(int value) {
        return value;
    }
}
