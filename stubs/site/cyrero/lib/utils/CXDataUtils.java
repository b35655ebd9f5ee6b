// Stand-in for the CX label-printer SDK's data helper (obfuscated l.a.a.d.a in the app; names invented from
// the app's calls).
package site.cyrero.lib.utils;

public final class CXDataUtils {

    /** Length of the data in a received buffer: the bytes before the first zero byte. */
    public static int getDataLength(byte[] buffer) {
        if (buffer == null) {
            return 0;
        }
        int n = 0;
        while (n < buffer.length && buffer[n] != 0) {
            n++;
        }
        return n;
    }
}
