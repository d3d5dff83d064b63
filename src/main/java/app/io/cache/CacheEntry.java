/*
 * Pairs a cached value with the size charged against the cache budget.
 */
package app.io.cache;

public final class CacheEntry {

    public final Object value;
    public final int size;

    public CacheEntry(int size, Object value) {
        this.value = value;
        this.size = size;
    }
}
