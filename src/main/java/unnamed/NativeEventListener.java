/*
 * Receives impression, click, deeplink and video events for the native ad placed by showNativeAd.
 * An impression clears interstitialShowEnabled and is tracked, and a click is tracked; the
 * deeplink and video callbacks only check their parameters.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

// Tracks the native ad's impressions and clicks
public final class NativeEventListener implements ATNativeEventExListener {
    @Override
    public void onAdImpressed(@NotNull ATNativeAdView atNativeAdView, @NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // After this, NativeNetworkListener shows newly loaded native ads only while
        // rewardLoadEnabled is still true.
        AdManager.setInterstitialShowEnabled(false);
        AdEventTracker.trackEvent(atAdInfo, atAdInfo.getPlacementId(), AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClicked(@NotNull ATNativeAdView atNativeAdView, @NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));

        // Click tracking is wrapped so that a failure while reporting is printed instead of
        // reaching the SDK.
        try {
            AdEventTracker.trackEvent(atAdInfo, atAdInfo.getPlacementId(), AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDeeplinkCallback(@NotNull ATNativeAdView atNativeAdView, @NotNull ATAdInfo atAdInfo, boolean success) {
        // The deeplink result is ignored; only the parameters are checked.
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    // Video callbacks
    @Override
    public void onAdVideoStart(@NotNull ATNativeAdView atNativeAdView) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdVideoProgress(@NotNull ATNativeAdView atNativeAdView, int progress) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdVideoEnd(@NotNull ATNativeAdView atNativeAdView) {
        NullChecks.checkNotNullParameter(atNativeAdView, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    // String decoding
    public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8); }

    /**
     * In-place XOR with a repeating key over every byte of data, returning the same array.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length;
        int i = 0, keyIndex = 0, threshold = dataLen + 27 - 27;
        while (i < threshold) { if (keyIndex >= keyLen) keyIndex = 0; data[i] ^= key[keyIndex]; i++; keyIndex++; }
        return data;
    }
}
