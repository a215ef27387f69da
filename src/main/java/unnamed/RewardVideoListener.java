/*
 * Receives rewarded-video events for one loadRewardVideo call, keeping its placement id for
 * tracking and its callback for the close event. A loaded ad is shown at once only while
 * rewardAutoShow is true; play start clears rewardAutoShow and rewardLoadEnabled, loads the next
 * ad, tracks and bumps the ProviderCache counter. Closing calls the callback and then places a
 * native ad.
 */
package unnamed;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;

public final class RewardVideoListener implements ATRewardVideoListener {
    final String placementId;
    final AdCallback callback;

    public RewardVideoListener(String placementId, AdCallback callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // After the first play starts this flag is false, so the reload started at play start
        // stays ready without being shown.
        if (AdManager.isRewardAutoShow()) {
            ATRewardVideoAd ad = AdManager.getRewardVideoAd();
            // Both the object and its readiness are checked before showing.
            boolean isReady = ad  != null && ad.isAdReady();
            if (isReady) {
                ATRewardVideoAd adToShow = AdManager.getRewardVideoAd();
                if (adToShow != null) {
                    Activity activity = AdManager.getCurrentActivity();
                    if (activity == null) {
                        NullChecks.throwUninitializedPropertyAccessException(AdManager.xorDecode(new byte[]{}, new byte[]{}));
                        activity = null;
                    }
                    adToShow.show(activity);
                }
                // Tracking happens only on the ready path, after show has been called.
                AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onRewardedVideoAdFailed(@NotNull AdError adError) {
        NullChecks.checkNotNullParameter(adError, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // A failed load is only tracked; nothing retries it.
        AdEventTracker.trackEvent(null, this.placementId, AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onReward(@NotNull ATAdInfo atAdInfo) {
        // The reward event only checks its parameter; no reward is granted or tracked here.
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // Clearing rewardLoadEnabled also narrows NativeNetworkListener, which then shows native
        // ads only while interstitialShowEnabled is true.
        AdManager.setRewardAutoShow(false);
        AdManager.setRewardLoadEnabled(false);

        try {
            ATRewardVideoAd ad = AdManager.getRewardVideoAd();
            NullChecks.checkNotNull(ad);
            // The next reward ad starts loading while this one plays.
            ad.load();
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
    public void onRewardedVideoAdPlayEnd(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError adError, @NotNull ATAdInfo atAdInfo) {
        // adError may be null and is not checked; a play failure takes no action.
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onRewardedVideoAdClosed(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));
        // The callback runs before showNativeAd, which needs nativeLoader from a prior
        // loadNativeAd call.
        this.callback.onClose();
        AdManager.INSTANCE.showNativeAd();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NotNull ATAdInfo atAdInfo) {
        NullChecks.checkNotNullParameter(atAdInfo, AdManager.xorDecode(new byte[]{}, new byte[]{}));

        try {
            // Click tracking is wrapped so that a failure while reporting is printed instead of
            // reaching the SDK.
            AdEventTracker.trackEvent(atAdInfo, atAdInfo.getPlacementId(), AdManager.xorDecode(new byte[]{}, new byte[]{}), AdManager.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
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
