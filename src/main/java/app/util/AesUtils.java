/*
 * Converts text to and from Base64-encoded AES ciphertext in CBC mode without padding, with the
 * key and IV built from fixed UTF-8 strings. encryptAES fills the UTF-8 bytes with zero bytes up
 * to a whole number of blocks, encrypts them, then Base64-encodes the result. decryptAES reverses
 * that path and trims the text, which strips those zero bytes. On API 26 and later, Base64 work
 * goes through Base64Utils; on older versions android.util.Base64 is called directly. Both methods
 * log and return an empty string on any exception.
 */
package app.util;

import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class AesUtils {

    public static String decryptAES(String str) {
        Cipher cipher = null;
        Key secretKey = null;

        try {
            byte[] bytes;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Base64Utils strips spaces first and returns an empty array for null or empty
                // input.
                bytes = decodeBase64(str);
            } else {
                bytes = Base64.decode(str.replace(" ", "").getBytes("UTF-8"), Base64.DEFAULT);//android
            }

            // With NoPadding the decoded length must be a multiple of the 16-byte block, or
            // doFinal throws and the catch returns "".
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            secretKey = new SecretKeySpec(("AES_KEY_16_BYTES").getBytes("UTF-8"), "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(("AES_IV_16_BYTES_").getBytes("UTF-8")));
            byte[] decrypted = cipher.doFinal(bytes);
            String text = new String(decrypted, StandardCharsets.UTF_8);//java
            Timber.i(" decryptAES, source:{" + str + "}");
            // trim removes characters up to U+0020, so this drops the trailing zero bytes that
            // encryptAES adds, along with any leading or trailing whitespace in the original text.
            return text.trim();

        } catch (Exception e) {
            Timber.e(" error:" + e);
            return "";
        }
    }

    public static String encryptAES(String data) {
        String base64_result = "";
        Cipher cipher = null;
        Key secretKey = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            int blockSize = cipher.getBlockSize();//获取块的大小

            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);//将明文转为字节
            int plaintextLength = dataBytes.length;//字节长度
            // Rounds up to the next block multiple. For example, 20 bytes with a 16-byte block
            // gives 20 % 16 = 4, so the length becomes 20 + 12 = 32.
            if (plaintextLength % blockSize != 0) {//如果明文长度不是块大小的整数倍 加上,使其变为块大小的整数倍
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            // A new Java array starts zero-filled, so the bytes past the copied data are zero
            // padding.
            byte[] plaintext = new byte[plaintextLength];//写入新的数组中
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            secretKey = new SecretKeySpec(("AES_KEY_16_BYTES").getBytes("UTF-8"), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(("AES_IV_16_BYTES_").getBytes("UTF-8")));
            byte[] encryptResult = cipher.doFinal(plaintext);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Base64.DEFAULT appends a newline, and trim removes it here; the older-version
                // branch below keeps it.
                base64_result = encodeBase64(encryptResult).trim();
            } else {
                base64_result = new String(Base64.encode(encryptResult, Base64.DEFAULT), StandardCharsets.UTF_8);
            }
            Timber.i(" encryptAES, target:{" + base64_result + "}");
        } catch (Exception e) {
            Timber.e(" error:" + e);
            return "";
        }
        return base64_result;
    }

    public static byte[] decodeBase64(String result) {
        return Base64Utils.decodeBase64(result);
    }

    public static String encodeBase64(byte[] encryptResult) {
        return Base64Utils.encodeBase64(encryptResult);
    }
}
