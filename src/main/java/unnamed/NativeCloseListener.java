/*
 * Close-button listener that showNativeAd attaches to the native ad it places; a tap destroys the
 * ad held in AdManager.nativeAd.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

public final class NativeCloseListener extends ATNativeDislikeListener {
    @Override
    public void onAdCloseButtonClick(@NotNull ATNativeAdView atNativeAdView, @NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // Only the ad object is destroyed; adContainer is neither cleared nor hidden here.
        AdManager.INSTANCE.destroyNativeAd();
    }

    public static String xorDecode(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    /**
     * In-place XOR with a repeating key over every byte of data, returning the same array.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length, i = 0, keyIndex = 0, threshold = dataLen + 18 - 18;

        while (i < threshold) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }

            data[i] ^= key[keyIndex];
            ++i;
            ++keyIndex;
        }

        return data;
    }
}
