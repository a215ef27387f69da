/*
 * Stores one string under a key with apply, which updates memory at once and the disk later.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
