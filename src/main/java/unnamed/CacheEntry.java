package unnamed;

// One value kept by LruMemoryCache
public final class CacheEntry {
}
