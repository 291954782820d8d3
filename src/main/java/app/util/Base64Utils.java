/*
 * Thin wrapper over android.util.Base64 with DEFAULT flags; both methods turn null or empty input
 * into an empty result instead of calling the codec.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static byte[] decodeBase64(String result) {
        if (isEmpty(result)) return new byte[0];

        // Spaces are removed before decoding, so text whose '+' became a space is still decoded
        // without that character.
        return Base64.decode(result.replace(" ", "").getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);//android
    }

    public static String encodeBase64(byte[] encryptResult) {
        if (encryptResult == null || encryptResult.length == 0) return "";

        return new String(Base64.encode(encryptResult, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
