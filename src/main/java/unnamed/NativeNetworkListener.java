/*
 * Receives the result of the native request made by loadNativeAd, keeping its placement id for
 * tracking. A loaded ad is placed through showNativeAd while either of two AdManager flags is set,
 * and both success and failure are tracked.
 */
package unnamed;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

public final class NativeNetworkListener implements ATNativeNetworkListener {
    final String placementId;

    public NativeNetworkListener(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onNativeAdLoaded() {
        // Example: after a native impression (interstitialShowEnabled false) and an interstitial
        // or reward show (rewardLoadEnabled false), later native loads are tracked but not shown.
        if (AdManager.isInterstitialShowEnabled() || AdManager.isRewardLoadEnabled()) {
            AdManager.INSTANCE.showNativeAd();
        }

        // Tracked whether or not the ad was shown.
        AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onNativeAdLoadFail(@NotNull AdError adError) {
        NullChecks.checkNotNullParameter(adError, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // A failed native load is only tracked; no retry is made here.
        AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8);}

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
