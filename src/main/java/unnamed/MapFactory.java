package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {

    private MapFactory() {
    }

    // A map of the pairs in order; a later pair replaces an earlier one with the same key
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>(pairs.length * 2);
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
