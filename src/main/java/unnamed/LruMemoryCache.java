/*
 * Keeps recent CacheEntry objects by string key in one shared androidx LruCache, evicting the
 * least recently used entry once the size limit is passed.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LruMemoryCache {
    public static final LruMemoryCache instance = new LruMemoryCache();
    public final LruCache<String, CacheEntry> cache;

    @VisibleForTesting
    public LruMemoryCache() {
        // LruCache counts each entry as size 1 here, so the cap is 20 entries until resize changes
        // it.
        cache = new LruCache<>(20);
    }

    public static LruMemoryCache getInstance() {
        return instance;
    }

    public void put(@Nullable String key, CacheEntry entry) {
        // LruCache throws on null keys, so such keys are skipped.
        if (key == null) {
            return;
        }
        cache.put(key, entry);
    }

    public void resize(int maxSize) {
        cache.resize(maxSize);
    }

    public void evictAll() {
        cache.evictAll();
    }

    @Nullable
    public CacheEntry get(@Nullable String key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

}
