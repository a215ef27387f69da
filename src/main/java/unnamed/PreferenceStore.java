/*
 * Keeps app settings in one private SharedPreferences file behind a lazily created singleton, with
 * typed getters, setters that commit, and a history list stored as JSON. Every key and the file
 * name come from decodeString, which XORs a byte array with a repeating key and reads the result
 * as UTF-8. Several boolean and locale getters fall back to a DeviceInfoCache built on the
 * application context, and some setters write the same value to that cache after committing
 * locally. The history is one JSON array string: readers parse it into a fresh list, and appenders
 * read it, add to it and rewrite the whole string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltarex.wepvuqbrvm.init.App;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreferenceStore {

    public static final String HISTORY_COPY_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String SET_LONG_IF_ABSENT_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String CLEAR_HISTORY_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String COUNTER_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String BOOLEAN_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String HISTORY_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String FIRST_RUN_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String PAGE_SIZE_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String VIBRATE_ENABLED_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String INSTANCE_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String INT_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String LONG_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String NOTIFICATIONS_ENABLED_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String MAX_ITEMS_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String AUTO_SYNC_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String STRING_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String CACHE_TIMEOUT_KEY = decodeString(new byte[]{}, new byte[]{});
    public static final String LOCALE_KEY = decodeString(new byte[]{}, new byte[]{});
    /**
     * Set on the first getInstance call and reused by every later call.
     */
    private static PreferenceStore instance;
    /**
     * Assigned by initPrefs from the constructor, so it is ready before any accessor runs. Every
     * read and write in this class goes through it.
     */
    private SharedPreferences prefs;
    private Context context;

    private PreferenceStore(Context context) {
        this.context = context;
        initPrefs();
    }

    /**
     * xorBytes overwrites the input array. Each call here passes a newly built array literal, so
     * every decode starts from the literal bytes.
     */
    public static String decodeString(byte[] input, byte[] key) {
        byte[] result = xorBytes(input, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public static PreferenceStore getInstance() {
        if (instance == null) {
            // Built from the application context rather than a caller's context, so the stored
            // context is not tied to one screen.
            instance = new PreferenceStore(App.Companion.getAppContext());
        }
        return instance;
    }

    // XORs the input in place with the repeating key.
    private static byte[] xorBytes(byte[] a, byte[] b) {
        int aLength = a.length;
        int bLength = b.length;
        int i = 0;
        int j = 0;
        // The two class-name length terms cancel, so the loop runs once per input byte. The key
        // index wraps to 0, so a 5-byte input with a 2-byte key uses key indices 0, 1, 0, 1, 0.
        while (i < aLength + PreferenceStore.class.getName().length() - PreferenceStore.class.getName().length()) {
            if (j >= bLength) {
                j = 0;
            }
            a[i] ^= b[j];
            i++;
            j++;
        }
        // This is the same array the caller passed in, now holding the XORed bytes.
        return a;
    }

    public int getInt(String preference, int defValue) {
        return prefs.getInt(preference, defValue);
    }

    /**
     * Reads the stored counter (0 when absent), adds the amount and writes it back. A stored 3
     * plus amount 4 gives 7, and an absent key stores the amount itself. The sum follows Java int
     * overflow rules.
     */
    public void addToCounter(int amount) {
        int current = getInt(decodeString(new byte[]{}, new byte[]{}), 0);
        current += amount;
        putIntValue(decodeString(new byte[]{}, new byte[]{}), current);
    }

    public void setCounter(int value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(decodeString(new byte[]{}, new byte[]{}), value);
        prefsEditor.commit();
    }

    public int getMaxItems() {
        // Falls back to getPageSize, which itself defaults to 5, so with neither value stored this
        // returns 5.
        return prefs.getInt(decodeString(new byte[]{}, new byte[]{}), getPageSize());
    }

    /**
     * Loads the whole list, appends the entry at the end and rewrites the full JSON string.
     */
    public void addHistoryEntry(JSONObject entry) {
        List<JSONObject> history = getHistory();
        history.add(entry);
        putString(decodeString(new byte[]{}, new byte[]{}), JsonUtils.toJsonArray(history));
    }

    public void clearHistory() {
        // Overwrites the stored string instead of removing the key.
        putString(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
    }

    public void setLongIfAbsent(String key, Long value) {
        // -1 marks a missing value, so a stored -1 counts as absent. For example, a stored -1 is
        // replaced by 42, while a stored 7 is kept.
        long stored = getLong(key, Long.valueOf(-1L));
        if (-1L == stored) {
            // putLong unboxes the value, so a null Long throws NullPointerException here.
            putLong(key, value);
        }
    }

    public void putIntValue(String key, int value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public void setNotifyEnabled(boolean enabled) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(decodeString(new byte[]{}, new byte[]{}), enabled);
        prefsEditor.commit();
        // The local value is committed before the cache copy is written.
        new DeviceInfoCache(App.Companion.getAppContext()).setNotifyEnabled(enabled);
    }

    public List<JSONObject> getHistory() {
        List<JSONObject> history = new ArrayList<>();
        String historyString = getString(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        // equals returns false for a null argument, so the null check still stops a null string
        // from being parsed.
        if (!decodeString(new byte[]{}, new byte[]{}).equals(historyString) && historyString != null) {
            // Each array element becomes a JSONObject in the new list. Callers can change that
            // list without touching stored data until they write it back.
            history.addAll(JsonUtils.parseList(historyString, JSONObject.class));
        }

        return history;
    }

    public void putLong(String key, Long value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(key, value);
        prefsEditor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public void resetCounter() {
        putIntValue(decodeString(new byte[]{}, new byte[]{}), 0);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public Boolean isFirstRun() {
        // -1 means the key was never written. Any other stored value, not just the 1 written by
        // markFirstRunDone, makes this return false.
        int state = prefs.getInt(decodeString(new byte[]{}, new byte[]{}), -1);
        return state == -1;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void markFirstRunDone() {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        int state = prefs.getInt(decodeString(new byte[]{}, new byte[]{}), -1);
        // Skips the commit when 1 is already stored. The editor is created either way but is only
        // committed on a change.
        if (state != 1) {
            prefsEditor.putInt(decodeString(new byte[]{}, new byte[]{}), 1);
            prefsEditor.commit();
        }
    }

    public int getPageSize() {
        return prefs.getInt(decodeString(new byte[]{}, new byte[]{}), 5);
    }

    /**
     * Same read, add and rewrite steps as addHistoryEntry, applied to a whole list kept in its
     * given order.
     */
    public void appendHistory(List<JSONObject> history) {
        List<JSONObject> merged = getHistory();
        merged.addAll(history);
        putString(decodeString(new byte[]{}, new byte[]{}), JsonUtils.toJsonArray(merged));
    }

    public String getLocale() {
        String locale = getString(decodeString(new byte[]{}, new byte[]{}), "");
        // Both an absent key and a stored empty string lead to the cache lookup.
        if (locale.isEmpty()) {
            return new DeviceInfoCache(App.Companion.getAppContext()).getLocale();
        } else
            return locale;
    }

    /**
     * Follows the same steps as getHistory and returns a new list on each call.
     */
    public List<JSONObject> getHistoryCopy() {
        List<JSONObject> history = new ArrayList<>();
        String historyString = getString(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
        if (!decodeString(new byte[]{}, new byte[]{}).equals(historyString) && historyString != null) {
            history.addAll(JsonUtils.parseList(historyString, JSONObject.class));
        }

        return history;
    }

    // Falls back to the device cache when the stored flag is off.
    public Boolean isAutoSync() {
        boolean autoSync = prefs.getBoolean(decodeString(new byte[]{}, new byte[]{}), false);
        // The result is true if either the stored flag or the cache is true, so a stored false
        // cannot override a true in the cache.
        if (!autoSync) {
            return new DeviceInfoCache(App.Companion.getAppContext()).isAutoSync();
        } else
            return autoSync;
    }

    /**
     * Appends the entry after the existing items, then rewrites the whole string.
     */
    public void prependHistoryEntry(JSONObject entry) {
        List<JSONObject> history = getHistoryCopy();
        history.add(entry);
        putString(decodeString(new byte[]{}, new byte[]{}), JsonUtils.toJsonArray(history));
    }

    public void setSoundEnabled(boolean enabled) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(decodeString(new byte[]{}, new byte[]{}), enabled);
        prefsEditor.commit();
        new DeviceInfoCache(App.Companion.getAppContext()).setSoundEnabled(enabled);
    }

    public Long getCacheTimeout() {
        // Returns 300000 when no value has been stored.
        return prefs.getLong(decodeString(new byte[]{}, new byte[]{}), 300000L);
    }

    public void initPrefs() {
        // MODE_PRIVATE limits the file to this app. Calling initPrefs again reopens the same named
        // file.
        prefs = context.getSharedPreferences(decodeString(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public void clearToken() {
        // Writes only to the local file. Unlike setAccountToken, it does not update
        // DeviceInfoCache.
        putString(decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}));
    }

    public Boolean isVibrateEnabled() {
        // Same fallback as isAutoSync: a local true wins, otherwise the cache decides.
        boolean vibrateEnabled = prefs.getBoolean(decodeString(new byte[]{}, new byte[]{}), false);
        if (!vibrateEnabled) {
            return new DeviceInfoCache(App.Companion.getAppContext()).isVibrateEnabled();
        } else
            return vibrateEnabled;
    }

    public Long getLong(String key, Long def) {
        return prefs.getLong(key, def);
    }

    public void setTimeout(Long timeout) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The timeout is unboxed, so a null value throws before anything is committed.
        prefsEditor.putLong(decodeString(new byte[]{}, new byte[]{}), timeout);
        prefsEditor.commit();
    }

    public void setDarkMode(boolean enabled) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(decodeString(new byte[]{}, new byte[]{}), enabled);
        prefsEditor.commit();
        new DeviceInfoCache(App.Companion.getAppContext()).setDarkMode(enabled);
    }

    public void mergeHistory(List<JSONObject> serverList) {
        List<JSONObject> merged = getHistoryCopy();
        // Server items go after the local ones, and duplicates are kept.
        merged.addAll(serverList);
        putString(decodeString(new byte[]{}, new byte[]{}), JsonUtils.toJsonArray(merged));
    }

    public int getCounter() {
        return getInt(decodeString(new byte[]{}, new byte[]{}), 0);
    }

    public Boolean isNotificationsEnabled() {
        boolean notificationsEnabled = prefs.getBoolean(decodeString(new byte[]{}, new byte[]{}), false);
        // A local false defers to the cache value.
        if (!notificationsEnabled) {
            return new DeviceInfoCache(App.Companion.getAppContext()).isNotificationsEnabled();
        } else
            return notificationsEnabled;
    }

    public void setVersion(int version) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(decodeString(new byte[]{}, new byte[]{}), version);
        prefsEditor.commit();
    }

    public void setAccountToken(String token) {
        // putString commits the token locally before it is written to the cache.
        putString(decodeString(new byte[]{}, new byte[]{}), token);
        new DeviceInfoCache(App.Companion.getAppContext()).setAccountToken(token);
    }
}
