package app.io.cache;

import p.b_2;
import p.k_2;

// Caches the hash code; every mutation resets it
public final class CachedHashMap extends b_2 {
    public int cachedHashCode;

    @Override
    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero marks "not yet computed", so a map whose real hash is 0 recomputes it on every
        // call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final void i(k_2 map) {
        // Every mutating override resets the cache before delegating, so the next hashCode sees
        // the new contents.
        this.cachedHashCode = 0;
        super.i(map);
    }

    @Override
    public final Object j(int index) {
        this.cachedHashCode = 0;
        return super.j(index);
    }

    @Override
    public final Object k(int index, Object value) {
        this.cachedHashCode = 0;
        return super.k(index, value);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }
}
