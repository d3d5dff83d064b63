/*
 * Size-bounded cache that evicts the least recently used entries once summed sizes exceed maxSize.
 * put charges sizeOf for the new value, refunds any replaced entry, then calls trimToSize;
 * subclasses may override sizeOf, which counts 1 per entry by default, and onEntryEvicted to learn
 * of dropped values. get, put and trimToSize synchronize on the cache.
 */
package app.io.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public long currentSize;
    public final long maxSize;
    // Access-ordered, so iteration starts at the least recently used entry
    public final LinkedHashMap map = new LinkedHashMap(100, 0.75f, true);

    public final synchronized void trimToSize(long j) {
        // Each pass removes the head entry, the least recently used, and deducts its size until
        // currentSize is at or below the target.
        while (this.currentSize > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            onEntryEvicted(key, cacheEntry.value);
        }
    }

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object obj) {
        CacheEntry cacheEntry;
        cacheEntry = (CacheEntry) this.map.get(obj);
        return cacheEntry != null ? cacheEntry.value : null;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void onEntryEvicted(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        CacheEntry cacheEntry;
        int sizeOf = sizeOf(obj2);
        long j = sizeOf;
        // A value at least as large as maxSize is never stored; it is reported as evicted at once
        // and null is returned.
        if (j >= this.maxSize) {
            onEntryEvicted(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.currentSize += j;
        }
        LinkedHashMap linkedHashMap = this.map;
        // A null value stores a null entry without charging currentSize, though it still refunds a
        // replaced entry.
        if (obj2 == null) {
            cacheEntry = null;
        } else {
            cacheEntry = new CacheEntry(sizeOf, obj2);
        }
        CacheEntry previous = (CacheEntry) linkedHashMap.put(obj, cacheEntry);
        if (previous != null) {
            this.currentSize -= previous.size;
            // Re-putting an equal value is not reported; only a different displaced value triggers
            // the callback.
            if (!previous.value.equals(obj2)) {
                onEntryEvicted(obj, previous.value);
            }
        }
        trimToSize(this.maxSize);
        return previous != null ? previous.value : null;
    }
}
