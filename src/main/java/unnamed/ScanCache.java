package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.soltarex.wepvuqbrvm.init.App;

/**
 * The junk clean screen's figures, kept in SharedPreferences: junk builds up from the moment the scan timer was
 * last reset (a base amount plus some per minute, up to a cap), and the last clean time (below 0: never).
 */
public final class ScanCache {
    public static final ScanCache INSTANCE = new ScanCache();

    private static final String PREFS_NAME = "scan_cache";
    private static final String KEY_SCAN_TIMER = "scan_timer_start";
    private static final String KEY_CLEAN_TIME = "last_clean_time";
    private static final long BASE_SIZE = 30L * 1024 * 1024;
    private static final long SIZE_PER_MINUTE = 512L * 1024;
    private static final long MAX_SIZE = 2L * 1024 * 1024 * 1024;

    private ScanCache() {
    }

    private SharedPreferences prefs() {
        return App.Companion.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The junk found, in bytes; the first call starts the scan timer. */
    public final long getTotalSize() {
        SharedPreferences prefs = prefs();
        long now = System.currentTimeMillis();
        long start = prefs.getLong(KEY_SCAN_TIMER, -1L);
        if (start < 0L) {
            start = now;
            prefs.edit().putLong(KEY_SCAN_TIMER, start).apply();
        }
        long minutes = Math.max(0L, now - start) / 60000L;
        return Math.min(MAX_SIZE, BASE_SIZE + minutes * SIZE_PER_MINUTE);
    }

    /** The size a clean removes, in bytes: all the junk found. */
    public final float getSpeedFactor() {
        return (float) getTotalSize();
    }

    public final long getLastCleanTime() {
        return prefs().getLong(KEY_CLEAN_TIME, -1L);
    }

    public final void saveCleanTime(long time) {
        prefs().edit().putLong(KEY_CLEAN_TIME, time).apply();
    }

    /** Restarts the junk build-up as if {@code elapsed} ms had passed since the last clean. */
    public final void resetScanTimer(long elapsed) {
        prefs().edit().putLong(KEY_SCAN_TIMER, System.currentTimeMillis() - elapsed).apply();
    }
}
