package cn.gallerix.core.utils;

import android.graphics.Bitmap;

/**
 * The QR code of a rice sample's test result.
 */
public class ImageUtils {

    /**
     * A QR code that carries the result text together with the sample's name and code, one per
     * line, e.g. "0.15\n早籼米\nYP2024001".
     */
    public static Bitmap createQrCodeImage(String result, int width, int height, String sampleName, String sampleCode) {
        String content = StringUtil.getString(result) + "\n" + StringUtil.getString(sampleName)
                + "\n" + StringUtil.getString(sampleCode);
        return QRCodeUtil.createQRImage(content, width, height, null);
    }
}
