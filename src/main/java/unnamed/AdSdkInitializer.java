/*
 * Logs a one-time ready message. The synchronized method and the flag guard make later or
 * concurrent calls return at once.
 */
package unnamed;

import android.content.Context;

// Readies the ad SDK once, before the first ad is requested
public final class AdSdkInitializer {
    private static boolean initialized;

    private AdSdkInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AdEventTracker.log("ad SDK initialised for " + context.getApplicationContext().getPackageName());
    }
}
