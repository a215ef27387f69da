// Stand-in for the ad SDK's ATRewardVideoAd (not served by any registry): only the members this app calls.
// No network: a load succeeds at once; every callback is posted to the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAd {
    // Test hook: when set, the next load reports a failure (and clears the flag)
    public static boolean failNextLoad;
    // Placements holding a loaded ad; shared by all instances, as the SDK's ad cache is
    private static final Set<String> READY = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    // The app only clears these; this stand-in reports no ad-source status and no downloads
    public void setAdSourceStatusListener(Object listener) {
    }

    public void setAdDownloadListener(Object listener) {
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
            ATRewardVideoListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onRewardedVideoAdFailed(new AdError());
            } else {
                l.onRewardedVideoAdLoaded();
            }
        });
    }

    // Plays the loaded ad (using it up): start, end, reward, closed; without one, play failed
    public void show(Activity activity) {
        final boolean ready = READY.remove(placementId);
        final ATAdInfo adInfo = new ATAdInfo(placementId);
        mainHandler.post(() -> {
            ATRewardVideoListener l = listener;
            if (l == null) {
                return;
            }
            if (!ready) {
                l.onRewardedVideoAdPlayFailed(new AdError(), adInfo);
                return;
            }
            l.onRewardedVideoAdPlayStart(adInfo);
            l.onRewardedVideoAdPlayEnd(adInfo);
            l.onReward(adInfo);
            l.onRewardedVideoAdClosed(adInfo);
        });
    }
}
