/*
 * Decodes strings by XORing a byte array with a repeating key and reading the result as UTF-8.
 * decodeString computes each static string field once, during class initialization. INSTANCE is
 * created last, after those fields. xorBytes writes into the caller's array and returns that same
 * array, so the array passed to decodeString is changed.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

public final class XorStringDecoder {

    public static final @NotNull String decodedString01 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString02 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString03 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString04 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString05 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString06 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString07 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString08 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString09 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString10 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString11 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString12 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString13 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString14 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString15 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString16 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull String decodedString17 = decodeString(new byte[]{}, new byte[]{});
    public static final @NotNull XorStringDecoder INSTANCE = new XorStringDecoder();

    private XorStringDecoder() {
    }

    /**
     * The key must be non-empty whenever bytes is non-empty, because key[0] is read on the first
     * pass. If bytes is empty, the loop never runs and no key byte is touched.
     */
    public static String decodeString(final byte[] bytes, final byte[] key) {
        final byte[] decodedBytes = xorBytes(bytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(final byte[] bytes, final byte[] key) {
        final int msglength = bytes.length;
        final int keylength = key.length;

        // XOR in place, cycling through the key
        for (int i = 0, j = 0; i < msglength + XorStringDecoder.class.getName().length() - XorStringDecoder.class.getName().length(); i++, j++) {
            if (j >= keylength) {
                j = 0;
            }
            bytes[i] ^= key[j];
        }
        return bytes;
    }
}
