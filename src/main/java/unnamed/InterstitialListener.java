/*
 * Receives interstitial events for one loadInterstitialAd call, keeping that call's placement id
 * for tracking and its callback for the close event. A loaded ad is shown at once only while
 * nativeShowEnabled is true; showing one clears nativeShowEnabled and rewardLoadEnabled, starts
 * loading the next ad, tracks the show and bumps the ProviderCache counter. Closing calls the
 * callback and then asks AdManager to place a native ad.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.StandardCharsets;

public final class InterstitialListener implements ATInterstitialListener {
    final String placementId;
    final AdCallback callback;

    public InterstitialListener(String placementId, AdCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Once an interstitial has been shown this flag is false, so the reload started in
        // onInterstitialAdShow does not pop another ad on arrival.
        if (AdManager.isNativeShowEnabled()) {
            ATInterstitial ad = AdManager.getInterstitialAd();

            // Both the object and its readiness are checked, because load events can arrive when
            // nothing is ready.
            boolean isReady = ad != null && ad.isAdReady();

            if (isReady) {
                ATInterstitial adToShow = AdManager.getInterstitialAd();
                if (adToShow != null) {
                    Activity activity = AdManager.getCurrentActivity();
                    if (activity == null) {
                        NullChecks.throwUninitializedPropertyAccessException(AdManager.xorDecode(new byte[]{}, new byte[]{}));
                        activity = null;
                    }
                    adToShow.show(activity);
                }
                // The event is tracked only on the ready path, after show has been called.
                AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onInterstitialAdLoadFail(@NotNull AdError adError) {
        NullChecks.checkNotNullParameter(adError, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // A load failure is only tracked; nothing retries the load.
        AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdClicked(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));

        // Click tracking is wrapped so that an exception while reporting is printed and not passed
        // back to the SDK.
        try {
            AdEventTracker.trackEvent(atAdInfo, atAdInfo.getPlacementId(), AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInterstitialAdShow(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // Clearing these flags affects later code: the next interstitial load no longer shows by
        // itself, and NativeNetworkListener then shows native ads only while
        // interstitialShowEnabled is true.
        AdManager.setNativeShowEnabled(false);
        AdManager.setRewardLoadEnabled(false);

        try {
            ATInterstitial interstitial = AdManager.getInterstitialAd();
            NullChecks.checkNotNull(interstitial);
            // The next ad starts loading as soon as this one is shown; because the flag was just
            // cleared, its onInterstitialAdLoaded leaves it ready without showing it.
            interstitial.load();
            AdEventTracker.trackEvent(atAdInfo, atAdInfo.getPlacementId(), AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
            ProviderCache providerCache = ProviderCache.INSTANCE;
            Activity activity = AdManager.getCurrentActivity();
            if (activity == null) {
                NullChecks.throwUninitializedPropertyAccessException(AdManager.xorDecode(new byte[]{}, new byte[]{}));
                activity = null;
            }
            // If load or tracking throws, the catch below skips the counter increment.
            providerCache.incrementCounter(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInterstitialAdClose(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // The callback runs before showNativeAd, which needs a prior loadNativeAd call because it
        // reads nativeLoader.
        callback.onClose();
        AdManager.INSTANCE.showNativeAd();
    }

    @Override
    public void onInterstitialAdVideoStart(@NotNull ATAdInfo atAdInfo) {
        // The video callbacks below only check their parameters.
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoEnd(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onInterstitialAdVideoError(@NotNull AdError adError) {
        NullChecks.checkNotNullParameter(adError, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8);}

    /**
     * Same in-place XOR as AdManager.xorBytes: threshold equals dataLen and the key repeats.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length;
        int i = 0, keyIndex = 0, threshold = dataLen + 27 - 27;
        while (i < threshold) { if (keyIndex >= keyLen) keyIndex = 0; data[i] ^= key[keyIndex]; i++; keyIndex++; }
        return data;
    }
}
