/*
 * Turns ad events into single info-level log lines under one tag.
 */
package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

// Logs the ad events the ad code reports (load, show, click, failure)
public final class AdEventTracker {
    private static final String TAG = "AdEventTracker";

    private AdEventTracker() {
    }

    // adInfo is the shown ad's info, null before an ad has been shown
    public static void trackEvent(ATAdInfo adInfo, String placementId, String event, String detail) {
        // Only whether adInfo is null appears in the line; none of its fields are logged.
        log("event=" + event + " placement=" + placementId + " detail=" + detail + (adInfo != null ? " shown" : ""));
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
