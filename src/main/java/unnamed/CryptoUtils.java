package unnamed;

import android.util.Base64;

/**
 * Base64 for the payment keys and signatures.
 */
public final class CryptoUtils {

    public static byte[] decode(String text) {
        // Malformed Base64 input throws IllegalArgumentException to the caller.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
