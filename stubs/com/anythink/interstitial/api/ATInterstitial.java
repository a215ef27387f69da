// Stand-in for the ad SDK's ATInterstitial (not served by any registry): only the members this app calls.
// No network: a load succeeds at once; every callback is posted to the main looper.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATInterstitial {
    // Test hook: when set, the next load reports a failure (and clears the flag)
    public static boolean failNextLoad;
    // Placements holding a loaded ad; shared by all instances, as the SDK's ad cache is
    private static final Set<String> READY = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return READY.contains(placementId);
    }

    public void load() {
        final boolean fail = failNextLoad;
        failNextLoad = false;
        mainHandler.post(() -> {
            if (!fail) {
                READY.add(placementId);
            }
            ATInterstitialListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onInterstitialAdLoadFail(new AdError());
            } else {
                l.onInterstitialAdLoaded();
            }
        });
    }

    // Shows the loaded ad (using it up): reports shown, then closed; without one, a video error
    public void show(Activity activity) {
        final boolean ready = READY.remove(placementId);
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        mainHandler.post(() -> {
            ATInterstitialListener l = listener;
            if (l == null) {
                return;
            }
            if (!ready) {
                l.onInterstitialAdVideoError(new AdError());
                return;
            }
            l.onInterstitialAdShow(adInfo);
            l.onInterstitialAdClose(adInfo);
        });
    }
}
