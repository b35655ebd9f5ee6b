/*
 * Turns text into a black-on-white QR bitmap with ZXing and can stamp a logo over its centre.
 * createQRImage encodes the text into a bit matrix of exactly the requested size, copies each cell
 * into a pixel array row by row, and builds the bitmap from it; addLogo then draws onto that same
 * bitmap in place.
 */
package cn.gallerix.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (ZXing encodes them).
 */
public class QRCodeUtil {
    private static final String TAG = "QRCodeUtil";

    /**
     * A black-on-white QR code of the text, width x height pixels. logo, when given, is drawn in
     * the middle at a fifth of the width (the high error correction keeps the code readable).
     * Returns null for empty text or sizes below 1.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (StringUtil.isEmptyStr(content) || width < 1 || height < 1) {
            return null;
        }
        try {
            // Margin 1 keeps the quiet zone to one module instead of ZXing's default of four, so
            // the code fills more of the bitmap.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout (index y * width + x) matches the stride of width passed to
            // setPixels; e.g. 200 x 200 gives 40,000 entries.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "createQRImage: " + e.getMessage());
            return null;
        }
    }

    private static void addLogo(Bitmap qr, Bitmap logo) {
        // One factor for both axes keeps the logo's shape; e.g. a 200-px code and a 100-px logo
        // give 200 / 5 / 100 = 0.4, a 40-px logo.
        float scale = qr.getWidth() / 5f / logo.getWidth();
        Canvas canvas = new Canvas(qr);
        canvas.save();
        // Scaling about the code's centre while drawing the logo centred at full size keeps the
        // shrunk logo centred; restore drops the scale.
        canvas.scale(scale, scale, qr.getWidth() / 2f, qr.getHeight() / 2f);
        canvas.drawBitmap(logo, (qr.getWidth() - logo.getWidth()) / 2f, (qr.getHeight() - logo.getHeight()) / 2f, null);
        canvas.restore();
    }
}
