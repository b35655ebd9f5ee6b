package cn.gallerix.core.utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the personal fields (ID number, phone) that the back-end stores SM4-encrypted and
 * Base64-encoded, through SM4Utils.
 */
public class Encoder {
    private static final String TAG = "Encoder";

    /**
     * The plain text of an encrypted field. A value that does not decrypt (empty, or stored in
     * plain text) is returned as it is.
     */
    public static String decodeSM4(String cipherText) {
        if (StringUtil.isEmptyStr(cipherText)) {
            return cipherText;
        }
        try {
            return new String(SM4Utils.decrypt2(cipherText.trim()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "decodeSM4: not decrypted, shown as stored: " + e.getMessage());
            return cipherText;
        }
    }
}
