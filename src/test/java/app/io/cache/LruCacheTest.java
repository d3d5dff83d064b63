/*
 * Drives an LruCache of size 10 that sizes values by string length and records evicted keys in
 * order.
 */
package app.io.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LruCacheTest {
    private final List<Object> evicted = new ArrayList<>();

    private final LruCache cache = new LruCache(10) {
        @Override
        public int sizeOf(Object value) {
            return ((String) value).length();
        }

        @Override
        public void onEntryEvicted(Object key, Object value) {
            evicted.add(key);
        }
    };

    @Test
    public void evictsLeastRecentlyUsedUntilTheSizesFit() {
        cache.put("a", "aaaa");
        cache.put("b", "bbb");
        // Reading a makes b least recent, and a total of exactly 10 still fits. When d pushes it
        // to 12, b goes and 9 remain. Replacing a reports the old a, then c goes, leaving 2 + 7 =
        // 9.
        cache.get("a");
        cache.put("c", "ccc");
        assertEquals(10, cache.currentSize);
        cache.put("d", "dd");
        assertEquals(List.of("b"), evicted);
        assertNull(cache.get("b"));
        assertEquals(9, cache.currentSize);
        cache.put("a", "aaaaaaa");
        assertEquals(List.of("b", "a", "c"), evicted);
        assertEquals(9, cache.currentSize);
    }

    @Test
    public void refusesAValueAsLargeAsTheCache() {
        cache.put("a", "aaa");
        // A value sized 10, not below the cache size, is not stored: put returns null, a is
        // reported once and its old value stays.
        assertNull(cache.put("a", "0123456789"));
        assertEquals(List.of("a"), evicted);
        assertEquals("aaa", cache.get("a"));
        assertEquals(3, cache.currentSize);
    }
}
