/*
 * Keeps one shared set of AnyThink ad state in static fields and drives three formats from it:
 * interstitial, rewarded video and native. attachActivity must run first, because every load
 * method builds its ad object against currentActivity and the native paths draw into views looked
 * up there. Interstitial and reward loads either hand an already-ready ad to a task that shows it
 * after a delay, or start a network load whose listener may show it when it arrives. The listeners
 * made here read the same fields back through the static getters to show ads, clear the enable
 * flags and re-place the native ad.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.app.ads.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AdManager {
    @NotNull
    public static final AdManager INSTANCE = new AdManager();
    /**
     * Starts true and is cleared by NativeEventListener on a native impression;
     * NativeNetworkListener reads it to decide whether a freshly loaded native ad is shown.
     */
    private static boolean interstitialShowEnabled = true;
    /**
     * Read by InterstitialListener to decide whether a loaded interstitial is shown at once, and
     * cleared when an interstitial is shown.
     */
    private static boolean nativeShowEnabled = true;
    /**
     * Cleared when an interstitial or a reward video starts showing; NativeNetworkListener reads
     * it alongside interstitialShowEnabled.
     */
    private static boolean rewardLoadEnabled = true;
    /**
     * Gates the automatic show in RewardVideoListener.onRewardedVideoAdLoaded; cleared once a
     * reward video starts playing.
     */
    private static boolean rewardAutoShow = true;
    @Nullable
    private static String interstitialPlacementId;
    @Nullable
    private static ATInterstitial interstitialAd;
    @Nullable
    private static String rewardPlacementId;
    @Nullable
    private static ATRewardVideoAd rewardVideoAd;
    @Nullable
    private static String nativePlacementId;
    @Nullable
    private static ATNative nativeLoader;
    /**
     * The native ad currently bound to adContainer; showNativeAd destroys the previous value
     * before storing a new one.
     */
    @Nullable
    private static NativeAd nativeAd;
    /**
     * Both containers stay null until attachActivity looks them up, and the native show methods
     * require them to be non-null.
     */
    @Nullable
    private static ATNativeAdView adContainer;
    @Nullable
    private static ATNativeAdView nativeAdView;
    /**
     * Set only by attachActivity; every load, show task and listener reads the activity from here
     * rather than holding its own.
     */
    private static Activity currentActivity;

    private AdManager() {
    }

    public static final ATInterstitial getInterstitialAd() {
        return interstitialAd;
    }

    public static final ATRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    public static final boolean isInterstitialShowEnabled() {
        return interstitialShowEnabled;
    }

    public static final void setInterstitialShowEnabled(boolean value) {
        interstitialShowEnabled = value;
    }

    public static final boolean isNativeShowEnabled() {
        return nativeShowEnabled;
    }

    public static final void setNativeShowEnabled(boolean value) {
        nativeShowEnabled = value;
    }

    public static final boolean isRewardLoadEnabled() {
        return rewardLoadEnabled;
    }

    public static final void setRewardLoadEnabled(boolean value) {
        rewardLoadEnabled = value;
    }

    public static final boolean isRewardAutoShow() {
        return rewardAutoShow;
    }

    public static final void setRewardAutoShow(boolean value) {
        rewardAutoShow = value;
    }

    public static final Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Must be called before any load or native show method; calling it again with another activity
     * moves all later shows and native placements to that activity and its views.
     */
    public final void attachActivity(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, xorDecode(new byte[]{}, new byte[]{}));
        currentActivity = activity;
        adContainer = activity.findViewById(R.id.ad_container);
        nativeAdView = activity.findViewById(R.id.native_ad_view);
    }

    /**
     * Initializes the SDK, tracks a request, builds a fresh ATInterstitial for placementId and
     * attaches a listener carrying the same id and callback, so later events are tracked under
     * that id and closing the ad calls callback.onClose. If the new object already reports a ready
     * ad, InterstitialShowTask shows it after its delay; otherwise load() is started and
     * onInterstitialAdLoaded may show it on arrival.
     */
    public final void loadInterstitialAd(@NotNull String placementId, @NotNull AdCallback callback) {
        NullChecks.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));
        Activity activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        // The SDK is initialized on every call, before any ad object is created for the activity.
        AdSdkInitializer.initialize(activity);
        AdEventTracker.trackEvent(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
        interstitialPlacementId = placementId;
        activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        // The object is built from the stored interstitialPlacementId, which was just set to the
        // same value as placementId.
        ATInterstitial interstitial = new ATInterstitial(activity, interstitialPlacementId);
        interstitialAd = interstitial;
        NullChecks.checkNotNull(interstitialAd);
        // The listener is attached before load() so the load result callbacks reach it.
        interstitial.setAdListener(new InterstitialListener(placementId, callback));
        ATInterstitial current = interstitialAd;
        NullChecks.checkNotNull(current);
        // A ready ad skips the network load entirely; the delayed task shows whatever
        // interstitialAd holds when its wait ends.
        if (current.isAdReady()) {
            // Already loaded: show it from a delayed task
            CoroutineBuilders.launch(GlobalTaskScope.INSTANCE, null, null, new InterstitialShowTask(null), 3, null);
        } else {
            current = interstitialAd;
            NullChecks.checkNotNull(current);
            current.load();
        }

    }

    /**
     * Same sequence as loadInterstitialAd for rewarded video: a new ATRewardVideoAd replaces
     * rewardVideoAd, gets a RewardVideoListener with this id and callback, and is either shown
     * later by RewardVideoShowTask when already ready or loaded so that rewardAutoShow decides on
     * arrival.
     */
    public final void loadRewardVideo(@NotNull String placementId, @NotNull AdCallback callback) {
        NullChecks.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
        NullChecks.checkNotNullParameter(callback, xorDecode(new byte[]{}, new byte[]{}));
        Activity activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        AdSdkInitializer.initialize(activity);
        AdEventTracker.trackEvent(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
        rewardPlacementId = placementId;
        activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        ATRewardVideoAd rewardVideo = new ATRewardVideoAd(activity, rewardPlacementId);
        rewardVideoAd = rewardVideo;
        NullChecks.checkNotNull(rewardVideoAd);
        rewardVideo.setAdListener(new RewardVideoListener(placementId, callback));
        ATRewardVideoAd current = rewardVideoAd;
        NullChecks.checkNotNull(current);
        // Readiness is checked on the newly created object, so only the SDK's own cache for this
        // placement can make it true here.
        if (current.isAdReady()) {
            // Already loaded: show it from a delayed task
            CoroutineBuilders.launch(GlobalTaskScope.INSTANCE, null, null, new RewardVideoShowTask(null), 3, null);
        } else {
            current = rewardVideoAd;
            NullChecks.checkNotNull(current);
            current.load();
        }

    }

    /**
     * Takes no callback: whether the loaded ad is shown is decided later by
     * NativeNetworkListener.onNativeAdLoaded, which calls showNativeAd.
     */
    public final void loadNativeAd(@NotNull String placementId) {
        NullChecks.checkNotNullParameter(placementId, xorDecode(new byte[]{}, new byte[]{}));
        Activity activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        AdSdkInitializer.initialize(activity);
        AdEventTracker.trackEvent(null, placementId, xorDecode(new byte[]{}, new byte[]{}), xorDecode(new byte[]{}, new byte[]{}));
        nativePlacementId = placementId;
        activity = currentActivity;
        if (activity == null) {
            NullChecks.throwUninitializedPropertyAccessException(xorDecode(new byte[]{}, new byte[]{}));
            activity = null;
        }

        ATNative loader = new ATNative(activity, nativePlacementId, new NativeNetworkListener(placementId));
        nativeLoader = loader;
        // Two local extras, with values 0 and -2, are passed to the loader; their keys come from
        // xorDecode.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put(xorDecode(new byte[]{}, new byte[]{}), 0);
        localMap.put(xorDecode(new byte[]{}, new byte[]{}), -2);
        loader = nativeLoader;
        NullChecks.checkNotNull(loader);
        // The extras are set before makeAdRequest so that this request carries them.
        loader.setLocalExtra(localMap);
        loader.makeAdRequest();
    }

    /**
     * Requires loadNativeAd to have run (nativeLoader non-null) and attachActivity to have found
     * adContainer. When the loader holds no ad the method does nothing; otherwise the old ad is
     * destroyed, the new one stored and given event and close listeners, the container is cleared,
     * express ads render themselves into it, and prepare binds the ad before the container is made
     * visible.
     */
    public final void showNativeAd() {
        ATNative loader = nativeLoader;
        NullChecks.checkNotNull(loader);
        NativeAd newAd = loader.getNativeAd();
        if (newAd != null) {
            NativeAd current = nativeAd;
            if (current != null) {
                NullChecks.checkNotNull(current);
                // Destroying the previous ad before replacing the field keeps only one native ad
                // bound to adContainer at a time.
                current.destory();
            }

            nativeAd = newAd;
            NullChecks.checkNotNull(newAd);
            newAd.setNativeEventListener(new NativeEventListener());
            current = nativeAd;
            NullChecks.checkNotNull(current);
            current.setDislikeCallbackListener(new NativeCloseListener());
            ViewGroup container = adContainer;
            NullChecks.checkNotNull(container);
            // Removing old child views first stops a previous ad's views from staying under the
            // new one.
            container.removeAllViews();
            // If building the extra info throws, prepareInfo stays null and prepare still runs
            // with null.
            ATNativePrepareExInfo prepareInfo = null;

            try {
                prepareInfo = new ATNativePrepareExInfo();
                NativeAd shown = nativeAd;
                NullChecks.checkNotNull(shown);
                // Express ads draw their own view into the container; other ads go straight to
                // prepare.
                if (shown.isNativeExpress()) {
                    shown = nativeAd;
                    NullChecks.checkNotNull(shown);
                    shown.renderAdContainer(adContainer, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            current = nativeAd;
            NullChecks.checkNotNull(current);
            current.prepare(adContainer, prepareInfo);
            View containerView = adContainer;
            NullChecks.checkNotNull(containerView);
            containerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same placement steps as showNativeAd but into nativeAdView; the ad is not stored in
     * nativeAd, no previous ad is destroyed, and only a NativeDislikeListener is attached, so no
     * impression or click events are tracked for it.
     */
    public final void renderNativeAd() {
        ATNative loader = nativeLoader;
        NullChecks.checkNotNull(loader);
        NativeAd loadedAd = loader.getNativeAd();
        if (loadedAd != null) {
            // The close button calls destroyNativeAd, which acts on the ad held in the nativeAd
            // field rather than on this local one.
            loadedAd.setDislikeCallbackListener(new NativeDislikeListener());
            ViewGroup container = nativeAdView;
            NullChecks.checkNotNull(container);
            container.removeAllViews();
            ATNativePrepareExInfo prepareInfo = null;

            try {
                prepareInfo = new ATNativePrepareExInfo();
                if (loadedAd.isNativeExpress()) {
                    loadedAd.renderAdContainer(nativeAdView, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadedAd.prepare(nativeAdView, prepareInfo);
            View adView = nativeAdView;
            NullChecks.checkNotNull(adView);
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Destroys the ad held in nativeAd if there is one; the field itself is left set.
     */
    public final void destroyNativeAd() {
        NativeAd current = nativeAd;
        if (current != null) {
            NullChecks.checkNotNull(current);
            current.destory();
        }

    }

    /**
     * Runs xorBytes on data with key and reads the resulting bytes as UTF-8 text.
     */
    public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8);}

    /**
     * XORs each byte of data in place with the key, restarting the key when it runs out, and
     * returns the same array; threshold equals dataLen, so every byte is processed. Example: data
     * {0x41, 0x42, 0x43} with key {0x01, 0x02} becomes {0x40, 0x40, 0x42}. A non-empty data array
     * needs a non-empty key, since key[0] is read for the first byte.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length, keyLen = key.length;
        int i = 0, keyIndex = 0, threshold = dataLen + 27 - 27;
        while (i < threshold) { if (keyIndex >= keyLen) keyIndex = 0; data[i] ^= key[keyIndex]; i++; keyIndex++; }
        return data;
    }
}
