// Stand-in for the ad SDK's ATNative (not served by any registry): only the members this app calls.
// No network: a request yields one NativeAd at once; the callbacks are posted to the main looper.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    // Test hook: when set, the next request reports a failure (and clears the flag)
    public static boolean failNextLoad;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loadedAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    // Request extras (such as the ad's size): this stand-in fetches nothing, so it has no use for them
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        mainHandler.post(() -> {
            if (fail) {
                listener.onNativeAdLoadFail(new AdError());
                return;
            }
            loadedAd = new NativeAd(context, placementId);
            listener.onNativeAdLoaded();
        });
    }

    // Hands out the loaded ad once; null when none is waiting
    public NativeAd getNativeAd() {
        NativeAd ad = loadedAd;
        loadedAd = null;
        return ad;
    }

    public NativeAd getNativeAd(String scenario) {
        return getNativeAd();
    }
}
