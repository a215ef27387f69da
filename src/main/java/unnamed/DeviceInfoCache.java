/*
 * Reads and writes a few flags, a locale tag and a token in a private SharedPreferences file named
 * device_info_cache. A getter answers false for a key that was never written; the locale getter
 * answers the default Locale's language tag instead. Setters use apply, so the value is in memory
 * at once and written to disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Device-wide copy of the settings PreferenceStore falls back to, kept in its own preferences file.
 */
public class DeviceInfoCache {

    private static final String PREFS_NAME = "device_info_cache";
    private static final String KEY_AUTO_SYNC = "auto_sync";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_VIBRATE = "vibrate_enabled";
    private static final String KEY_NOTIFICATIONS = "notifications_enabled";
    private static final String KEY_SOUND = "sound_enabled";
    private static final String KEY_DARK_MODE = "dark_mode";
    private static final String KEY_ACCOUNT_TOKEN = "account_token";

    private final SharedPreferences prefs;

    public DeviceInfoCache(Context context) {
        // MODE_PRIVATE limits the file to this app. Every instance opens the file by the same
        // name, so all instances see the same values.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAutoSync() {
        return prefs.getBoolean(KEY_AUTO_SYNC, false);
    }

    // The stored locale, or the device's current one
    public String getLocale() {
        // The fallback is worked out again on each call, so it follows the current default locale
        // until a value is stored. For US English it gives "en-US".
        return prefs.getString(KEY_LOCALE, Locale.getDefault().toLanguageTag());
    }

    public boolean isVibrateEnabled() {
        return prefs.getBoolean(KEY_VIBRATE, false);
    }

    public boolean isNotificationsEnabled() {
        return prefs.getBoolean(KEY_NOTIFICATIONS, false);
    }

    public void setNotifyEnabled(boolean enabled) {
        // Writes the same key that isNotificationsEnabled reads, so the new value is seen by the
        // next read.
        prefs.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply();
    }

    public void setSoundEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public void setDarkMode(boolean enabled) {
        prefs.edit().putBoolean(KEY_DARK_MODE, enabled).apply();
    }

    public void setAccountToken(String token) {
        prefs.edit().putString(KEY_ACCOUNT_TOKEN, token).apply();
    }
}
