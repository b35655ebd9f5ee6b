/*
 * Encrypts and decrypts with the SM4 block cipher from Bouncy Castle, padded through
 * PaddedBufferedBlockCipher with its default PKCS7 padding. encrypt2, decrypt and decrypt2 use the
 * class's fixed KEY with no chaining mode or IV, so each 16-byte block is enciphered on its own;
 * encrypt takes a caller's key and IV and runs CBC. The encrypt methods return Base64 text;
 * decrypt2 decodes Base64 before decrypting, while decrypt expects raw cipher bytes.
 */
package cn.gallerix.core.utils;

import android.util.Base64;

import java.util.Arrays;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class SM4Utils {
    //sm4无向量加密
    public static String encrypt2(byte[] plainData) throws Exception {
        // getBytes uses the platform default charset, and SM4 needs a 16-byte key, so KEY must
        // encode to exactly 16 bytes for init to accept it.
        byte[] keyBytes = KEY.getBytes();
        SM4Engine engine = new SM4Engine();
        PaddedBufferedBlockCipher cipher =
                new PaddedBufferedBlockCipher(engine);
        cipher.init(true, new KeyParameter(keyBytes));
        // getOutputSize rounds up to whole blocks including padding, e.g. 20 input bytes give 32
        // and 16 give 32, so the buffer holds the full ciphertext.
        byte[] resultTemp = new byte[cipher.getOutputSize(plainData.length)];
        int length = cipher.processBytes(plainData, 0, plainData.length,
                resultTemp, 0);
        // The doFinal count is not added; the whole buffer is encoded, which for encryption equals
        // the bytes written.
        cipher.doFinal(resultTemp, length);
        return Base64.encodeToString(resultTemp, Base64.DEFAULT);
    }

    //sm4无向量解密
    public static String decrypt(byte[] plainData) throws Exception {
        byte[] keyBytes = KEY.getBytes();
        SM4Engine engine = new SM4Engine();
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(engine);
        cipher.init(false, new KeyParameter(keyBytes));
        // When decrypting, getOutputSize is an upper bound that still counts the padding, so only
        // the first length bytes, summed from processBytes and doFinal, are plaintext.
        byte[] resultTemp = new byte[cipher.getOutputSize(plainData.length)];
        int length = cipher.processBytes(plainData, 0, plainData.length,
                resultTemp, 0);
        length += cipher.doFinal(resultTemp, length);
        // doFinal throws if the final block's padding is invalid, for example when the key does
        // not match the one used to encrypt.
        return new String(resultTemp, 0, length, "UTF-8");
    }

    //sm4无向量解密
    public static byte[] decrypt2(String cipherText) throws Exception {
        byte[] keyBytes = KEY.getBytes();
        SM4Engine engine = new SM4Engine();
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(engine);
        cipher.init(false, new KeyParameter(keyBytes));
        byte[] decodeDataBase64 = Base64.decode(cipherText, Base64.DEFAULT);
        byte[] resultTemp = new byte[cipher.getOutputSize(decodeDataBase64.length)];
        int length = cipher.processBytes(decodeDataBase64, 0, decodeDataBase64.length,
                resultTemp, 0);
        length += cipher.doFinal(resultTemp, length);
        // Trims the buffer to the real plaintext length, dropping the space reserved for padding.
        return Arrays.copyOf(resultTemp, length);
    }

    //sm4 CBC模式带向量加密
    public static String encrypt(byte[] key, byte[] ivBytes, byte[] plainData) throws Exception {
        int length = 0;
        SM4Engine engine = new SM4Engine();
        CBCBlockCipher cbc = new CBCBlockCipher(engine);
        PaddedBufferedBlockCipher padded = new PaddedBufferedBlockCipher(cbc);
        // CBC requires the IV to be exactly one 16-byte block.
        padded.init(true, new ParametersWithIV(new KeyParameter(key), ivBytes));
        byte[] resultTemp = new byte[padded.getOutputSize(plainData.length)];
        length = padded.processBytes(plainData, 0, plainData.length,
                resultTemp, 0);
        padded.doFinal(resultTemp, length);
        return Base64.encodeToString(resultTemp, Base64.DEFAULT);
    }

    /**
     * Used by encrypt2, decrypt and decrypt2; encrypt takes its key as a parameter instead.
     */
    private static final String KEY = "<SM4_KEY_16BYTE>";
}
