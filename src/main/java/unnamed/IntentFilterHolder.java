/*
 * Builds one shared IntentFilter in the static initializer and hands it out through
 * getActionFilter on the INSTANCE singleton. Each action name comes from decodeString, which XORs
 * a byte array with a repeating key via xorBytes and reads the result as UTF-8. The filter is
 * built once at class initialization, so every caller gets the same object.
 */
package unnamed;

import android.content.IntentFilter;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

public final class IntentFilterHolder {

    @NotNull
    public static final IntentFilterHolder INSTANCE = new IntentFilterHolder();

    @NotNull
    private static final IntentFilter actionFilter;

    private IntentFilterHolder() {
    }

    /**
     * Changes the caller's bytes array, because xorBytes writes its result back into it and
     * returns that same array.
     */
    public static String decodeString(byte[] bytes, byte[] key) {
        byte[] decoded = xorBytes(bytes, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;

        int classNameLength = IntentFilterHolder.class.getName().length();
        int index = 0;
        int keyIndex = 0;
        // The added and subtracted lengths cancel, so the loop covers every byte of data once.
        int targetIndex = dataLength + classNameLength - classNameLength;

        while (index < targetIndex) {
            // Wraps the key: with 5 data bytes and a 2-byte key, the key indices run 0,1,0,1,0. A
            // non-empty data array needs a non-empty key, or key[0] throws.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }

        return data;
    }

    @NotNull
    public final IntentFilter getActionFilter() {
        return actionFilter;
    }

    static {
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));
        filter.addAction(decodeString(new byte[]{}, new byte[]{}));

        actionFilter = filter;
    }
}
